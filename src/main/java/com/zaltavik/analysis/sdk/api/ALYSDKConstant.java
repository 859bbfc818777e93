package com.zaltavik.analysis.sdk.api;

import com.zaltavik.analysis.analysiscore.BuildConfig;

public class ALYSDKConstant {

    public static final int versionCode = BuildConfig.VERSION_CODE;   // version code
    public static final String sdkVersion = BuildConfig.VERSION_NAME;// versioon name

    /**
     * true: DEV, false: REALEASE
     */
    public static final boolean devMode = BuildConfig.DEV_LOG;

    /**
     * debugMode
     */
    public static boolean debugMode = BuildConfig.DEV_LOG;

    //data encode decode charset
    public static final String charsetName = "UTF-8";

    //analysis enable
    public static boolean analysisEnabled = true;

    //tracking enable
    public static boolean trackingEnabled;

    //accessPrivacyInformation enable
    public static boolean accessPrivacyInformation;

    //exception report enable, from the manifest
    public static boolean exceptionReportEnabled;

    //sandbox log enable, from the server's tools config
    public static boolean alyDebug;

    public static final int defaultZone = 1;


    static final int eventTypeKeyValue = 4;

    static final int eventTypeMapValue = 3;

    static final int eventTypeListValue = 5;

    static final int eventTypeCountValue = 6;
}
