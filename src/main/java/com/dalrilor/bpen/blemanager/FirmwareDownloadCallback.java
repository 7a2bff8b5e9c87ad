/*
 * Reacts to the firmware download started by FirmwareCheckCallback. Progress and failure go to the
 * manager's otaUpdateCallback. On success it records the downloaded file name and launches the DFU
 * on the pen's address.
 */
package com.dalrilor.bpen.blemanager;

import com.dalrilor.bpen.command.BiBiCommand;
import com.dalrilor.bpen.common.DownLoadUtils;

class FirmwareDownloadCallback implements DownLoadUtils.DownloadListener {

    final FirmwareCheckCallback checkCallback;
    final String fileName;
    FirmwareDownloadCallback(FirmwareCheckCallback firmwareCheckCallback, String s) {
        this.checkCallback=firmwareCheckCallback;
        this.fileName=s;
    }

    @Override
    public void onDownloadSuccess() {
        //下载成功回调
        checkCallback.updateManager.filename =fileName;
        BiBiCommand.upgradePenFirmwareWithProgress(checkCallback.context);
        checkCallback.updateManager.otaUpdateCallback.downloadSucesscallback();
        checkCallback.updateManager.startinitDfu(checkCallback.address);
        // The busy flag is cleared once startinitDfu returns, not when the DFU service reports
        // completion.
        checkCallback.updateManager.isUpdateing=false;
    }

    @Override
    public void onDownloadProgress(int progress) {
        //下载进度回调
        checkCallback.updateManager.otaUpdateCallback.downloadProgresscallback(progress);
    }

    @Override
    public void onDownloadFailed() {
        //下载异常回调
        checkCallback.updateManager.isUpdateing=false;
        // Failure also clears the busy flag, so otaUpdateByMac can be called again.
        checkCallback.updateManager.otaUpdateCallback.onError(-1,"固件下载出错");

    }
}
