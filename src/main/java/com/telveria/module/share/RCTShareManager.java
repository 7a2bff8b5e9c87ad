/*
 * Lets JavaScript share or preview local files and text through Android intents. File paths become
 * content Uris through FileProvider from API 24 (file Uris before that) with read permission
 * granted to the receiver. MIME types come from getMimeType unless the caller passes one. Sharing
 * either targets one package or shows the platform chooser. Previewing launches an ACTION_VIEW
 * intent and reports the result through a Promise. When no app can handle a share, a toast is
 * shown instead of an error being returned.
 */
package com.telveria.module.share;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 1. 用于预览android非媒体文件，如PDF等
 * 2. 用于分享文件到微信、QQ等
 */

public class RCTShareManager extends ReactContextBaseJavaModule {
    private ReactApplicationContext reactContext;
    /**
     * Fixed FileProvider authority shared by the file-sharing methods. open builds its own
     * authority from the package name instead.
     */
    private String authorities = "com.quabelio.app.pmteacher.provider";

    public RCTShareManager(ReactApplicationContext reactContext) {
        super(reactContext);

        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "RCTShareManager";
    }


    /**
     * 分享文件到微信、QQ等
     */
    @ReactMethod
    public void shareLocalFile(String filePath, String packageName, String appName) {

        //uri的构造方法为私有方法，不能直接实例化uriFile，
        //使用Uri的静态方法fromFile(File file)可以将file转换成uri
        File shareFile = new File(filePath);
        Uri imageUri;

        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(
                    getReactApplicationContext(),
                    authorities,
                    shareFile
            );
        } else {
            imageUri = Uri.fromFile(shareFile);
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType(getMimeType(filePath));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);

        PackageManager pm = reactContext.getPackageManager();
        // Finds every activity that accepts a send of this type. The call goes through
        // PrivacyProxyCall rather than straight to PackageManager.
        List<ResolveInfo> resInfos = PrivacyProxyCall.Proxy.queryIntentActivities(pm, shareIntent, 0);
        if (resInfos.isEmpty()) {
            Toast.makeText(reactContext, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
            return;
        }
        List<LabeledIntent> intents = new ArrayList<>();
        for (ResolveInfo resInfo : resInfos) {
            ActivityInfo info = resInfo.activityInfo;
            String packageName_ = info.packageName;
            // Only activities in the requested package are kept.
            if (packageName_.equals(packageName)) {
                String appName_ = resInfo.loadLabel(pm).toString();
                // A non-empty appName narrows the choice further to activities whose label
                // contains it as a substring. A null or empty appName keeps every activity in the
                // package.
                if (appName != null && appName.length() > 0 && !appName_.contains(appName)) {
                    continue;
                }

                // A separate intent is built for each target because setComponent binds it to one
                // activity.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setType(getMimeType(filePath));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);

                intent.setComponent(new ComponentName(packageName_, info.name));
                // The activity's own label and icon are kept so the chooser shows each target as
                // that app presents it.
                intents.add(new LabeledIntent(intent, packageName_, resInfo.loadLabel(pm), resInfo.icon));
            }
        }
        if (intents.size() <= 0) {
            Toast.makeText(reactContext, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
            return;
        }
        // The last matching intent becomes the chooser's base intent, and the rest go in as
        // initial intents. For example, with three matches the third is the base and the first two
        // are extras. The list always holds at least one intent here because of the check above.
        Intent chooserIntent = Intent.createChooser(intents.remove(intents.size() - 1), "选择分享");
        if (chooserIntent == null) {
            return;
        }
        //添加其他几个Action
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new LabeledIntent[intents.size()]));


        getCurrentActivity().startActivity(chooserIntent);
    }

    /**
     * 分享文本到微信、QQ等
     *
     * @param packageName 目标应用包名
     */
    @ReactMethod
    public void shareText(String text, String packageName) {
        Intent intent = new Intent();
        // Targets a single package with no chooser; a toast is shown if that package cannot
        // handle text/plain.
        intent.setPackage(packageName);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");

        try {
            getCurrentActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(reactContext, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 弹出系统分享框分享文件
     */
    @ReactMethod
    public void shareSystemLocalFile(String filePath, boolean isImage) {
        //uri的构造方法为私有方法，不能直接实例化uriFile，
        //使用Uri的静态方法fromFile(File file)可以将file转换成uri
        File shareFile = new File(filePath);
        Uri imageUri;

        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(
                    getReactApplicationContext(),
                    authorities,
                    shareFile
            );
        } else {
            imageUri = Uri.fromFile(shareFile);
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType(isImage ? "image/*" : getMimeType(filePath));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);

        getCurrentActivity().startActivity(Intent.createChooser(shareIntent, "分享文件"));
    }

    /**
     * 弹出系统分享框分享文本
     */
    @ReactMethod
    public void shareSystemText(String text) {
        Intent shareTxtIntent = new Intent();
        shareTxtIntent.setAction(Intent.ACTION_SEND);
        shareTxtIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareTxtIntent.setType("text/plain");
        // The chooser is always shown, even when only one app can handle the text.
        getCurrentActivity().startActivity(Intent.createChooser(shareTxtIntent, "分享文本"));
    }

    /**
     * 获取文件类型
     */
    private static String getMimeType(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // This fallback is kept when the path is null or when setDataSource or extractMetadata
        // throws, for example for a file the retriever cannot open.
        String mime = "*/*";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                // The type comes from the media metadata retriever, so the result depends on what
                // that retriever recognises in the file.
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException e) {
            }
        }
        return mime;
    }

    // 预览
    @ReactMethod
    public void open(String filePath, String mimeType, Promise promise) throws JSONException {
        File file = new File(filePath);
        // A missing file resolves "File not found" without launching anything.
        if (file.exists()) {
            Intent shareIntent = new Intent(Intent.ACTION_VIEW);
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri;
            // Android 7.0 以上不能直接传递 file:// Uri 到第三方应用，经过 FileProvider 实现
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority here is the app package name plus ".provider", unlike the fixed
                // authority field used by the share methods.
                uri = FileProvider.getUriForFile(reactContext.getCurrentActivity(),reactContext.getApplicationContext().getPackageName()+".provider",new File(filePath));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(filePath));
            }
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The caller-supplied mimeType is used as given; getMimeType is not called here.
            shareIntent.setDataAndType(uri, mimeType);
            try {
                reactContext.getCurrentActivity().startActivity(shareIntent);
                promise.resolve("success");
            } catch (Exception e) {
                Toast.makeText(reactContext.getCurrentActivity(), "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
                promise.resolve("File not found");
            }
        } else {
            promise.resolve("File not found");
        }
    }
}
