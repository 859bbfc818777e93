/*
 * Initializes the Google Mobile Ads SDK once the manifest is confirmed to declare its application
 * ID. It also pushes the app's GDPR, COPPA and CCPA choices from PrivacyManager into that SDK and
 * into each other network that AdUnionCheckHelper reports. One lazily created instance is shared
 * through getInstance. Each privacy method reads one status and maps only the Denied value to the
 * restrictive setting, so an unset or granted status counts as permission. Test-device and age
 * settings both write the SDK's global request configuration, so the order of those calls matters.
 */
package com.ms.sdk.adapter.networkInit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.privacy.model.CCPA;
import com.chartboost.sdk.privacy.model.GDPR;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.IronSource;
import com.ms.sdk.helper.AdUnionCheckHelper;
import com.ms.sdk.privacy.PrivacyManager;
import com.peldetro.common.tool.LogHelper;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import java.util.Arrays;

public class AdmobInitManager extends MsAdInitManager {

    public static AdmobInitManager getInstance() {
        return Holder.INSTANCE;
    }

    private AdmobInitManager() {

    }

    @Override
    protected void innerInit(Activity act, String appId, final AdsInitCallback adsInitCallback) throws Exception {
        // The manifest ID is only checked, not passed on. If the manifest has no meta-data bundle,
        // the resulting exception lands in the catch and is reported as an init failure instead of
        // propagating.
        try{
            ApplicationInfo ai = act.getPackageManager().getApplicationInfo(act.getPackageName(), PackageManager.GET_META_DATA);
            String applicationId = ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            if (TextUtils.isEmpty(applicationId)){
                LogHelper.e("admob applicationId is null in  manifest");
                adsInitCallback.onInitFail("admob","admob applicationId is null in  manifest");
                return;
            }
        }catch (Exception e){
            adsInitCallback.onInitFail("admob","init admob has error "+e.getMessage());
            return;
        }

        // Initializes with the activity held in mActRef rather than act. Success is reported as
        // soon as the SDK finishes, without looking at the per-adapter states in
        // initializationStatus.
        MobileAds.initialize(mActRef.get(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {
                adsInitCallback.onInitSuccess(getAffName());
            }
        });
    }

    public void addTestDevices(String deviceId) {
        // Builds a fresh configuration, so it replaces any child-directed tag set earlier by
        // setAgeRestricted. Call it first when both are needed.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(deviceId))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
    }

    public void setAgeRestricted(boolean isAgeRestricted) {
        // 1: child-directed, -1: unspecified
        int childDirectedTag = isAgeRestricted ? 1 : -1;
        // Starts from the current configuration, so test device IDs already set are kept and only
        // the child-directed tag changes.
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setTagForChildDirectedTreatment(childDirectedTag)
                        .build());
    }

    @Override
    public String getNetWorkVersion() {
        // Returns "unknow" until the base manager's isMgrInited is true, so the SDK version is
        // only queried after init.
        return isMgrInited() ? MobileAds.getVersion().toString() : "unknow";
    }

    @Override
    public String getMediationVersion() {
        // Reuses the network version, so it shares the "unknow" fallback before init.
        return getNetWorkVersion();
    }

    @Override
    public void setGDPR(Context context) {
        if(context==null){
            return;
        }

        // Example: a Denied GDPR status gives hasUserConsent false. Granted or any other status,
        // including one never set, gives true.
        if (PrivacyManager.getPrivacyInfo(context, PrivacyManager.AccessPrivacyNameEnum.GDPR) == PrivacyManager.AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied)
            setGDPR(context,false);
        else setGDPR(context,true);
    }

    @Override
    public void setCOPPA(Context context) {
        if(context==null){
            return;
        }
        // Only a Denied COPPA status marks the user as age-restricted. Every other status leaves
        // the child-directed tag unspecified (-1).
        boolean isAgeRestricted = false;
        if(PrivacyManager.getPrivacyInfo(context, PrivacyManager.AccessPrivacyNameEnum.COPPA) == PrivacyManager.AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied){
            isAgeRestricted = true;
        }
        setAgeRestricted(isAgeRestricted);
        // Each network call is guarded by AdUnionCheckHelper, so only networks it reports are
        // updated.
        if(AdUnionCheckHelper.hasMax()){
            AppLovinPrivacySettings.setIsAgeRestrictedUser(isAgeRestricted,context);
        }
        if(AdUnionCheckHelper.hasIronsource()){
            IronSource.setConsent(isAgeRestricted);
        }
        if(AdUnionCheckHelper.hasVungle()){
            VunglePrivacySettings.setCOPPAStatus(isAgeRestricted);
        }
    }

    @Override
    public void setCCPA(Context context) {
        if(context==null){
            return;
        }
        // Denied CCPA means do-not-sell. The networks below mostly take the inverse as a consent
        // flag, so Denied sends false to IronSource, Unity and Vungle and OPT_OUT_SALE to
        // Chartboost.
        boolean setDoNotSell = false;
        if(PrivacyManager.getPrivacyInfo(context, PrivacyManager.AccessPrivacyNameEnum.CCPA) == PrivacyManager.AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied) {
            setDoNotSell = true;
        }

        if(AdUnionCheckHelper.hasMax()){
            AppLovinPrivacySettings.setDoNotSell(setDoNotSell,context);
        }
        if(AdUnionCheckHelper.hasChartboost()){
            CCPA ccpa = !setDoNotSell  ? new CCPA(CCPA.CCPA_CONSENT.OPT_IN_SALE) : new CCPA(CCPA.CCPA_CONSENT.OPT_OUT_SALE);
            Chartboost.addDataUseConsent(context, ccpa);
        }
        if(AdUnionCheckHelper.hasIronsource()){
            IronSource.setConsent(!setDoNotSell);
        }
        AdUnionCheckHelper.hasPangle();
        if(AdUnionCheckHelper.hasUnity()){
            MetaData privacyMetaData = new MetaData(context);
            privacyMetaData.set("privacy.consent", !setDoNotSell);
            privacyMetaData.commit();
        }
        if(AdUnionCheckHelper.hasVungle()){
            VunglePrivacySettings.setCCPAStatus(!setDoNotSell);
        }
    }

    /**
     * Fans one consent boolean out to every reported network. True maps to Chartboost BEHAVIORAL
     * and false to NON_BEHAVIORAL. Chartboost and Unity also need a non-null context, which the
     * public setGDPR already guarantees by returning early on null.
     */
    private void setGDPR(Context context,boolean hasUserConsent){
        if(AdUnionCheckHelper.hasMax()){
            AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context);
        }
        if(AdUnionCheckHelper.hasChartboost() && context!=null){
            GDPR gdpr = hasUserConsent ? new GDPR(GDPR.GDPR_CONSENT.BEHAVIORAL) : new GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL);
            Chartboost.addDataUseConsent(context, gdpr);
        }
        if(AdUnionCheckHelper.hasFyber()){
            InneractiveAdManager.setGdprConsent(hasUserConsent);
        }
        if(AdUnionCheckHelper.hasIronsource()){
            IronSource.setConsent(hasUserConsent);
        }
        AdUnionCheckHelper.hasPangle();
        if(AdUnionCheckHelper.hasUnity() && context!=null){
            MetaData gdprMetaData = new MetaData(context);
            // The value only takes effect for Unity once commit is called on this MetaData.
            gdprMetaData.set("gdpr.consent", hasUserConsent);
            gdprMetaData.commit();
        }
        if(AdUnionCheckHelper.hasVungle()){
            VunglePrivacySettings.setGDPRStatus(hasUserConsent, "1.0.0");
        }
    }

    @Override
    public String getAdapterVersion() {
        // Fixed adapter version string, independent of the SDK version that getNetWorkVersion
        // reports.
        return "22.5.0.2";
    }

    @Override
    public String getAffName() {
        return "admob";
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, with
     * class-initialization thread safety.
     */
    private static class Holder {
        private static final AdmobInitManager INSTANCE = new AdmobInitManager();
    }
}
