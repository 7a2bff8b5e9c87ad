package com.telveria;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quabelio.app.pmteacher";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 121;
  public static final String VERSION_NAME = "5.3.3";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
}
