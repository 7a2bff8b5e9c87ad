/*
 * Shadow of React Native's Arguments: its maps and arrays for JS are native (WritableNativeMap,
 * WritableNativeArray, in libreactnativejni), so here they are React Native's Java ones
 * (JavaOnlyMap, JavaOnlyArray), which hold the same values. Arguments.fromBundle builds on
 * createMap, so it follows.
 */
package rnhost;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Arguments.class)
public class ShadowArguments {
    @Implementation
    protected static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    @Implementation
    protected static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
