/*
 * Shadow of SoLoader (com.facebook.soloader), which unpacks and loads the app's native libraries
 * (React Native's engine). A JVM has none to load, so MainApplication.onCreate's SoLoader.init
 * does nothing here and the application starts; RnHost plays the engine.
 */
package rnhost;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }
}
