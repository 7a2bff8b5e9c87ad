/*
 * Callbacks that uploadPointData drives: busy state, success or failure, and the go-ahead for
 * another upload.
 */
package com.telveria.smartpen.network;

public interface NetworkUploadResultListener {
    void requestSuccess();
    void requestFailure(String message);
    void isRequesting(boolean isRequesting);
    void canContinueToUpload();
}
