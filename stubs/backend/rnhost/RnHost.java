/*
 * Example host for the React Native side (com.telveria): it plays the parts a JVM cannot run,
 * React Native's engine (ReactInstanceManager and CatalystInstance, native code) and the
 * JavaScript app (not in this project).
 * launch() starts com.telveria.MainActivity under MainApplication. When the activity's delegate
 * loads the app (ShadowReactDelegate), the host does what the instance manager does: it takes the
 * packages of MainApplication's ReactNativeHost, registers their native modules through React
 * Native's own NativeModuleRegistryBuilder and their view managers by name, and "runs" the app
 * key with the launch options (AppRegistry.runApplication). Then it stands in for the JS side:
 * - call(module, method, args) calls a module's @ReactMethod as the bridge does (found among the
 *   declared methods and made accessible; JS numbers converted to the parameter type; a Promise
 *   or Callback parameter answers into the call's result; a Promise's reject is not answered, as
 *   React Native builds a native map for it);
 * - createView/updateView make a view through its manager with JS props, inside the root view;
 * - jsCalls records every call native code makes into JS: the method name, then its arguments
 *   (runApplication, RCTDeviceEventEmitter.emit, RCTEventEmitter.receiveEvent).
 */
package rnhost;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.modules.appregistry.AppRegistry;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.telveria.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RnHost {
    /** The host of the latest MainActivity. */
    static RnHost current;

    public final Activity activity;
    public final ReactRootView rootView;
    public final ReactApplicationContext context;
    public final NativeModuleRegistry modules;
    public final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
    public final List<Object[]> jsCalls = Collections.synchronizedList(new ArrayList<>()); // native code calls JS from any thread

    /** Starts MainActivity (created, started, resumed) and returns the host it loaded. */
    public static RnHost launch() {
        // Each test has a new application with new directories, but classes outside android.* keep
        // their statics: start these two afresh as a new process would (Utils.init is what
        // utilcodex's UtilsFileProvider does at start; Gradle merges it into the manifest).
        Utils.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        return current;
    }

    RnHost(Activity activity, ReactNativeHost reactNativeHost, ReactRootView rootView, String appKey, Bundle launchOptions) {
        this.activity = activity;
        this.rootView = rootView;
        context = new ReactApplicationContext(activity.getApplication());
        List<ReactPackage> packages = ReflectionHelpers.callInstanceMethod(reactNativeHost, "getPackages");
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, null);
        for (ReactPackage reactPackage : packages) {
            registry.processPackage(reactPackage);
            for (ViewManager manager : reactPackage.createViewManagers(context)) {
                viewManagers.put(manager.getName(), manager);
            }
        }
        modules = registry.build();
        context.initializeWithInstance(stub(CatalystInstance.class));
        current = this;
        context.getJSModule(AppRegistry.class).runApplication(appKey,
                JavaOnlyMap.of("rootTag", 1, "initialProps", Arguments.fromBundle(launchOptions)));
    }

    /** JS calling module.method(args); the value a Promise resolved or a Callback got, else null. */
    public Object call(String module, String method, Object... jsArgs) {
        NativeModule target = modules.getModule(module);
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (!m.getName().equals(method) || m.getAnnotation(ReactMethod.class) == null) {
                continue;
            }
            m.setAccessible(true);
            Object[] result = new Object[1];
            // The bridge's callbacks throw on a second invocation; this one accepts any number and
            // keeps the first value of the last.
            Callback answer = values -> result[0] = values.length > 0 ? values[0] : null;
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            // Promise and Callback parameters take no jsArgs entry, though the bridge counts a
            // Promise as two JS arguments; a count mismatch is not rejected as by the bridge:
            // extra jsArgs are ignored and too few throw ArrayIndexOutOfBoundsException.
            for (int i = 0, js = 0; i < types.length; i++) {
                args[i] = types[i] == Promise.class ? new PromiseImpl(answer, null)
                        : types[i] == Callback.class ? answer : fromJs(jsArgs[js++], types[i]);
            }
            try {
                m.invoke(target, args);
            } catch (InvocationTargetException e) {
                // A module's exception reaches the caller, unwrapped when unchecked, instead of
                // going to the bridge's native-modules thread handler.
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return result[0];
        }
        throw new IllegalArgumentException(module + "." + method + " is no @ReactMethod");
    }

    /** JS rendering a view of the manager with the props, as a child of the root view. */
    public View createView(String manager, int tag, JavaOnlyMap props) {
        View view = viewManagers.get(manager).createView(tag, new ThemedReactContext(context, activity),
                new ReactStylesDiffMap(props), null, new JSResponderHandler());
        rootView.addView(view);
        return view;
    }

    /** JS changing the props of a view it rendered. */
    public void updateView(String manager, View view, JavaOnlyMap props) {
        viewManagers.get(manager).updateProperties(view, new ReactStylesDiffMap(props));
    }

    // JS numbers are doubles; the bridge narrows them to the parameter's type.
    private static Object fromJs(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        return type == int.class || type == Integer.class ? (Object) number.intValue()
                : type == float.class || type == Float.class ? (Object) number.floatValue() : (Object) number.doubleValue();
    }

    // The CatalystInstance, its queue threads (unused: calls run on the caller's thread) and the JS
    // modules, as proxies of their interfaces.
    private <T> T stub(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "getReactQueueConfiguration":
                    return stub(ReactQueueConfiguration.class);
                case "getUIQueueThread":
                case "getNativeModulesQueueThread":
                case "getJSQueueThread":
                    // Unlike React Native's queue threads, these drop every Runnable passed to
                    // runOnQueue and answer false to isOnThread, so work a module posts to a queue
                    // never runs.
                    return stub(MessageQueueThread.class);
                case "getJSModule":
                    return stub((Class<?>) args[0]);
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName();
                default:
                    if (JavaScriptModule.class.isAssignableFrom(type)) {
                        Object[] call = new Object[args.length + 1];
                        call[0] = m.getName();
                        System.arraycopy(args, 0, call, 1, args.length);
                        jsCalls.add(call);
                    }
                    return m.getReturnType() == boolean.class ? (Object) false : null;
            }
        }));
    }
}
