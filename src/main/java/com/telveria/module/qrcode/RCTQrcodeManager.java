/*
 * Decodes a QR code from an image file for JavaScript callers. The path is turned into a Uri
 * (FileProvider from API 24, a plain file Uri before that), the bitmap is loaded through the
 * ContentResolver, and ZXing's CodeUtils parses it, with the result handed back through a Promise.
 */
package com.telveria.module.qrcode;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.king.zxing.util.CodeUtils;

import java.io.File;
import java.io.IOException;

public class RCTQrcodeManager extends ReactContextBaseJavaModule {
    private ReactApplicationContext reactContext;
    /**
     * FileProvider authority; it has to match a provider declared in the app manifest, otherwise
     * getUriForFile throws IllegalArgumentException.
     */
    private String authorities = "com.quabelio.app.pmteacher.provider";

    public RCTQrcodeManager(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "RCTQrcodeManager";
    }


    @ReactMethod
    public void scanImage(String filePath, Promise promise) {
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
        ContentResolver contentResolver = reactContext.getContentResolver();
        try {
            promise.resolve(CodeUtils.parseQRCode(MediaStore.Images.Media.getBitmap(contentResolver, imageUri)));
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure resolves rather than rejects, so JavaScript gets an empty string
            // instead of an error.
            promise.resolve("");
        }
    }
}
