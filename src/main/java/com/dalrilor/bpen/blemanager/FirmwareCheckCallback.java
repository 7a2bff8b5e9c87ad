/*
 * Receives the result of the server firmware lookup started by OtaUpdateManager.otaUpdateByMac.
 * When a firmware link came back, it downloads the file into the save directory and hands off to
 * FirmwareDownloadCallback. It writes into the manager's package-private state. Every error path
 * clears isUpdateing before reporting through otaUpdateCallback, so a later otaUpdateByMac call is
 * accepted again.
 */
package com.dalrilor.bpen.blemanager;

import android.content.Context;

import com.dalrilor.bpen.callback.CheckVersionCallback;
import com.dalrilor.bpen.common.CommonUtils;
import com.dalrilor.bpen.common.DownLoadUtils;

import java.io.File;

import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

class FirmwareCheckCallback implements CheckVersionCallback {

    final OtaUpdateManager updateManager;
    final Context context;
    final String savePath;
    final String address;

    FirmwareCheckCallback(OtaUpdateManager otaUpdateManager, Context context, String savePath, String address) {
        this.updateManager =otaUpdateManager;
        this.context=context;
        this.savePath=savePath;
        this.address=address;
    }

    @Override
    public void callback(int result, String version, String firmwarelink) {
        // Only result 1 goes on to the download, which checkFirmwareVersion passes when the server
        // answered with code "200"; any other value ends the run with -10.
        if(1==result){
            //升级判断完成
            //可以进行升级
            int dot = firmwarelink.lastIndexOf(".");
            // The saved name keeps only the link's extension: a link ending in fw_v2.zip is saved
            // as OtaFile.zip, and one without a dot as OtaFile.
            String ss = "OtaFile"+(dot>=0?firmwarelink.substring(dot):"");
            String savepath = savePath;

            if(!CommonUtils.hasFilePermission(context)){
                updateManager.isUpdateing=false;
                updateManager.otaUpdateCallback.onError(-9,"文件读写权限异常");
                return;
            }
            if(firmwarelink.equals("")){
                updateManager.isUpdateing=false;
                updateManager.otaUpdateCallback.onError(-7,"固件下载连接为空");
                return;
            }
            // An empty save path always ends the run with an error, -7 or -8 depending on
            // File.exists.
            if(savepath.equals("")){
                File file = new File(savepath);
                if(file.exists()){
                    updateManager.isUpdateing=false;
                    updateManager.otaUpdateCallback.onError(-7,"固件下载连接为空");
                    return;
                }else{
                    updateManager.isUpdateing=false;
                    updateManager.otaUpdateCallback.onError(-8,"缓存目录不存在");
                    return;
                }

            }

            // Registered before the download so that events from the DFU service, which starts
            // after a successful download, reach otaUpdateCallback.
            DfuServiceListenerHelper.registerProgressListener(context, updateManager.dfuProgressListener);
            DownLoadUtils.get().download(firmwarelink, savepath,ss,true, new FirmwareDownloadCallback(this,ss));

        }else{
            updateManager.isUpdateing=false;
            updateManager.otaUpdateCallback.onError(-10,"未找到该设备对应固件");
        }
    }

    @Override
    public void onError(int code, String msg) {
        updateManager.isUpdateing=false;
        updateManager.otaUpdateCallback.onError(code,msg);
    }
}
