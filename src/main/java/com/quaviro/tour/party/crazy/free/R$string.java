/*
 * Integer IDs of the app's string resources, which hold SDK keys and IDs, notification and privacy
 * texts, and project settings.
 */
package com.quaviro.tour.party.crazy.free;

public final class R$string {
    private R$string() {
    }

    public static int ad_unit_id = 2131951644;
    public static int aiHelp_app_id = 2131951649;
    public static int app_name = 2131951763;
    /**
     * AppActivity passes the names avidly_product_id and avidly_channel_id as strings to
     * PackageReflection.getRClassStringRes, so renaming either resource must be matched there.
     */
    public static int avidly_channel_id = 2131951779;
    public static int avidly_product_id = 2131951780;
    public static int aws_appid = 2131951781;
    public static int aws_poolid = 2131951782;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951857;
    public static int default_notification_channel_id = 2131951907;
    public static int default_web_client_id = 2131951909;
    public static int fb_app_id = 2131952001;
    public static int fb_client_token = 2131952002;
    public static int fb_login_protocol_scheme = 2131952003;
    public static int firebase_database_url = 2131952006;
    public static int gcm_defaultSenderId = 2131952007;
    public static int google_adjust_apptoken = 2131952008;
    public static int google_adjust_login = 2131952009;
    public static int google_adjust_purchase = 2131952010;
    public static int google_api_key = 2131952011;
    public static int google_app_id = 2131952012;
    public static int google_crash_reporting_api_key = 2131952013;
    public static int google_play_id = 2131952014;
    public static int google_storage_bucket = 2131952015;
    public static int m_admob_app_id = 2131952065;
    public static int m_admob_dds_id = 2131952066;
    public static int m_reward_video_id = 2131952067;
    public static int oauth_client_id = 2131952243;
    public static int privacy_tips = 2131952265;
    public static int privacy_title = 2131952266;
    public static int project_id = 2131952267;
    public static int project_is_hola = 2131952268;
    public static int project_platform = 2131952269;
    public static int up_sdk_appkey = 2131952434;
}
