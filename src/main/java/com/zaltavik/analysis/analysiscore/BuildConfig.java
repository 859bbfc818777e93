package com.zaltavik.analysis.analysiscore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zaltavik.analysis.analysiscore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gaid";
  public static final boolean DEV_LOG = false;
  public static final String VERSION_NAME ="4.2.1.4";
  public static final int VERSION_CODE = 4214;

  public static final boolean IMEI = false;
  public static final boolean ANDROIDID = false;
  public static final boolean GAID = true;

}
