package com.quaviro.tour.party.crazy.free;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quaviro.tour.party.crazy.free";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20240725;
  public static final String VERSION_NAME = "2.8.8";
}
