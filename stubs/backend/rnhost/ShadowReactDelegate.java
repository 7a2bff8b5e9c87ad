/*
 * Shadow of React Native's ReactDelegate, where ReactActivity's delegate reaches the engine (its
 * ReactInstanceManager): loading the app makes the root view as the real one does (through
 * MainActivity's delegate) and starts RnHost where the engine would start the JS app; the
 * activity's resume and activity results go to RnHost's context as the instance manager passes
 * them on. Pause and destroy keep the real code (it skips an engine that was never made).
 */
package rnhost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(ReactDelegate.class)
public class ShadowReactDelegate {
    @RealObject
    private ReactDelegate real;

    @Implementation
    protected void loadApp(String appKey) {
        // A second loadApp makes another root view and RnHost here, where the library throws
        // IllegalStateException once a root view exists.
        ReactRootView rootView = ReflectionHelpers.callInstanceMethod(real, "createRootView");
        ReflectionHelpers.setField(real, "mReactRootView", rootView);
        Activity activity = ReflectionHelpers.getField(real, "mActivity");
        ReactNativeHost host = ReflectionHelpers.getField(real, "mReactNativeHost");
        Bundle launchOptions = ReflectionHelpers.getField(real, "mLaunchOptions");
        new RnHost(activity, host, rootView, appKey, launchOptions);
    }

    @Implementation
    protected void onHostResume() {
        RnHost.current.context.onHostResume(RnHost.current.activity);
    }

    @Implementation
    protected void onActivityResult(int requestCode, int resultCode, Intent data, boolean shouldForwardToReactInstance) {
        if (shouldForwardToReactInstance) {
            RnHost.current.context.onActivityResult(RnHost.current.activity, requestCode, resultCode, data);
        }
    }
}
