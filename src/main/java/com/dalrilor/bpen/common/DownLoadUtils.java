package com.dalrilor.bpen.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the pen SDK's firmware download (the vendor SDK is not published): an OkHttp GET
 * into dir/name. The listener is called on OkHttp's thread.
 */
public class DownLoadUtils {

    private static final DownLoadUtils instance = new DownLoadUtils();
    private final OkHttpClient client = new OkHttpClient();

    public static DownLoadUtils get() {
        return instance;
    }

    public interface DownloadListener {
        void onDownloadSuccess();

        void onDownloadProgress(int progress);

        void onDownloadFailed();
    }

    /**
     * @param overwrite false keeps a file already saved under that name instead of fetching again
     */
    public void download(String url, String dir, String name, boolean overwrite, final DownloadListener listener) {
        final File file = new File(dir, name);
        if (!overwrite && file.exists()) {
            listener.onDownloadSuccess();
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed();
                        return;
                    }
                    file.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                listener.onDownloadProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    file.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }
}
