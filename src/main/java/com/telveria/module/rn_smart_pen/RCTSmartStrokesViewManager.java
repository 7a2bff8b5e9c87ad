/*
 * Hosts StrokeView, a handwriting stroke display, as a React Native native view. Data goes in
 * through props: pageInfo starts loading a page's points, and other props set pen width, drawing
 * range, expanded page ids and a reset point. Actions come in as numbered commands. The view's
 * callback interfaces are turned into bubbling events that reach the JavaScript handler props. The
 * event names passed to receiveEvent must match the keys exported by
 * getExportedCustomBubblingEventTypeConstants. The command numbers in getCommandsMap must match
 * the branches in receiveCommand.
 */
package com.telveria.module.rn_smart_pen;

import android.graphics.Rect;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.telveria.smartpen.view.StrokeView;

import java.util.HashMap;
import java.util.Map;

public class RCTSmartStrokesViewManager extends ViewGroupManager<StrokeView> {
    /**
     * Application context kept from construction; every StrokeView is built with it instead of the
     * per-view themed context.
     */
    ReactApplicationContext context;


    public RCTSmartStrokesViewManager(ReactApplicationContext reactContext) {
        context = reactContext;
    }


    /**
     * Maps each native event name to the JavaScript prop that receives it. For example, a
     * "requestCompleted" event sent by receiveEvent arrives at the component's onRequestCompleted
     * handler. An event name missing from this map cannot be delivered.
     */
    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return MapBuilder.<String, Object>of(
                "requestCompleted",
                MapBuilder.of(
                        "phasedRegistrationNames",
                        MapBuilder.of("bubbled", "onRequestCompleted")
                ),
                "generateImageCompleted",
                MapBuilder.of(
                        "phasedRegistrationNames",
                        MapBuilder.of("bubbled", "onGenerateImageRequestCompleted")
                ),
                "showEmptyCallback",
                MapBuilder.of(
                        "phasedRegistrationNames",
                        MapBuilder.of("bubbled", "onShowEmptyCallback")
                ),
                "rangeChangeCallBack",
                MapBuilder.of(
                        "phasedRegistrationNames",
                        MapBuilder.of("bubbled", "onRangeChange")
                ),
                "modeChangeCallBack",
                MapBuilder.of(
                        "phasedRegistrationNames",
                        MapBuilder.of("bubbled", "onModeChange")
                ),
                "playCallBack",
                MapBuilder.of(
                        "phasedRegistrationNames",
                        MapBuilder.of("bubbled", "onPlayChange")
                )
        );
    }


    @NonNull
    @Override
    protected StrokeView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Each instance gets its own set of callbacks that capture this view. Events therefore
        // carry this view's id and reach only the matching component.
        StrokeView strokeView = new StrokeView(context);
        // All three request states go out under the single "requestCompleted" event. Success
        // carries success=true and failure carries success=false. The in-progress state carries
        // requesting=true and has no success key, so JavaScript has to check which key is present.
        strokeView.requestCallBack = new StrokeView.RequestCallBack() {
            @Override
            public void requestSuccess() {
                WritableMap event = Arguments.createMap();
                event.putBoolean("success", true);
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(strokeView.getId(),
                        "requestCompleted", event);
            }

            @Override
            public void requestFailure() {
                WritableMap event = Arguments.createMap();
                event.putBoolean("success", false);
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(strokeView.getId(),
                        "requestCompleted", event);
            }

            @Override
            public void isRequesting() {
                WritableMap event = Arguments.createMap();
                event.putBoolean("requesting", true);
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(strokeView.getId(),
                        "requestCompleted", event);
            }
        };
        // The event sent to JavaScript carries only the path of the generated image.
        strokeView.generateImageCallBack = new StrokeView.GenerateImageCallBack() {
            @Override
            public void generateImageSuccess(String imgPath, String ocrKey) {
                WritableMap event = Arguments.createMap();
                event.putString("imagePath", imgPath);
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(strokeView.getId(),
                        "generateImageCompleted", event);
            }
        };
        strokeView.showEmptyCallback = new StrokeView.ShowEmptyCallback() {
            @Override
            public void onShowEmpty(Boolean show) {
                WritableMap event = Arguments.createMap();
                event.putBoolean("showEmpty", show);
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(strokeView.getId(),
                        "showEmptyCallback", event);
            }
        };
        // Float coordinates are widened to double because WritableMap stores numbers as doubles.
        strokeView.rangeChangeCallBack = new StrokeView.RangeChangeCallBack() {
            @Override
            public void range(float x, float y) {
                WritableMap event = Arguments.createMap();
                event.putDouble("x", (double) x);
                event.putDouble("y", (double) y);
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(strokeView.getId(),
                        "rangeChangeCallBack", event);
            }
        };
        strokeView.modeChangeCallBack = new StrokeView.ModeChangeCallBack() {
            @Override
            public void modeChanged(int mode) {
                WritableMap event = Arguments.createMap();
                event.putInt("mode", mode);
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(strokeView.getId(),
                        "modeChangeCallBack", event);
            }
        };
        // currentPoint and pointSize are sent as currentPoint and totalCount, which lets
        // JavaScript show playback progress, for example 30 of 120 points.
        strokeView.playCallBack = new StrokeView.PlayCallBack() {
            @Override
            public void playChanged(boolean isPlay, int currentPoint, int pointSize) {
                WritableMap event = Arguments.createMap();
                event.putBoolean("isPlay", isPlay);
                event.putInt("currentPoint", currentPoint);
                event.putInt("totalCount", pointSize);
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(strokeView.getId(),
                        "playCallBack", event);
            }
        };
        return strokeView;
    }

    @ReactProp(name = "pageInfo")
    public void setPageInfo(StrokeView strokeView, @Nullable ReadableMap pageInfo) {
        // The page is only processed when pageInfo contains a pageId key. An explicit null pageId
        // returns early and nothing is logged.
        if (pageInfo != null && pageInfo.hasKey("pageId")) {
            if (pageInfo.isNull("pageId")) return;
            // token, userId, pageTypeInt, isQueryHistory and isQueryAll are read without a hasKey
            // check, so JavaScript has to send all of them together with pageId.
            String token = pageInfo.getString("token");
            String userId = pageInfo.getString("userId");
            String userBaseId =
                    pageInfo.hasKey("userName") ? pageInfo.getString("userName") : "";
            // JavaScript numbers arrive as doubles, and casting to long drops any fraction. For
            // example, 10234.0 becomes 10234.
            long pageId = (long) pageInfo.getDouble("pageId");
            int pageType = pageInfo.getInt("pageTypeInt");
            String pageTypeStr = pageInfo.getString("pageType");
            String bgpImgUrl = pageInfo.getString("pageBgpUrl");
            String downloadUrl = pageInfo.getString("downloadUrl");
            int isQueryHistory = pageInfo.getInt("isQueryHistory");
            int isQueryAll = pageInfo.getInt("isQueryAll");
            // A missing transparentBackground key counts as false.
            boolean transparentBg =
                    pageInfo.hasKey("transparentBackground") && pageInfo.getBoolean(
                            "transparentBackground");
            // Point data is only drawn when the pageType string is not empty. A pageInfo with
            // pageId but an empty pageType is still logged, but nothing is drawn.
            if (pageTypeStr != null && pageTypeStr.length() > 0) {
                strokeView.drawPointData(token, userId, userBaseId, pageId, pageType, pageTypeStr,
                        bgpImgUrl, downloadUrl, isQueryHistory, isQueryAll,
                        transparentBg);
            }
            Log.d("smart_pen", pageInfo.toString());
        }
    }

    @ReactProp(name = "penWidth")
    public void setPenWidth(StrokeView strokeView, float penWidth) {
        strokeView.setPenWidth(penWidth);
    }

    @ReactProp(name = "addSamePaperTypePoint")
    public void setAddSamePaperTypePoint(StrokeView strokeView, boolean addSamePaperTypePoint) {
        strokeView.setAddSamePaperTypePoint(addSamePaperTypePoint);
    }

    /**
     * 设置是否是批改
     *
     * @param isFaceBatch 是否是批改
     */
    @ReactProp(name = "isFaceBatch")
    public void setIsFaceBatch(StrokeView strokeView, boolean isFaceBatch) {
        strokeView.setIsFaceBatch(isFaceBatch);
    }

    //设置指定绘制范围
    @ReactProp(name = "range")
    public void setRange(StrokeView strokeView, ReadableMap range) {
        // The four corners become a Rect with left=topx, top=topy, right=bottomx and
        // bottom=bottomy. For example, topx 10, topy 20, bottomx 110 and bottomy 220 give a
        // 100×200 range.
        int x1 = range.getInt("topx");
        int y1 = range.getInt("topy");
        int x2 = range.getInt("bottomx");
        int y2 = range.getInt("bottomy");
        strokeView.setRange(new Rect(x1, y1, x2, y2));
    }

    @ReactProp(name = "expandPageIds")
    public void setExpandPageIds(StrokeView strokeView, ReadableArray expandPageIds) {
        // The JavaScript array is converted to an ArrayList of boxed values. Numbers in it arrive
        // as Double.
        strokeView.setExpandPageIds(expandPageIds.toArrayList());
    }

    @ReactProp(name = "resetPoint")
    public void setResetPoint(StrokeView strokeView, ReadableMap resetPoint) {
        // Both coordinates are set from one map, so x and y always change together.
        float x = (float) resetPoint.getDouble("x");
        float y = (float) resetPoint.getDouble("y");
        strokeView.setResetPointX(x);
        strokeView.setResetPointY(y);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // Index values are the command ids that receiveCommand switches on. Reordering or
        // renumbering them here without changing receiveCommand would send commands to the wrong
        // branch.
        HashMap<String, Integer> map = MapBuilder.newHashMap();
        map.put("forceReloadPointData", 0);
        map.put("emptyPointData", 1);
        map.put("generateImage", 2);
        map.put("resetOriginalPoint", 3);
        map.put("playBack", 4);
        return map;
    }

    @Override
    public void receiveCommand(@NonNull StrokeView root, int commandId,
                               @Nullable ReadableArray args) {
        if (commandId == 0) {
            // Command 0 takes a single boolean at index 0.
            root.forceReloadPointData(args.getBoolean(0));
        } else if (commandId == 1) {
            // Command 1 only runs when there are exactly four arguments (token, pageId, numeric
            // pageType, pageType string) and none is null. Any other shape is ignored without an
            // error.
            if (args != null && args.size() == 4) {
                if (args.isNull(0) || args.isNull(1) || args.isNull(2) || args.isNull(3)) return;
                String token = args.getString(0);
                // pageId is converted from double to long the same way as in setPageInfo.
                long pageId = (long) args.getDouble(1);
                int pageType = args.getInt(2);
                String pageTypeStr = args.getString(3);
                root.emptyPointData(token, pageId, pageType, pageTypeStr);
            }
        } else if (commandId == 2) {
            root.generateImage();
        } else if (commandId == 3) {
            // Command 3 takes x at index 0 and y at index 1, both narrowed from double to float.
            root.setMarkResetOriginalPoint((float) args.getDouble(0),
                    (float) args.getDouble(1));
        } else if (commandId == 4) {
            if (args != null) {
                // Command 4 takes an int at index 0 and a boolean at index 1 and is skipped when
                // no arguments are sent.
                root.playBack(args.getInt(0), args.getBoolean(1));
            }
        }
    }


    @NonNull
    @Override
    public String getName() {
        return "RCTSmartStrokes";
    }


}
