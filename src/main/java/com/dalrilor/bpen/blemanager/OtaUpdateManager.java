/*
 * Drives a pen firmware update over Bluetooth LE. It asks a server for the pen's newest firmware,
 * downloads the file, and starts the Nordic DFU service against the pen's address with the last
 * byte incremented. otaUpdateByMac runs checkFirmwareVersion, then FirmwareCheckCallback, then
 * FirmwareDownloadCallback, and those classes write into this object's package-private fields.
 * otaUpdate instead downloads from a given link and then targets whichever pen is connected.
 * savepath and filename must both be set before startDFU runs, since it joins them into the zip
 * path. Progress and errors from every stage reach otaUpdateCallback, with dfuProgressListener
 * relaying the DFU service's events.
 */
package com.dalrilor.bpen.blemanager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.IntentSender;
import android.os.Build;
import android.os.Handler;

import com.dalrilor.bpen.http.NetworkHelper;
import com.dalrilor.bpen.http.ResponseCallback;
import com.dalrilor.bpen.callback.CheckVersionCallback;
import com.dalrilor.bpen.callback.OtaUpdateCallback;
import com.dalrilor.bpen.command.BiBiCommand;
import com.dalrilor.bpen.common.CommonUtils;
import com.dalrilor.bpen.common.DownLoadUtils;
import com.dalrilor.bpen.model.Pen;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telink.ota.ble.GattConnection;
import com.telink.ota.ble.OtaController;
import com.telink.ota.ble.UuidInfo;
import com.telink.ota.foundation.OtaProtocol;
import com.telink.ota.foundation.OtaSetting;
import com.telink.ota.util.Arrays;
import com.telink.ota.util.OtaLogger;

import java.io.File;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import no.nordicsemi.android.dfu.internal.scanner.BootloaderScannerFactory;

public class OtaUpdateManager  {

    String TAG = "OtaUpdateManager";

    BluetoothManager mBluetoothManager;
    BluetoothAdapter mBluetoothAdapter;
    /**
     * Directory and name of the downloaded firmware; startDFU and startTelinkDFU join them as
     * savepath + "/" + filename.
     */
    String savepath = "";
    String filename = "";

    /**
     * Passed to DfuServiceInitiator.setDeviceName; only the GATT connection code in scanLeDevice
     * and mLeScanCallback assigns it, otherwise it stays empty.
     */
    String devicename = "";
    String downloadurl = "";
    /**
     * Address the DFU targets; startinitDfu rewrites it so its last byte is one higher than the
     * pen's own address before startDFU reads it.
     */
    String mac ;

    /**
     * Busy flag for otaUpdateByMac, package-private so FirmwareCheckCallback and
     * FirmwareDownloadCallback can clear it on each outcome; otaUpdate neither checks nor sets it.
     */
    boolean isUpdateing = false;

    Context mContext;
    //固件升级服务
    Class<? extends DfuBaseService> dfuservice;

    Handler mHandler;

    OtaUpdateCallback otaUpdateCallback;

    BluetoothGatt mBluetoothGatt;

    GattConnection mGattConnection;

    OtaController mOtaController;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so the manager
     * must be created on a thread that has one.
     */
    public OtaUpdateManager(android.content.Context context, java.lang.Class<? extends no.nordicsemi.android.dfu.DfuBaseService> service, com.dalrilor.bpen.callback.OtaUpdateCallback callback ){
        mContext = context;
        dfuservice = service;
        otaUpdateCallback = callback;
        mHandler = new Handler();
    }

    /**
     * Turns each pair of hex digits into one signed byte, high digit first: "0A1B" gives {0x0A,
     * 0x1B} and "a9" gives -87. The array length is length/2, so a trailing odd digit is ignored.
     */
    public static byte[] HextoByteArray(String s)
    {
        s = s.toLowerCase();
        byte[] results = new byte[s.length()/2];
        int j =0;
        for(int i= 0;i< results.length;i++){
            results[i]= (byte) (((byte) (Character.digit(s.charAt(j++), 16) & 0xff))<<4| (byte)( Character.digit(s.charAt(j++), 16) & 0xff));
        }
        return results;
    }

    /**
     * Classifies the pen BiBiCommand reports as connected: 2 when its name contains B5DFU or
     * B2DFU, 1 for any other connected pen, 0 when none is connected.
     */
    private int checkConnect() {
        Pen pen = BiBiCommand.getConnectedPen();
        if(pen != null){
            if(pen.getName() != null && (pen.getName().contains("B5DFU") || pen.getName().contains("B2DFU"))){
                return 2; //表名当前链接的已经是升级中的设备
            }
            return 1;   //说明已经有设备连接
        }
        return 0;//表示当前没有连接设备
    }

    /**
     * Looks for the pen at mac in two ways: a legacy LE scan and a CompanionDeviceManager
     * association limited to that single address. When the association reports a device, it opens
     * a GATT connection to mac with mGattCallback. Reaching the connected state there calls
     * startDFU.
     */
    private void scanLeDevice(final boolean enable) {

        mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothManager == null) {
            otaUpdateCallback.onError(-4,"Unable to initialize BluetoothManager");

        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            otaUpdateCallback.onError(-5,"Unable to obtain a BluetoothAdapter");
        }
        mBluetoothAdapter.startLeScan(mLeScanCallback);
        // The association request matches only the one address held in mac, and setSingleDevice
        // asks the system for that device alone.
        CompanionDeviceManager companionDeviceManager = mContext.getSystemService(CompanionDeviceManager.class);
        BluetoothDeviceFilter deviceFilter = new BluetoothDeviceFilter.Builder()
                .setAddress(mac)
                .build();
        AssociationRequest  pairingRequest= new AssociationRequest.Builder()
            // Find only devices that match this request filter.
            .addDeviceFilter(deviceFilter)
            .setSingleDevice(true)
            .build();

        companionDeviceManager.associate(pairingRequest,
             new CompanionDeviceManager.Callback() {
                @Override

                public void onDeviceFound(IntentSender chooserLauncher) {
                    mBluetoothAdapter.stopLeScan(mLescopScanCallback);
                    final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac);
                    //需要连接输入的设备
                    devicename = device.getName();
                    mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
                    mBluetoothGatt.connect();
                }

                  @Override
                 public void onFailure(CharSequence error) {
                      otaUpdateCallback.onError(-6,"未找到设备");
                 }
                 }, null);

    }


    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, int rssi,
                                     byte[] scanRecord) {
                    // The runnable is only created, never run
                    new Runnable() {
                        @Override
                        public void run() {
                            if(mac.toLowerCase()==null) return;

                           if(device.getAddress().toLowerCase().equals(mac.toLowerCase())){
                                mBluetoothAdapter.stopLeScan(mLescopScanCallback);
                                devicename = device.getName();
                               mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
                               mBluetoothGatt.connect();
                            }
                        }
                    };
                }
            };

    //无效的回调
    private BluetoothAdapter.LeScanCallback mLescopScanCallback =
            new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, int rssi,
                                     byte[] scanRecord) {

                }
            };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Only the connected state is acted on. It starts the DFU with keepBond false, packet
            // receipt notifications on and a value of 0, using the current mac and devicename.
            if(newState==BluetoothProfile.STATE_CONNECTED){
               startDFU(false, true, 0);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
        }
    };

    /**
     * 开始升级
     */
    private void startDFU(final boolean keepBond, final boolean packetReceiptNotificationEnabled, final int numberOfPackets) {
        //准备进行升级
        final DfuServiceInitiator starter = new DfuServiceInitiator(mac)
                .setDeviceName(devicename)
                .setKeepBond(keepBond)
                .setPacketsReceiptNotificationsEnabled(packetReceiptNotificationEnabled)
                .setPacketsReceiptNotificationsValue(numberOfPackets);
        // From API 26 the DFU service is started without foreground mode and without its progress
        // notification.
        if (Build.VERSION.SDK_INT >= 26) {
            starter.setForeground(false);
            starter.setDisableNotification(true);
        }

        //开始扫描新的地址 首次升级的时候，可能远端的设备并未被扫描，因此需要手动扫描远程设备
        BootloaderScannerFactory.getScanner().searchFor(mac);
        // Turns on the library's experimental buttonless Secure DFU handling for this run.
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        // On the otaUpdateByMac path, savepath is set before the version check and filename on
        // download success, so both are in place by now.
        starter.setZip( savepath +"/" + filename);
        // start launches dfuservice and returns; further events arrive only through
        // dfuProgressListener, which must already be registered.
        starter.start(mContext, dfuservice);

    }


    /**
     * 开始升级
     */
    private void startTelinkDFU() {
        //准备进行升级
        final OtaSetting setting = new OtaSetting();
        // Fills an OtaSetting for the Legacy protocol, pointing at the same savepath/filename file
        // as the Nordic path and using the UuidInfo constants.
        setting.a = OtaProtocol.Legacy;
        setting.b = savepath +"/" + filename;
        setting.c = false;
        setting.d = UuidInfo.a;
        setting.e = UuidInfo.b;
        setting.f = 16;
        setting.g =16;
        setting.h = false;
        setting.i = null;
        setting.j = 15 * 60 * 1000;
        setting.k = true;
        setting.l = false;
        setting.m = (byte) 0x01;

        if (setting.d != null) {
            setting.d.toString();
        }
        if (setting.e != null) {
            setting.e.toString();
        }
        final int packetLen = setting.f;
        final String fileName = setting.b;
        final boolean log = setting.l;
        final byte logLevel = setting.m;
        if (log) {
            String.format("%02X", logLevel);
        }
        final boolean normal = setting.a == OtaProtocol.Legacy;
        // Legacy is chosen above, so normal is true and this branch is skipped.
        if (!(normal)) {
            final boolean encrypt = setting.h;
            final String password = Arrays.a(setting.i, ":");
            final int timeoutMax = setting.g;
        }

    }

    public final OtaController.GattOtaCallback OTA_CB=new OtaController.GattOtaCallback() {

        @Override
        public void a(int status, GattConnection connection, OtaController otaController) {

            // status is reported in the percent slot, with -1 for speed, average speed and current
            // part and 100 as the parts total.
            otaUpdateCallback.onProgressChanged(connection.d(),status,-1,-1,-1,100);

        }

        @Override
        public void a(int statusCode, String message, GattConnection connection, OtaController otaController) {
            OtaLogger.b("Peripheral### onOtaStatusChanged  " + statusCode +"  "+ message);
            // Status 22 is reported as an error and 0 as completion; every other status is only
            // logged.
            if (statusCode == 22) {
                otaUpdateCallback.onError(statusCode, message);
            } else if (statusCode == 0) {
                otaUpdateCallback.onDfuCompleted(connection.d());
            }
        }
    };

    private void startinitDfu() {
        // Runs after otaUpdate's download and targets the pen BiBiCommand reports as connected.
        // With nothing connected it reports -2 and no DFU starts.
        int connect=checkConnect();
        if(connect==0) {
            //此时不存在有设备连接，需要连接一个设备
            otaUpdateCallback.onError(-2,"设备未连接");
        }else{
            mac = BiBiCommand.getConnectedDevice();
            String[] bs = mac.split(":");
            // Only a six-part colon-separated address is accepted; anything else reports -3.
            if(bs.length==6) {
                if(connect==1) {
                    //假如现在是已经链接了设备的情况下
                    BiBiCommand.upgradePenFirmwareWithProgress(mContext);
                    //如果是当前连接的设备，需要取绑定上一个mac的+1
                    String ss = HextoByteArray(mac.replaceAll(":", ""))[5] + 1 + "";
                    // HextoByteArray yields signed bytes, so the sum is an int that is masked back
                    // to one byte. A last byte of 9F is -97, plus 1 is -96, masked 160, hex "a0".
                    // A last byte of FF is -1, plus 1 is 0, giving "0" and then "00" after
                    // padding, with no carry into the fifth byte.
                    int x = Integer.parseInt(ss);
                    ss = Integer.toHexString(x & 0xFF);
                    //如果只有一位则往前补位 0
                    if (ss.length() == 1) ss = "0" + ss;
                    // The first five octets keep their case from the connected address; only the
                    // last one is upper-cased.
                    mac = bs[0] + ":" + bs[1] + ":" + bs[2] + ":" + bs[3] + ":" + bs[4] + ":" + ss.toUpperCase();
                    startDFU(false, true, 0);
                }else{
                    // checkConnect returned 2 here, so the connected pen's name already marks it
                    // as in DFU and its address is used unchanged.
                    startDFU(false, true, 0);
                }
            }else{
                otaUpdateCallback.onError(-3,"参数错误");
            }
        }
    }


    /**
     * 开启升级
     *
     */
    final void startinitDfu(String mac) {
        // Same address rewrite as the no-argument form, but for the given address and without
        // checking what is connected; FirmwareDownloadCallback calls it after a successful
        // download.
        this.mac=mac;
        String[] bs = mac.split(":");
        if(bs.length==6) {
            BiBiCommand.upgradePenFirmwareWithProgress(mContext);
            //如果是当前连接的设备，需要取绑定上一个mac的+1
            String ss = HextoByteArray(mac.replaceAll(":", ""))[5] + 1 + "";
            // Same signed-byte increment as above: a last byte of 1A gives 27 and "1B", and FF
            // wraps to "00".
            int x = Integer.parseInt(ss);
            ss = Integer.toHexString(x & 0xFF);
            //如果只有一位则往前补位 0
            if (ss.length() == 1) ss = "0" + ss;
            this.mac = bs[0] + ":" + bs[1] + ":" + bs[2] + ":" + bs[3] + ":" + bs[4] + ":" + ss.toUpperCase();
            startDFU(false, true, 0);
        }else{
            otaUpdateCallback.onError(-3,"参数错误");
        }
    }
    /**
     * Checks the pen against the current connection, then posts its current firmware version,
     * address and name to the server and answers through checkVersionCallback.
     */
    public void checkFirmwareVersion(Context context, Pen pen, CheckVersionCallback checkVersionCallback){
        //第一步：判断设备的设备名
        int connect=checkConnect();
        // A connected pen may only be updated if it is the pen passed in, with addresses compared
        // case-insensitively; when checkConnect returns 2 neither check runs.
        if(connect==1) {
            //假如现在是已经链接了设备的情况下
            Pen currentPen = BiBiCommand.getConnectedPen();
            if(currentPen!=null&&currentPen.getAddress()!=null) {
                if (!currentPen.getAddress().toUpperCase().equals(pen.getAddress().toUpperCase())) {
                    //只能对已经连接的设备进行升级
                    checkVersionCallback.onError(-12, "请断开当前连接后在升级");
                    return ;
                }
            }else{
                checkVersionCallback.onError(-11, "请断开当前连接后在升级");
                return ;
            }
        }else if(connect==0){
            // With nothing connected, the only requirement is a BluetoothManager with an adapter;
            // before API 18 the manager stays null and -5 is reported.
            BluetoothManager bluetoothManager = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            }
            BluetoothAdapter bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
            if (bluetoothManager == null || bluetoothAdapter == null ) {
                checkVersionCallback.onError(-5,"Unable to obtain a BluetoothAdapter");
                return;
            }
        }

        if (pen.getName()==null){
            checkVersionCallback.onError(-6, "未找到指定的设备");
        }else{

            // The current version comes from the static BluetoothLEService.firmwareVersion, not
            // from the Pen object.
            String curFirmwareVersion = BluetoothLEService.firmwareVersion;
            String mac = pen.getAddress();
            String penName = pen.getName();

            JsonObject path = new JsonObject();
            path.addProperty("curFirmwareVersion",curFirmwareVersion);
            path.addProperty("mac",mac);
            path.addProperty("penName",penName);
            try {
                NetworkHelper.post(path, new ResponseCallback() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        result.toString();
                        String codeStr = CommonUtils.getString(result.get("code"));
                        // The "response" member holds a JSON string that is parsed a second time
                        // to read newstFirmware and fileurl; the result value 1 tells
                        // FirmwareCheckCallback to download.
                        if (codeStr.equals("200")) {
                            String responseStr = CommonUtils.getString(result.get("response"));
                            JsonParser jParser = new JsonParser();
                            JsonObject responseObject = jParser.parse(responseStr).getAsJsonObject();
                            String newstFirmware = CommonUtils.getString(responseObject.get("newstFirmware"));
                            String fileurl = CommonUtils.getString(responseObject.get("fileurl"));

                            checkVersionCallback.callback(1,newstFirmware,fileurl);
                        } else {
                            checkVersionCallback.onError(0,"数据异常");
                        }


                    }

                    @Override
                    public void onFailure(JsonObject result) {
                        checkVersionCallback.onError(0,"网络异常");
                    }
                });
            } catch (Exception e) {
                // Exceptions thrown by post are printed and not passed on to checkVersionCallback.
                e.printStackTrace();
                e.getMessage();
            }
        }
    }

    /**
     * Downloads firmware from the given link into savepath and, on success, starts the DFU for
     * whichever pen is connected through the no-argument startinitDfu.
     */
    public void otaUpdate(String downurl,String savepath) {

        this.savepath = savepath;
        // The saved name keeps only the link's extension: fw_v2.zip gives OtaFile.zip, and a link
        // without a dot gives OtaFile.
        filename ="OtaFile"+(downurl.lastIndexOf(".") >= 0 ? downurl.substring(downurl.lastIndexOf(".")) : "");
        downloadurl = downurl;
        if(!CommonUtils.hasFilePermission(mContext)){
            otaUpdateCallback.onError(-9,"文件读写权限异常");
            return;
        }
        if(downloadurl.equals("")){
            otaUpdateCallback.onError(-7,"固件下载连接为空");
            return;
        }
        // An empty save path always stops here with -7 or -8 depending on File.exists.
        if(this.savepath.equals("")){
            File file = new File(this.savepath);
            if(file.exists()){
                otaUpdateCallback.onError(-7,"固件下载连接为空");
                return;

            }else{
                otaUpdateCallback.onError(-8,"缓存目录不存在");
                return;
            }

        }

        // Registered before the download so DFU service events started from onDownloadSuccess
        // reach otaUpdateCallback.
        DfuServiceListenerHelper.registerProgressListener(mContext, dfuProgressListener);

        DownLoadUtils.get().download(downloadurl, savepath,filename,true, new DownLoadUtils.DownloadListener() {
            @Override
            public void onDownloadSuccess() {
                //下载成功回调
                BiBiCommand.upgradePenFirmwareWithProgress(mContext);
                otaUpdateCallback.downloadSucesscallback();
                // filename was fixed before the download, so startDFU finds the file at
                // savepath/filename.
                startinitDfu();
            }

            @Override
            public void onDownloadProgress(int progress) {
                //下载进度回调
                otaUpdateCallback.downloadProgresscallback(progress);
            }

            @Override
            public void onDownloadFailed() {
                //下载异常回调
                otaUpdateCallback.onError(-1,"固件下载出错");
            }
        });

    }

    /**
     * Entry point for updating a given pen. A second call while isUpdateing is set gets -14. It
     * stores the save directory for startDFU, then starts the version check, and
     * FirmwareCheckCallback continues from there to the download.
     */
    public void otaUpdateByMac(Context context, final Pen pen, final String savePath) {
        if(isUpdateing){
            otaUpdateCallback.onError(-14,"设备正在更新中，请不要重复更新");
            return ;
        }
        isUpdateing = true;
        if(pen!=null){
            //mac地址进行更新  开始获取设备信息
            final String  mac = pen.getAddress();
            // Below API 18 the flag is reset and nothing is reported to otaUpdateCallback.
            if (Build.VERSION.SDK_INT >= 18) {
                // savepath is stored here because FirmwareDownloadCallback sets only filename
                // before the DFU reads both.
                this.savepath = savePath;
                checkFirmwareVersion(context, pen, new FirmwareCheckCallback(this, context, savePath, mac));
            }else{
                isUpdateing = false;
            }
        }else{
            isUpdateing = false;
            otaUpdateCallback.onError(-13,"蓝牙设备不能为空");
        }
    }



    /**
     * Relays DFU service events to otaUpdateCallback with the same arguments; onEnablingDfuMode
     * and onDfuAborted relay nothing.
     */
    final DfuProgressListener dfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {

            otaUpdateCallback.onDeviceConnecting(deviceAddress);

        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {

            otaUpdateCallback.onDeviceConnected(deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {

            otaUpdateCallback.onDfuProcessStarting(deviceAddress);

        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {

            otaUpdateCallback.onDfuProcessStarted(deviceAddress);

        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {

            otaUpdateCallback.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);

        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            otaUpdateCallback.onFirmwareValidating(deviceAddress);

        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {

            otaUpdateCallback.onDeviceDisconnecting(deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            otaUpdateCallback.onDeviceDisconnected(deviceAddress);
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            //固件升级完成
            otaUpdateCallback.onDfuCompleted(deviceAddress);
            // Unregistering on completion and on error means each run must register the listener
            // again, as otaUpdate and FirmwareCheckCallback do before downloading.
            DfuServiceListenerHelper.unregisterProgressListener(mContext, dfuProgressListener);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            // Only the error number and message are passed on; the address and error type are
            // dropped.
            otaUpdateCallback.onError(error,message);
            DfuServiceListenerHelper.unregisterProgressListener(mContext, dfuProgressListener);
        }
    };

}
