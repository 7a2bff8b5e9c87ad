/*
 * Exposes a WheelView picker to React Native under the name "RCTWheelView". Props from JavaScript
 * arrive through setData, selectedValue and fontSize. setData installs a new string adapter and
 * selects its first item, while selectedValue moves the wheel to an item with equal text. When the
 * user settles on an item, the listener set in createViewInstance sends a "valueChange" event
 * carrying the item text and its index. Both the selection helper and that listener cast the
 * adapter to the ArrayWheelAdapter that setData installs.
 */
package com.telveria.module.wheel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.telveria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RCTWheelManager extends SimpleViewManager<WheelView> {

    ReactApplicationContext mCallerContext;

    public RCTWheelManager(ReactApplicationContext context) {
        mCallerContext = context;
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Registers "valueChange" as a bubbling event, so React hands it to the component's
        // onValueChange prop.
        return MapBuilder.of(
                "valueChange",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onValueChange")));
    }

    @ReactProp(name = "data")
    public void setData(WheelView wheelView, ReadableArray array) {
        // Each element is converted with toString, so the wheel holds only strings whatever types
        // the JS array had.
        List<String> list = new ArrayList<>();
        for (Object object : array.toArrayList()) {
            list.add(object.toString());
        }
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(list);
        wheelView.setAdapter(arrayWheelAdapter);

        // New data always resets the selection to the first item. An empty list passes null, which
        // equals no item, so setCurrentItem is not called.
        String selectedValue;
        if (list.size() > 0) {
            selectedValue = list.get(0);
        } else {
            selectedValue = null;
        }
        handlerSelectedValue(wheelView, selectedValue);
    }

    @ReactProp(name = "selectedValue")
    public void setSelectedValue(WheelView wheelView, String selectedValue) {
        handlerSelectedValue(wheelView, selectedValue);
    }

    @ReactProp(name = "fontSize")
    public void setFontSize(WheelView wheelView, int fontSize) {
        wheelView.setTextSize(fontSize);
    }

    /**
     * Compares every item's text with selectedValue and calls setCurrentItem on each match. A null
     * or unmatched value changes nothing, and with duplicate items the last match wins because the
     * loop never stops early.
     */
    void handlerSelectedValue(WheelView wheelView, String selectedValue) {

        ArrayWheelAdapter arrayWheelAdapter = (ArrayWheelAdapter) wheelView.getAdapter();

        for (int i = 0; i < arrayWheelAdapter.items.size(); i++) {
            String item = arrayWheelAdapter.items.get(i).toString();
            if (item.equals(selectedValue)) {
                wheelView.setCurrentItem(i);
            }
        }
    }

    @Override
    protected WheelView createViewInstance(ThemedReactContext reactContext) {

        // Uses the current activity's inflater, and the cast below needs the root of
        // wheel_view_layout to be a WheelView.
        LayoutInflater inflater = (LayoutInflater) reactContext.getCurrentActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        WheelView wheelView = (WheelView) inflater.inflate(R.layout.wheel_view_layout, null);

        // Defaults applied to every wheel before any prop arrives; the fontSize prop later
        // replaces the 16 text size.
        wheelView.setCyclic(false);
        wheelView.setTextSize(16f);
        wheelView.setLineSpacingMultiplier(2.625f);
        wheelView.setTextColorOut(Color.rgb(172, 172, 172));
        wheelView.setTextColorCenter(Color.rgb(0, 14, 24));
        wheelView.setIsOptions(true);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads the adapter at event time, so the value comes from the list that setData
                // installed last.
                ArrayWheelAdapter arrayWheelAdapter = (ArrayWheelAdapter) wheelView.getAdapter();

                WritableMap event = Arguments.createMap();
                event.putString("value", arrayWheelAdapter.getItem(index).toString());
                event.putInt("index", index);
                // The view's React tag from getId routes the event to the component instance that
                // owns this wheel.
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                        wheelView.getId(),
                        "valueChange",
                        event);
            }
        });

        return wheelView;
    }

    @Override
    public String getName() {
        return "RCTWheelView";
    }
}
