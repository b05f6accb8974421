/*
 * Starts the Chartboost SDK on the UI thread and serves interstitials and rewarded videos from the
 * "Default" location. A delegate gates interstitial and more-apps requests and displays on a flag
 * that becomes true only in didInitialize. didInitialize also turns on automatic caching and
 * caches both kinds of ad. The show and availability methods query the static Chartboost API
 * directly. Only the dismissal of an interstitial is reported to the native side, as
 * interstatialAdClosedCallback.
 */
package com.lantato.moduleads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.easyndk.classes.AndroidNDKHelper;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;

public class ChartboostSetup
{
    public static final String CHARTBOOST_APP_ID = "CHARTBOOST_APP_ID";
    public static final String CHARTBOOST_APP_SIGN = "CHARTBOOST_APP_SIGN";
    /**
     * Written in didInitialize and read by the should* callbacks. It starts false, so interstitial
     * and more-apps requests and displays are refused until the SDK reports that it is
     * initialized. Nothing in this class resets it.
     */
    private boolean m_isSDKInitialized = false;
    private ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            LogWrapper.d("RLOG", "ChartBoost is Video Cached");
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            LogWrapper.d("RLOG", "ChartBoost error = " + location + error);
        }

        @Override
        public void didCloseRewardedVideo(String location) {
        }

        @Override
        public void didClickRewardedVideo(String location) {
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
        }

        @Override
        public void willDisplayVideo(String location) {
        }

        // Rewarded video display is always allowed, unlike interstitials and more-apps, which wait
        // for the initialized flag.
        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            return true;
        }

        // Caching happens here rather than in onCreate, so no ad is requested for Default before
        // the SDK reports initialization. The flag is set first, so the shouldRequestInterstitial
        // call that caching may trigger returns true.
        @Override
        public void didInitialize() {
            LogWrapper.d("Chartboost", "Chartboost is didInitialize");
            ChartboostSetup.this.m_isSDKInitialized = true;
            Chartboost.setAutoCacheAds(true);
            Chartboost.cacheInterstitial("Default");
            Chartboost.cacheRewardedVideo("Default");
        }

        @Override
        public boolean shouldRequestInterstitial(String location) {
            LogWrapper.d("Chartboost", "Chartboost is shouldRequestInterstitla " + ChartboostSetup.this.m_isSDKInitialized);
            return ChartboostSetup.this.m_isSDKInitialized;
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            return ChartboostSetup.this.m_isSDKInitialized;
        }

        @Override
        public void didCacheInterstitial(String location) {
            LogWrapper.d("RLOG", "ChartBoost is Interstitial Cached");
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            LogWrapper.d("RLOG", "ChartBoost error = " + error);
        }

        // The only delegate event forwarded to the native side. Closing or completing a rewarded
        // video sends nothing from this class.
        @Override
        public void didDismissInterstitial(String location) {
            AndroidNDKHelper.SendMessageWithParameters("interstatialAdClosedCallback",  null );
        }

        @Override
        public void didClickInterstitial(String location) {
        }

        @Override
        public void didDisplayInterstitial(String location) {
        }

        @Override
        public boolean shouldRequestMoreApps(String location) {
            return ChartboostSetup.this.m_isSDKInitialized;
        }

        @Override
        public boolean shouldDisplayMoreApps(String location) {
            return ChartboostSetup.this.m_isSDKInitialized;
        }

        @Override
        public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
        }

        @Override
        public void didCacheMoreApps(String location) {
        }

        @Override
        public void didDismissMoreApps(String location) {
        }

        @Override
        public void didCloseMoreApps(String location) {
        }

        @Override
        public void didClickMoreApps(String location) {
        }

        @Override
        public void didDisplayMoreApps(String location) {
        }

        @Override
        public void didFailToRecordClick(String location, CBError.CBClickError error) {
        }
    };

    /**
     * Only forwards to onCreate, so calling both would run the SDK setup twice.
     */
    public void initChartboost(Activity activity) {
        onCreate(activity);
    }

    /**
     * All setup runs in the posted runnable, so this method may return before the SDK has started.
     * A show or availability call made right away can therefore find nothing cached. Inside the
     * runnable the SDK is started with the stored id and signature, and the delegate is set before
     * onStart.
     */
    public void onCreate(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Chartboost.startWithAppId(activity, ModuleConfigurationStorage.getValueForKey(ChartboostSetup.CHARTBOOST_APP_ID), ModuleConfigurationStorage.getValueForKey(ChartboostSetup.CHARTBOOST_APP_SIGN));
                Chartboost.setImpressionsUseActivities(true);
                Chartboost.onCreate(activity);
                Chartboost.setLoggingLevel(CBLogging.Level.ALL);
                Chartboost.setDelegate(ChartboostSetup.this.delegate);
                Chartboost.onStart(activity);
                LogWrapper.d("Chartboost", "Chartboost is onCreate");
            }
        });
    }

    /**
     * Silently does nothing when nothing is cached for Default, so in that case no closed callback
     * follows.
     */
    void showChartboostInterstatial() {
        if (Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
        }
    }

    void showChartboostVideo() {
        if (Chartboost.hasRewardedVideo("Default")) {
            Chartboost.showRewardedVideo("Default");
        }
    }

    /**
     * Returns the same result as Chartboost.hasInterstitial for Default, logging which case
     * occurred.
     */
    boolean isInterstatialAdAvaiable() {
        boolean available = false;
        if (Chartboost.hasInterstitial("Default")) {
            LogWrapper.d("Zuluu", "Chartboost is Interstitial Available");
            available = true;
        } else {
            LogWrapper.d("Zuluu", "Chartboost is Interstitial NOTTTTT Available");
        }
        return available;
    }

    /**
     * Returns Chartboost.hasRewardedVideo for Default and logs the outcome, like
     * isInterstatialAdAvaiable.
     */
    boolean isVideoAdAvaiable() {
        boolean available = false;
        if (Chartboost.hasRewardedVideo("Default")) {
            LogWrapper.d("Zuluu", "Chartboost is Video Available");
            available = true;
        } else {
            LogWrapper.d("Zuluu", "Chartboost is Video NOTTTT Available");
        }
        return available;
    }
}
