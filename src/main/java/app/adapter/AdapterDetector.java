package app.adapter;

import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

/**
 * Utility class that provides methods to detect the availability of various
 * ad network adapters and SDKs by checking class resolution at runtime.
 *
 * <p>This class uses BaseHelper.hasClass to determine if specific classes
 * required for ad network integration are present in the classpath.</p>
 *
 * <p>All methods are static and the class is abstract to prevent instantiation.</p>
 */
public abstract class AdapterDetector {

    /**
     * Detects which ad adapter is currently available in the classpath.
     *
     * @return A string indicating the available adapter:
     *         "admob" if AdMob adapter is detected,
     *         "max" if MAX adapter is detected,
     *         "ironsource" if IronSource SDK is detected,
     *         "unknown" if no known adapter is detected.
     */
    public static String detectAdapter() {
        // Order sets precedence: the AdMob adapter wins over MAX, and MAX over IronSource, when
        // several are bundled, so reordering changes the returned name.
        if (BaseHelper.hasClass("com.ms.sdk.adapter.admob.BuildConfig")) {
            return "admob";
        } else if (BaseHelper.hasClass("com.ms.sdk.adapter.max.BuildConfig")) {
            return "max";
        } else if (isIronSourceAvailable()) {
            return "ironsource";
        } else {
            // Returned when none of the three checks match; callers must handle this value rather
            // than expect one of the named adapters.
            return "unknown";
        }
    }

    /**
     * Checks if the AdMob mediation class is available in the classpath.
     *
     * @return true if AdMob mediation class is detected, false otherwise.
     */
    public static boolean isAdmobAvailable() {
        // Probes a mediation API class, not the adapter BuildConfig used by detectAdapter, so the
        // two can disagree.
        boolean result = BaseHelper.hasClass("com.google.android.gms.ads.mediation.MediationAdConfiguration");
        if (!result) {
            // Logs at error level each time the class is missing; calling this repeatedly repeats
            // the log.
            LogHelper.e("admob has not improved, please check it ");
        }
        return result;
    }

    /**
     * Checks if the IronSource mediation SDK class is available in the classpath.
     *
     * @return true if IronSource mediation SDK class is detected, false otherwise.
     */
    public static boolean isIronSourceAvailable() {
        boolean result = BaseHelper.hasClass("com.ironsource.mediationsdk.sdk.InitializationListener");
        if (!result) {
            LogHelper.d("ironsrc  has not improved, check please");
        }
        return result;
    }

    /**
     * Checks if the IronSource network SDK class is available in the classpath.
     *
     * @return true if IronSource network SDK class is detected, false otherwise.
     */
    public static boolean isIronSourceSdkAvailable() {
        // Distinct from isIronSourceAvailable: this probes the network SDK class, so one can be
        // true while the other is false.
        boolean result = BaseHelper.hasClass("com.ironsource.sdk.IronSourceNetwork");
        if (!result) {
            LogHelper.e("ironsource has not improved, please check it ");
        }
        return result;
    }

    /**
     * Checks if the MAX mediation SDK class is available in the classpath.
     *
     * @return true if MAX mediation SDK class is detected, false otherwise.
     */
    public static boolean isMaxAvailable() {
        // Unlike the other checks, this logs nothing when the class is absent.
        return BaseHelper.hasClass("com.applovin.mediation.MaxAd");
    }

    /**
     * Checks if the Google adapter class for MAX is available in the classpath.
     *
     * @return true if Google adapter for MAX is detected, false otherwise.
     */
    public static boolean isGoogleAdapterAvailable() {
        return BaseHelper.hasClass("com.applovin.mediation.adapters.GoogleMediationAdapter");
    }
}
