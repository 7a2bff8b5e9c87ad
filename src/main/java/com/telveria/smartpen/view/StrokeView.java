/*
 * Renders pen strokes stored in the local database onto a DrawView that fills this layout, over a
 * downloaded page background. The page-parameter drawPointData resets state, asks the network
 * singleton for stroke history (which writes points and timestamps to the database) and downloads
 * the background. startDraw redraws only after both layout and that download have happened; it
 * then subscribes to EventBus updates and draws points newer than lastId step by step. Points from
 * other pages with the same page type, or from expanded page ids, can be appended with an optional
 * coordinate reset and are cached in tmpPointData for later redraws. Playback, OCR-point drawing
 * and JPEG snapshots reuse the same DrawView, while isPlayback, isDrawing and breakCycle gate the
 * drawing loops that run on IO threads.
 */
package com.telveria.smartpen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.telveria.smartpen.db.DataBaseSingleton;
import com.telveria.smartpen.db.PointDataEntity;
import com.telveria.smartpen.db.PointDataUpdateEvent;
import com.telveria.smartpen.db.QueryTimeStampEntity;
import com.telveria.smartpen.draw.DrawView;
import com.telveria.smartpen.network.JZNetworkSingleton;
import com.telveria.smartpen.network.NetworkDownloadResultListener;
import com.telveria.smartpen.network.NetworkImageListener;
import com.telveria.smartpen.network.StrokesResultData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 用于显示的画板view
 */

public class StrokeView extends RelativeLayout {

  //用于绘制笔迹
  DrawView drawView;

  //是否正在绘制笔迹
  private boolean isDrawing = false;

  //用于存储当前的画的点的最大的id，刷新笔迹时会更新该id
  private long lastId = 0;

  //笔的粗细
  private float penWidth = 1f;

  //布局是否完成
  private boolean layoutSuccess = false;

  //按照时间戳回放笔迹（需要暂停绘制新笔迹）
  private boolean isPlayback = false;

  //背景图是否下载完毕
  private boolean downloadSuccess = false;

  /**
   * Stroke colour picked by a point's fc modulo the array length, so fc = 6 selects index 2; the
   * OCR drawPointData always uses index 0.
   */
  private final String colors[] = {"#000E18", "#000E18", "#FF0400", "#0096FF"};

  /**
   * Extra width added to penWidth by a point's tk modulo 4; with penWidth 1, tk = 3 draws at 3 and
   * tk = 0 or 1 draws at 1.
   */
  private final float penWidths[] = {0, 0, 1, 2};

  //用于保存下载好的图片
  private Bitmap pageBg;

  //图片的尺寸
  private int pageBgWidth;
  /**
   * Set, together with the width, in drawPointData's download callback only when the bitmap is
   * non-null, and passed to every drawPoint call.
   */
  private int pageBgHeight;

  //用于外部调用的参数
  private String token;
  /**
   * Parameters of the last page-level drawPointData call, kept so setPenWidth and
   * forceReloadPointData can replay it unchanged.
   */
  private String userId;
  private String userName;
  private long pageId;
  private int pageTypeInt;
  private String pageType;
  private String pageBgpUrl;
  private String downloadUrl;
  /**
   * Any value other than 9 makes drawPointData query the server; it and isQueryAll are passed to
   * the network call as they are.
   */
  private int isQueryHistory;
  private int isQueryAll;

  //是否使用透明背景
  private boolean transparentBackground;

  /**
   * Maps the original background URL to the whole-page picture URL returned by the server;
   * getImageUrl reads it and queryPointData removes the entry before each request.
   */
  private final Map<String, String> replaceImageUrls = new HashMap<>();

  //绘制过程中需要打断循环的标志变量
  static volatile boolean breakCycle;

  //是否需要将同试卷号的点放到对应的页码中绘制
  private boolean addSamePaperTypePoint = false;

  //为true时，插点查询使用当前的userId，否则使用点数据自带的userId
  private boolean isFaceBatch = false;

  //切断同个纸张ID的点数据添加的时候，需要记录一下之前插入的最大id，用于查询增量的时候查询
  private long lastSamePaperTypeId = 0;

  //添加同试卷号的笔迹时，判断两点的距离，确定是否需要抬笔
  private PointDataEntity lastSamePaperTypeDrawPoint;

  //同上，绘制本页笔迹时，判断两点的距离，确定是否需要抬笔
  private PointDataEntity lastDrawPoint;

  //回放笔迹时上一个绘制的点
  private PointDataEntity playDrawPoint;

  //获取最小点，用于剪切图片
  private Point minPoint;

  //获取最大点，用于剪切图片
  private Point maxPoint;

  //用于截图的OCRKey
  private String ocrKey;

  //标记下一个插入的首个点作为重置的原点
  private boolean markResetOriginalPoint = false;

  //缓存插入的同试卷号点数据，重新绘制时使用
  private final ArrayList<PointDataEntity> tmpPointData = new ArrayList<>();

  //是否正在请求
  private boolean isRequesting = false;

  //用于判断是否需要将其他试卷号的笔迹插入进来的展开的试卷号
  private ArrayList<Object> expandPageIds = new ArrayList<>();

  //重置点的x偏移
  private float resetPointX = -1f;

  //重置点的y偏移
  private float resetPointY = -1f;

  //绘制区域范围
  private Rect range;

  //上一次插点的页面key
  private String lastPointKey;

  //用于记录是否需要存储切换模式时候的重置页面信息
  private boolean markStoragePageInfo = false;

  //用于存储重置图片信息
  private Map<String, ResetData> storageResetPageInfo = new HashMap<>();

  //用于记录重置页面数据
  private ResetData resetData = new ResetData();

  //是否正在显示无笔迹状态
  private boolean showEmpty;

  /**
   * Gets isRequesting when the network layer asks for stored timestamps, then requestSuccess or
   * requestFailure 500 ms after the response, when isRequesting is also cleared.
   */
  public RequestCallBack requestCallBack;

  /**
   * Milliseconds slept after each point during playBack; every playBack call overwrites it through
   * setSpeedTime.
   */
  private long speedTime = 10;

  /**
   * Index of the last point handled by playBack; a later run starts its loop here, and a run that
   * ends unpaused sets it back to 0.
   */
  private int cur = 0;

  /**
   * Static and volatile, so a pause set from one thread is seen by the playback loop on an IO
   * thread; the value is shared by all StrokeView instances.
   */
  private static volatile boolean isSuspends;


  /**
   * Reports the state of the history request started by queryPointData.
   */
  public interface RequestCallBack {
    void isRequesting();

    void requestFailure();

    void requestSuccess();
  }

  //无笔迹状态变化的回调
  public ShowEmptyCallback showEmptyCallback;

  /**
   * Receives true when a first read for the page (lastId 0) finds no points, and false when a
   * later read finds points or drawPointData loads a page.
   */
  public interface ShowEmptyCallback {
    void onShowEmpty(Boolean showEmpty);
  }

  //绘制成功后抛出的回调
  public DrawSuccessCallBack drawSuccessCallBack;

  /**
   * Called after the OCR drawPointData finishes its loop and after each queryUpdatePointData run
   * started with isFirst true.
   */
  public interface DrawSuccessCallBack {
    void drawSuccess();
  }

  //生成图片后抛出的回调
  public GenerateImageCallBack generateImageCallBack;

  //改变模式后抛出的回调
  public ModeChangeCallBack modeChangeCallBack;

  /**
   * Called by generateImage only when the JPEG was saved, with its path and the key from the last
   * OCR drawPointData call.
   */
  public interface GenerateImageCallBack {
    void generateImageSuccess(String photoPath, String ocrKey);
  }

  //改变模式后抛出的回调
  public interface ModeChangeCallBack {
    /**
     * isReset is 1 when appended points are shifted to a reset offset and 0 when they keep their
     * own coordinates.
     */
    void modeChanged(int isReset);
  }

  //插入点的坐标重置后回调给外部
  public RangeChangeCallBack rangeChangeCallBack;

  public interface RangeChangeCallBack {
    /**
     * Receives each appended point's coordinates after the reset shift and before the point is
     * drawn.
     */
    void range(float x, float y);
  }

  //播放笔迹的时回调全局状态切换
  public PlayCallBack playCallBack;

  public interface PlayCallBack {
    /**
     * cur is the number of points played so far and max the total; a run that ends unpaused
     * reports false, 0 and the total.
     */
    void playChanged(boolean isRunning,int cur,int max);
  }

  /**
   * Creates the DrawView once; each later layout change sets layoutSuccess, reinitialises the
   * canvas when this view has a size, and calls startDraw(0) to redraw all strokes.
   */
  public StrokeView(Context context) {
    super(context);
    drawView = new DrawView(context);
    drawView.initDraw();
    drawView.addOnLayoutChangeListener(
        new OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
              int oldTop,
              int oldRight, int oldBottom) {
            layoutSuccess = true;
            if (StrokeView.this.getWidth() > 0 && StrokeView.this.getHeight() > 0) {
              Log.d("stroke_view", "onLayoutChange");
              //设置了绘制范围时放大画布分辨率，横屏1.2倍，竖屏2倍
              DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
              // Canvas scale is 1 without a range, otherwise 1.2 in landscape and 2 in portrait; a
              // 500 x 800 portrait view with a range gets a 1000 x 1600 canvas.
              float temp = StrokeView.this.range == null ? 1f :
                  displayMetrics.widthPixels > displayMetrics.heightPixels ? 1.2f : 2f;
              Log.d("stroke_view", String.valueOf(temp));
              drawView.initDraw((int) (StrokeView.this.getWidth() * temp),
                  (int) (StrokeView.this.getHeight() * temp),transparentBackground);
            }
            // Called even for a zero size, because startDraw itself returns until the background
            // download has finished too.
            startDraw(0);
          }
        });
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    // Lets the DrawView draw outside this layout's bounds and padding.
    setClipChildren(false);
    setClipToPadding(false);
    addView(drawView, layoutParams);
  }

  /**
   * 根据OCR坐标点插入绘制
   * @param pointData 点数据
   * @param key OCR回调的key
   */
  public void drawPointData(ArrayList<PointDataEntity> pointData,String key){
    // Bounds start inverted, min at Integer.MAX_VALUE and max at 0, so the first qualifying point
    // sets both; generateImage crops with them.
    ocrKey = key;
    minPoint = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
    maxPoint = new Point(0, 0);
    for (int i = 0; i < pointData.size(); i++) {
      if (breakCycle) {
        break;
      }
      PointDataEntity pointDataEntity = pointData.get(i);
      // Points whose ei is 0 are skipped here and in every other drawing loop of the view.
      if (pointDataEntity.ei == 0) {
        continue;
      }
      // A point more than 10 units from the previous drawn point gets si = 0 and starts a new
      // stroke: (0,0) to (6,8) is exactly 10 and stays joined, (0,0) to (9,9) is about 12.7 and
      // breaks. With no previous point the stroke also starts anew.
      if (lastDrawPoint != null) {
        //判断两个点的距离，超过正常值也要抬笔
        double sqrt = Math.sqrt(Math.pow(pointDataEntity.x - lastDrawPoint.x, 2) + Math
            .pow(pointDataEntity.y - lastDrawPoint.y, 2));
        if (sqrt > 10) {
          pointDataEntity.si = 0;
        }
      } else {
        //需要抬笔
        pointDataEntity.si = 0;
      }
      lastDrawPoint = pointDataEntity;

      // Drawn in the first colour whatever fc holds; the returned Point feeds the crop bounds.
      Point point = drawView.drawPoint(userName, pointDataEntity, ColorUtils.string2Int(colors[0]),
          penWidth + penWidths[pointDataEntity.tk % penWidths.length],
          pageBg, false, pageBgWidth,
          pageBgHeight,transparentBackground);
      // Only points with positive coordinates and a non-null drawn position widen the bounds, so a
      // list with none leaves min above max and generateImage skips the crop.
      if(pointDataEntity.x > 0 && pointDataEntity.y > 0 && point != null){
        minPoint.x = Math.min(minPoint.x,point.x);
        minPoint.y = Math.min(minPoint.y,point.y);
        maxPoint.x = Math.max(maxPoint.x,point.x);
        maxPoint.y = Math.max(maxPoint.y,point.y);
      }
    }
    if(drawSuccessCallBack != null){
      drawSuccessCallBack.drawSuccess();
    }
  }

  /**
   * 设置需要绘制笔迹的页面参数，并重新加载笔迹和背景图
   *
   * @param pageId    对应的pageId
   * @param pageTypeInt  对应的pageType
   */
  public void drawPointData(String token, String userId, String userName, long pageId,
      int pageTypeInt, String pageType,
      String pageBgpUrl, String downloadUrl, int isQueryHistory, int isQueryAll,boolean transparentBackground) {

    //如果新的展示笔迹的PageId和之前的不同，清空插入点的缓存
    if(this.pageId != pageId){
      // Moving to another page drops the appended-point cache and its id, so strokes appended to
      // the old page are not redrawn here.
      emptyAppendPoint();
    }

    Log.d("smart_pen_draw", "drawPointData");
    this.token = token;
    this.userId = userId;
    this.userName = userName;
    this.pageId = pageId;
    this.pageTypeInt = pageTypeInt;
    this.pageType = pageType;
    this.pageBgpUrl = pageBgpUrl;
    this.downloadUrl = downloadUrl;
    this.isQueryHistory = isQueryHistory;
    this.isQueryAll = isQueryAll;
    this.transparentBackground = transparentBackground;
    showEmpty = false;
    if(showEmptyCallback != null){
      showEmptyCallback.onShowEmpty(false);
    }
    // Event delivery stops and breakCycle is set, so a drawing loop still running exits at its
    // next point; startDraw and queryUpdatePointData set it back to false.
    unSubscribeReceivedPointData();
    breakCycle = true;
    drawView.clearData(transparentBackground);

    pageBg = null;

    //isQueryHistory不为9时，需要从接口查询笔迹
    if(isQueryHistory != 9) {
      // Runs on an IO thread; its response stores points and may replace the background and
      // redraw.
      queryPointData();
    }

    // The URL is resolved when the request is made and again in the callback, so a reply for a URL
    // no longer current, for example after a quick page change, is ignored.
    JZNetworkSingleton.getInstance().downloadPicture(getImageUrl(), new NetworkImageListener() {
      @Override
      public void downloadImageCallback(String imgUrl, Bitmap bitmap) {
        if (imgUrl.equals(getImageUrl())) {
          downloadSuccess = true;
          // A null bitmap still marks the download as done, so strokes are drawn with no
          // background; with a transparent background the bitmap only supplies its size.
          if(bitmap != null){
            pageBgWidth = bitmap.getWidth();
            pageBgHeight = bitmap.getHeight();
            if(!transparentBackground) {
              handleBitmap(bitmap);
            }
          }
          startDraw(0);
        }
      }
    });

  }

  /**
   * With a range, copies only that rectangle of the bitmap onto a white RGB_565 bitmap of the same
   * size, leaving the rest white; without a range, or for a null bitmap, pageBg becomes the
   * argument itself.
   */
  private void handleBitmap(Bitmap bitmap){
    if(range != null && bitmap != null) {
      Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
          Bitmap.Config.RGB_565);

      Canvas canvas = new Canvas(newBitmap);
      canvas.drawColor(android.graphics.Color.WHITE);
      canvas.drawBitmap(bitmap, range, range, null);
      pageBg = newBitmap;
    }else{
      pageBg = bitmap;
    }
  }

  /**
   * Returns the whole-page picture URL stored by queryPointData for the current background URL,
   * otherwise the background URL, which may be null or empty.
   */
  private String getImageUrl(){
    if (pageBgpUrl != null && pageBgpUrl.length() > 0 && replaceImageUrls.containsKey(pageBgpUrl)){
      return replaceImageUrls.get(pageBgpUrl);
    }
    return pageBgpUrl;
  }

  /**
   * 设置笔的宽度
   *
   * @param penWidth 笔的宽度
   */
  public void setPenWidth(float penWidth) {
    this.penWidth = penWidth;

    // A new width only takes effect through a full reload, so once a page has been set (token not
    // null) it is reloaded with the stored parameters.
    if (token != null) {
      drawPointData(token, userId,userName,pageId, pageTypeInt, pageType, pageBgpUrl, downloadUrl,
          isQueryHistory, isQueryAll,transparentBackground);
    }
  }

  /**
   * Clears the appended-point cache first, so points gathered under the old setting are not
   * redrawn.
   */
  public void setAddSamePaperTypePoint(boolean addSamePaperTypePoint) {
    emptyAppendPoint();
    this.addSamePaperTypePoint = addSamePaperTypePoint;
  }

  public void setIsFaceBatch(boolean faceBatch) {
    isFaceBatch = faceBatch;
  }

  //清除二次切换试卷号的缓存
  private void emptyAppendPoint(){
    tmpPointData.clear();
    lastSamePaperTypeId = 0;
    lastSamePaperTypeDrawPoint = null;
  }

  //设定需要标记的原始点
  public void setMarkResetOriginalPoint(float offset_x,float offset_y){
    // The pair (-1, -1) means no reset and clears the origin; any other pair is kept as the offset
    // and the next appended first point becomes the origin. In both cases the resulting state is
    // saved under the page key on the next append.
    if(offset_x == -1f && offset_y == -1f){
      resetData.originalPoint = null;
      markResetOriginalPoint = false;
    }else{
      resetData.offset_x = offset_x;
      resetData.offset_y = offset_y;
      markResetOriginalPoint = true;
    }
    markStoragePageInfo = true;
  }

  /**
   * Applies the rectangle to the DrawView and passes the current pageBg through handleBitmap
   * again.
   */
  public void setRange(Rect rect){
    Log.d("stroke_view", "setRange");
    range = rect;
    drawView.setRange(rect);
    handleBitmap(pageBg);
  }

  /**
   * Entries are compared with String.valueOf of a point's pi, so only String entries can match.
   */
  public void setExpandPageIds(ArrayList<Object> ids){
    expandPageIds = ids;
  }

  /**
   * Offset used when appended points come from a page that has no saved reset and is not the
   * current page; -1 on both axes means no reset.
   */
  public void setResetPointX(float pointX){
    resetPointX = pointX;
  }

  public void setResetPointY(float ptint){
    resetPointY = ptint;
  }

  //第一个点从新的点开始
  private void startDraw(long initID) {
    // Redraws from scratch: skipped during playback and until layout and the background download
    // have both happened; initID is the id after which points are read, so 0 reads them all.
    if(isPlayback){
      return;
    }
    if (!layoutSuccess) {
      return;
    }
    //下载背景图完成后再绘制，保证浮层的展示是在背景图的上面
    if (!downloadSuccess) {
      return;
    }
    drawView.clearData(transparentBackground);
    lastId = initID;
    breakCycle = false;
    // A new, empty entity rather than null is the previous point, so the first real point goes
    // through the distance check; the first read also forces si = 0 on its first point.
    lastDrawPoint = new PointDataEntity();
    // Hands the DrawView the background and its size with the placeholder and true as the sixth
    // argument, the same flag playBack passes for index 0.
    drawView.drawPoint(userName, lastDrawPoint, Color.BLACK, penWidth, pageBg, true, pageBgWidth,
        pageBgHeight, transparentBackground);

    // Registers for updates and starts the IO query that draws every point after lastId and then
    // the cached appended points.
    subscribeReceivedPointData();
  }

  private void subscribeReceivedPointData() {
    // EventBus throws if the same object is registered twice, so any earlier registration is
    // removed first. Only a view in a window is registered: detaching unregisters it.
    unSubscribeReceivedPointData();
    if (isAttachedToWindow()) {
      EventBus.getDefault().register(this);
    }
    //在IO线程查询新增笔迹，并重绘缓存的同试卷号笔迹
    Observable.just(1).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
          @Override
          public void accept(Integer integer) throws Throwable {
            queryUpdatePointData(true);
            querySamePaperTypePointData();
          }
        });
  }

  /**
   * Runs on an EventBus background thread for every posted update. With pageId 12 and pageTypeInt
   * 3, events keyed 12_3 trigger an incremental draw, and when appending is on every event is also
   * passed on, marked same paper type when its key ends with _3.
   */
  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void onPointDataUpdateEvent(PointDataUpdateEvent pointDataUpdateEvent) {
    LogUtils.file("smart_pen_receive",
        "接收笔迹通知 id = " + pointDataUpdateEvent.id);
    String key = pageId + "_" + pageTypeInt;
    if (pointDataUpdateEvent.key.equals(key)) {
      queryUpdatePointData(false);
    }
    if (addSamePaperTypePoint) {
        String key2 = "_" + pageTypeInt;
        boolean isSamePaperType = pointDataUpdateEvent.key.endsWith(key2);
        handlerAppendPointData(key, pointDataUpdateEvent.firstPoint,
            isSamePaperType);
    }
  }

  //处理插入点数据
  private void handlerAppendPointData(String curKey, PointDataEntity firstPoint,
      boolean isSamePaperType) {
    //是否是需要展开的试卷号
    boolean isExpandPageId = expandPageIds.contains(String.valueOf(firstPoint.pi));
    Log.d("insertPointData", "isExpandPageId = " + isExpandPageId);
    //是否忽略要覆盖的页码id
    boolean ignorePageId = firstPoint.ignorePageId;
    // Nothing is appended when the event's first point carries ignorePageId.
    if (ignorePageId) {
      return;
    }
    //符合展开的页码id或同试卷号切换需要标记重置点
    if(isSamePaperType || isExpandPageId) {
      String lastCur = firstPoint.pi + "_" + firstPoint.pt;
      // Runs only when the source page differs from the previous append. A reset saved for that
      // page is restored; otherwise coming back to the current page clears the reset and any other
      // page uses resetPointX and resetPointY. Appending from 12_3 while showing 12_3 with nothing
      // saved reports mode 0.
      if (!lastCur.equals(lastPointKey)) {
        ResetData lastResetData = storageResetPageInfo.get(lastCur);
        if (lastResetData != null) {
          resetData.offset_x = lastResetData.offset_x;
          resetData.offset_y = lastResetData.offset_y;
          resetData.originalPoint = lastResetData.originalPoint;
          if(modeChangeCallBack != null) {
            modeChangeCallBack
                .modeChanged(resetData.offset_x == -1f && resetData.offset_y == -1f ? 0 : 1);
          }
        } else {
          if (lastCur.equals(curKey)) {
            //回到当前页面，取消重置
            setMarkResetOriginalPoint(-1f, -1f);
            if(modeChangeCallBack != null) {
              modeChangeCallBack.modeChanged(0);
            }
          } else {
            //切换到其他页面，按指定的偏移重置
            setMarkResetOriginalPoint(resetPointX, resetPointY);
            if(modeChangeCallBack != null) {
              modeChangeCallBack.modeChanged(1);
            }
          }
        }
        lastPointKey = lastCur;
      }
      //记录插点的起始ID
      if (lastSamePaperTypeId == 0) {
        lastSamePaperTypeId = firstPoint.id - 1;
      }

      //切换同纸张ID数据时，标记一个点为重置根
      if (markResetOriginalPoint) {
        resetData.originalPoint = firstPoint;
        markResetOriginalPoint = false;
      }

      // Stores a copy of the current reset under the source page key, so returning to that page
      // later restores the same origin and offset.
      if (markStoragePageInfo) {
        //存储页面切换后的重置状态
        ResetData currentResetData = new ResetData();
        currentResetData.offset_x = resetData.offset_x;
        currentResetData.offset_y = resetData.offset_y;
        currentResetData.originalPoint = resetData.originalPoint;
        storageResetPageInfo.put(lastCur, currentResetData);
        markStoragePageInfo = false;
      }

      // Uses the view's own user id when isFaceBatch is set, otherwise the point's; reading after
      // lastSamePaperTypeId means each event only adds new points.
      List<PointDataEntity> updateDataFromDatabase = DataBaseSingleton.getInstance().pointDataDao
          .queryUpdatePointDataById(isFaceBatch ? userId : firstPoint.userId, firstPoint.pi,
              firstPoint.pt,
              lastSamePaperTypeId);
      Log.d("insertPointData", "pointDataEntities = " + updateDataFromDatabase.size());

      for (int i = 0; i < updateDataFromDatabase.size(); i++) {
        if (breakCycle) {
          break;
        }
        PointDataEntity pointDataEntity = updateDataFromDatabase.get(i);
        if (pointDataEntity.ei != 0 && !pointDataEntity.ignorePageId) {
          //正在请求时只缓存点，不绘制
          if(!isRequesting) {
            // Points are shifted by offset minus origin: origin (100, 200) and offset (10, 20)
            // move (150, 260) to (60, 80). The entity itself is changed, so the cached copy
            // already holds the shifted coordinates.
            if (resetData.originalPoint != null) {
              pointDataEntity.x = pointDataEntity.x - resetData.originalPoint.x
                  + resetData.offset_x;
              pointDataEntity.y = pointDataEntity.y - resetData.originalPoint.y
                  + resetData.offset_y;
            }

            //重置好坐标之后，把转换后的点回调给外部
            if(rangeChangeCallBack != null){
              rangeChangeCallBack.range(pointDataEntity.x,pointDataEntity.y);
            }

            // Uses its own previous point, separate from lastDrawPoint, so appended strokes are
            // never joined to this page's strokes.
            if (lastSamePaperTypeDrawPoint != null) {
              //判断两个点的距离，超过正常值也要抬笔
              double sqrt = Math.sqrt(Math.pow(pointDataEntity.x - lastSamePaperTypeDrawPoint.x, 2)
                  + Math
                  .pow(pointDataEntity.y - lastSamePaperTypeDrawPoint.y, 2));
              if (sqrt > 10) {
                pointDataEntity.si = 0;
              }
            } else {
              //需要抬笔
              pointDataEntity.si = 0;
            }
            lastSamePaperTypeDrawPoint = pointDataEntity;
            Log.d("insertPointData", "drawPoint");
            drawView.drawPoint(userName, pointDataEntity,
                ColorUtils.string2Int(colors[pointDataEntity.fc % colors.length]),
                penWidth + penWidths[pointDataEntity.tk % penWidths.length],
                pageBg, false, pageBgWidth, pageBgHeight,
                transparentBackground, true);
          }
          tmpPointData.add(pointDataEntity);
        }
        Log.d("insertPointData", "lastSamePaperTypeId = " + lastSamePaperTypeId);
        // Moves forward for every point read, including skipped ones, so none is fetched twice.
        lastSamePaperTypeId = pointDataEntity.id;
      }
    }
  }

  /**
   * Redraws the cached appended points after a clear, as stored, with the same 10-unit rule for
   * breaking strokes.
   */
  private void querySamePaperTypePointData() {
    for (int i = 0; i < tmpPointData.size(); i++) {
      if (breakCycle) {
        break;
      }
      PointDataEntity pointDataEntity = tmpPointData.get(i);
      if (pointDataEntity.ei == 0) {
        continue;
      }
      if (lastSamePaperTypeDrawPoint != null) {
        //判断两个点的距离，超过正常值也要抬笔
        double sqrt = Math.sqrt(Math.pow(pointDataEntity.x - lastSamePaperTypeDrawPoint.x, 2) + Math
            .pow(pointDataEntity.y - lastSamePaperTypeDrawPoint.y, 2));
        if (sqrt > 10) {
          pointDataEntity.si = 0;
        }
      } else {
        //需要抬笔
        pointDataEntity.si = 0;
      }
      lastSamePaperTypeDrawPoint = pointDataEntity;
      drawView.drawPoint(userName, pointDataEntity,
          ColorUtils.string2Int(colors[pointDataEntity.fc % colors.length]),
          penWidth + penWidths[pointDataEntity.tk % penWidths.length],
          pageBg, false, pageBgWidth, pageBgHeight,transparentBackground,true);
    }
  }

  private void unSubscribeReceivedPointData() {
    EventBus.getDefault().unregister(this);
  }

  /**
   * Draws this page's points newer than lastId, then moves lastId to the last id read, so repeated
   * calls only add new points. It returns at once during playback, before layout or the background
   * download, or while another call is drawing.
   */
  private void queryUpdatePointData(boolean isFirst) {
    Log.d("smart_pen_draw", "queryUpdatePointData");
    if(isPlayback){
      return;
    }
    if (!layoutSuccess) {
      return;
    }
    //下载背景图完成后再绘制，保证浮层的展示是在背景图的上面
    if (!downloadSuccess) {
      return;
    }
    if(isDrawing){
      return;
    }
    isDrawing = true;
    LogUtils.file("smart_pen_receive",
        "查询更新笔迹");
    List<PointDataEntity> pointDataEntities = DataBaseSingleton.getInstance().pointDataDao
        .queryUpdatePointDataById(userId, pageId, pageTypeInt, lastId);
    LogUtils.file("smart_pen_receive",
        "开始绘制笔迹");
    // The empty state is shown only when a first read (lastId 0) finds nothing, and cleared as
    // soon as a later read returns points.
    if (lastId == 0 && pointDataEntities.size() == 0 && !showEmpty) {
      showEmpty = true;
      if(showEmptyCallback !=null){
        showEmptyCallback.onShowEmpty(true);
      }
    }
    if(showEmpty && pointDataEntities.size() > 0){
      showEmpty = false;
      if(showEmptyCallback !=null){
        showEmptyCallback.onShowEmpty(false);
      }
    }

    // On a first read the first returned point always starts a new stroke.
    if (pointDataEntities.size() > 0 && isFirst) {
      //首个点从新的笔画开始
      pointDataEntities.get(0).si = 0;
    }

    for (int i = 0; i < pointDataEntities.size(); i++) {
      if (breakCycle) {
        break;
      }
      PointDataEntity pointDataEntity = pointDataEntities.get(i);
      if (pointDataEntity.ei == 0) {
        continue;
      }
      if (lastDrawPoint != null) {
        //判断两个点的距离，超过正常值也要抬笔
        double sqrt = Math.sqrt(Math.pow(pointDataEntity.x - lastDrawPoint.x, 2) + Math
            .pow(pointDataEntity.y - lastDrawPoint.y, 2));
        if (sqrt > 10) {
          pointDataEntity.si = 0;
        }
      } else {
        //需要抬笔
        pointDataEntity.si = 0;
      }
      lastDrawPoint = pointDataEntity;
      drawView.drawPoint(userName, pointDataEntity,
          ColorUtils.string2Int(colors[pointDataEntity.fc % colors.length]),
          penWidth + penWidths[pointDataEntity.tk % penWidths.length],
          pageBg, false, pageBgWidth, pageBgHeight,
          transparentBackground);
    }
    // lastId stays the same on an empty read, so the next read asks for the same range.
    if (pointDataEntities.size() > 0) {
      lastId = pointDataEntities.get(pointDataEntities.size() - 1).id;
    }
    isDrawing = false;
    // Cleared even when this loop was cut short by breakCycle.
    breakCycle = false;
    LogUtils.file("smart_pen_receive",
        "结束绘制笔迹");
    // drawSuccess fires only for first reads, not for each incremental update.
    if(isFirst) {
      if (drawSuccessCallBack != null) {
        drawSuccessCallBack.drawSuccess();
      }
    }
  }

  //清空数据库中该页的笔迹和时间戳，重新拉取
  public void emptyPointData(String userIdParams, long pageIdParams, int pageTypeIntParams,
      String pageTypeParams) {
    // On an IO thread, deletes the given page's stored points of the kind selected by true and its
    // download timestamp, then queries the server with the view's current page fields, not these
    // parameters.
    Observable.just(1).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
          @Override
          public void accept(Integer integer) throws Throwable {
            DataBaseSingleton.getInstance().pointDataDao.deletePointData(userIdParams,pageIdParams,pageTypeIntParams,true);
            DataBaseSingleton.getInstance().pointDataDao
                .deleteDownloadTimeStamp(userIdParams, pageIdParams, pageTypeParams);
            queryPointData();
          }
        });
  }

  //生成笔迹截图，保存成功后回调图片路径
  public void generateImage() {
    // The file name is the current time in milliseconds, under the app's external cache directory.
    String path =
        PathUtils.getExternalAppCachePath() + "/" + new Date().getTime() + ".jpeg";
    Bitmap bitmap = drawView.bitmap;
    // When a background exists, the canvas is scaled to its pixel size before cropping and saving.
    if(pageBg != null) {
      bitmap = Bitmap.createScaledBitmap(drawView.bitmap,pageBg.getWidth(),pageBg.getHeight(),false);
    }

    // Bounds exist only after the OCR drawPointData; a zero or negative width or height leaves the
    // image uncropped.
    if(minPoint != null && maxPoint != null){
      //创建一个包含所有点的范围
      int width = maxPoint.x - minPoint.x;
      int height = maxPoint.y - minPoint.y;
      if(width > 0 && height > 0){
        // Keeps the full width and crops vertically to the stroke bounds plus a 50 px margin above
        // and below, within the bitmap. For example, y from 300 to 500 gives a crop from 250 with
        // height 300.
        int top = Math.max(0,minPoint.y - 50);
        bitmap = ImageUtils.clip(bitmap,0,top,bitmap.getWidth(),Math.min(height + 100,bitmap.getHeight() - top));
      }
    }

    // The callback fires only when saving succeeded; a failed save gives no notification.
    boolean isSuccess = ImageUtils.save(bitmap, path,
        Bitmap.CompressFormat.JPEG);
    Log.d("OCRPage = ", String.valueOf(ImageUtils.getRotateDegree(path)));
    if (isSuccess) {
      if(generateImageCallBack != null){
        generateImageCallBack.generateImageSuccess(path,ocrKey);
      }
    }
  }

  /**
   * On an IO thread, deletes this page's stored points selected by true, and also those selected
   * by false when includeUnSync is set, plus its download timestamp, then repeats drawPointData
   * with the stored parameters.
   */
  public void forceReloadPointData(boolean includeUnSync) {
    Observable.just(1).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
          @Override
          public void accept(Integer integer) throws Throwable {
            DataBaseSingleton.getInstance().pointDataDao.deletePointData(userId,pageId,pageTypeInt,true);
            if(includeUnSync){
              DataBaseSingleton.getInstance().pointDataDao.deletePointData(userId,pageId,pageTypeInt,false);
            }
            DataBaseSingleton.getInstance().pointDataDao
                .deleteDownloadTimeStamp(userId, pageId, pageType);
            drawPointData(token, userId, userName, pageId, pageTypeInt, pageType, pageBgpUrl,
                downloadUrl, isQueryHistory, isQueryAll,transparentBackground);
          }
        });
  }

  /**
   * Removes any picture URL for the current background first, so the download drawPointData starts
   * next uses the original URL, then sends the request from an IO thread. getLastTimeStamp
   * supplies the stored timestamps; requestSuccess stores strokes and new timestamps and redraws
   * only if the reply still matches the page.
   */
  private void queryPointData() {
    replaceImageUrls.remove(pageBgpUrl);
    Observable.just(1).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
          @Override
          public void accept(Integer integer) throws Throwable {
            JZNetworkSingleton.getInstance()
                .queryPointData(downloadUrl, token, pageId, pageType, userId,
                    isQueryHistory, isQueryAll,
                    new NetworkDownloadResultListener() {
                      @Override
                      public void requestSuccess(StrokesResultData resultData,
                          HashMap<String, String> lastTimeStamp) {
                        // isRequesting is cleared and the callback fired 500 ms later, while the
                        // storing below goes on at once.
                        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                          @Override
                          public void accept(Long aLong) throws Throwable {
                            isRequesting = false;
                            if(requestCallBack != null) {
                              requestCallBack.requestSuccess();
                            }
                          }
                        });
                        // Starts from the timestamps the request was sent with; each non-empty
                        // stroke list replaces its own with its last point's ts plus 1, so a last
                        // ts of 1000 is stored as 1001.
                        String studentLastTimeStamp = lastTimeStamp.get("studentLastTimeStamp");
                        String teacherLastTimeStamp = lastTimeStamp.get("teacherLastTimeStamp");
                        // Ends as the smaller of the two lists' first ids, or 0 when both are
                        // empty; student 300 and teacher 250 give 250.
                        long firstId = 0;
                        if (resultData.data != null) {
                          ArrayList<PointDataEntity> saveData = new ArrayList<>();
                          if (resultData.data.studentStrokes != null
                              && resultData.data.studentStrokes.size() > 0) {
                            for (PointDataEntity pointDataEntity : resultData.data.studentStrokes) {
                              pointDataEntity.sync = true;
                              pointDataEntity.sync2 = true;
                              //学生笔迹归属到返回的userId
                              pointDataEntity.userId = resultData.userId;
                              //sid标记为"1"，区分老师的笔迹
                              pointDataEntity.sid = "1";
                              saveData.add(pointDataEntity);
                            }
                            studentLastTimeStamp = String.valueOf(
                                resultData.data.studentStrokes.get(resultData.data.studentStrokes.size() - 1).ts
                                    + 1);
                            firstId = resultData.data.studentStrokes.get(0).id;
                          }
                          if (resultData.data.teacherStrokes != null
                              && resultData.data.teacherStrokes.size() > 0) {
                            for (PointDataEntity pointDataEntity : resultData.data.teacherStrokes) {
                              pointDataEntity.sync = true;
                              pointDataEntity.sync2 = true;
                              //老师的笔迹userId应该给空
                              pointDataEntity.userId = "";
                              //老师的笔迹sid记为返回的userId
                              pointDataEntity.sid = resultData.userId;
                              saveData.add(pointDataEntity);
                            }
                            teacherLastTimeStamp = String.valueOf(
                                resultData.data.teacherStrokes.get(resultData.data.teacherStrokes.size()
                                    - 1).ts + 1);
                            long teacherFirstId = resultData.data.teacherStrokes.get(0).id;
                            firstId = firstId == 0 ? teacherFirstId : Math.min(firstId, teacherFirstId);
                          }
                          // The timestamp row is written whenever data is present, even when both
                          // lists are empty.
                          QueryTimeStampEntity queryTimeStampEntity = new QueryTimeStampEntity();
                          queryTimeStampEntity.userId = resultData.userId;
                          queryTimeStampEntity.pageId = resultData.pageId;
                          queryTimeStampEntity.paperType = resultData.pageType;
                          queryTimeStampEntity.studentLastTimeStamp = studentLastTimeStamp;
                          queryTimeStampEntity.teacherLastTimeStamp = teacherLastTimeStamp;

                          DataBaseSingleton.getInstance().pointDataDao
                              .insertQueryTimeStamp(queryTimeStampEntity);
                          // Points are stored before the page check, so a reply for a page already
                          // left still fills the database.
                          DataBaseSingleton.getInstance().insertPointData(saveData);

                          Log.d("pageBgpUrl = ", pageBgpUrl);
                          //如果外部参数和接口返回值相同，才能进行后续操作，否则可能存在快速翻页问题
                          if (resultData.userId.equals(userId) &&
                              resultData.pageId == pageId &&
                              resultData.pageType.equals(pageType)) {
                            //接口返回了整页图片时，替换背景图并重绘
                            if (resultData.data.strokeFileDomain != null && resultData.data.strokeFileDomain.allPicUrl != null
                                && resultData.data.strokeFileDomain.allPicUrl.length() > 0) {
                              // The picture time is appended as a t parameter, and getImageUrl
                              // plus the download callback compare against this exact string.
                              replaceImageUrls.put(pageBgpUrl,
                                  resultData.data.strokeFileDomain.allPicUrl + "?t="
                                      + resultData.data.strokeFileDomain.allPicTime);
                              Log.d("pageBgpUrl2 = ", resultData.data.strokeFileDomain.allPicUrl);
                              JZNetworkSingleton.getInstance()
                                  .downloadPicture(getImageUrl(),
                                      new NetworkImageListener() {
                                        @Override
                                        public void downloadImageCallback(String imgUrl,
                                            Bitmap bitmap) {
                                          if (imgUrl.equals(getImageUrl())) {
                                            downloadSuccess = true;
                                            if(!transparentBackground) {
                                              handleBitmap(bitmap);
                                              // Drawing restarts after allPicLastId minus 1, so
                                              // for 800 points from id 800 on are drawn over the
                                              // picture; with a transparent background nothing is
                                              // redrawn here.
                                              long lastId = Long.valueOf(
                                                  resultData.data.strokeFileDomain.allPicLastId);
                                              lastId--;
                                              startDraw(lastId);
                                            }
                                          }
                                        }
                                      });
                            } else if (saveData.size() > 0 && layoutSuccess && downloadSuccess) {
                              replaceImageUrls.remove(pageBgpUrl);
                              lastId = firstId - 1;
                              queryUpdatePointData(true);
                            }
                          }
                        }
                      }

                      @Override
                      public void requestFailure() {

                        // A failed request stores nothing; only the running flag and the callback
                        // change, also after 500 ms.
                        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                          @Override
                          public void accept(Long aLong) throws Throwable {
                            isRequesting = false;
                            if(requestCallBack != null) {
                              requestCallBack.requestFailure();
                            }
                          }
                        });
                      }

                      @Override
                      public HashMap<String, String> getLastTimeStamp(String userIdParams,
                          Long pageIdParams, String paperTypeParams) {
                        // The network layer calls this before sending, so the running state starts
                        // here; stored timestamps that do not exist are passed as null values.
                        isRequesting = true;
                        if(requestCallBack != null) {
                          requestCallBack.isRequesting();
                        }
                        QueryTimeStampEntity queryTimeStampEntity = DataBaseSingleton
                            .getInstance().pointDataDao
                            .queryDownloadTimeStamp(userIdParams, pageIdParams, paperTypeParams);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("studentLastTimeStamp",
                            queryTimeStampEntity == null ? null
                                : queryTimeStampEntity.studentLastTimeStamp);
                        map.put("teacherLastTimeStamp",
                            queryTimeStampEntity == null ? null
                                : queryTimeStampEntity.teacherLastTimeStamp);
                        return map;
                      }
                    });
          }
        });
  }

  /**
   * Replays every stored point of this page on an IO thread, sleeping speedTime ms after each, and
   * starting the loop from cur. A call with isSuspend false while playback runs only changes the
   * speed; a run that ends unpaused resets cur, reports the end and calls startDraw to bring back
   * the live view.
   */
  public void playBack(int time,boolean isSuspend){
    isSuspends = isSuspend;
    setSpeedTime(time);
    if(isPlayback&&!isSuspends){
      return;
    }
    Observable.just(1).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
          @Override
          public void accept(Integer integer) throws Throwable {
            // While set, startDraw and queryUpdatePointData return at once, so live updates are
            // not drawn during playback.
            isPlayback = true;
            //开始回放笔迹
            List<PointDataEntity> dataEntities = DataBaseSingleton.getInstance().pointDataDao
                .queryUpdatePointDataById(userId,pageId,pageTypeInt, 0);
            for(int i=cur;i<dataEntities.size();i++){
              // The canvas is cleared only when the loop starts at index 0; a run starting later
              // draws over what is already shown.
              if (i==0){
                drawView.clearData(transparentBackground);
              }
              //暂停,重置状态
              if (isSuspends){
                isPlayback = false;
              }else {
                PointDataEntity pointData = dataEntities.get(i);
                if (pointData.ei != 0 && !pointData.ignorePageId) {
                  if (playDrawPoint != null) {
                    //判断两个点的距离，超过正常值也要抬笔
                    double sqrt = Math
                        .sqrt(
                            Math.pow(pointData.x - playDrawPoint.x, 2)
                                + Math
                                .pow(pointData.y - playDrawPoint.y, 2));
                    if (sqrt > 10) {
                      pointData.si = 0;
                    }
                  } else {
                    //需要抬笔
                    pointData.si = 0;
                  }
                  playDrawPoint = pointData;
                  Log.d("drawPoint = ","进来了");
                  drawView.drawPoint(userName, pointData,
                      ColorUtils.string2Int(
                          colors[pointData.fc % colors.length]),
                      penWidth + penWidths[pointData.tk
                          % penWidths.length],
                      pageBg, i == 0, pageBgWidth, pageBgHeight,
                      transparentBackground,i != 0);
                }
                cur = i;
                // With speedTime 10, a page of 3000 points takes at least 30 seconds.
                TimeUnit.MILLISECONDS.sleep(speedTime);
                if (playCallBack != null){
                  // Reports i + 1 points played of the total, for example 1 of 3000 after the
                  // first.
                  playCallBack.playChanged(isPlayback,i+1,dataEntities.size());
                }
              }
            }
            if (!isSuspends){
              cur = 0;
              isPlayback = false;
              if (playCallBack != null){
                playCallBack.playChanged(isPlayback,0,dataEntities.size());
              }
              startDraw(0);
            }
          }
        });
  }

  protected void setSpeedTime(int speedTime){
    this.speedTime = speedTime;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Each attach registers for updates again and reruns the incremental query and the cached
    // appended points.
    subscribeReceivedPointData();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Stops EventBus delivery; nothing here stops an IO query already started.
    unSubscribeReceivedPointData();
    super.onDetachedFromWindow();
  }
}
