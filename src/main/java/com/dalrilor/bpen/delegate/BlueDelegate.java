/*
 * Callback contract for a pen session. Implementers receive scan discoveries, connects,
 * disconnects and connect failures, and stroke points in real-time, batch, writing and offline
 * forms. They also get sync progress and completion, battery, model, bound-mobile, firmware and
 * accelerometer reports. Point data comes as lists of PointData, so one call can carry many
 * samples. The interface sets no thread or call order; whoever invokes it decides both.
 */
package com.dalrilor.bpen.delegate;

import android.bluetooth.BluetoothGatt;

import com.dalrilor.bpen.model.Pen;
import com.dalrilor.bpen.model.PointData;

import java.util.List;

public interface BlueDelegate {
    void didDiscoverWithPen(Pen pen, int rssiCache);
    void didConnect(Pen pen, int mCachePewIndex, int mCachePenForceLevel);
    void didDisconnect(Pen pen, int mCachePewIndex, int mCachePenForceLevel);
    void didConnectFail(BluetoothGatt gatt, int status, int newState);

    void notifyRealTimePointData(List<PointData> cache);
    void notifyBatchPointData(List<PointData> cache);
    void notifyWrittingBatchPointData(List<PointData> pointDataList);
    void notifySyncComplete();
    void notifyContinueToUseSuccess();
    void notifyContinueToUseFail();
    void notifyBattery(int mCachePewIndex);
    void notifyModel(String mModel);
    void notifyBoundMobile(String mCachePenForceLevel);
    void unsynchronizedDataWithPercentage(float percentage);
    void notifyDataSynchronizationMode(int coordinateMode);
    void accelerometerDataSendFromPenOnXYZ(float x, float y, float z, int round);
    void notifyFirmwareWithNewVersion(String version);
    void notifyOfflineBatchPointData(List<PointData> offlineHistoryCache);
}
