/*
 * Gathers device and app identifiers into the meta map that ContextHolder attaches to every event.
 * Most getters read ContextHolder's weak application context and return null, an empty string or 0
 * when it is absent, so calls made before initializeAsync give mostly empty values. Most lookups
 * catch failures and return null or an empty result instead of throwing. getDuid keeps its
 * identifier stable across calls by storing it both in shared preferences and in a private file.
 */
package app.telemetry

import R.Crypto
import android.Manifest
import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.content.pm.PackageManager
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID

object DeviceInfo {
    /**
     * Joins the build fields with no separator, so the result is only useful as hash input, which
     * is how getDeviceUuid and getDuid use it.
     */
    fun getBuildInfo(): String {
        return Build.BOARD + Build.BOOTLOADER + Build.BRAND + Build.DEVICE + Build.DISPLAY + Build.getRadioVersion() + Build.FINGERPRINT + Build.HARDWARE + Build.HOST + Build.ID + Build.MANUFACTURER + Build.MODEL + Build.SERIAL + Build.PRODUCT + Build.TAGS + Build.TIME + Build.TYPE + Build.USER
    }

    /**
     * Runs on the caller's thread. On the main thread gps_adid comes back null, so only the map
     * built in ContextHolder.init on the worker thread carries it.
     */
    fun getDeviceInfoMap(): Map<String, Any?> {
        val sysInfo = mapOf(
            "Locale" to getLanguage(),
            "SDK" to getOsVersion(),
            "NetworkCountryIso" to getNetworkCountryIso(),
            "MODEL" to getModel()
        )
        return mapOf(
            "android" to getAndroidId(),
            "imei" to getImei(),
            "duid" to getDuid(),
            "appname" to getAppName(),
            "packagename" to getPackageName(),
            "app_version" to getVersionCode(),
            "app_version_short" to getVersionName(),
            "gps_adid" to getGpsAdid(),
            "fire_adid" to getFireAdid(),
            "sysinfo" to sysInfo,
            "drm_id" to getDrmId()
        )
    }

    fun getFireAdid(): String? {
        val context = ContextHolder.getAppContext() ?: return null
        return try {
            // Reads the advertising_id key from secure settings; this is null on devices where the
            // key is not set.
            Settings.Secure.getString(context.contentResolver, "advertising_id")
        } catch (ex: Exception) {
            Logger.error(ex, "get fire ads id error")
            null
        }
    }

    fun getAndroidId(): String? {
        val context = ContextHolder.getAppContext() ?: let {
            Logger.info("not initialized")
            return null
        }
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getAppName(): String? {
        val context = ContextHolder.getAppContext() ?: let {
            Logger.info("not initialized")
            return null
        }
        return try {
            val appInfo = context.applicationInfo
            if (appInfo.labelRes == 0) {
                appInfo.nonLocalizedLabel.toString()
            } else {
                context.getString(appInfo.labelRes)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Appends each id byte as a signed decimal with no separator; for example, the bytes 1 and -2
     * give "1-2". Any failure, including an unsupported DRM scheme, returns an empty string.
     */
    fun getDrmId(): String {
        var drmId: String
        val widevineId = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        try {
            val drm = MediaDrm(widevineId)
            val id = drm.getPropertyByteArray("deviceUniqueId")
            drm.release()
            val sb = StringBuilder()
            for (i in id) {
                sb.append(i)
            }
            drmId = sb.toString()
        } catch (e: Exception) {
            drmId = ""
            Logger.warn(e, "")
        }
        return drmId
    }

    fun getGpsAdid(): String? {
        // The advertising-id lookup must not run on the main thread, so this returns null there
        // instead.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            Logger.info("try to get google play service ads id on main thread, return null")
            return null
        }
        val context = ContextHolder.getAppContext() ?: return null
        return try {
            // Called through reflection, so any failure along the way becomes null. An id of all
            // zeros is also mapped to null.
            val getAdvertisingIdInfoMethod =
                AdvertisingIdClient::class.java.getMethod("getAdvertisingIdInfo", Context::class.java)
            val result = getAdvertisingIdInfoMethod.invoke(null, context)
            if (result != null) {
                val getIdMethod = result.javaClass.getMethod("getId")
                val gpsAdid = getIdMethod.invoke(result) as String
                if ("00000000-0000-0000-0000-000000000000" == gpsAdid) {
                    null
                } else {
                    gpsAdid
                }
            } else {
                null
            }
        } catch (ex: Exception) {
            Logger.error(ex, "get google ads id error")
            null
        }
    }

    /**
     * Returns an empty string from Android 10 on, when the manifest does not request
     * READ_PHONE_STATE, when that permission is not granted, or when the reflective getDeviceId
     * call fails.
     */
    fun getImei(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ""
        }
        val context = ContextHolder.getAppContext() ?: return ""
        val pm: PackageManager = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            val requestedPermissions = packageInfo.requestedPermissions
            if (requestedPermissions?.contains(Manifest.permission.READ_PHONE_STATE) != true) {
                return ""
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            Logger.warn(ex, "")
            return ""
        }
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return ""
        }
        val imei = try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val method = TelephonyManager::class.java.getMethod("getDeviceId")
            method.invoke(tm) as String
        } catch (e: Exception) {
            Logger.warn(e, "")
            ""
        }
        return imei
    }

    /**
     * Makes a name-based UUID from the hash of the Android id plus the build string, and falls
     * back to the raw hash if that throws. A null Android id is concatenated as the text "null".
     */
    fun getDeviceUuid(): String {
        val sign = Crypto.hashHex(getAndroidId() + getBuildInfo())
        val uuid = try {
            UUID.nameUUIDFromBytes(sign.toByteArray(Charset.forName("UTF-8"))).toString()
        } catch (ex: Exception) {
            Logger.warn(ex, "generate uuid error")
            sign
        }

        return uuid
    }

    fun getPackageName(): String? {
        return ContextHolder.getAppContext()?.packageName
    }

    fun getLanguage(): String {
        return Locale.getDefault().language
    }

    fun getModel(): String {
        return Build.MODEL
    }

    /**
     * Tries the SIM country first, then the network country, then the country display name of the
     * first configured locale. Note that the last fallback is a display name, not an ISO code.
     */
    fun getNetworkCountryIso(): String {
        val context = ContextHolder.getAppContext() ?: let {
            Logger.info("not initialized")
            return ""
        }
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return ""
        telephonyManager.simCountryIso?.takeIf { it.isNotEmpty() }?.let { return it }
        telephonyManager.networkCountryIso?.takeIf { it.isNotEmpty() }?.let { return it }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].displayCountry ?: ""
        } else {
            context.resources.configuration.locale.displayCountry ?: ""
        }
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Synchronized, so concurrent callers cannot each generate and store a different id. Lookup
     * order is the elestormid preference, then the elestormid file; only when both are missing is
     * a new id derived and written to both.
     */
    @Synchronized
    fun getDuid(): String? {
        val context = ContextHolder.getAppContext() ?: let {
            Logger.info("not initialized")
            return null
        }
        var duidPref: String? = ""
        val appContext = ContextHolder.getAppContext()

        appContext?.let { context ->
            val sharedPrefs = context.getSharedPreferences("Cocos2dxPrefsFile", 0)
            // If the stored value is not a String, getString throws and the raw map entry is
            // converted with toString instead.
            duidPref = try {
                sharedPrefs.getString("elestormid", "unknown")
            } catch (e: Exception) {
                e.printStackTrace()
                sharedPrefs.all["elestormid"].toString()
            }
        }
        // "unknown" is the default meaning the preference is absent; any other stored value is
        // returned as it is.
        if (duidPref != "unknown") {
            return duidPref
        }
        // A missing file throws and is handled like an absent id. A value found in the file is
        // returned without being copied back into preferences.
        var fileContent = try {
            context.getFileStreamPath("elestormid").readText()
        } catch (e: Exception) {
            Logger.warn(e, "Failed to read referrer from file")
            "unknown"
        }

        // The new id is a name-based UUID over the Android id followed by the build hash. If
        // creating the UUID fails, the build hash itself is used.
        if (fileContent == "unknown") {
            fileContent = Crypto.hashHex(getBuildInfo())

            val uuid = try {
                UUID.nameUUIDFromBytes("${getAndroidId()}$fileContent".toByteArray(Charset.forName("UTF-8")))
                    .toString()
            } catch (ex: Exception) {
                Logger.warn(ex, "generate uuid error")
                ""
            }

            fileContent = if (uuid.isEmpty()) fileContent else uuid

            // Written to both preferences (asynchronously via apply) and the private file, so
            // either copy can supply the id on a later call.
            ContextHolder.getAppContext()?.let { context ->
                val sharedPrefs = context.getSharedPreferences("Cocos2dxPrefsFile", 0)
                with(sharedPrefs.edit()) {
                    putString("elestormid", fileContent)
                    apply()
                }
            }

            try {
                // The !! throws if the context has been cleared. The catch turns that into a
                // logged warning, and the generated id is still returned.
                val refFile = ContextHolder.getAppContext()!!.getFileStreamPath("elestormid")
                refFile.parentFile?.mkdirs()
                refFile.writeText(fileContent)
            } catch (e: Exception) {
                Logger.warn(e, "Failed to save referrer in file")
            }
        }

        return fileContent
    }

    /**
     * Returns the integer versionCode, or 0 when the context is absent or the package lookup
     * fails.
     */
    fun getVersionCode(): Int {
        val context = ContextHolder.getAppContext() ?: return 0
        val pm: PackageManager = context.packageManager
        return try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            packageInfo.versionCode
        } catch (ex: PackageManager.NameNotFoundException) {
            Logger.warn(ex, "")
            0
        }
    }

    fun getVersionName(): String? {
        val context = ContextHolder.getAppContext() ?: return null
        val pm: PackageManager = context.packageManager
        return try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            Logger.warn(ex, "")
            null
        }
    }
}
