/*
 * Receives downloadPicture results; the bitmap is null when nothing could be loaded.
 */
package com.telveria.smartpen.network;

import android.graphics.Bitmap;

public interface NetworkImageListener {

    void downloadImageCallback(String url, Bitmap bitmap);
}
