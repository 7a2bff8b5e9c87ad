/*
 * Loads the fabricjni native library when the class is first used. register builds an instance
 * whose constructor passes the ComponentFactory to the native initHybrid, and the returned
 * HybridData is kept as the link to the native peer.
 */
package com.telveria.newarchitecture.components;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

public class MainComponentsRegistry {
  static {
    SoLoader.loadLibrary("fabricjni");
  }

  private final HybridData mHybridData;

  private MainComponentsRegistry(ComponentFactory componentFactory) {
    mHybridData = initHybrid(componentFactory);
  }

  public static MainComponentsRegistry register(
      ComponentFactory componentFactory) {
    MainComponentsRegistry instance = new MainComponentsRegistry(componentFactory);
    return instance;
  }

  private native HybridData initHybrid(
      ComponentFactory componentFactory);
}
