/*
 * Holds one shared OkHttpClient and an @Expose-only Gson and uses them for three asynchronous
 * jobs: posting pen stroke data, querying stored strokes through a Retrofit service, and
 * downloading images with a disk cache. Uploads are gated by canUploadPointData, which sets
 * isUploading. uploadPointData clears that flag again when there is nothing to send or when the
 * request ends, and a flag older than one minute is ignored. queryPointData records in-flight
 * parameter maps in requestMark to drop identical queries until the reply comes. Results reach
 * callers only through the listener interfaces.
 */
package com.telveria.smartpen.network;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JZNetworkSingleton {

    private static final JZNetworkSingleton single = new JZNetworkSingleton();

    /**
     * Set by canUploadPointData, and cleared when the stroke list is empty or when the upload
     * request fails or gets a response.
     */
    private volatile boolean isUploading = false;

    /**
     * Time of the last granted upload; it starts at construction, so the one-minute window counts
     * from creation.
     */
    private volatile long lastUploadTime = new Date().getTime();

    final OkHttpClient client;

    final Gson gson;

    /**
     * Keyed by the whole parameter map, whose equals and hashCode compare contents, so a new map
     * with the same entries counts as the same request.
     */
    private final HashMap<HashMap<String, Object>, Boolean> requestMark = new HashMap<>();

    public static JZNetworkSingleton getInstance() {
        return single;
    }

    public JZNetworkSingleton() {

        // 创建请求okhttp
        client = new OkHttpClient.Builder()
                .connectTimeout(23, TimeUnit.DAYS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .callTimeout(2, TimeUnit.MINUTES)
                .build();

        // 只序列化带@Expose注解的属性
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    /**
     * 是否能够继续上传
     * @return true 可上传
     */
    public boolean canUploadPointData() {

        // Example: isUploading is true and the last grant was 30 s ago, so this returns false; at
        // 61 s it returns true and restarts the window. A false flag always grants.
        long time = new Date().getTime();
        // 正在上传且距上次上传未超过1分钟时不允许上传
        if (isUploading && (time - lastUploadTime) <=  1000 * 60){
            return false;
        }

        lastUploadTime = time;
        isUploading = true;
        return true;
    }

    public void uploadPointData(String url, String token, HashMap<String, Object> params, NetworkUploadResultListener listener) {

        // The map must hold "strokes" as an ArrayList; any other type fails this cast.
        final ArrayList strokes = (ArrayList) params.get("strokes");

        // Nothing to send, so the gate is reopened without calling any listener method.
        if(strokes == null || strokes.size() == 0){
            isUploading = false;
            return;
        }

        LogUtils.file("smart_pen_upload", "开始上传 = " + strokes.size());

        // Tells the listener a request is in flight before the body is built.
        listener.isRequesting(true);

        String paramsJson = gson.toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramsJson);

        Request req = new Request.Builder()
                .url(url)
                .addHeader("Authorization", token)
                .post(body)
                .build();
        client.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtils.file("smart_pen_upload", "上传失败");

                // The exception message may be null.
                listener.requestFailure(e.getMessage());

                isUploading = false;
                listener.isRequesting(false);
            }

            // Only a 2xx response counts as success; any other status code is reported as a
            // failure.
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (!response.isSuccessful()) {
                    LogUtils.file("smart_pen_upload", "上传失败 = " + response.code());

                    listener.requestFailure("HTTP " + response.code());

                    isUploading = false;
                    listener.isRequesting(false);
                    response.close();
                    return;
                }


                LogUtils.file("smart_pen_upload", "上传成功 = " + strokes.size());

                listener.requestSuccess();

                isUploading = false;
                listener.isRequesting(false);
                // Called only on success and after the flag is cleared, so the listener's next
                // canUploadPointData call is granted.
                listener.canContinueToUpload();
            }
        });

    }

    public void queryPointData(String url, String token, Long pageId, String paperType, String userOrStudentId, int isQueryHistory, int isQueryAll, NetworkDownloadResultListener listener) {

        // The listener must not return null here, because putAll would throw on it.
        HashMap<String, String> stringStringHashMap = listener.getLastTimeStamp(userOrStudentId, pageId, paperType);

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageId", pageId);
        params.put("paperType", paperType);
        params.put("userOrStudentId", userOrStudentId);

        params.put("isQueryHistory", isQueryHistory);
        params.put("isQueryAll", isQueryAll);

        // Added last, so a timestamp key with the same name as a field above replaces that field.
        params.putAll(stringStringHashMap);

        // 标记查询参数 避免相同参数的请求同时进行
        if (requestMark.containsKey(params)){
            // The duplicate is dropped without any listener call, and the caller gets its result
            // through the first request.
            return;
        }

        requestMark.put(params, true);

        String paramsJson = gson.toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramsJson);

        // 去掉接口路径得到baseUrl
        String baseUrl = url.replace("qbms/strokeRest/queryComplexStrokeV3s", "");

        // The path is cut from url because the service adds it back, so the part that remains must
        // end in a slash for Retrofit to accept it as a base url. A new Retrofit is built for each
        // query on the shared client. Its default GsonConverterFactory decodes replies with a
        // plain Gson, so @Expose does not limit which response fields are filled.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        PointDataService simpleService = retrofit.create(PointDataService.class);

        retrofit2.Call<StrokesResultData> repos = simpleService.queryStrokes(token, body);

        repos.enqueue(new retrofit2.Callback<StrokesResultData>() {
            @Override
            public void onResponse(retrofit2.Call<StrokesResultData> call, retrofit2.Response<StrokesResultData> response) {

                // The mark is cleared first, so an identical query can run again once this reply
                // is in.
                requestMark.remove(params);

                if(response.body() != null){

                    // Status 0 is the only value treated as success.
                    if(response.body().status == 0){

                        // Emits one item only to move the work onto an io thread, where the
                        // request context is stamped onto the body before it goes to the listener.
                        Observable.just(1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Throwable {
                                        response.body().pageId = pageId;
                                        response.body().userId = userOrStudentId;
                                        response.body().pageType = paperType;

                                        listener.requestSuccess(response.body(), stringStringHashMap);
                                    }
                                });
                    }
                    else {
                        listener.requestFailure();
                        LogUtils.file("queryComplexStrokeV3s", response.body().status);
                    }

                } else {
                    listener.requestFailure();
                    LogUtils.file("queryComplexStrokeV3s", "请求body为空");
                }

            }

            @Override
            public void onFailure(retrofit2.Call<StrokesResultData> call, Throwable t) {
                requestMark.remove(params);

                // A failure whose message is exactly "timeout" is logged but not reported to the
                // listener.
                if(!Objects.equals(t.getMessage(), "timeout")){
                    listener.requestFailure();
                }

                // The failure is logged only when the throwable has a message.
                if(t.getMessage() != null) {
                    LogUtils.file("queryComplexStrokeV3s", t.getMessage());
                    LogUtils.file("queryComplexStrokeV3s", "params = " + gson.toJson(params));
                    LogUtils.file("queryComplexStrokeV3s", "url = " + url);
                }
            }
        });
    }

    /**
     * A null url or one not starting with "http" gets an immediate callback with "" and null. A
     * cached bitmap is delivered first, and the download still runs to refresh the cache, but the
     * network result reaches the listener only when there was no cached copy.
     */
    public void downloadPicture(String url, NetworkImageListener listener){

        if(url == null || !url.startsWith("http")){
            listener.downloadImageCallback("", null);
            return;
        }

        Request req = new Request.Builder()
                .url(url)
                .build();

        // The cache key is only the file name part of the url, so two urls ending in the same file
        // name share one cache entry.
        String imageName = FileUtils.getFileName(url);

        Bitmap cacheBitmap = CacheDiskStaticUtils.getBitmap(imageName);

        if(cacheBitmap != null){
            listener.downloadImageCallback(url, cacheBitmap);
        }

        client.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (cacheBitmap == null) {
                    listener.downloadImageCallback(url, null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                ResponseBody responseBody = response.body();
                // A missing body throws here, inside the callback, before any listener call.
                Objects.requireNonNull(responseBody);
                byte[] bytes = responseBody.bytes();

                try {

                    // 下载的数据可能不是有效的图片
                    Bitmap bitmap = ConvertUtils.bytes2Bitmap(bytes);

                    // Any exception during decoding or caching is dropped below, so a caller
                    // without a cached copy then gets no callback at all.
                    if (cacheBitmap == null) {
                        listener.downloadImageCallback(url, bitmap);
                    }
                    CacheDiskStaticUtils.put(imageName, bitmap);
                } catch (Exception ignored) {

                }
            }
        });
    }
}
