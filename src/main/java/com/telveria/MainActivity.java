/*
 * Hosts the React Native app: it shows the splash screen, then starts the JS component named jzjy
 * through a custom delegate. The delegate hands JS one launch property, appOnceKey, holding the
 * epoch-millisecond time at which the delegate was built.
 */
package com.telveria;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;

import java.util.Date;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

  /**
   * Returns the instance of the {@link ReactActivityDelegate}.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new MainActivityDelegate(this, getMainComponentName());
  }

  @Override
    protected void onCreate(Bundle savedInstanceState){
        SplashScreen.show(this,true);
        // Passing null instead of savedInstanceState means the activity never restores saved state
        // when it is recreated.
        super.onCreate(null);
    }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "jzjy";
  }

  public static class MainActivityDelegate extends ReactActivityDelegate {
    /**
     * Captured once, when the delegate is constructed, so every getLaunchOptions call on the same
     * delegate returns the same value.
     */
    private final String appOnceKey = String.valueOf(new Date().getTime());

    public MainActivityDelegate(ReactActivity activity, String mainComponentName) {
      super(activity, mainComponentName);
    }

    @Override
    protected ReactRootView createRootView() {
      ReactRootView reactRootView = new ReactRootView(getContext());
      // Fabric is turned on only when both flags are true; with IS_NEW_ARCHITECTURE_ENABLED false
      // it stays off.
      reactRootView.setIsFabric(BuildConfig.IS_NEW_ARCHITECTURE_ENABLED && isConcurrentRootEnabled());
      return reactRootView;
    }

    @Override
    protected Bundle getLaunchOptions() {
      Bundle initialProperties = new Bundle();
      // 传过去的内容: 当前时间
      initialProperties.putString("appOnceKey", appOnceKey);
      return initialProperties;
    }

    @Override
    protected boolean isConcurrentRootEnabled() {
      return BuildConfig.IS_NEW_ARCHITECTURE_ENABLED;
    }
  }
}
