/*
 * Provides a test screen whose five buttons each open another app screen, plus a location lookup
 * that is wired to no button. requestLocation gets the LocationManager, picks the network
 * provider, checks or requests location permissions, then shows the last known coordinates in a
 * toast and reverse-geocodes them. If no cached fix exists, it registers locationListener instead.
 * onRequestPermissionsResult continues that flow once the user answers, and onDestroy removes the
 * listener. locationManager is assigned only in requestLocation, so the permission callback relies
 * on requestLocation having run first.
 */
package com.quabelio.app.pmteacher.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quabelio.app.pmteacher.R;
import com.quabelio.app.pmteacher.base.BaseActivity;
import com.quabelio.app.pmteacher.databinding.ActivityTestBinding;
import com.quabelio.app.pmteacher.ui.main.MainActivity;
import com.quabelio.app.pmteacher.ui.school.ClassActivity;
import com.quabelio.app.pmteacher.ui.school.SelectSchoolActivity;
import com.quabelio.app.pmteacher.ui.school.SubjectActivity;
import com.quabelio.app.pmteacher.ui.splash.SplashActivity;

import common.base.app.core.ui.view.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class TestActivity extends BaseActivity<ActivityTestBinding> {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so results for other
     * request codes are ignored.
     */
    public static final int PERMISSION_REQUEST_CODE = 301;
    /**
     * Stays null until requestLocation runs, which is why onDestroy checks it before removing
     * updates.
     */
    public LocationManager locationManager;
    /**
     * Name of the provider chosen from the enabled list; null until requestLocation or the
     * permission callback sets it.
     */
    public String provider = null;
    @Override
    public void initView() {
        // Registers this activity as the click handler for all five buttons, so taps are routed to
        // onClick by view id.
        StatusBarHelper.INSTANCE.setOnClickListeners(this,binding.toSubject,binding.toSplash,binding.toClass,binding.toSchool,binding.toMain);
        String token = getIntent().getStringExtra("url");
    }

    @Override
    public void initData() {
        BaseQuickAdapter adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_class, new ArrayList<Integer>()) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, Integer item) {

            }
        };

    }

    private void initPrintHelper() {
        PrintHelper printHelper = new PrintHelper(this);
    }

    @Override
    public void onClick(View v) {

        // Each case builds an explicit intent for one screen; a view id not listed here does
        // nothing.
        switch (v.getId()){
            case R.id.to_splash:{
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.to_school:{
                Intent intent = new Intent(this, SelectSchoolActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.to_class:{
                Intent intent = new Intent(this, ClassActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.to_main:{
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.to_subject:{
                Intent intent = new Intent(this, SubjectActivity.class);
                startActivity(intent);
                break;
            }
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    /**
     * For each non-null update, shows longitude then latitude in a toast, e.g. "116.4 39.9"; the
     * status and provider callbacks do nothing.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                Toast.makeText(TestActivity.this, location.getLongitude() + " " + location.getLatitude(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };


    private void requestLocation() {
        // 获取LocationManager的对象引用
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) returns only providers that are currently enabled.
        List<String> providers = locationManager.getProviders(true);

        // Only the network provider is accepted here. If, for example, only GPS is enabled, the
        // method toasts "no location provider available" and returns before any permission check.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果有网络位置提供器，使用网络
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            Toast.makeText(this, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return;
        }
        // 高于SDK或23（Android 6.0）需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// android 6.0以上
            // Both fine and coarse location must already be granted; if either is missing, both
            // are requested, and the answer arrives in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {// 未授权，申请权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSION_REQUEST_CODE);
            } else {// 已授权，获取地理位置
                // Returns the provider's cached fix at once, without waiting; it is null when the
                // provider has none.
                Location location = locationManager.getLastKnownLocation(provider);
                // With no cached fix, the listener is registered with a minimum interval of 3 *
                // 1000 = 3000 ms and a minimum distance of 1 m.
                if (location != null) {
                    Toast.makeText(this, location.getLongitude() + " " + location.getLatitude(), Toast.LENGTH_SHORT).show();
                    reverseGeocode(location);
                } else {
                    // 设置监听器，自动更新的最小时间为间隔N秒(1000为1秒)或最小位移变化超过N米
                    locationManager.requestLocationUpdates(provider, 3 * 1000, 1, locationListener);
                }
            }
        } else {
            // Below API 23, permissions are granted at install time, so this branch repeats the
            // granted path with no runtime check.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                Toast.makeText(this, location.getLongitude() + " " + location.getLatitude(), Toast.LENGTH_SHORT).show();
                reverseGeocode(location);
            } else {
                // 设置监听器，自动更新的最小时间为间隔N秒(1000为1秒)或最小位移变化超过N米
                locationManager.requestLocationUpdates(provider, 3 * 1000, 1, locationListener);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            // Stops callbacks to locationListener once the activity is destroyed.
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Results follow the order of the request, index 0 for fine and index 1 for coarse,
            // and both must be granted; any denial shows "missing permission" and finishes the
            // activity.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "缺少权限", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(TestActivity.this, "申请权限", Toast.LENGTH_LONG).show();
                // getLastKnownLocation and requestLocationUpdates throw SecurityException when
                // permission is absent; it is caught and printed here.
                try {
                    // Unlike requestLocation, this path falls back to GPS when the network
                    // provider is not enabled; if neither is enabled, provider keeps its earlier
                    // value.
                    List<String> providers = locationManager.getProviders(true);
                    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        provider = LocationManager.NETWORK_PROVIDER;// 如果是网络定位
                    } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        provider = LocationManager.GPS_PROVIDER;// 如果是GPS定位
                    }
                    Location location = locationManager.getLastKnownLocation(provider);
                    // With no cached fix, the listener is registered with 0 ms and 0 m, so every
                    // update the provider produces is delivered. No reverse geocoding happens on
                    // this path.
                    if (location != null) {
                        Toast.makeText(this, location.getLongitude() + " " + location.getLatitude(), Toast.LENGTH_SHORT).show();
                    } else {
                        // 设置监听器，自动更新的最小时间为间隔N秒(1000为1秒)或最小位移变化超过N米
                        locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks up at most one address (maxResults 1) for the fix's coordinates and toasts the list.
     * It returns null when location is null or when any exception is thrown.
     */
    private List<Address> reverseGeocode(Location location) {
        List<Address> result = null;
        if (location != null) {
            try {
                // The Geocoder uses the device's default locale for the address text.
                Geocoder gc = new Geocoder(this, Locale.getDefault());
                double lat = location.getLatitude(); // 纬度
                double lng = location.getLongitude(); // 经度
                result = gc.getFromLocation(lat, lng, 1);
                Toast.makeText(this, "获取地址信息：" + result.toString(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
