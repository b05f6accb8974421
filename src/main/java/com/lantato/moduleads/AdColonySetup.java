/*
 * Configures the AdColony SDK from stored configuration values and keeps one video ad object for a
 * single zone. That object is replaced after every show attempt, so each later check looks at a
 * new object for the same zone. When an ad attempt finishes and the ad was actually shown, the
 * native side is told through the videoAdClosedCallback message. Changes in availability and ad
 * starts arrive here but are ignored.
 */
package com.lantato.moduleads;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.easyndk.classes.AndroidNDKHelper;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;

/**
 * Wraps one AdColony video zone. Call initAdColony before showAdColonyAd or isVideoAdAvaiable,
 * which use activity and videoAd and fail with a NullPointerException while they are unset.
 */
public class AdColonySetup implements AdColonyAdListener, AdColonyAdAvailabilityListener
{
    public static final String ADCOLONY_APP_ID = "ADCOLONY_APP_ID";
    public static final String ADCOLONY_ZONE_ID = "ADCOLONY_ZONE_ID";
    /**
     * Read once, when the class is initialized, so later changes to the stored zone id are not
     * seen. The same id is used to configure the SDK and to build every video ad object.
     */
    public static final String adcolonyZoneId = ModuleConfigurationStorage.getValueForKey(ADCOLONY_ZONE_ID);
    Activity activity;
    AdColonyVideoAd videoAd;

    public void initAdColony(Activity activity) {
        this.activity = activity;
        String appId = ModuleConfigurationStorage.getValueForKey(ADCOLONY_APP_ID);
        // Registers the app id and zone with the SDK before any video ad object is created below.
        AdColony.configure(activity, "version:1.0,store:amazon", appId, adcolonyZoneId);
        // Landscape on phones
        if (!AdColony.isTablet()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        AdColony.addAdAvailabilityListener(this);
        // Built last, after configure, so that isVideoAdAvaiable and showAdColonyAd have an object
        // to use as soon as this method returns.
        this.videoAd = new AdColonyVideoAd(adcolonyZoneId).withListener(this);
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
    }

    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
        LogWrapper.d("Marlow", "Marlow::onAdColonyAdAttemptFinished");
        // The close is reported only for an attempt whose ad was shown. A null ad or an ad that
        // was never shown sends nothing.
        if (adColonyAd != null && adColonyAd.shown()) {
            AndroidNDKHelper.SendMessageWithParameters("videoAdClosedCallback",  null );
        }
    }

    void showAdColonyAd() {
        // The ad is read, shown and replaced on the UI thread, so videoAd may still point at the
        // old ad right after this method returns.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                if (AdColonySetup.this.videoAd.isReady()) {
                    AdColonySetup.this.videoAd.show();
                    AdColonySetup.this.videoAd = new AdColonyVideoAd(AdColonySetup.adcolonyZoneId).withListener(AdColonySetup.this);
                    return;
                }
                // The ad is replaced even when it was not ready, so the next call checks a new
                // object for the same zone.
                AdColonySetup.this.videoAd = new AdColonyVideoAd(AdColonySetup.adcolonyZoneId).withListener(AdColonySetup.this);
            }
        });
    }

    boolean isVideoAdAvaiable() {
        return this.videoAd.isReady();
    }
}
