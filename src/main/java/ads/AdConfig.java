/*
 * Holds the lowercase string keys used across the ads code and several hundred text values, all as
 * static members of an abstract class with no instance state. The keys are final and are fixed
 * when the class initialises. The text fields are public and writable, and each is filled by
 * calling a static getText0 to getText9 method on another class, once, in the order written.
 * ensureLoaded later walks the same fields in the same order and calls the getter again for any
 * field that is still null or empty. It reports whether every field it retried came back non-empty
 * without an exception. Any first use of a field here starts that initialisation, so a getter that
 * throws at that point makes class loading fail, while ensureLoaded catches and logs the same kind
 * of failure.
 */
package ads;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Being abstract only stops direct instantiation. Every member is static, so the class is used
 * through its name, and its static initialiser runs the first time any field or ensureLoaded is
 * touched.
 */
public abstract class AdConfig {
    /**
     * Each key is lowercased once, when the class loads, in the root locale, so a key stays the
     * same whatever language the device is set to.
     */
    public static final String coppaIsChild = "KEY_ADS_COPPA_IS_CHILD".toLowerCase(Locale.ROOT);
    /**
     * The value is the lowercased string, here "key_ads_user_birth_year". Because toLowerCase is a
     * method call, this is not a compile-time constant. Other classes read it from AdConfig at run
     * time instead of inlining it, so reading it also triggers every text getter below.
     */
    public static final String userBirthYear = "KEY_ADS_USER_BIRTH_YEAR".toLowerCase(Locale.ROOT);
    /**
     * Only the string on the right is the stored value. The field name and the string can change
     * independently, but editing the string changes the value that every caller sees.
     */
    public static final String userBirthMonth = "KEY_ADS_USER_BRITH_MONTH".toLowerCase(Locale.ROOT);
    /**
     * These key fields are assigned before any text field further down, because static
     * initialisers run strictly top to bottom.
     */
    public static final String userBornMonths = "KEY_ADS_USER_BORN_MONTHS".toLowerCase(Locale.ROOT);
    /**
     * With Locale.ROOT the result is plain ASCII lowercase. For example, the value becomes
     * "key_ads_user_born_saved" on every device.
     */
    public static final String userBornSaved = "KEY_ADS_USER_BORN_SAVED".toLowerCase(Locale.ROOT);
    /**
     * The names the SDK reads: the server config's keys, the placements' map keys, the tracking
     * events and their params, and the privacy preferences file. Like the keys above, each is its
     * own name, lowercased.
     */
    public static final String AD_GROUPS = "AD_GROUPS".toLowerCase(Locale.ROOT);
    /**
     * Example: "AD_KEY" becomes "ad_key". The field name keeps the uppercase spelling, while the
     * value used at run time is the lowercase form.
     */
    public static final String AD_KEY = "AD_KEY".toLowerCase(Locale.ROOT);
    public static final String AD_LIST = "AD_LIST".toLowerCase(Locale.ROOT);
    public static final String AD_NAME = "AD_NAME".toLowerCase(Locale.ROOT);
    public static final String AD_PARAMS = "AD_PARAMS".toLowerCase(Locale.ROOT);
    public static final String AFF_JSON = "AFF_JSON".toLowerCase(Locale.ROOT);
    public static final String AFF_JSON_KEY = "AFF_JSON_KEY".toLowerCase(Locale.ROOT);
    public static final String APP_OPEN_GROUP = "APP_OPEN_GROUP".toLowerCase(Locale.ROOT);
    public static final String BANNER_GROUP = "BANNER_GROUP".toLowerCase(Locale.ROOT);
    public static final String BANNER_KEY = "BANNER_KEY".toLowerCase(Locale.ROOT);
    public static final String CONFIG_INTERVAL = "CONFIG_INTERVAL".toLowerCase(Locale.ROOT);
    public static final String CONFIG_NAME = "CONFIG_NAME".toLowerCase(Locale.ROOT);
    public static final String CONFIG_NAME_KEY = "CONFIG_NAME_KEY".toLowerCase(Locale.ROOT);
    public static final String EVENT_KEY = "EVENT_KEY".toLowerCase(Locale.ROOT);
    public static final String EVENT_LOAD_FAILED = "EVENT_LOAD_FAILED".toLowerCase(Locale.ROOT);
    public static final String EVENT_LOAD_SUCCESS = "EVENT_LOAD_SUCCESS".toLowerCase(Locale.ROOT);
    public static final String EVENT_NAME_KEY = "EVENT_NAME_KEY".toLowerCase(Locale.ROOT);
    public static final String EVENT_REQUEST = "EVENT_REQUEST".toLowerCase(Locale.ROOT);
    public static final String EVENT_VALUE_KEY = "EVENT_VALUE_KEY".toLowerCase(Locale.ROOT);
    public static final String EXTRA_KEY = "EXTRA_KEY".toLowerCase(Locale.ROOT);
    /**
     * Locale.ROOT matters for names with a capital I. Under a Turkish default locale, a plain
     * toLowerCase() would map each "I" to a dotless i, so "INTERSTITIAL" would not come out as
     * "interstitial". With ROOT it does.
     */
    public static final String INTERSTITIAL = "INTERSTITIAL".toLowerCase(Locale.ROOT);
    public static final String INTERSTITIAL_CLICK_KEY = "INTERSTITIAL_CLICK_KEY".toLowerCase(Locale.ROOT);
    public static final String INTERSTITIAL_CLOSE_KEY = "INTERSTITIAL_CLOSE_KEY".toLowerCase(Locale.ROOT);
    public static final String INTERSTITIAL_END_KEY = "INTERSTITIAL_END_KEY".toLowerCase(Locale.ROOT);
    public static final String INTERSTITIAL_GROUP = "INTERSTITIAL_GROUP".toLowerCase(Locale.ROOT);
    public static final String INTERSTITIAL_KEY = "INTERSTITIAL_KEY".toLowerCase(Locale.ROOT);
    public static final String INTERSTITIAL_REWARD_KEY = "INTERSTITIAL_REWARD_KEY".toLowerCase(Locale.ROOT);
    public static final String INTERSTITIAL_SHOW_KEY = "INTERSTITIAL_SHOW_KEY".toLowerCase(Locale.ROOT);
    /**
     * Each of these finals is computed once, at class initialisation, and it can't be reassigned
     * afterwards. This differs from the text fields below, which ensureLoaded may overwrite.
     */
    public static final String LAST_CONFIG_TIME_KEY = "LAST_CONFIG_TIME_KEY".toLowerCase(Locale.ROOT);
    public static final String LOAD_COST = "LOAD_COST".toLowerCase(Locale.ROOT);
    public static final String LOAD_TIMEOUT = "LOAD_TIMEOUT".toLowerCase(Locale.ROOT);
    public static final String MREC_GROUP = "MREC_GROUP".toLowerCase(Locale.ROOT);
    public static final String PLACEMENT_KEY = "PLACEMENT_KEY".toLowerCase(Locale.ROOT);
    public static final String PREFS_NAME = "PREFS_NAME".toLowerCase(Locale.ROOT);
    public static final String REQUEST_ID = "REQUEST_ID".toLowerCase(Locale.ROOT);
    public static final String RETRY_COUNT_KEY = "RETRY_COUNT_KEY".toLowerCase(Locale.ROOT);
    /**
     * The value becomes "rewarded_interstitial". The underscores and digits pass through
     * toLowerCase unchanged, and only the letters change case.
     */
    public static final String REWARDED_INTERSTITIAL = "REWARDED_INTERSTITIAL".toLowerCase(Locale.ROOT);
    public static final String REWARDED_INTERSTITIAL_CLICK_KEY = "REWARDED_INTERSTITIAL_CLICK_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARDED_INTERSTITIAL_CLOSE_KEY = "REWARDED_INTERSTITIAL_CLOSE_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARDED_INTERSTITIAL_END_KEY = "REWARDED_INTERSTITIAL_END_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARDED_INTERSTITIAL_GROUP = "REWARDED_INTERSTITIAL_GROUP".toLowerCase(Locale.ROOT);
    public static final String REWARDED_INTERSTITIAL_REWARD_KEY = "REWARDED_INTERSTITIAL_REWARD_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARDED_INTERSTITIAL_SHOW_KEY = "REWARDED_INTERSTITIAL_SHOW_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARDED_INTERSTITIAL_TRACKING_KEY = "REWARDED_INTERSTITIAL_TRACKING_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARD_EXTRA_KEY = "REWARD_EXTRA_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARD_VIDEO = "REWARD_VIDEO".toLowerCase(Locale.ROOT);
    public static final String REWARD_VIDEO_CLICK_KEY = "REWARD_VIDEO_CLICK_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARD_VIDEO_CLOSE_KEY = "REWARD_VIDEO_CLOSE_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARD_VIDEO_END_KEY = "REWARD_VIDEO_END_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARD_VIDEO_GROUP = "REWARD_VIDEO_GROUP".toLowerCase(Locale.ROOT);
    public static final String REWARD_VIDEO_KEY = "REWARD_VIDEO_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARD_VIDEO_REWARD_KEY = "REWARD_VIDEO_REWARD_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARD_VIDEO_SHOW_KEY = "REWARD_VIDEO_SHOW_KEY".toLowerCase(Locale.ROOT);
    public static final String REWARD_VIDEO_TRACKING_KEY = "REWARD_VIDEO_TRACKING_KEY".toLowerCase(Locale.ROOT);
    /**
     * Two names with a shared prefix, such as "TIMEOUTS" and "TIMEOUT_COUNT", still give distinct
     * values ("timeouts" and "timeout_count"), because lowercasing changes only case, never length
     * or punctuation.
     */
    public static final String TIMEOUTS = "TIMEOUTS".toLowerCase(Locale.ROOT);
    public static final String TIMEOUT_COUNT = "TIMEOUT_COUNT".toLowerCase(Locale.ROOT);
    public static final String TRACK_CONFIG_FAIL = "TRACK_CONFIG_FAIL".toLowerCase(Locale.ROOT);
    public static final String TRACK_CONFIG_MEMORY = "TRACK_CONFIG_MEMORY".toLowerCase(Locale.ROOT);
    public static final String TRACK_CONFIG_START = "TRACK_CONFIG_START".toLowerCase(Locale.ROOT);
    public static final String TRACK_CONFIG_SUCCESS = "TRACK_CONFIG_SUCCESS".toLowerCase(Locale.ROOT);
    /**
     * This is the last key. Every field after this point is a non-final text value filled by a
     * getter call.
     */
    public static final String UNIT_ID_KEY = "UNIT_ID_KEY".toLowerCase(Locale.ROOT);
    /**
     * From here on, each field is filled by calling another class's static getter during
     * AdConfig's static initialisation. So these ten ProxyCallback calls run right after the last
     * key above is lowercased. None of these fields is final, so ensureLoaded can replace an empty
     * result later, and outside code can also assign them.
     */
    public static String proxyCallbackText0 = ProxyCallback.getText0();
    public static String proxyCallbackText1 = ProxyCallback.getText1();
    public static String proxyCallbackText2 = ProxyCallback.getText2();
    public static String proxyCallbackText3 = ProxyCallback.getText3();
    public static String proxyCallbackText4 = ProxyCallback.getText4();
    /**
     * Each field comes from its own getter call. Nothing in this class shares or caches results
     * between getText4 and its siblings, so a bad result from one getter affects only its own
     * field.
     */
    public static String proxyCallbackText5 = ProxyCallback.getText5();
    public static String proxyCallbackText6 = ProxyCallback.getText6();
    public static String proxyCallbackText7 = ProxyCallback.getText7();
    public static String proxyCallbackText8 = ProxyCallback.getText8();
    public static String proxyCallbackText9 = ProxyCallback.getText9();
    /**
     * The first call into TextGroup9 triggers that class's own static initialisation if it has not
     * already run. That work therefore happens here, nested inside AdConfig's initialisation.
     */
    public static String textGroup9Text0 = TextGroup9.getText0();
    public static String textGroup9Text1 = TextGroup9.getText1();
    public static String textGroup9Text2 = TextGroup9.getText2();
    public static String textGroup9Text3 = TextGroup9.getText3();
    public static String textGroup9Text4 = TextGroup9.getText4();
    public static String textGroup9Text5 = TextGroup9.getText5();
    public static String textGroup9Text6 = TextGroup9.getText6();
    public static String textGroup9Text7 = TextGroup9.getText7();
    public static String textGroup9Text8 = TextGroup9.getText8();
    public static String textGroup9Text9 = TextGroup9.getText9();
    /**
     * The group order is not numeric: TextGroup6 follows TextGroup9, and TextGroup10 comes after
     * it. ensureLoaded retries in this same order, so keep the two sequences aligned when adding
     * or moving a group.
     */
    public static String textGroup6Text0 = TextGroup6.getText0();
    public static String textGroup6Text1 = TextGroup6.getText1();
    public static String textGroup6Text2 = TextGroup6.getText2();
    public static String textGroup6Text3 = TextGroup6.getText3();
    public static String textGroup6Text4 = TextGroup6.getText4();
    public static String textGroup6Text5 = TextGroup6.getText5();
    public static String textGroup6Text6 = TextGroup6.getText6();
    public static String textGroup6Text7 = TextGroup6.getText7();
    public static String textGroup6Text8 = TextGroup6.getText8();
    public static String textGroup6Text9 = TextGroup6.getText9();
    /**
     * If one of these getters throws an unchecked exception at this stage, the JVM wraps it in
     * ExceptionInInitializerError and marks AdConfig as failed. Later uses of the class then throw
     * NoClassDefFoundError. The try/catch in ensureLoaded does not protect this first fill.
     */
    public static String textGroup10Text0 = TextGroup10.getText0();
    public static String textGroup10Text1 = TextGroup10.getText1();
    public static String textGroup10Text2 = TextGroup10.getText2();
    public static String textGroup10Text3 = TextGroup10.getText3();
    public static String textGroup10Text4 = TextGroup10.getText4();
    public static String textGroup10Text5 = TextGroup10.getText5();
    public static String textGroup10Text6 = TextGroup10.getText6();
    public static String textGroup10Text7 = TextGroup10.getText7();
    public static String textGroup10Text8 = TextGroup10.getText8();
    public static String textGroup10Text9 = TextGroup10.getText9();
    /**
     * A getter that returns null here does not fail. The field is simply left null.
     * TextUtils.isEmpty treats null and "" alike, so ensureLoaded retries either case.
     */
    public static String textGroup11Text0 = TextGroup11.getText0();
    public static String textGroup11Text1 = TextGroup11.getText1();
    public static String textGroup11Text2 = TextGroup11.getText2();
    public static String textGroup11Text3 = TextGroup11.getText3();
    public static String textGroup11Text4 = TextGroup11.getText4();
    public static String textGroup11Text5 = TextGroup11.getText5();
    public static String textGroup11Text6 = TextGroup11.getText6();
    public static String textGroup11Text7 = TextGroup11.getText7();
    public static String textGroup11Text8 = TextGroup11.getText8();
    public static String textGroup11Text9 = TextGroup11.getText9();
    /**
     * These fields are not final, so other classes see whatever was assigned last, either by this
     * initialiser or by a later retry in ensureLoaded.
     */
    public static String textGroup12Text0 = TextGroup12.getText0();
    public static String textGroup12Text1 = TextGroup12.getText1();
    public static String textGroup12Text2 = TextGroup12.getText2();
    public static String textGroup12Text3 = TextGroup12.getText3();
    public static String textGroup12Text4 = TextGroup12.getText4();
    public static String textGroup12Text5 = TextGroup12.getText5();
    public static String textGroup12Text6 = TextGroup12.getText6();
    public static String textGroup12Text7 = TextGroup12.getText7();
    public static String textGroup12Text8 = TextGroup12.getText8();
    public static String textGroup12Text9 = TextGroup12.getText9();
    /**
     * Each source class has ten getters numbered 0 to 9. Each result goes into a field whose
     * suffix matches the getter's number, and ensureLoaded uses the same pairing to call the right
     * getter again for each field.
     */
    public static String textGroup13Text0 = TextGroup13.getText0();
    public static String textGroup13Text1 = TextGroup13.getText1();
    public static String textGroup13Text2 = TextGroup13.getText2();
    public static String textGroup13Text3 = TextGroup13.getText3();
    public static String textGroup13Text4 = TextGroup13.getText4();
    public static String textGroup13Text5 = TextGroup13.getText5();
    public static String textGroup13Text6 = TextGroup13.getText6();
    public static String textGroup13Text7 = TextGroup13.getText7();
    public static String textGroup13Text8 = TextGroup13.getText8();
    public static String textGroup13Text9 = TextGroup13.getText9();
    /**
     * Code that reads textGroup14Text3 directly gets whatever is stored, null included. No
     * accessor here loads a value on demand, so callers that need the text must go through
     * ensureLoaded.
     */
    public static String textGroup14Text0 = TextGroup14.getText0();
    public static String textGroup14Text1 = TextGroup14.getText1();
    public static String textGroup14Text2 = TextGroup14.getText2();
    public static String textGroup14Text3 = TextGroup14.getText3();
    public static String textGroup14Text4 = TextGroup14.getText4();
    public static String textGroup14Text5 = TextGroup14.getText5();
    public static String textGroup14Text6 = TextGroup14.getText6();
    public static String textGroup14Text7 = TextGroup14.getText7();
    public static String textGroup14Text8 = TextGroup14.getText8();
    public static String textGroup14Text9 = TextGroup14.getText9();
    /**
     * TextGroup15's ten values follow TextGroup14's here. The same group sits in the same relative
     * place in ensureLoaded.
     */
    public static String textGroup15Text0 = TextGroup15.getText0();
    public static String textGroup15Text1 = TextGroup15.getText1();
    public static String textGroup15Text2 = TextGroup15.getText2();
    public static String textGroup15Text3 = TextGroup15.getText3();
    public static String textGroup15Text4 = TextGroup15.getText4();
    public static String textGroup15Text5 = TextGroup15.getText5();
    public static String textGroup15Text6 = TextGroup15.getText6();
    public static String textGroup15Text7 = TextGroup15.getText7();
    public static String textGroup15Text8 = TextGroup15.getText8();
    public static String textGroup15Text9 = TextGroup15.getText9();
    /**
     * By the time TextGroup16's getters run, every field above already holds its first result,
     * because static initialisers execute in the order they are written.
     */
    public static String textGroup16Text0 = TextGroup16.getText0();
    public static String textGroup16Text1 = TextGroup16.getText1();
    public static String textGroup16Text2 = TextGroup16.getText2();
    public static String textGroup16Text3 = TextGroup16.getText3();
    public static String textGroup16Text4 = TextGroup16.getText4();
    public static String textGroup16Text5 = TextGroup16.getText5();
    public static String textGroup16Text6 = TextGroup16.getText6();
    public static String textGroup16Text7 = TextGroup16.getText7();
    public static String textGroup16Text8 = TextGroup16.getText8();
    public static String textGroup16Text9 = TextGroup16.getText9();
    /**
     * AppOpenAdManager supplies ten values the same way as the numbered groups. Nothing in this
     * class checks what the strings contain; ensureLoaded checks only that they are non-empty.
     */
    public static String appOpenAdManagerText0 = AppOpenAdManager.getText0();
    public static String appOpenAdManagerText1 = AppOpenAdManager.getText1();
    public static String appOpenAdManagerText2 = AppOpenAdManager.getText2();
    public static String appOpenAdManagerText3 = AppOpenAdManager.getText3();
    public static String appOpenAdManagerText4 = AppOpenAdManager.getText4();
    public static String appOpenAdManagerText5 = AppOpenAdManager.getText5();
    public static String appOpenAdManagerText6 = AppOpenAdManager.getText6();
    public static String appOpenAdManagerText7 = AppOpenAdManager.getText7();
    public static String appOpenAdManagerText8 = AppOpenAdManager.getText8();
    public static String appOpenAdManagerText9 = AppOpenAdManager.getText9();
    /**
     * Adding an eleventh value from TextGroup17 would need both a field here and a matching retry
     * step in ensureLoaded. A field with no retry step is filled once and is never refetched if it
     * comes back empty.
     */
    public static String textGroup17Text0 = TextGroup17.getText0();
    public static String textGroup17Text1 = TextGroup17.getText1();
    public static String textGroup17Text2 = TextGroup17.getText2();
    public static String textGroup17Text3 = TextGroup17.getText3();
    public static String textGroup17Text4 = TextGroup17.getText4();
    public static String textGroup17Text5 = TextGroup17.getText5();
    public static String textGroup17Text6 = TextGroup17.getText6();
    public static String textGroup17Text7 = TextGroup17.getText7();
    public static String textGroup17Text8 = TextGroup17.getText8();
    public static String textGroup17Text9 = TextGroup17.getText9();
    /**
     * InterstitialManager's getters are called only here and in the matching retry steps. Once a
     * field holds text, its getter is not called again by this class.
     */
    public static String interstitialManagerText0 = InterstitialManager.getText0();
    public static String interstitialManagerText1 = InterstitialManager.getText1();
    public static String interstitialManagerText2 = InterstitialManager.getText2();
    public static String interstitialManagerText3 = InterstitialManager.getText3();
    public static String interstitialManagerText4 = InterstitialManager.getText4();
    public static String interstitialManagerText5 = InterstitialManager.getText5();
    public static String interstitialManagerText6 = InterstitialManager.getText6();
    public static String interstitialManagerText7 = InterstitialManager.getText7();
    public static String interstitialManagerText8 = InterstitialManager.getText8();
    public static String interstitialManagerText9 = InterstitialManager.getText9();
    /**
     * Static initialisation runs once for the loaded AdConfig class, so these getters run here a
     * single time. Any later calls come only from ensureLoaded, and only for fields that are still
     * empty.
     */
    public static String textGroup18Text0 = TextGroup18.getText0();
    public static String textGroup18Text1 = TextGroup18.getText1();
    public static String textGroup18Text2 = TextGroup18.getText2();
    public static String textGroup18Text3 = TextGroup18.getText3();
    public static String textGroup18Text4 = TextGroup18.getText4();
    public static String textGroup18Text5 = TextGroup18.getText5();
    public static String textGroup18Text6 = TextGroup18.getText6();
    public static String textGroup18Text7 = TextGroup18.getText7();
    public static String textGroup18Text8 = TextGroup18.getText8();
    public static String textGroup18Text9 = TextGroup18.getText9();
    /**
     * RewardInterManager is called before RewardVideoManager both here and in ensureLoaded. Any
     * side effect of one class's initialisation therefore happens before the other's in both
     * places.
     */
    public static String rewardInterManagerText0 = RewardInterManager.getText0();
    public static String rewardInterManagerText1 = RewardInterManager.getText1();
    public static String rewardInterManagerText2 = RewardInterManager.getText2();
    public static String rewardInterManagerText3 = RewardInterManager.getText3();
    public static String rewardInterManagerText4 = RewardInterManager.getText4();
    public static String rewardInterManagerText5 = RewardInterManager.getText5();
    public static String rewardInterManagerText6 = RewardInterManager.getText6();
    public static String rewardInterManagerText7 = RewardInterManager.getText7();
    public static String rewardInterManagerText8 = RewardInterManager.getText8();
    public static String rewardInterManagerText9 = RewardInterManager.getText9();
    /**
     * A getter that throws at this stage stops initialisation before any later field is assigned.
     * None of the remaining groups gets filled, and the class is not usable. ensureLoaded, by
     * contrast, logs the failure and moves on.
     */
    public static String rewardVideoManagerText0 = RewardVideoManager.getText0();
    public static String rewardVideoManagerText1 = RewardVideoManager.getText1();
    public static String rewardVideoManagerText2 = RewardVideoManager.getText2();
    public static String rewardVideoManagerText3 = RewardVideoManager.getText3();
    public static String rewardVideoManagerText4 = RewardVideoManager.getText4();
    public static String rewardVideoManagerText5 = RewardVideoManager.getText5();
    public static String rewardVideoManagerText6 = RewardVideoManager.getText6();
    public static String rewardVideoManagerText7 = RewardVideoManager.getText7();
    public static String rewardVideoManagerText8 = RewardVideoManager.getText8();
    public static String rewardVideoManagerText9 = RewardVideoManager.getText9();
    /**
     * As far as this initialiser is concerned, an empty string is an acceptable return. Only
     * ensureLoaded treats "" as not yet loaded.
     */
    public static String textGroup19Text0 = TextGroup19.getText0();
    public static String textGroup19Text1 = TextGroup19.getText1();
    public static String textGroup19Text2 = TextGroup19.getText2();
    public static String textGroup19Text3 = TextGroup19.getText3();
    public static String textGroup19Text4 = TextGroup19.getText4();
    public static String textGroup19Text5 = TextGroup19.getText5();
    public static String textGroup19Text6 = TextGroup19.getText6();
    public static String textGroup19Text7 = TextGroup19.getText7();
    public static String textGroup19Text8 = TextGroup19.getText8();
    public static String textGroup19Text9 = TextGroup19.getText9();
    /**
     * ConsentManager contributes ten more values. As with the other sources, the getter number is
     * the only thing that ties each field to its source.
     */
    public static String consentManagerText0 = ConsentManager.getText0();
    public static String consentManagerText1 = ConsentManager.getText1();
    public static String consentManagerText2 = ConsentManager.getText2();
    public static String consentManagerText3 = ConsentManager.getText3();
    public static String consentManagerText4 = ConsentManager.getText4();
    public static String consentManagerText5 = ConsentManager.getText5();
    public static String consentManagerText6 = ConsentManager.getText6();
    public static String consentManagerText7 = ConsentManager.getText7();
    public static String consentManagerText8 = ConsentManager.getText8();
    public static String consentManagerText9 = ConsentManager.getText9();
    /**
     * From TextGroup20 the groups run in sequence to TextGroup26, and then continue with the
     * low-numbered groups 1 to 5.
     */
    public static String textGroup20Text0 = TextGroup20.getText0();
    public static String textGroup20Text1 = TextGroup20.getText1();
    public static String textGroup20Text2 = TextGroup20.getText2();
    public static String textGroup20Text3 = TextGroup20.getText3();
    public static String textGroup20Text4 = TextGroup20.getText4();
    public static String textGroup20Text5 = TextGroup20.getText5();
    public static String textGroup20Text6 = TextGroup20.getText6();
    public static String textGroup20Text7 = TextGroup20.getText7();
    public static String textGroup20Text8 = TextGroup20.getText8();
    public static String textGroup20Text9 = TextGroup20.getText9();
    /**
     * When a getter returns the same String object as another getter, the two fields share it.
     * That is harmless, because Java strings are immutable.
     */
    public static String textGroup21Text0 = TextGroup21.getText0();
    public static String textGroup21Text1 = TextGroup21.getText1();
    public static String textGroup21Text2 = TextGroup21.getText2();
    public static String textGroup21Text3 = TextGroup21.getText3();
    public static String textGroup21Text4 = TextGroup21.getText4();
    public static String textGroup21Text5 = TextGroup21.getText5();
    public static String textGroup21Text6 = TextGroup21.getText6();
    public static String textGroup21Text7 = TextGroup21.getText7();
    public static String textGroup21Text8 = TextGroup21.getText8();
    public static String textGroup21Text9 = TextGroup21.getText9();
    /**
     * Assigning these fields inside the static initialiser is a single-threaded step: the JVM lets
     * only one thread run a class's initialisation, and any other thread waits until it finishes.
     */
    public static String textGroup22Text0 = TextGroup22.getText0();
    public static String textGroup22Text1 = TextGroup22.getText1();
    public static String textGroup22Text2 = TextGroup22.getText2();
    public static String textGroup22Text3 = TextGroup22.getText3();
    public static String textGroup22Text4 = TextGroup22.getText4();
    public static String textGroup22Text5 = TextGroup22.getText5();
    public static String textGroup22Text6 = TextGroup22.getText6();
    public static String textGroup22Text7 = TextGroup22.getText7();
    public static String textGroup22Text8 = TextGroup22.getText8();
    public static String textGroup22Text9 = TextGroup22.getText9();
    /**
     * TextGroup23's results are stored as returned, without trimming or lowercasing, unlike the
     * keys at the top of the class.
     */
    public static String textGroup23Text0 = TextGroup23.getText0();
    public static String textGroup23Text1 = TextGroup23.getText1();
    public static String textGroup23Text2 = TextGroup23.getText2();
    public static String textGroup23Text3 = TextGroup23.getText3();
    public static String textGroup23Text4 = TextGroup23.getText4();
    public static String textGroup23Text5 = TextGroup23.getText5();
    public static String textGroup23Text6 = TextGroup23.getText6();
    public static String textGroup23Text7 = TextGroup23.getText7();
    public static String textGroup23Text8 = TextGroup23.getText8();
    public static String textGroup23Text9 = TextGroup23.getText9();
    /**
     * Each getter's cost is paid on the thread that first touches AdConfig, because every call in
     * this list runs during that first use.
     */
    public static String textGroup24Text0 = TextGroup24.getText0();
    public static String textGroup24Text1 = TextGroup24.getText1();
    public static String textGroup24Text2 = TextGroup24.getText2();
    public static String textGroup24Text3 = TextGroup24.getText3();
    public static String textGroup24Text4 = TextGroup24.getText4();
    public static String textGroup24Text5 = TextGroup24.getText5();
    public static String textGroup24Text6 = TextGroup24.getText6();
    public static String textGroup24Text7 = TextGroup24.getText7();
    public static String textGroup24Text8 = TextGroup24.getText8();
    public static String textGroup24Text9 = TextGroup24.getText9();
    /**
     * TextGroup25 is handled like every other group. A missing or empty value here only becomes
     * visible when ensureLoaded returns false.
     */
    public static String textGroup25Text0 = TextGroup25.getText0();
    public static String textGroup25Text1 = TextGroup25.getText1();
    public static String textGroup25Text2 = TextGroup25.getText2();
    public static String textGroup25Text3 = TextGroup25.getText3();
    public static String textGroup25Text4 = TextGroup25.getText4();
    public static String textGroup25Text5 = TextGroup25.getText5();
    public static String textGroup25Text6 = TextGroup25.getText6();
    public static String textGroup25Text7 = TextGroup25.getText7();
    public static String textGroup25Text8 = TextGroup25.getText8();
    public static String textGroup25Text9 = TextGroup25.getText9();
    /**
     * TextGroup26 is the last of the 20s run. The numbering then drops back to TextGroup1 with the
     * next field.
     */
    public static String textGroup26Text0 = TextGroup26.getText0();
    public static String textGroup26Text1 = TextGroup26.getText1();
    public static String textGroup26Text2 = TextGroup26.getText2();
    public static String textGroup26Text3 = TextGroup26.getText3();
    public static String textGroup26Text4 = TextGroup26.getText4();
    public static String textGroup26Text5 = TextGroup26.getText5();
    public static String textGroup26Text6 = TextGroup26.getText6();
    public static String textGroup26Text7 = TextGroup26.getText7();
    public static String textGroup26Text8 = TextGroup26.getText8();
    public static String textGroup26Text9 = TextGroup26.getText9();
    /**
     * TextGroup1 to TextGroup5 come after the 20s here, and the same sequence appears in
     * ensureLoaded, so the retry steps for these fields sit near the end of that method too.
     */
    public static String textGroup1Text0 = TextGroup1.getText0();
    public static String textGroup1Text1 = TextGroup1.getText1();
    public static String textGroup1Text2 = TextGroup1.getText2();
    public static String textGroup1Text3 = TextGroup1.getText3();
    public static String textGroup1Text4 = TextGroup1.getText4();
    public static String textGroup1Text5 = TextGroup1.getText5();
    public static String textGroup1Text6 = TextGroup1.getText6();
    public static String textGroup1Text7 = TextGroup1.getText7();
    public static String textGroup1Text8 = TextGroup1.getText8();
    public static String textGroup1Text9 = TextGroup1.getText9();
    /**
     * TextGroup2's getters run right after TextGroup1's. Any class initialisation they trigger
     * happens in that order.
     */
    public static String textGroup2Text0 = TextGroup2.getText0();
    public static String textGroup2Text1 = TextGroup2.getText1();
    public static String textGroup2Text2 = TextGroup2.getText2();
    public static String textGroup2Text3 = TextGroup2.getText3();
    public static String textGroup2Text4 = TextGroup2.getText4();
    public static String textGroup2Text5 = TextGroup2.getText5();
    public static String textGroup2Text6 = TextGroup2.getText6();
    public static String textGroup2Text7 = TextGroup2.getText7();
    public static String textGroup2Text8 = TextGroup2.getText8();
    public static String textGroup2Text9 = TextGroup2.getText9();
    /**
     * Each of TextGroup3's ten fields is independent. An empty textGroup3Text4 does not affect how
     * textGroup3Text5 is filled.
     */
    public static String textGroup3Text0 = TextGroup3.getText0();
    public static String textGroup3Text1 = TextGroup3.getText1();
    public static String textGroup3Text2 = TextGroup3.getText2();
    public static String textGroup3Text3 = TextGroup3.getText3();
    public static String textGroup3Text4 = TextGroup3.getText4();
    public static String textGroup3Text5 = TextGroup3.getText5();
    public static String textGroup3Text6 = TextGroup3.getText6();
    public static String textGroup3Text7 = TextGroup3.getText7();
    public static String textGroup3Text8 = TextGroup3.getText8();
    public static String textGroup3Text9 = TextGroup3.getText9();
    /**
     * TextGroup4 follows the same numbering, with getText0 to getText9 stored in Text0 to Text9.
     */
    public static String textGroup4Text0 = TextGroup4.getText0();
    public static String textGroup4Text1 = TextGroup4.getText1();
    public static String textGroup4Text2 = TextGroup4.getText2();
    public static String textGroup4Text3 = TextGroup4.getText3();
    public static String textGroup4Text4 = TextGroup4.getText4();
    public static String textGroup4Text5 = TextGroup4.getText5();
    public static String textGroup4Text6 = TextGroup4.getText6();
    public static String textGroup4Text7 = TextGroup4.getText7();
    public static String textGroup4Text8 = TextGroup4.getText8();
    public static String textGroup4Text9 = TextGroup4.getText9();
    /**
     * TextGroup5 ends the low-numbered run. TextGroup6 was handled near the top, so the next group
     * here is TextGroup7.
     */
    public static String textGroup5Text0 = TextGroup5.getText0();
    public static String textGroup5Text1 = TextGroup5.getText1();
    public static String textGroup5Text2 = TextGroup5.getText2();
    public static String textGroup5Text3 = TextGroup5.getText3();
    public static String textGroup5Text4 = TextGroup5.getText4();
    public static String textGroup5Text5 = TextGroup5.getText5();
    public static String textGroup5Text6 = TextGroup5.getText6();
    public static String textGroup5Text7 = TextGroup5.getText7();
    public static String textGroup5Text8 = TextGroup5.getText8();
    public static String textGroup5Text9 = TextGroup5.getText9();
    /**
     * TextGroup7 and TextGroup8 sit between TextGroup5 and TextGroup27, both here and in the retry
     * order.
     */
    public static String textGroup7Text0 = TextGroup7.getText0();
    public static String textGroup7Text1 = TextGroup7.getText1();
    public static String textGroup7Text2 = TextGroup7.getText2();
    public static String textGroup7Text3 = TextGroup7.getText3();
    public static String textGroup7Text4 = TextGroup7.getText4();
    public static String textGroup7Text5 = TextGroup7.getText5();
    public static String textGroup7Text6 = TextGroup7.getText6();
    public static String textGroup7Text7 = TextGroup7.getText7();
    public static String textGroup7Text8 = TextGroup7.getText8();
    public static String textGroup7Text9 = TextGroup7.getText9();
    /**
     * A reassignment made from outside this class is kept by ensureLoaded as long as it is
     * non-empty, because only empty fields are refetched.
     */
    public static String textGroup8Text0 = TextGroup8.getText0();
    public static String textGroup8Text1 = TextGroup8.getText1();
    public static String textGroup8Text2 = TextGroup8.getText2();
    public static String textGroup8Text3 = TextGroup8.getText3();
    public static String textGroup8Text4 = TextGroup8.getText4();
    public static String textGroup8Text5 = TextGroup8.getText5();
    public static String textGroup8Text6 = TextGroup8.getText6();
    public static String textGroup8Text7 = TextGroup8.getText7();
    public static String textGroup8Text8 = TextGroup8.getText8();
    public static String textGroup8Text9 = TextGroup8.getText9();
    /**
     * From TextGroup27 the groups run in sequence to TextGroup39.
     */
    public static String textGroup27Text0 = TextGroup27.getText0();
    public static String textGroup27Text1 = TextGroup27.getText1();
    public static String textGroup27Text2 = TextGroup27.getText2();
    public static String textGroup27Text3 = TextGroup27.getText3();
    public static String textGroup27Text4 = TextGroup27.getText4();
    public static String textGroup27Text5 = TextGroup27.getText5();
    public static String textGroup27Text6 = TextGroup27.getText6();
    public static String textGroup27Text7 = TextGroup27.getText7();
    public static String textGroup27Text8 = TextGroup27.getText8();
    public static String textGroup27Text9 = TextGroup27.getText9();
    /**
     * TextGroup28 is filled like the rest. If its first getter returned "", textGroup28Text0 stays
     * "" until a retry succeeds.
     */
    public static String textGroup28Text0 = TextGroup28.getText0();
    public static String textGroup28Text1 = TextGroup28.getText1();
    public static String textGroup28Text2 = TextGroup28.getText2();
    public static String textGroup28Text3 = TextGroup28.getText3();
    public static String textGroup28Text4 = TextGroup28.getText4();
    public static String textGroup28Text5 = TextGroup28.getText5();
    public static String textGroup28Text6 = TextGroup28.getText6();
    public static String textGroup28Text7 = TextGroup28.getText7();
    public static String textGroup28Text8 = TextGroup28.getText8();
    public static String textGroup28Text9 = TextGroup28.getText9();
    /**
     * The order within a group is Text0 up to Text9, and ensureLoaded checks the fields in that
     * same order.
     */
    public static String textGroup29Text0 = TextGroup29.getText0();
    public static String textGroup29Text1 = TextGroup29.getText1();
    public static String textGroup29Text2 = TextGroup29.getText2();
    public static String textGroup29Text3 = TextGroup29.getText3();
    public static String textGroup29Text4 = TextGroup29.getText4();
    public static String textGroup29Text5 = TextGroup29.getText5();
    public static String textGroup29Text6 = TextGroup29.getText6();
    public static String textGroup29Text7 = TextGroup29.getText7();
    public static String textGroup29Text8 = TextGroup29.getText8();
    public static String textGroup29Text9 = TextGroup29.getText9();
    /**
     * TextGroup30's values are fetched here exactly once. After that, only a field left null or
     * empty is looked up again.
     */
    public static String textGroup30Text0 = TextGroup30.getText0();
    public static String textGroup30Text1 = TextGroup30.getText1();
    public static String textGroup30Text2 = TextGroup30.getText2();
    public static String textGroup30Text3 = TextGroup30.getText3();
    public static String textGroup30Text4 = TextGroup30.getText4();
    public static String textGroup30Text5 = TextGroup30.getText5();
    public static String textGroup30Text6 = TextGroup30.getText6();
    public static String textGroup30Text7 = TextGroup30.getText7();
    public static String textGroup30Text8 = TextGroup30.getText8();
    public static String textGroup30Text9 = TextGroup30.getText9();
    /**
     * A getter that returned a non-empty value here is never called again by ensureLoaded, even if
     * its source class would now return something different.
     */
    public static String textGroup31Text0 = TextGroup31.getText0();
    public static String textGroup31Text1 = TextGroup31.getText1();
    public static String textGroup31Text2 = TextGroup31.getText2();
    public static String textGroup31Text3 = TextGroup31.getText3();
    public static String textGroup31Text4 = TextGroup31.getText4();
    public static String textGroup31Text5 = TextGroup31.getText5();
    public static String textGroup31Text6 = TextGroup31.getText6();
    public static String textGroup31Text7 = TextGroup31.getText7();
    public static String textGroup31Text8 = TextGroup31.getText8();
    public static String textGroup31Text9 = TextGroup31.getText9();
    /**
     * TextGroup32 is filled in order after TextGroup31. Nothing here depends on the contents of
     * earlier fields.
     */
    public static String textGroup32Text0 = TextGroup32.getText0();
    public static String textGroup32Text1 = TextGroup32.getText1();
    public static String textGroup32Text2 = TextGroup32.getText2();
    public static String textGroup32Text3 = TextGroup32.getText3();
    public static String textGroup32Text4 = TextGroup32.getText4();
    public static String textGroup32Text5 = TextGroup32.getText5();
    public static String textGroup32Text6 = TextGroup32.getText6();
    public static String textGroup32Text7 = TextGroup32.getText7();
    public static String textGroup32Text8 = TextGroup32.getText8();
    public static String textGroup32Text9 = TextGroup32.getText9();
    /**
     * If TextGroup33's class initialisation fails, the first call here throws, and this block of
     * assignments stops AdConfig from initialising.
     */
    public static String textGroup33Text0 = TextGroup33.getText0();
    public static String textGroup33Text1 = TextGroup33.getText1();
    public static String textGroup33Text2 = TextGroup33.getText2();
    public static String textGroup33Text3 = TextGroup33.getText3();
    public static String textGroup33Text4 = TextGroup33.getText4();
    public static String textGroup33Text5 = TextGroup33.getText5();
    public static String textGroup33Text6 = TextGroup33.getText6();
    public static String textGroup33Text7 = TextGroup33.getText7();
    public static String textGroup33Text8 = TextGroup33.getText8();
    public static String textGroup33Text9 = TextGroup33.getText9();
    /**
     * TextGroup34's ten fields are assigned in one pass here, with no retry at this point.
     * Retrying is left entirely to ensureLoaded.
     */
    public static String textGroup34Text0 = TextGroup34.getText0();
    public static String textGroup34Text1 = TextGroup34.getText1();
    public static String textGroup34Text2 = TextGroup34.getText2();
    public static String textGroup34Text3 = TextGroup34.getText3();
    public static String textGroup34Text4 = TextGroup34.getText4();
    public static String textGroup34Text5 = TextGroup34.getText5();
    public static String textGroup34Text6 = TextGroup34.getText6();
    public static String textGroup34Text7 = TextGroup34.getText7();
    public static String textGroup34Text8 = TextGroup34.getText8();
    public static String textGroup34Text9 = TextGroup34.getText9();
    /**
     * TextGroup35 follows the same getter-to-field pairing by number.
     */
    public static String textGroup35Text0 = TextGroup35.getText0();
    public static String textGroup35Text1 = TextGroup35.getText1();
    public static String textGroup35Text2 = TextGroup35.getText2();
    public static String textGroup35Text3 = TextGroup35.getText3();
    public static String textGroup35Text4 = TextGroup35.getText4();
    public static String textGroup35Text5 = TextGroup35.getText5();
    public static String textGroup35Text6 = TextGroup35.getText6();
    public static String textGroup35Text7 = TextGroup35.getText7();
    public static String textGroup35Text8 = TextGroup35.getText8();
    public static String textGroup35Text9 = TextGroup35.getText9();
    /**
     * TextGroup36's values, like the others, stay in these static fields for as long as the
     * AdConfig class is loaded.
     */
    public static String textGroup36Text0 = TextGroup36.getText0();
    public static String textGroup36Text1 = TextGroup36.getText1();
    public static String textGroup36Text2 = TextGroup36.getText2();
    public static String textGroup36Text3 = TextGroup36.getText3();
    public static String textGroup36Text4 = TextGroup36.getText4();
    public static String textGroup36Text5 = TextGroup36.getText5();
    public static String textGroup36Text6 = TextGroup36.getText6();
    public static String textGroup36Text7 = TextGroup36.getText7();
    public static String textGroup36Text8 = TextGroup36.getText8();
    public static String textGroup36Text9 = TextGroup36.getText9();
    /**
     * TextGroup37 is filled next. Its fields appear in the same position in ensureLoaded's
     * sequence.
     */
    public static String textGroup37Text0 = TextGroup37.getText0();
    public static String textGroup37Text1 = TextGroup37.getText1();
    public static String textGroup37Text2 = TextGroup37.getText2();
    public static String textGroup37Text3 = TextGroup37.getText3();
    public static String textGroup37Text4 = TextGroup37.getText4();
    public static String textGroup37Text5 = TextGroup37.getText5();
    public static String textGroup37Text6 = TextGroup37.getText6();
    public static String textGroup37Text7 = TextGroup37.getText7();
    public static String textGroup37Text8 = TextGroup37.getText8();
    public static String textGroup37Text9 = TextGroup37.getText9();
    /**
     * TextGroup38 is the last full group of ten fields.
     */
    public static String textGroup38Text0 = TextGroup38.getText0();
    public static String textGroup38Text1 = TextGroup38.getText1();
    public static String textGroup38Text2 = TextGroup38.getText2();
    public static String textGroup38Text3 = TextGroup38.getText3();
    public static String textGroup38Text4 = TextGroup38.getText4();
    public static String textGroup38Text5 = TextGroup38.getText5();
    public static String textGroup38Text6 = TextGroup38.getText6();
    public static String textGroup38Text7 = TextGroup38.getText7();
    public static String textGroup38Text8 = TextGroup38.getText8();
    public static String textGroup38Text9 = TextGroup38.getText9();
    /**
     * TextGroup39 supplies eight values, getText0 to getText7, and ensureLoaded retries exactly
     * these eight.
     */
    public static String textGroup39Text0 = TextGroup39.getText0();
    public static String textGroup39Text1 = TextGroup39.getText1();
    public static String textGroup39Text2 = TextGroup39.getText2();
    public static String textGroup39Text3 = TextGroup39.getText3();
    public static String textGroup39Text4 = TextGroup39.getText4();
    public static String textGroup39Text5 = TextGroup39.getText5();
    public static String textGroup39Text6 = TextGroup39.getText6();
    /**
     * This is the last field assigned during static initialisation. After it, the class is fully
     * initialised and ensureLoaded may be called.
     */
    public static String textGroup39Text7 = TextGroup39.getText7();

    // Reloads every empty text field; true only if all of them end up non-empty.
    public static boolean ensureLoaded() {
        // The flag starts true and can only fall: every later step either leaves it alone or sets
        // it to false. For example, if every field is non-empty on entry, no getter is called and
        // true is returned unchanged.
        boolean ensureLoaded = true;

        // Only a null or zero-length field is fetched again. A field that already holds text
        // counts as loaded, and its getter is not called.
        if (TextUtils.isEmpty(proxyCallbackText0)) {
            try {
                proxyCallbackText0 = ProxyCallback.getText0();
                // At this first step the flag is still true, so the result is assigned directly.
                // Every later step wraps this check in if (ensureLoaded), so a false is never
                // turned back to true.
                ensureLoaded = !TextUtils.isEmpty(proxyCallbackText0);
            } catch (Exception e) {
                // printStackTrace writes to standard error. The method then carries on with the
                // next field instead of stopping at the first failure.
                e.printStackTrace();
                // When the getter throws, the assignment never completes, so the field keeps its
                // old empty value and the next ensureLoaded call tries it again.
                ensureLoaded = false;
            }
        }

        // Example: proxyCallbackText0 was fetched fine but proxyCallbackText1 is still null, so
        // getText1 is called. A non-empty result keeps the flag true, while a null or "" result
        // makes it false.
        if (TextUtils.isEmpty(proxyCallbackText1)) {
            try {
                proxyCallbackText1 = ProxyCallback.getText1();
                // This guard makes the result an AND over all the retried fields. Once any earlier
                // field has failed, this field's success is stored in the field but not in the
                // flag.
                if (ensureLoaded) {
                    // TextUtils.isEmpty returns true for both null and "". So an empty result in
                    // either form counts as a failure.
                    ensureLoaded = !TextUtils.isEmpty(proxyCallbackText1);
                }
            } catch (Exception e) {
                // The stack trace is the only record of which getter failed. The boolean result
                // does not say which field is still empty.
                e.printStackTrace();
                // Setting false here is unconditional, so an exception counts as a failure even
                // when the flag was already false.
                ensureLoaded = false;
            }
        }

        // proxyCallbackText2 is retried whether or not the two steps before it succeeded. A
        // failure earlier in the method does not skip later fields.
        if (TextUtils.isEmpty(proxyCallbackText2)) {
            try {
                proxyCallbackText2 = ProxyCallback.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(proxyCallbackText2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Each field is checked on its own. A failure for proxyCallbackText2 does not stop
        // proxyCallbackText3 from being refetched.
        if (TextUtils.isEmpty(proxyCallbackText3)) {
            try {
                proxyCallbackText3 = ProxyCallback.getText3();
                // Example: the flag is already false and getText3 now returns "x". The field
                // becomes "x", this check is skipped, and the method still returns false.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(proxyCallbackText3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // If proxyCallbackText4 was filled by an earlier call of this method, this step does
        // nothing. Repeated calls therefore get cheaper as fields fill in.
        if (TextUtils.isEmpty(proxyCallbackText4)) {
            try {
                proxyCallbackText4 = ProxyCallback.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(proxyCallbackText4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // A second empty result for proxyCallbackText5 leaves the field empty. It will be fetched
        // again on the next call; nothing here limits how many retries a field gets.
        if (TextUtils.isEmpty(proxyCallbackText5)) {
            try {
                proxyCallbackText5 = ProxyCallback.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(proxyCallbackText5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Retries for proxyCallbackText6 happen only when ensureLoaded is called. Nothing in this
        // class schedules them.
        if (TextUtils.isEmpty(proxyCallbackText6)) {
            try {
                proxyCallbackText6 = ProxyCallback.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(proxyCallbackText6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is recorded by the flag alone. proxyCallbackText6 stays as it was
                // before the call.
                ensureLoaded = false;
            }
        }

        // proxyCallbackText7 is checked with the same test as the first fill's outcome: a null or
        // empty field counts as not loaded.
        if (TextUtils.isEmpty(proxyCallbackText7)) {
            try {
                proxyCallbackText7 = ProxyCallback.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(proxyCallbackText7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // A non-empty proxyCallbackText8 is kept exactly as it is. This method never clears or
        // overwrites a field that holds text.
        if (TextUtils.isEmpty(proxyCallbackText8)) {
            try {
                proxyCallbackText8 = ProxyCallback.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(proxyCallbackText8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // This is the last ProxyCallback step. After it, all ten ProxyCallback fields have either
        // been left as they were or refetched once during this call.
        if (TextUtils.isEmpty(proxyCallbackText9)) {
            try {
                // The store happens before the flag check, so even a result that counts as a
                // failure (for example "") replaces the old null with "".
                proxyCallbackText9 = ProxyCallback.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(proxyCallbackText9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup9's fields are retried next, in declaration order. The same sequence of empty
        // check, try, store, guarded check and catch repeats for every field until the method
        // ends.
        if (TextUtils.isEmpty(textGroup9Text0)) {
            try {
                textGroup9Text0 = TextGroup9.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup9Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup9Text1)) {
            try {
                textGroup9Text1 = TextGroup9.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup9Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup9Text2)) {
            try {
                textGroup9Text2 = TextGroup9.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup9Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup9Text3)) {
            try {
                textGroup9Text3 = TextGroup9.getText3();
                // The flag stays true here only if textGroup9Text3 is now non-empty and every
                // earlier retry in this call also succeeded.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup9Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup9Text4)) {
            try {
                textGroup9Text4 = TextGroup9.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup9Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup9Text5 is "" and getText5 returns "" again, so the field stays "" and
        // the flag becomes false. The method still goes on to textGroup9Text6.
        if (TextUtils.isEmpty(textGroup9Text5)) {
            try {
                textGroup9Text5 = TextGroup9.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup9Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup9Text6)) {
            try {
                textGroup9Text6 = TextGroup9.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup9Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception from getText6 ends this step only. The catch swallows it, and
                // textGroup9Text7 is still checked.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup9Text7)) {
            try {
                textGroup9Text7 = TextGroup9.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup9Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup9Text8)) {
            try {
                textGroup9Text8 = TextGroup9.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup9Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup9Text9)) {
            try {
                // The result is stored whatever the flag says, so a success here means the next
                // call will skip textGroup9Text9 entirely.
                textGroup9Text9 = TextGroup9.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup9Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup6Text0 already holds text, so this step does nothing and the flag is
        // unchanged. Only the TextGroup6 fields that are still empty trigger getter calls.
        if (TextUtils.isEmpty(textGroup6Text0)) {
            try {
                textGroup6Text0 = TextGroup6.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup6Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup6Text1)) {
            try {
                textGroup6Text1 = TextGroup6.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup6Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup6Text2)) {
            try {
                textGroup6Text2 = TextGroup6.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup6Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup6Text3)) {
            try {
                textGroup6Text3 = TextGroup6.getText3();
                // With the flag already false this check is skipped. textGroup6Text3's new value
                // is still kept in the field.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup6Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup6Text4)) {
            try {
                textGroup6Text4 = TextGroup6.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup6Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup6Text5 is checked with TextUtils.isEmpty, which also accepts null, so this step
        // needs no separate null test.
        if (TextUtils.isEmpty(textGroup6Text5)) {
            try {
                textGroup6Text5 = TextGroup6.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup6Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup6Text6)) {
            try {
                textGroup6Text6 = TextGroup6.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup6Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is counted even if the flag was already false. That changes nothing,
                // since false can't fall further.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup6Text7)) {
            try {
                textGroup6Text7 = TextGroup6.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup6Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup6Text8)) {
            try {
                textGroup6Text8 = TextGroup6.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup6Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup6Text9)) {
            try {
                // This store replaces an empty textGroup6Text9 with whatever getText9 returns,
                // null included.
                textGroup6Text9 = TextGroup6.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup6Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup10 follows TextGroup6 here, as it does in the field declarations. Getters for
        // fields already loaded are not called.
        if (TextUtils.isEmpty(textGroup10Text0)) {
            try {
                textGroup10Text0 = TextGroup10.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup10Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup10Text1)) {
            try {
                textGroup10Text1 = TextGroup10.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup10Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup10Text2)) {
            try {
                textGroup10Text2 = TextGroup10.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup10Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup10Text3)) {
            try {
                textGroup10Text3 = TextGroup10.getText3();
                // Only a non-empty textGroup10Text3 keeps the flag true, and only while no earlier
                // retry in this call has failed.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup10Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup10Text4)) {
            try {
                textGroup10Text4 = TextGroup10.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup10Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // A null textGroup10Text5 left by a getter that returned null earlier is retried here,
        // exactly like an empty string.
        if (TextUtils.isEmpty(textGroup10Text5)) {
            try {
                textGroup10Text5 = TextGroup10.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup10Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup10Text6)) {
            try {
                textGroup10Text6 = TextGroup10.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup10Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The catch turns the flag false whatever the exception was. Its type and message
                // appear only in the printed stack trace.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup10Text7)) {
            try {
                textGroup10Text7 = TextGroup10.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup10Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup10Text8)) {
            try {
                textGroup10Text8 = TextGroup10.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup10Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup10Text9)) {
            try {
                // The store comes first and the check second, so textGroup10Text9 ends up holding
                // the getter's result even when that result fails the check.
                textGroup10Text9 = TextGroup10.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup10Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: two earlier steps failed, so the flag is false. If TextGroup11's getters all
        // return text now, these fields fill, but this call still returns false; the next call
        // skips them and can return true.
        if (TextUtils.isEmpty(textGroup11Text0)) {
            try {
                textGroup11Text0 = TextGroup11.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup11Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup11Text1)) {
            try {
                textGroup11Text1 = TextGroup11.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup11Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup11Text2)) {
            try {
                textGroup11Text2 = TextGroup11.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup11Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup11Text3)) {
            try {
                textGroup11Text3 = TextGroup11.getText3();
                // Because of the guard, the flag ends up true only if every field retried in this
                // call, including textGroup11Text3, came back non-empty.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup11Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup11Text4)) {
            try {
                textGroup11Text4 = TextGroup11.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup11Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup11Text5 is refetched only while empty. The getter's result is taken as it
        // stands, with no trimming or validation.
        if (TextUtils.isEmpty(textGroup11Text5)) {
            try {
                textGroup11Text5 = TextGroup11.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup11Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup11Text6)) {
            try {
                textGroup11Text6 = TextGroup11.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup11Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failing getText6 leaves textGroup11Text6 empty, and this single step makes the
                // whole call return false.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup11Text7)) {
            try {
                textGroup11Text7 = TextGroup11.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup11Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup11Text8)) {
            try {
                textGroup11Text8 = TextGroup11.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup11Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup11Text9)) {
            try {
                // textGroup11Text9 now holds the latest result. Nothing here keeps the earlier
                // empty value for comparison.
                textGroup11Text9 = TextGroup11.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup11Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup12's retries come next. Each field is handled on its own, so one empty field
        // costs just one getter call.
        if (TextUtils.isEmpty(textGroup12Text0)) {
            try {
                textGroup12Text0 = TextGroup12.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup12Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup12Text1)) {
            try {
                textGroup12Text1 = TextGroup12.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup12Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup12Text2)) {
            try {
                textGroup12Text2 = TextGroup12.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup12Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup12Text3)) {
            try {
                textGroup12Text3 = TextGroup12.getText3();
                // Skipping this check when the flag is false is safe, because the return value
                // can't go back to true.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup12Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup12Text4)) {
            try {
                textGroup12Text4 = TextGroup12.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup12Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup12Text5 is non-empty on entry, so no getter is called and the step
        // leaves the flag as it found it.
        if (TextUtils.isEmpty(textGroup12Text5)) {
            try {
                textGroup12Text5 = TextGroup12.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup12Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup12Text6)) {
            try {
                textGroup12Text6 = TextGroup12.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup12Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // After this, textGroup12Text7 is still checked. The method does not return early
                // here.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup12Text7)) {
            try {
                textGroup12Text7 = TextGroup12.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup12Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup12Text8)) {
            try {
                textGroup12Text8 = TextGroup12.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup12Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup12Text9)) {
            try {
                // Even an empty result is written into textGroup12Text9, replacing a null with ""
                // when that is what the getter returns.
                textGroup12Text9 = TextGroup12.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup12Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup13 is retried here. Fields that were fine after class initialisation cost
        // nothing, because their empty check fails straight away.
        if (TextUtils.isEmpty(textGroup13Text0)) {
            try {
                textGroup13Text0 = TextGroup13.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup13Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup13Text1)) {
            try {
                textGroup13Text1 = TextGroup13.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup13Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup13Text2)) {
            try {
                textGroup13Text2 = TextGroup13.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup13Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup13Text3)) {
            try {
                textGroup13Text3 = TextGroup13.getText3();
                // With the flag still true, this line decides whether the TextGroup13 fields so
                // far have all loaded.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup13Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup13Text4)) {
            try {
                textGroup13Text4 = TextGroup13.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup13Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup13Text5 gets one fresh getter call per ensureLoaded call, and only while it
        // stays empty.
        if (TextUtils.isEmpty(textGroup13Text5)) {
            try {
                textGroup13Text5 = TextGroup13.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup13Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup13Text6)) {
            try {
                textGroup13Text6 = TextGroup13.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup13Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is logged and swallowed. The caller learns of it only through the
                // false return value.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup13Text7)) {
            try {
                textGroup13Text7 = TextGroup13.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup13Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup13Text8)) {
            try {
                textGroup13Text8 = TextGroup13.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup13Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup13Text9)) {
            try {
                // After this store, a later ensureLoaded sees textGroup13Text9 as filled if
                // getText9 returned text, and skips it.
                textGroup13Text9 = TextGroup13.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup13Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup14's fields follow. Example: if only textGroup14Text2 is empty, just getText2
        // is called for this group.
        if (TextUtils.isEmpty(textGroup14Text0)) {
            try {
                textGroup14Text0 = TextGroup14.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup14Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup14Text1)) {
            try {
                textGroup14Text1 = TextGroup14.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup14Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup14Text2)) {
            try {
                textGroup14Text2 = TextGroup14.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup14Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup14Text3)) {
            try {
                textGroup14Text3 = TextGroup14.getText3();
                // The guard keeps an earlier failure in place: a good textGroup14Text3 cannot turn
                // a false flag back to true.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup14Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup14Text4)) {
            try {
                textGroup14Text4 = TextGroup14.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup14Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // An empty textGroup14Text5 is fetched again here. A field filled by an earlier call is
        // not touched.
        if (TextUtils.isEmpty(textGroup14Text5)) {
            try {
                textGroup14Text5 = TextGroup14.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup14Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup14Text6)) {
            try {
                textGroup14Text6 = TextGroup14.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup14Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception in getText6 marks the call as failed, and the loop over the
                // remaining TextGroup14 fields continues.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup14Text7)) {
            try {
                textGroup14Text7 = TextGroup14.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup14Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup14Text8)) {
            try {
                textGroup14Text8 = TextGroup14.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup14Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup14Text9)) {
            try {
                // The new value of textGroup14Text9 is visible at once to any code reading the
                // public field.
                textGroup14Text9 = TextGroup14.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup14Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup15's retries. A field counts as loaded as soon as it holds any non-empty
        // string; its content is not checked.
        if (TextUtils.isEmpty(textGroup15Text0)) {
            try {
                textGroup15Text0 = TextGroup15.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup15Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup15Text1)) {
            try {
                textGroup15Text1 = TextGroup15.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup15Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Note: an exception is printed, not rethrown, so a getter that throws on every
                // call makes ensureLoaded return false on every call, with a stack trace each
                // time.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup15Text2)) {
            try {
                textGroup15Text2 = TextGroup15.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup15Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup15Text3)) {
            try {
                textGroup15Text3 = TextGroup15.getText3();
                // Only while the flag is still true does textGroup15Text3's result decide it.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup15Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup15Text4)) {
            try {
                textGroup15Text4 = TextGroup15.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup15Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup15Text5 is null and getText5 returns "ok", so the field becomes "ok"
        // and, if no earlier retry failed, the flag stays true.
        if (TextUtils.isEmpty(textGroup15Text5)) {
            try {
                textGroup15Text5 = TextGroup15.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup15Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup15Text6)) {
            try {
                textGroup15Text6 = TextGroup15.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup15Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // This failure for textGroup15Text6 is recorded, and textGroup15Text7 is still
                // tried after it.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup15Text7)) {
            try {
                textGroup15Text7 = TextGroup15.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup15Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup15Text8)) {
            try {
                textGroup15Text8 = TextGroup15.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup15Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup15Text9)) {
            try {
                // The store into textGroup15Text9 happens whether or not the flag is already
                // false.
                textGroup15Text9 = TextGroup15.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup15Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup16 is the last of the first numbered run before AppOpenAdManager. Its fields
        // are handled the same way.
        if (TextUtils.isEmpty(textGroup16Text0)) {
            try {
                textGroup16Text0 = TextGroup16.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup16Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup16Text1)) {
            try {
                textGroup16Text1 = TextGroup16.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup16Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup16Text2)) {
            try {
                textGroup16Text2 = TextGroup16.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup16Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup16Text3)) {
            try {
                textGroup16Text3 = TextGroup16.getText3();
                // Once false, the flag ignores textGroup16Text3's outcome. The field itself still
                // keeps the new value.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup16Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup16Text4)) {
            try {
                textGroup16Text4 = TextGroup16.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup16Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup16Text5 is treated the same whether it is null or "". Both make
        // TextUtils.isEmpty return true.
        if (TextUtils.isEmpty(textGroup16Text5)) {
            try {
                textGroup16Text5 = TextGroup16.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup16Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup16Text6)) {
            try {
                textGroup16Text6 = TextGroup16.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup16Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The catch leaves textGroup16Text6 as it was, so a later call can try again.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup16Text7)) {
            try {
                textGroup16Text7 = TextGroup16.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup16Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup16Text8)) {
            try {
                textGroup16Text8 = TextGroup16.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup16Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup16Text9)) {
            try {
                // Filling textGroup16Text9 here means that the next call skips it, provided
                // getText9 returned text.
                textGroup16Text9 = TextGroup16.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup16Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // AppOpenAdManager's ten fields come next. Example: if all ten were filled during class
        // initialisation, none of the ten getters is called here.
        if (TextUtils.isEmpty(appOpenAdManagerText0)) {
            try {
                appOpenAdManagerText0 = AppOpenAdManager.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(appOpenAdManagerText0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(appOpenAdManagerText1)) {
            try {
                appOpenAdManagerText1 = AppOpenAdManager.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(appOpenAdManagerText1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(appOpenAdManagerText2)) {
            try {
                appOpenAdManagerText2 = AppOpenAdManager.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(appOpenAdManagerText2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(appOpenAdManagerText3)) {
            try {
                appOpenAdManagerText3 = AppOpenAdManager.getText3();
                // The check counts appOpenAdManagerText3 only while every earlier retry in this
                // call has succeeded.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(appOpenAdManagerText3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(appOpenAdManagerText4)) {
            try {
                appOpenAdManagerText4 = AppOpenAdManager.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(appOpenAdManagerText4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // appOpenAdManagerText5 is refetched only if it is still empty. A field that holds text is
        // never overwritten by this method.
        if (TextUtils.isEmpty(appOpenAdManagerText5)) {
            try {
                appOpenAdManagerText5 = AppOpenAdManager.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(appOpenAdManagerText5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(appOpenAdManagerText6)) {
            try {
                appOpenAdManagerText6 = AppOpenAdManager.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(appOpenAdManagerText6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception from AppOpenAdManager.getText6 is logged here, and the flag falls
                // to false.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(appOpenAdManagerText7)) {
            try {
                appOpenAdManagerText7 = AppOpenAdManager.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(appOpenAdManagerText7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(appOpenAdManagerText8)) {
            try {
                appOpenAdManagerText8 = AppOpenAdManager.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(appOpenAdManagerText8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(appOpenAdManagerText9)) {
            try {
                // appOpenAdManagerText9 now holds whatever getText9 returned, including null.
                appOpenAdManagerText9 = AppOpenAdManager.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(appOpenAdManagerText9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup17's retries follow AppOpenAdManager's, matching the declaration order.
        if (TextUtils.isEmpty(textGroup17Text0)) {
            try {
                textGroup17Text0 = TextGroup17.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup17Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup17Text1)) {
            try {
                textGroup17Text1 = TextGroup17.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup17Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup17Text2)) {
            try {
                textGroup17Text2 = TextGroup17.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup17Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup17Text3)) {
            try {
                textGroup17Text3 = TextGroup17.getText3();
                // This is the guarded check: a false flag from any earlier step stays false
                // whatever textGroup17Text3 now holds.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup17Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup17Text4)) {
            try {
                textGroup17Text4 = TextGroup17.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup17Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // The empty check means a second call of this method is cheap for fields the first call
        // already filled.
        if (TextUtils.isEmpty(textGroup17Text5)) {
            try {
                textGroup17Text5 = TextGroup17.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup17Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup17Text6)) {
            try {
                textGroup17Text6 = TextGroup17.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup17Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure in getText6 is absorbed here, and textGroup17Text6 keeps its
                // previous empty value.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup17Text7)) {
            try {
                textGroup17Text7 = TextGroup17.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup17Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup17Text8)) {
            try {
                textGroup17Text8 = TextGroup17.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup17Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup17Text9)) {
            try {
                // The store does not depend on the flag, so a successful refetch is kept even when
                // this call will return false.
                textGroup17Text9 = TextGroup17.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup17Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // InterstitialManager's fields are retried next. Each empty one gets exactly one getter
        // call in this pass.
        if (TextUtils.isEmpty(interstitialManagerText0)) {
            try {
                interstitialManagerText0 = InterstitialManager.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(interstitialManagerText0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(interstitialManagerText1)) {
            try {
                interstitialManagerText1 = InterstitialManager.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(interstitialManagerText1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(interstitialManagerText2)) {
            try {
                interstitialManagerText2 = InterstitialManager.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(interstitialManagerText2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(interstitialManagerText3)) {
            try {
                interstitialManagerText3 = InterstitialManager.getText3();
                // interstitialManagerText3 affects the flag only while the flag is still true.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(interstitialManagerText3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(interstitialManagerText4)) {
            try {
                interstitialManagerText4 = InterstitialManager.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(interstitialManagerText4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: interstitialManagerText5 is "" and getText5 throws, so the field stays "" and
        // the flag becomes false.
        if (TextUtils.isEmpty(interstitialManagerText5)) {
            try {
                interstitialManagerText5 = InterstitialManager.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(interstitialManagerText5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(interstitialManagerText6)) {
            try {
                interstitialManagerText6 = InterstitialManager.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(interstitialManagerText6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The printed trace is the only report of which getter failed. The return value is
                // a single boolean for all fields.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(interstitialManagerText7)) {
            try {
                interstitialManagerText7 = InterstitialManager.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(interstitialManagerText7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(interstitialManagerText8)) {
            try {
                interstitialManagerText8 = InterstitialManager.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(interstitialManagerText8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(interstitialManagerText9)) {
            try {
                // interstitialManagerText9 keeps this result until something assigns the field
                // again. This method does so only while it is empty.
                interstitialManagerText9 = InterstitialManager.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(interstitialManagerText9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup18 follows InterstitialManager here, in the same order as the field
        // declarations.
        if (TextUtils.isEmpty(textGroup18Text0)) {
            try {
                textGroup18Text0 = TextGroup18.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup18Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup18Text1)) {
            try {
                textGroup18Text1 = TextGroup18.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup18Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup18Text2)) {
            try {
                textGroup18Text2 = TextGroup18.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup18Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup18Text3)) {
            try {
                textGroup18Text3 = TextGroup18.getText3();
                // Once the flag is false, this check is skipped for textGroup18Text3. The result
                // of the call can no longer become true.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup18Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup18Text4)) {
            try {
                textGroup18Text4 = TextGroup18.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup18Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // A null or "" textGroup18Text5 triggers the retry. Any other value, even a single space,
        // counts as loaded.
        if (TextUtils.isEmpty(textGroup18Text5)) {
            try {
                textGroup18Text5 = TextGroup18.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup18Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup18Text6)) {
            try {
                textGroup18Text6 = TextGroup18.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup18Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception does not stop the method. The next TextGroup18 field is still
                // checked.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup18Text7)) {
            try {
                textGroup18Text7 = TextGroup18.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup18Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup18Text8)) {
            try {
                textGroup18Text8 = TextGroup18.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup18Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup18Text9)) {
            try {
                // textGroup18Text9 is written even when the new value is empty, so a null may
                // become "".
                textGroup18Text9 = TextGroup18.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup18Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // RewardInterManager's retries come before RewardVideoManager's, matching the order in
        // which the fields were first filled.
        if (TextUtils.isEmpty(rewardInterManagerText0)) {
            try {
                rewardInterManagerText0 = RewardInterManager.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardInterManagerText0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardInterManagerText1)) {
            try {
                rewardInterManagerText1 = RewardInterManager.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardInterManagerText1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardInterManagerText2)) {
            try {
                rewardInterManagerText2 = RewardInterManager.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardInterManagerText2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardInterManagerText3)) {
            try {
                rewardInterManagerText3 = RewardInterManager.getText3();
                // The flag reflects rewardInterManagerText3 only if all earlier retried fields in
                // this call were non-empty.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardInterManagerText3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardInterManagerText4)) {
            try {
                rewardInterManagerText4 = RewardInterManager.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardInterManagerText4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // rewardInterManagerText5 is fetched again only while empty. A field filled earlier is
        // left alone.
        if (TextUtils.isEmpty(rewardInterManagerText5)) {
            try {
                rewardInterManagerText5 = RewardInterManager.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardInterManagerText5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardInterManagerText6)) {
            try {
                rewardInterManagerText6 = RewardInterManager.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardInterManagerText6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A thrown exception counts as a failure, and the field is left unchanged.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardInterManagerText7)) {
            try {
                rewardInterManagerText7 = RewardInterManager.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardInterManagerText7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardInterManagerText8)) {
            try {
                rewardInterManagerText8 = RewardInterManager.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardInterManagerText8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardInterManagerText9)) {
            try {
                // After this assignment, rewardInterManagerText9 holds the latest getter result
                // for any reader of the public field.
                rewardInterManagerText9 = RewardInterManager.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardInterManagerText9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // RewardVideoManager's fields are next. Example: if only rewardVideoManagerText7 is empty,
        // getText7 is the only RewardVideoManager call made.
        if (TextUtils.isEmpty(rewardVideoManagerText0)) {
            try {
                rewardVideoManagerText0 = RewardVideoManager.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardVideoManagerText0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardVideoManagerText1)) {
            try {
                rewardVideoManagerText1 = RewardVideoManager.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardVideoManagerText1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardVideoManagerText2)) {
            try {
                rewardVideoManagerText2 = RewardVideoManager.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardVideoManagerText2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardVideoManagerText3)) {
            try {
                rewardVideoManagerText3 = RewardVideoManager.getText3();
                // This guard is the same AND rule as every other step: a false flag cannot be
                // reset by a good value here.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardVideoManagerText3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardVideoManagerText4)) {
            try {
                rewardVideoManagerText4 = RewardVideoManager.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardVideoManagerText4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // The emptiness test is the only check made. A non-empty rewardVideoManagerText5 is kept
        // whatever its content.
        if (TextUtils.isEmpty(rewardVideoManagerText5)) {
            try {
                rewardVideoManagerText5 = RewardVideoManager.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardVideoManagerText5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardVideoManagerText6)) {
            try {
                rewardVideoManagerText6 = RewardVideoManager.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardVideoManagerText6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception from getText6 is logged, the flag falls, and the method moves on.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardVideoManagerText7)) {
            try {
                rewardVideoManagerText7 = RewardVideoManager.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardVideoManagerText7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardVideoManagerText8)) {
            try {
                rewardVideoManagerText8 = RewardVideoManager.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardVideoManagerText8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(rewardVideoManagerText9)) {
            try {
                // The store into rewardVideoManagerText9 happens before the flag check, so the
                // field changes even on an empty result.
                rewardVideoManagerText9 = RewardVideoManager.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(rewardVideoManagerText9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup19's retries. As elsewhere, fields that already hold text are skipped without
        // any getter call.
        if (TextUtils.isEmpty(textGroup19Text0)) {
            try {
                textGroup19Text0 = TextGroup19.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup19Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup19Text1)) {
            try {
                textGroup19Text1 = TextGroup19.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup19Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup19Text2)) {
            try {
                textGroup19Text2 = TextGroup19.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup19Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup19Text3)) {
            try {
                textGroup19Text3 = TextGroup19.getText3();
                // With the flag still true, textGroup19Text3's result decides whether it stays
                // true.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup19Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup19Text4)) {
            try {
                textGroup19Text4 = TextGroup19.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup19Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup19Text5 is null and getText5 returns null again, so the field stays
        // null and the flag becomes false.
        if (TextUtils.isEmpty(textGroup19Text5)) {
            try {
                textGroup19Text5 = TextGroup19.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup19Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup19Text6)) {
            try {
                textGroup19Text6 = TextGroup19.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup19Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The catch covers only this one field's getter, so later TextGroup19 fields are
                // unaffected.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup19Text7)) {
            try {
                textGroup19Text7 = TextGroup19.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup19Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup19Text8)) {
            try {
                textGroup19Text8 = TextGroup19.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup19Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup19Text9)) {
            try {
                // textGroup19Text9 is kept as returned. Nothing here trims or checks it beyond
                // emptiness.
                textGroup19Text9 = TextGroup19.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup19Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // ConsentManager's ten fields are retried next, each only if it is null or empty.
        if (TextUtils.isEmpty(consentManagerText0)) {
            try {
                consentManagerText0 = ConsentManager.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(consentManagerText0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(consentManagerText1)) {
            try {
                consentManagerText1 = ConsentManager.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(consentManagerText1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(consentManagerText2)) {
            try {
                consentManagerText2 = ConsentManager.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(consentManagerText2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(consentManagerText3)) {
            try {
                consentManagerText3 = ConsentManager.getText3();
                // The guarded check records consentManagerText3's outcome only while nothing
                // earlier has failed.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(consentManagerText3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(consentManagerText4)) {
            try {
                consentManagerText4 = ConsentManager.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(consentManagerText4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // A filled consentManagerText5 is left as it is. This method only fills gaps and never
        // refreshes values.
        if (TextUtils.isEmpty(consentManagerText5)) {
            try {
                consentManagerText5 = ConsentManager.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(consentManagerText5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(consentManagerText6)) {
            try {
                consentManagerText6 = ConsentManager.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(consentManagerText6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failure here is reported by the flag and the stack trace. consentManagerText6
                // keeps its old value.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(consentManagerText7)) {
            try {
                consentManagerText7 = ConsentManager.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(consentManagerText7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(consentManagerText8)) {
            try {
                consentManagerText8 = ConsentManager.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(consentManagerText8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(consentManagerText9)) {
            try {
                // consentManagerText9 gets the new result even if the flag is already false.
                consentManagerText9 = ConsentManager.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(consentManagerText9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup20 starts the run of groups 20 to 26, which is retried in the same sequence as
        // it was declared.
        if (TextUtils.isEmpty(textGroup20Text0)) {
            try {
                textGroup20Text0 = TextGroup20.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup20Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup20Text1)) {
            try {
                textGroup20Text1 = TextGroup20.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup20Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup20Text2)) {
            try {
                textGroup20Text2 = TextGroup20.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup20Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup20Text3)) {
            try {
                textGroup20Text3 = TextGroup20.getText3();
                // Once the flag has fallen, textGroup20Text3's result no longer affects the return
                // value.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup20Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup20Text4)) {
            try {
                textGroup20Text4 = TextGroup20.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup20Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Only an empty textGroup20Text5 is refetched. Both null and "" count as empty.
        if (TextUtils.isEmpty(textGroup20Text5)) {
            try {
                textGroup20Text5 = TextGroup20.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup20Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup20Text6)) {
            try {
                textGroup20Text6 = TextGroup20.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup20Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is swallowed after printing, and the loop over fields carries on.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup20Text7)) {
            try {
                textGroup20Text7 = TextGroup20.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup20Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup20Text8)) {
            try {
                textGroup20Text8 = TextGroup20.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup20Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup20Text9)) {
            try {
                // The result is stored whatever it is, so this step can still leave
                // textGroup20Text9 empty.
                textGroup20Text9 = TextGroup20.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup20Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup21's retries follow. Each empty field costs one getter call and one emptiness
        // check.
        if (TextUtils.isEmpty(textGroup21Text0)) {
            try {
                textGroup21Text0 = TextGroup21.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup21Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup21Text1)) {
            try {
                textGroup21Text1 = TextGroup21.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup21Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup21Text2)) {
            try {
                textGroup21Text2 = TextGroup21.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup21Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup21Text3)) {
            try {
                textGroup21Text3 = TextGroup21.getText3();
                // The flag stays true only if textGroup21Text3 and every earlier retried field in
                // this call are non-empty.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup21Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup21Text4)) {
            try {
                textGroup21Text4 = TextGroup21.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup21Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup21Text5 already holds text, so the whole step is skipped and the flag
        // is unchanged.
        if (TextUtils.isEmpty(textGroup21Text5)) {
            try {
                textGroup21Text5 = TextGroup21.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup21Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup21Text6)) {
            try {
                textGroup21Text6 = TextGroup21.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup21Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // One failing getter is enough to make the call return false, even if every other
                // field loads.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup21Text7)) {
            try {
                textGroup21Text7 = TextGroup21.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup21Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup21Text8)) {
            try {
                textGroup21Text8 = TextGroup21.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup21Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup21Text9)) {
            try {
                // textGroup21Text9 now holds getText9's result for all readers.
                textGroup21Text9 = TextGroup21.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup21Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup22 is next in the retry order, as in the declarations.
        if (TextUtils.isEmpty(textGroup22Text0)) {
            try {
                textGroup22Text0 = TextGroup22.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup22Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup22Text1)) {
            try {
                textGroup22Text1 = TextGroup22.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup22Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup22Text2)) {
            try {
                textGroup22Text2 = TextGroup22.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup22Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup22Text3)) {
            try {
                textGroup22Text3 = TextGroup22.getText3();
                // If an earlier field failed, this check is skipped. textGroup22Text3 is updated
                // all the same.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup22Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup22Text4)) {
            try {
                textGroup22Text4 = TextGroup22.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup22Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup22Text5 is fetched again only while it is null or "".
        if (TextUtils.isEmpty(textGroup22Text5)) {
            try {
                textGroup22Text5 = TextGroup22.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup22Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup22Text6)) {
            try {
                textGroup22Text6 = TextGroup22.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup22Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception leaves textGroup22Text6 unchanged, so it stays a candidate for the
                // next call.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup22Text7)) {
            try {
                textGroup22Text7 = TextGroup22.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup22Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup22Text8)) {
            try {
                textGroup22Text8 = TextGroup22.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup22Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup22Text9)) {
            try {
                // The value written to textGroup22Text9 is exactly what the getter returned.
                textGroup22Text9 = TextGroup22.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup22Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup23's fields come next. Example: with all ten empty, this group makes ten getter
        // calls in order, Text0 to Text9.
        if (TextUtils.isEmpty(textGroup23Text0)) {
            try {
                textGroup23Text0 = TextGroup23.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup23Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup23Text1)) {
            try {
                textGroup23Text1 = TextGroup23.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup23Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup23Text2)) {
            try {
                textGroup23Text2 = TextGroup23.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup23Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup23Text3)) {
            try {
                textGroup23Text3 = TextGroup23.getText3();
                // The same AND rule applies here: textGroup23Text3 can keep the flag true but can
                // never restore it.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup23Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup23Text4)) {
            try {
                textGroup23Text4 = TextGroup23.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup23Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // A second empty result leaves textGroup23Text5 empty until a later call succeeds.
        if (TextUtils.isEmpty(textGroup23Text5)) {
            try {
                textGroup23Text5 = TextGroup23.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup23Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup23Text6)) {
            try {
                textGroup23Text6 = TextGroup23.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup23Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A getter exception is logged, and the failure is counted against the whole call.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup23Text7)) {
            try {
                textGroup23Text7 = TextGroup23.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup23Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup23Text8)) {
            try {
                textGroup23Text8 = TextGroup23.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup23Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup23Text9)) {
            try {
                // textGroup23Text9 is overwritten only because it was empty on entry to this step.
                textGroup23Text9 = TextGroup23.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup23Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup24 is retried here. A field filled in an earlier call needs no work now.
        if (TextUtils.isEmpty(textGroup24Text0)) {
            try {
                textGroup24Text0 = TextGroup24.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup24Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup24Text1)) {
            try {
                textGroup24Text1 = TextGroup24.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup24Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup24Text2)) {
            try {
                textGroup24Text2 = TextGroup24.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup24Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup24Text3)) {
            try {
                textGroup24Text3 = TextGroup24.getText3();
                // This check runs only while the flag is still true.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup24Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup24Text4)) {
            try {
                textGroup24Text4 = TextGroup24.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup24Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup24Text5 is considered loaded as soon as it holds at least one character.
        if (TextUtils.isEmpty(textGroup24Text5)) {
            try {
                textGroup24Text5 = TextGroup24.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup24Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup24Text6)) {
            try {
                textGroup24Text6 = TextGroup24.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup24Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure for textGroup24Text6 is recorded, and the next field is checked
                // anyway.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup24Text7)) {
            try {
                textGroup24Text7 = TextGroup24.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup24Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup24Text8)) {
            try {
                textGroup24Text8 = TextGroup24.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup24Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup24Text9)) {
            try {
                // The assignment makes textGroup24Text9 visible at once to any other code that
                // reads it.
                textGroup24Text9 = TextGroup24.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup24Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup25's fields follow. Example: if textGroup25Text4 alone is empty and getText4
        // returns text, this group leaves the flag as it was.
        if (TextUtils.isEmpty(textGroup25Text0)) {
            try {
                textGroup25Text0 = TextGroup25.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup25Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup25Text1)) {
            try {
                textGroup25Text1 = TextGroup25.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup25Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup25Text2)) {
            try {
                textGroup25Text2 = TextGroup25.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup25Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup25Text3)) {
            try {
                textGroup25Text3 = TextGroup25.getText3();
                // A false flag stays false whatever textGroup25Text3 now holds.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup25Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup25Text4)) {
            try {
                textGroup25Text4 = TextGroup25.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup25Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // The empty check comes first, so a loaded textGroup25Text5 causes no getter call.
        if (TextUtils.isEmpty(textGroup25Text5)) {
            try {
                textGroup25Text5 = TextGroup25.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup25Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup25Text6)) {
            try {
                textGroup25Text6 = TextGroup25.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup25Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Catching here keeps one failing getter from blocking the retries that follow.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup25Text7)) {
            try {
                textGroup25Text7 = TextGroup25.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup25Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup25Text8)) {
            try {
                textGroup25Text8 = TextGroup25.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup25Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup25Text9)) {
            try {
                // textGroup25Text9 is written before the flag is checked, so it changes even on an
                // empty result.
                textGroup25Text9 = TextGroup25.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup25Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup26 ends the run of groups 20 to 26. The low-numbered groups follow next.
        if (TextUtils.isEmpty(textGroup26Text0)) {
            try {
                textGroup26Text0 = TextGroup26.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup26Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup26Text1)) {
            try {
                textGroup26Text1 = TextGroup26.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup26Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup26Text2)) {
            try {
                textGroup26Text2 = TextGroup26.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup26Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup26Text3)) {
            try {
                textGroup26Text3 = TextGroup26.getText3();
                // Only while the flag is still true does this check consider textGroup26Text3.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup26Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup26Text4)) {
            try {
                textGroup26Text4 = TextGroup26.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup26Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // A null textGroup26Text5 is retried exactly like an empty string.
        if (TextUtils.isEmpty(textGroup26Text5)) {
            try {
                textGroup26Text5 = TextGroup26.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup26Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup26Text6)) {
            try {
                textGroup26Text6 = TextGroup26.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup26Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception here makes this call return false, whatever happens for the later
                // fields.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup26Text7)) {
            try {
                textGroup26Text7 = TextGroup26.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup26Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup26Text8)) {
            try {
                textGroup26Text8 = TextGroup26.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup26Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup26Text9)) {
            try {
                // textGroup26Text9 holds the new result from here on.
                textGroup26Text9 = TextGroup26.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup26Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup1 to TextGroup5 are retried here, after the 20s, in the same position they hold
        // in the declarations.
        if (TextUtils.isEmpty(textGroup1Text0)) {
            try {
                textGroup1Text0 = TextGroup1.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup1Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup1Text1)) {
            try {
                textGroup1Text1 = TextGroup1.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup1Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup1Text2)) {
            try {
                textGroup1Text2 = TextGroup1.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup1Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup1Text3)) {
            try {
                textGroup1Text3 = TextGroup1.getText3();
                // This guarded check lets textGroup1Text3 keep the flag true but never set it back
                // to true.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup1Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup1Text4)) {
            try {
                textGroup1Text4 = TextGroup1.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup1Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup1Text5 is "" and getText5 returns "a", so the field becomes "a", and
        // if nothing earlier failed the flag stays true.
        if (TextUtils.isEmpty(textGroup1Text5)) {
            try {
                textGroup1Text5 = TextGroup1.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup1Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup1Text6)) {
            try {
                textGroup1Text6 = TextGroup1.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup1Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is printed and the loop goes on, with the flag now false.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup1Text7)) {
            try {
                textGroup1Text7 = TextGroup1.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup1Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup1Text8)) {
            try {
                textGroup1Text8 = TextGroup1.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup1Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup1Text9)) {
            try {
                // The store happens regardless of the flag, so a successful value for
                // textGroup1Text9 is kept for later calls.
                textGroup1Text9 = TextGroup1.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup1Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup2's retries. Each is skipped when its field already holds text.
        if (TextUtils.isEmpty(textGroup2Text0)) {
            try {
                textGroup2Text0 = TextGroup2.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup2Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup2Text1)) {
            try {
                textGroup2Text1 = TextGroup2.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup2Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup2Text2)) {
            try {
                textGroup2Text2 = TextGroup2.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup2Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup2Text3)) {
            try {
                textGroup2Text3 = TextGroup2.getText3();
                // The outcome for textGroup2Text3 counts only while every earlier retry in this
                // call has succeeded.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup2Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup2Text4)) {
            try {
                textGroup2Text4 = TextGroup2.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup2Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup2Text5 is refetched only while it is empty. A value filled earlier is never
        // replaced.
        if (TextUtils.isEmpty(textGroup2Text5)) {
            try {
                textGroup2Text5 = TextGroup2.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup2Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup2Text6)) {
            try {
                textGroup2Text6 = TextGroup2.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup2Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is logged, and textGroup2Text6 keeps its earlier empty value.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup2Text7)) {
            try {
                textGroup2Text7 = TextGroup2.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup2Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup2Text8)) {
            try {
                textGroup2Text8 = TextGroup2.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup2Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup2Text9)) {
            try {
                // textGroup2Text9 may still be empty after this store if the getter returned null
                // or "".
                textGroup2Text9 = TextGroup2.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup2Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup3's fields come next, each checked on its own.
        if (TextUtils.isEmpty(textGroup3Text0)) {
            try {
                textGroup3Text0 = TextGroup3.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup3Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup3Text1)) {
            try {
                textGroup3Text1 = TextGroup3.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup3Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup3Text2)) {
            try {
                textGroup3Text2 = TextGroup3.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup3Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup3Text3)) {
            try {
                textGroup3Text3 = TextGroup3.getText3();
                // Once false, the flag ignores this field's result. The field still keeps the new
                // value.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup3Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup3Text4)) {
            try {
                textGroup3Text4 = TextGroup3.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup3Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup3Text5 is null and getText5 throws, so the field stays null and the
        // flag becomes false.
        if (TextUtils.isEmpty(textGroup3Text5)) {
            try {
                textGroup3Text5 = TextGroup3.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup3Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup3Text6)) {
            try {
                textGroup3Text6 = TextGroup3.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup3Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // This catch is what lets the method report failure instead of throwing to its
                // caller.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup3Text7)) {
            try {
                textGroup3Text7 = TextGroup3.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup3Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup3Text8)) {
            try {
                textGroup3Text8 = TextGroup3.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup3Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup3Text9)) {
            try {
                // textGroup3Text9 is written with whatever getText9 returned.
                textGroup3Text9 = TextGroup3.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup3Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup4's retries follow TextGroup3's, as in the declarations.
        if (TextUtils.isEmpty(textGroup4Text0)) {
            try {
                textGroup4Text0 = TextGroup4.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup4Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup4Text1)) {
            try {
                textGroup4Text1 = TextGroup4.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup4Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup4Text2)) {
            try {
                textGroup4Text2 = TextGroup4.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup4Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup4Text3)) {
            try {
                textGroup4Text3 = TextGroup4.getText3();
                // The flag keeps its AND meaning here: it stays true only if textGroup4Text3 is
                // now non-empty and nothing earlier failed.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup4Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup4Text4)) {
            try {
                textGroup4Text4 = TextGroup4.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup4Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Only null or "" triggers a new getText5 call for textGroup4Text5.
        if (TextUtils.isEmpty(textGroup4Text5)) {
            try {
                textGroup4Text5 = TextGroup4.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup4Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup4Text6)) {
            try {
                textGroup4Text6 = TextGroup4.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup4Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception here does not stop TextGroup4's remaining fields from being
                // retried.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup4Text7)) {
            try {
                textGroup4Text7 = TextGroup4.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup4Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup4Text8)) {
            try {
                textGroup4Text8 = TextGroup4.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup4Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup4Text9)) {
            try {
                // Once textGroup4Text9 holds text, later calls skip this step.
                textGroup4Text9 = TextGroup4.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup4Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup5 ends the low-numbered run. Its fields are retried in the same way.
        if (TextUtils.isEmpty(textGroup5Text0)) {
            try {
                textGroup5Text0 = TextGroup5.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup5Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup5Text1)) {
            try {
                textGroup5Text1 = TextGroup5.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup5Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup5Text2)) {
            try {
                textGroup5Text2 = TextGroup5.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup5Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup5Text3)) {
            try {
                textGroup5Text3 = TextGroup5.getText3();
                // This check is skipped when the flag is already false, because the result can't
                // change then.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup5Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup5Text4)) {
            try {
                textGroup5Text4 = TextGroup5.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup5Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup5Text5 is treated as loaded once it is non-empty, whatever its content.
        if (TextUtils.isEmpty(textGroup5Text5)) {
            try {
                textGroup5Text5 = TextGroup5.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup5Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup5Text6)) {
            try {
                textGroup5Text6 = TextGroup5.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup5Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The stack trace is printed, and failure is recorded for this call.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup5Text7)) {
            try {
                textGroup5Text7 = TextGroup5.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup5Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup5Text8)) {
            try {
                textGroup5Text8 = TextGroup5.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup5Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup5Text9)) {
            try {
                // The new value of textGroup5Text9 replaces the empty one in place.
                textGroup5Text9 = TextGroup5.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup5Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup7 and TextGroup8 are retried here, between TextGroup5 and TextGroup27, matching
        // their place in the declarations.
        if (TextUtils.isEmpty(textGroup7Text0)) {
            try {
                textGroup7Text0 = TextGroup7.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup7Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup7Text1)) {
            try {
                textGroup7Text1 = TextGroup7.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup7Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup7Text2)) {
            try {
                textGroup7Text2 = TextGroup7.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup7Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup7Text3)) {
            try {
                textGroup7Text3 = TextGroup7.getText3();
                // Only with the flag still true does textGroup7Text3 decide the outcome.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup7Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup7Text4)) {
            try {
                textGroup7Text4 = TextGroup7.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup7Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup7Text5 already holds text, so getText5 is not called and nothing
        // changes.
        if (TextUtils.isEmpty(textGroup7Text5)) {
            try {
                textGroup7Text5 = TextGroup7.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup7Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup7Text6)) {
            try {
                textGroup7Text6 = TextGroup7.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup7Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is swallowed after printing, and the method continues.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup7Text7)) {
            try {
                textGroup7Text7 = TextGroup7.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup7Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup7Text8)) {
            try {
                textGroup7Text8 = TextGroup7.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup7Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup7Text9)) {
            try {
                // textGroup7Text9 holds the returned value even if that value is empty.
                textGroup7Text9 = TextGroup7.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup7Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup8's fields come next, each retried only while empty.
        if (TextUtils.isEmpty(textGroup8Text0)) {
            try {
                textGroup8Text0 = TextGroup8.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup8Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup8Text1)) {
            try {
                textGroup8Text1 = TextGroup8.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup8Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup8Text2)) {
            try {
                textGroup8Text2 = TextGroup8.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup8Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup8Text3)) {
            try {
                textGroup8Text3 = TextGroup8.getText3();
                // A false flag is kept whatever textGroup8Text3 now holds.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup8Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup8Text4)) {
            try {
                textGroup8Text4 = TextGroup8.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup8Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup8Text5 counts as missing when it is null or "", and only then is it refetched.
        if (TextUtils.isEmpty(textGroup8Text5)) {
            try {
                textGroup8Text5 = TextGroup8.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup8Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup8Text6)) {
            try {
                textGroup8Text6 = TextGroup8.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup8Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A throwing getter leaves the field as it was and makes this call return false.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup8Text7)) {
            try {
                textGroup8Text7 = TextGroup8.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup8Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup8Text8)) {
            try {
                textGroup8Text8 = TextGroup8.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup8Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup8Text9)) {
            try {
                // After this assignment, textGroup8Text9 is what every reader of the field sees.
                textGroup8Text9 = TextGroup8.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup8Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup27 starts the run of groups 27 to 39. Example: if the whole run is already
        // filled, no getter in it is called.
        if (TextUtils.isEmpty(textGroup27Text0)) {
            try {
                textGroup27Text0 = TextGroup27.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup27Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup27Text1)) {
            try {
                textGroup27Text1 = TextGroup27.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup27Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup27Text2)) {
            try {
                textGroup27Text2 = TextGroup27.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup27Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup27Text3)) {
            try {
                textGroup27Text3 = TextGroup27.getText3();
                // The flag remains true only if textGroup27Text3 and every earlier retried field
                // loaded.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup27Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup27Text4)) {
            try {
                textGroup27Text4 = TextGroup27.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup27Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup27Text5 is left untouched when it already holds text.
        if (TextUtils.isEmpty(textGroup27Text5)) {
            try {
                textGroup27Text5 = TextGroup27.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup27Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup27Text6)) {
            try {
                textGroup27Text6 = TextGroup27.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup27Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is logged, and the method still goes on to textGroup27Text7.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup27Text7)) {
            try {
                textGroup27Text7 = TextGroup27.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup27Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup27Text8)) {
            try {
                textGroup27Text8 = TextGroup27.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup27Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup27Text9)) {
            try {
                // textGroup27Text9 is written before the emptiness check, so it changes even on
                // failure.
                textGroup27Text9 = TextGroup27.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup27Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup28's retries follow, in declaration order.
        if (TextUtils.isEmpty(textGroup28Text0)) {
            try {
                textGroup28Text0 = TextGroup28.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup28Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup28Text1)) {
            try {
                textGroup28Text1 = TextGroup28.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup28Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup28Text2)) {
            try {
                textGroup28Text2 = TextGroup28.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup28Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup28Text3)) {
            try {
                textGroup28Text3 = TextGroup28.getText3();
                // Once false, the flag is not re-evaluated for textGroup28Text3.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup28Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup28Text4)) {
            try {
                textGroup28Text4 = TextGroup28.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup28Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup28Text5 is "" and getText5 returns "" again, so nothing changes except
        // that the flag becomes false.
        if (TextUtils.isEmpty(textGroup28Text5)) {
            try {
                textGroup28Text5 = TextGroup28.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup28Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup28Text6)) {
            try {
                textGroup28Text6 = TextGroup28.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup28Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A getter exception only affects the flag. textGroup28Text6 stays as it was.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup28Text7)) {
            try {
                textGroup28Text7 = TextGroup28.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup28Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup28Text8)) {
            try {
                textGroup28Text8 = TextGroup28.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup28Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup28Text9)) {
            try {
                // textGroup28Text9 now holds the getter's result, whatever it is.
                textGroup28Text9 = TextGroup28.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup28Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup29's fields come next. A field is refetched only if it is still null or empty.
        if (TextUtils.isEmpty(textGroup29Text0)) {
            try {
                textGroup29Text0 = TextGroup29.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup29Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup29Text1)) {
            try {
                textGroup29Text1 = TextGroup29.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup29Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup29Text2)) {
            try {
                textGroup29Text2 = TextGroup29.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup29Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup29Text3)) {
            try {
                textGroup29Text3 = TextGroup29.getText3();
                // This guarded check keeps an earlier failure in place.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup29Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup29Text4)) {
            try {
                textGroup29Text4 = TextGroup29.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup29Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup29Text5 is fetched again only while empty. A filled field is never refreshed
        // here.
        if (TextUtils.isEmpty(textGroup29Text5)) {
            try {
                textGroup29Text5 = TextGroup29.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup29Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup29Text6)) {
            try {
                textGroup29Text6 = TextGroup29.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup29Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // This catch covers only getText6. The steps that follow run normally.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup29Text7)) {
            try {
                textGroup29Text7 = TextGroup29.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup29Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup29Text8)) {
            try {
                textGroup29Text8 = TextGroup29.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup29Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup29Text9)) {
            try {
                // The result is stored first, then checked, so textGroup29Text9 changes even on an
                // empty result.
                textGroup29Text9 = TextGroup29.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup29Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup30's retries. Example: with textGroup30Text1 and textGroup30Text8 empty, only
        // getText1 and getText8 are called for this group.
        if (TextUtils.isEmpty(textGroup30Text0)) {
            try {
                textGroup30Text0 = TextGroup30.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup30Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup30Text1)) {
            try {
                textGroup30Text1 = TextGroup30.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup30Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup30Text2)) {
            try {
                textGroup30Text2 = TextGroup30.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup30Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup30Text3)) {
            try {
                textGroup30Text3 = TextGroup30.getText3();
                // textGroup30Text3 can keep the flag true here only if nothing earlier in the call
                // failed.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup30Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup30Text4)) {
            try {
                textGroup30Text4 = TextGroup30.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup30Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Both null and "" count as empty for textGroup30Text5.
        if (TextUtils.isEmpty(textGroup30Text5)) {
            try {
                textGroup30Text5 = TextGroup30.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup30Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup30Text6)) {
            try {
                textGroup30Text6 = TextGroup30.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup30Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is recorded, and the next field is still checked.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup30Text7)) {
            try {
                textGroup30Text7 = TextGroup30.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup30Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup30Text8)) {
            try {
                textGroup30Text8 = TextGroup30.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup30Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup30Text9)) {
            try {
                // textGroup30Text9 is updated even when the flag is already false.
                textGroup30Text9 = TextGroup30.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup30Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup31's fields are retried next, each independently.
        if (TextUtils.isEmpty(textGroup31Text0)) {
            try {
                textGroup31Text0 = TextGroup31.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup31Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup31Text1)) {
            try {
                textGroup31Text1 = TextGroup31.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup31Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup31Text2)) {
            try {
                textGroup31Text2 = TextGroup31.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup31Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup31Text3)) {
            try {
                textGroup31Text3 = TextGroup31.getText3();
                // With the flag already false, this check is skipped.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup31Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup31Text4)) {
            try {
                textGroup31Text4 = TextGroup31.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup31Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // A filled textGroup31Text5 makes this step a no-op.
        if (TextUtils.isEmpty(textGroup31Text5)) {
            try {
                textGroup31Text5 = TextGroup31.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup31Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup31Text6)) {
            try {
                textGroup31Text6 = TextGroup31.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup31Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception makes this call return false. textGroup31Text6 stays empty for a
                // later retry.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup31Text7)) {
            try {
                textGroup31Text7 = TextGroup31.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup31Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup31Text8)) {
            try {
                textGroup31Text8 = TextGroup31.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup31Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup31Text9)) {
            try {
                // textGroup31Text9 now holds the latest result of getText9.
                textGroup31Text9 = TextGroup31.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup31Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup32's retries follow. Only empty fields lead to getter calls.
        if (TextUtils.isEmpty(textGroup32Text0)) {
            try {
                textGroup32Text0 = TextGroup32.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup32Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup32Text1)) {
            try {
                textGroup32Text1 = TextGroup32.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup32Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup32Text2)) {
            try {
                textGroup32Text2 = TextGroup32.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup32Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup32Text3)) {
            try {
                textGroup32Text3 = TextGroup32.getText3();
                // The guard applies the same AND rule: the flag can stay true here but can't go
                // back to true.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup32Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup32Text4)) {
            try {
                textGroup32Text4 = TextGroup32.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup32Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup32Text5 is null and getText5 returns "v", so the field becomes "v" and
        // the flag is unaffected if it was true.
        if (TextUtils.isEmpty(textGroup32Text5)) {
            try {
                textGroup32Text5 = TextGroup32.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup32Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup32Text6)) {
            try {
                textGroup32Text6 = TextGroup32.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup32Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The trace is printed, and the method goes on with the flag set to false.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup32Text7)) {
            try {
                textGroup32Text7 = TextGroup32.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup32Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup32Text8)) {
            try {
                textGroup32Text8 = TextGroup32.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup32Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup32Text9)) {
            try {
                // Whatever getText9 returns is stored in textGroup32Text9.
                textGroup32Text9 = TextGroup32.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup32Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup33's fields come next, in the same order as their declarations.
        if (TextUtils.isEmpty(textGroup33Text0)) {
            try {
                textGroup33Text0 = TextGroup33.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup33Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup33Text1)) {
            try {
                textGroup33Text1 = TextGroup33.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup33Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup33Text2)) {
            try {
                textGroup33Text2 = TextGroup33.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup33Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup33Text3)) {
            try {
                textGroup33Text3 = TextGroup33.getText3();
                // This check counts textGroup33Text3 only while the flag is true.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup33Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup33Text4)) {
            try {
                textGroup33Text4 = TextGroup33.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup33Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup33Text5 is retried only while empty, so repeated calls don't refetch it once it
        // is filled.
        if (TextUtils.isEmpty(textGroup33Text5)) {
            try {
                textGroup33Text5 = TextGroup33.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup33Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup33Text6)) {
            try {
                textGroup33Text6 = TextGroup33.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup33Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A getter exception leaves the field unchanged and marks the call as failed.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup33Text7)) {
            try {
                textGroup33Text7 = TextGroup33.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup33Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup33Text8)) {
            try {
                textGroup33Text8 = TextGroup33.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup33Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup33Text9)) {
            try {
                // textGroup33Text9 takes the returned value as it is.
                textGroup33Text9 = TextGroup33.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup33Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup34's retries follow TextGroup33's.
        if (TextUtils.isEmpty(textGroup34Text0)) {
            try {
                textGroup34Text0 = TextGroup34.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup34Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup34Text1)) {
            try {
                textGroup34Text1 = TextGroup34.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup34Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup34Text2)) {
            try {
                textGroup34Text2 = TextGroup34.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup34Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup34Text3)) {
            try {
                textGroup34Text3 = TextGroup34.getText3();
                // Once the flag is false, textGroup34Text3's outcome is ignored by the return
                // value.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup34Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup34Text4)) {
            try {
                textGroup34Text4 = TextGroup34.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup34Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Only null or "" in textGroup34Text5 triggers a getter call.
        if (TextUtils.isEmpty(textGroup34Text5)) {
            try {
                textGroup34Text5 = TextGroup34.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup34Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup34Text6)) {
            try {
                textGroup34Text6 = TextGroup34.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup34Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The method does not stop here. The next TextGroup34 field is checked after the
                // log.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup34Text7)) {
            try {
                textGroup34Text7 = TextGroup34.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup34Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup34Text8)) {
            try {
                textGroup34Text8 = TextGroup34.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup34Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup34Text9)) {
            try {
                // textGroup34Text9 is assigned before its emptiness is checked.
                textGroup34Text9 = TextGroup34.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup34Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup35 is retried next. Example: if textGroup35Text0 is filled, this first step
        // does nothing.
        if (TextUtils.isEmpty(textGroup35Text0)) {
            try {
                textGroup35Text0 = TextGroup35.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup35Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup35Text1)) {
            try {
                textGroup35Text1 = TextGroup35.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup35Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup35Text2)) {
            try {
                textGroup35Text2 = TextGroup35.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup35Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup35Text3)) {
            try {
                textGroup35Text3 = TextGroup35.getText3();
                // The flag stays true only if textGroup35Text3 loaded and no earlier retry failed.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup35Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup35Text4)) {
            try {
                textGroup35Text4 = TextGroup35.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup35Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // A filled textGroup35Text5 is kept as it is. This method only fills empty fields.
        if (TextUtils.isEmpty(textGroup35Text5)) {
            try {
                textGroup35Text5 = TextGroup35.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup35Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup35Text6)) {
            try {
                textGroup35Text6 = TextGroup35.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup35Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is recorded by the flag. The field keeps its previous empty value.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup35Text7)) {
            try {
                textGroup35Text7 = TextGroup35.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup35Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup35Text8)) {
            try {
                textGroup35Text8 = TextGroup35.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup35Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup35Text9)) {
            try {
                // textGroup35Text9 holds whatever getText9 returned, null included.
                textGroup35Text9 = TextGroup35.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup35Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup36's fields follow, each retried only while empty.
        if (TextUtils.isEmpty(textGroup36Text0)) {
            try {
                textGroup36Text0 = TextGroup36.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup36Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup36Text1)) {
            try {
                textGroup36Text1 = TextGroup36.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup36Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup36Text2)) {
            try {
                textGroup36Text2 = TextGroup36.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup36Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup36Text3)) {
            try {
                textGroup36Text3 = TextGroup36.getText3();
                // A false flag stays false whatever this field now holds.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup36Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup36Text4)) {
            try {
                textGroup36Text4 = TextGroup36.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup36Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup36Text5 is checked with the same null-or-empty test as every other field.
        if (TextUtils.isEmpty(textGroup36Text5)) {
            try {
                textGroup36Text5 = TextGroup36.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup36Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup36Text6)) {
            try {
                textGroup36Text6 = TextGroup36.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup36Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // One failing getter here is enough to make the whole call return false.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup36Text7)) {
            try {
                textGroup36Text7 = TextGroup36.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup36Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup36Text8)) {
            try {
                textGroup36Text8 = TextGroup36.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup36Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup36Text9)) {
            try {
                // textGroup36Text9 now holds the new value for all readers.
                textGroup36Text9 = TextGroup36.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup36Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup37's retries come next, in declaration order.
        if (TextUtils.isEmpty(textGroup37Text0)) {
            try {
                textGroup37Text0 = TextGroup37.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup37Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup37Text1)) {
            try {
                textGroup37Text1 = TextGroup37.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup37Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup37Text2)) {
            try {
                textGroup37Text2 = TextGroup37.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup37Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup37Text3)) {
            try {
                textGroup37Text3 = TextGroup37.getText3();
                // Only while the flag is still true does this check affect the result.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup37Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup37Text4)) {
            try {
                textGroup37Text4 = TextGroup37.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup37Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // Example: textGroup37Text5 is "" and getText5 returns "t", so the field becomes "t".
        if (TextUtils.isEmpty(textGroup37Text5)) {
            try {
                textGroup37Text5 = TextGroup37.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup37Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup37Text6)) {
            try {
                textGroup37Text6 = TextGroup37.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup37Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is printed and swallowed, and the method carries on.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup37Text7)) {
            try {
                textGroup37Text7 = TextGroup37.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup37Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup37Text8)) {
            try {
                textGroup37Text8 = TextGroup37.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup37Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup37Text9)) {
            try {
                // textGroup37Text9 is stored before the flag check, so it changes even when the
                // check fails.
                textGroup37Text9 = TextGroup37.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup37Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup38's fields are retried next. This is the last group of ten.
        if (TextUtils.isEmpty(textGroup38Text0)) {
            try {
                textGroup38Text0 = TextGroup38.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup38Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup38Text1)) {
            try {
                textGroup38Text1 = TextGroup38.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup38Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup38Text2)) {
            try {
                textGroup38Text2 = TextGroup38.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup38Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup38Text3)) {
            try {
                textGroup38Text3 = TextGroup38.getText3();
                // The guard keeps an earlier failure from being overwritten by textGroup38Text3's
                // success.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup38Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup38Text4)) {
            try {
                textGroup38Text4 = TextGroup38.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup38Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // A filled textGroup38Text5 costs nothing here, because the empty check fails straight
        // away.
        if (TextUtils.isEmpty(textGroup38Text5)) {
            try {
                textGroup38Text5 = TextGroup38.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup38Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup38Text6)) {
            try {
                textGroup38Text6 = TextGroup38.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup38Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is logged, and the last groups are still checked.
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup38Text7)) {
            try {
                textGroup38Text7 = TextGroup38.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup38Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup38Text8)) {
            try {
                textGroup38Text8 = TextGroup38.getText8();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup38Text8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup38Text9)) {
            try {
                // textGroup38Text9 takes the returned value even when it is empty.
                textGroup38Text9 = TextGroup38.getText9();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup38Text9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // TextGroup39 has eight fields, Text0 to Text7, matching its eight declarations. The steps
        // below cover exactly those.
        if (TextUtils.isEmpty(textGroup39Text0)) {
            try {
                textGroup39Text0 = TextGroup39.getText0();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup39Text0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup39Text1)) {
            try {
                textGroup39Text1 = TextGroup39.getText1();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup39Text1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup39Text2)) {
            try {
                textGroup39Text2 = TextGroup39.getText2();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup39Text2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup39Text3)) {
            try {
                textGroup39Text3 = TextGroup39.getText3();
                // This check decides textGroup39Text3's effect on the flag only while nothing
                // earlier has failed.
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup39Text3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup39Text4)) {
            try {
                textGroup39Text4 = TextGroup39.getText4();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup39Text4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        // textGroup39Text5 is retried only while it is null or "".
        if (TextUtils.isEmpty(textGroup39Text5)) {
            try {
                textGroup39Text5 = TextGroup39.getText5();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup39Text5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ensureLoaded = false;
            }
        }

        if (TextUtils.isEmpty(textGroup39Text6)) {
            try {
                textGroup39Text6 = TextGroup39.getText6();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup39Text6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // After this catch the method still goes on to textGroup39Text7.
                ensureLoaded = false;
            }
        }

        // This is the last field in the sequence. Its result, or its exception, is the final input
        // to the return value.
        if (TextUtils.isEmpty(textGroup39Text7)) {
            try {
                // The new value of textGroup39Text7 is kept whatever the flag is.
                textGroup39Text7 = TextGroup39.getText7();
                if (ensureLoaded) {
                    ensureLoaded = !TextUtils.isEmpty(textGroup39Text7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Returning false here gives the same result as setting the flag to false and
                // falling through, because no step follows this one.
                return false;
            }
        }

        // The result is true only if every field that was empty on entry came back non-empty and
        // no getter threw. Fields that already held text count as loaded.
        return ensureLoaded;
    }
}
