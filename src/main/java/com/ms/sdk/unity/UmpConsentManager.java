/*
 * Loads a consent form for the stored Activity and reports the outcome to a Unity callback under
 * the title "MS_Ump_Result": either the form error's code and message, or a completion text. One
 * shared instance holds the activity, callback and form. setActivity must come before
 * requestConsent, which otherwise does nothing. canRequestAds reads the form that requestConsent
 * created.
 */
package com.ms.sdk.unity;

import android.app.Activity;

import consent.ConsentHelper;
import com.google.android.ump.FormError;

public class UmpConsentManager {
    private static volatile UmpConsentManager instance;
    private Activity activity;
    private UnityCallback callback;
    private ConsentHelper consentForm;

    /**
     * With no callback set, both the error and the success outcome are dropped.
     */
    private void onConsentResult(FormError formError) {
        if (formError != null) {
            if (this.callback != null) {
                this.callback.sendMessage("MS_Ump_Result", "result: code=" + formError.getErrorCode() + ",message=" + formError.getMessage(), "");
                return;
            }
            return;
        }
        if (this.callback != null) {
            this.callback.sendMessage("MS_Ump_Result", "ump Select Complete", "");
        }
    }

    public static UmpConsentManager getInstance() {
        if (instance == null) {
            synchronized (UmpConsentManager.class) {
                if (instance == null) {
                    instance = new UmpConsentManager();
                }
            }
        }
        return instance;
    }

    public void requestConsent() {
        Activity activity = this.activity;
        if (activity != null) {
            this.consentForm = ConsentHelper.create(activity);
            this.consentForm.load(this.activity, formError -> onConsentResult(formError));
        }
    }

    /**
     * Needs a prior requestConsent run with an activity set, because consentForm is only assigned
     * there.
     */
    public boolean canRequestAds() {
        return this.consentForm.canRequestAds();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(UnityCallback callback) {
        this.callback = callback;
    }
}
