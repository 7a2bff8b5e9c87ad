package com.dalrilor.bpen.callback;

/**
 * Stand-in for the pen SDK's firmware update callback (the vendor SDK is not published): the
 * download steps, then the Nordic DFU steps.
 */
public interface OtaUpdateCallback {
    void downloadSucesscallback();

    void downloadProgresscallback(int progress);

    void onDownloadErrorCallback(int errorcode, String message);

    void onFirmwareValidating(String deviceAddress);

    void onDeviceConnecting(String deviceAddress);

    void onDeviceConnected(String deviceAddress);

    void onDfuProcessStarting(String deviceAddress);

    void onDfuProcessStarted(String deviceAddress);

    void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal);

    void onDeviceDisconnecting(String deviceAddress);

    void onDeviceDisconnected(String deviceAddress);

    void onDfuCompleted(String deviceAddress);

    void onError(int error, String message);
}
