/*
 * Builds and holds the screen-recording state that MediaRecord reads through static fields. One
 * lazily created instance stores the activity and configures a MediaRecorder for microphone audio
 * and surface video, in MPEG-4 with H.264 and AAC at 60 frames per second. Output goes to a
 * timestamped file under the app's external records directory, and the video size comes from the
 * display's real size, halved on large screens. Setting mediaUtils back to null is how callers
 * force the next getInstance to rebuild everything. It also concatenates recorded MP4 files track
 * by track with mp4parser.
 */
package com.telveria.module.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.MediaRecorder;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MediaUtils {
  /**
   * Defaults until initMedia replaces both with the measured, possibly halved, display size.
   */
  public static int DISPLAY_HEIGHT = 1920;
  public static int DISPLAY_WIDTH = 1080;
  /**
   * Empty means no file chosen yet; initMedia keeps a non-empty path, so a rebuilt recorder writes
   * to the same file.
   */
  public static String PathUrl = "";
  public static MediaProjectionManager mProjectionManager;
  public static MediaRecorder mMediaRecorder;
  public static int mScreenDensity;
  static MediaUtils mediaUtils;
  static String Tag = "MediaUtils";
  private static Activity activity;

  /**
   * Double-checked creation under the class lock; it returns null when building throws, for
   * example when a null activity makes initMedia fail, leaving mediaUtils null so the next call
   * tries again.
   */
  public static MediaUtils getInstance(Activity ac) {
    if (mediaUtils == null) {
      synchronized (MediaUtils.class) {
        if (mediaUtils == null) {
          try {
            mediaUtils = new MediaUtils(ac);
          } catch (Exception e) {
            return null;
          }

        }
      }
    }
    return mediaUtils;
  }

  private MediaUtils(Activity ac) {
    activity = ac;
    initMedia();
  }

  //设置横竖屏录屏
  public static void setOrientation() {
    // Must follow a started recording, since MediaRecorder.stop throws IllegalStateException
    // otherwise; the fresh recorder reuses PathUrl and the stored activity.
    mMediaRecorder.stop();
    mMediaRecorder.reset();
    Log.i(Tag, "4");
    DisplayMetrics metrics1 = activity.getResources().getDisplayMetrics();
    mScreenDensity = metrics1.densityDpi;
    WindowManager manager = activity.getWindowManager();
    Display display = manager.getDefaultDisplay();
    Point realSize = new Point(); // 屏幕的真实尺寸，包括状态栏和导航栏
    display.getRealSize(realSize);
    mProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    mMediaRecorder = new MediaRecorder();
    mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
    mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
    mMediaRecorder.setOutputFile(PathUrl);
    mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    // The bit rate still follows DISPLAY_WIDTH and DISPLAY_HEIGHT, not the 540x1170 size set
    // below; for a 540x1170 display it is 10*540*1170 = 6,318,000 bits per second.
    mMediaRecorder.setVideoEncodingBitRate(10 * DISPLAY_WIDTH * DISPLAY_HEIGHT);
    mMediaRecorder.setVideoFrameRate(60);
    mMediaRecorder.setVideoSize(540, 1170);
    prepareRecorder();
  }

  // 初始化录屏的方向
  public static void initMedia() {
    if (PathUrl == "") {
      PathUrl = getFilePath();
    }
    DisplayMetrics metrics1 = activity.getResources().getDisplayMetrics();
    int w = metrics1.widthPixels;
    int h = metrics1.heightPixels;
    mScreenDensity = metrics1.densityDpi;
    WindowManager manager = activity.getWindowManager();
    Display display = manager.getDefaultDisplay();
    Point realSize = new Point(); // 屏幕的真实尺寸，包括状态栏和导航栏
    display.getRealSize(realSize);
    DISPLAY_WIDTH = realSize.x;
    DISPLAY_HEIGHT = realSize.y;
    // Only screens at least 1080 wide and 1920 high are halved: 1080x2340 becomes 540x1170, while
    // 720x1280 keeps its full size.
    if (DISPLAY_WIDTH >= 1080 && DISPLAY_HEIGHT >= 1920) {
      DISPLAY_WIDTH = MediaUtils.px2low(DISPLAY_WIDTH);
      DISPLAY_HEIGHT = MediaUtils.px2low(DISPLAY_HEIGHT);
    }
    mProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    mMediaRecorder = new MediaRecorder();
    mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
    mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
    mMediaRecorder.setOutputFile(PathUrl);
    mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    mMediaRecorder.setVideoEncodingBitRate(10 * DISPLAY_WIDTH * DISPLAY_HEIGHT);
    mMediaRecorder.setVideoFrameRate(60);
    mMediaRecorder.setVideoSize(DISPLAY_WIDTH, DISPLAY_HEIGHT);
    Log.i(Tag, "" + DISPLAY_WIDTH);
    Log.i(Tag, "" + DISPLAY_HEIGHT);
    prepareRecorder();
  }

  /**
   * Halves the value, rounding halves up, then bumps an odd result to the next even number: 1440
   * gives 720, and 1081 gives 540.5 + 0.5 = 541, which becomes 542.
   */
  public static int px2low(float pxValue) {
    int i = (int) (pxValue / 2.0 + .5);
    return i % 2 == 1 ? i + 1 : i;
  }

  /**
   * Shows a toast but carries on when external storage is not mounted, and returns the empty path
   * when the records directory cannot be created.
   */
  public static String getFilePath() {
    File path = activity.getExternalFilesDir("records");

    if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      Toast.makeText(activity, "Failed to get External Storage", Toast.LENGTH_SHORT).show();
    }

    if (!path.exists()) {
      if (!path.mkdirs()) {
        Toast.makeText(activity, "Failed to create Recordings directory", Toast.LENGTH_SHORT).show();
        return "";
      }
    }
    // Names are precise to the second, so two calls in the same second give the same file name.
    String videoName = ("capture_" + getCurSysDate() + ".mp4");

    return path + File.separator + videoName;
  }

  public static String getCurSysDate() {
    return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
  }

  /**
   * Prepare failures are swallowed; a recorder left unprepared fails later when start is called.
   */
  public static void prepareRecorder() {
    Log.i(Tag, "5");
    try {
      mMediaRecorder.prepare();
    } catch (IllegalStateException | IOException e) {
    }
  }

  // 合并视频
  public static void appendMp4List(List<String> pathList, String targetMpegPath) throws IOException {
    // Each path is parsed up front; an unreadable file aborts the merge with IOException before
    // anything is written.
    List<Movie> inMovies = new ArrayList<Movie>();
    for (String path : pathList) {
      inMovies.add(MovieCreator.build(path));
    }
    List<Track> videoTracks = new LinkedList<Track>();
    List<Track> audioTracks = new LinkedList<Track>();
    for (Movie m : inMovies) {
      for (Track t : m.getTracks()) {
        // Tracks are sorted by their handler type, so tracks that are neither sound nor video are
        // left out of the result.
        if ("soun".equals(t.getHandler())) {
          audioTracks.add(t);
        }
        if ("vide".equals(t.getHandler())) {
          videoTracks.add(t);
        }
      }
    }
    Movie result = new Movie();
    // All audio tracks are joined end to end in list order as one track, and likewise for video; a
    // list with no tracks gives an empty movie.
    if (!audioTracks.isEmpty()) {
      result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
    }
    if (!videoTracks.isEmpty()) {
      result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
    }
    Container out = new DefaultMp4Builder().build(result);
    // The target is opened read-write, creating it if absent, and the built container is written
    // through its channel.
    @SuppressWarnings("resource") FileChannel fc = new RandomAccessFile(String.format(targetMpegPath), "rw").getChannel();
    out.writeContainer(fc);
    fc.close();
  }
}
