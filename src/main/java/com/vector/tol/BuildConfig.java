package com.vector.tol;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.vector.tol";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tol";
  public static final int VERSION_CODE = 202600;
  public static final String VERSION_NAME = "26.0.0";
  public static final boolean DEV_ENV = false;
  public static final String DEV_HOST = "https://m.sample.example";
  public static final String DEV_PIC_HOST = "https://pic.sample.example";
  public static final String HOST = "https://m.sample.example";
  public static final String PIC_HOST = "https://pic.sample.example";
  public static final String APP_CN_NAME = "34枚金币";
  public static final String APP_ID = "YOUR_WX_APP_ID";
  public static final String APP_NAME = "tol";
  public static final boolean FOLDING_TIME_PLATFORM = false;
  public static final boolean HAS_CIRCLE = true;
  public static final boolean HAS_COMPANY_NAME = true;
  public static final int PLATFORM = 1;
}
