package com.ms.sdk.adapter.admob;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ms.sdk.adapter.admob";
  public static final String BUILD_TYPE = "release";
  public static final String affName = "admob";
  public static final int VERSION_CODE = 22502;
  public static final String VERSION_NAME = "22.5.0.2";
  public static final boolean ADS_DEV_LOG = false;
}
