/*
 * Drives AppLovin interstitial and rewarded video ads through the shared context held in
 * ModuleCommon. initAppLovin starts the SDK and preloads one incentivized interstitial, and this
 * object is the load listener, which only logs the result. showApplovinVideo shows that ad when it
 * is ready and preloads again in either case. Interstitials go through the static AppLovin
 * interstitial API, with a new dialog each time. Closing either kind of ad sends a message to the
 * native side, while the reward, playback and click listeners only log or do nothing.
 */
package com.lantato.moduleads;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.easyndk.classes.AndroidNDKHelper;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.commonmodule.ModuleCommon;

import java.util.Map;

public class AppLovinSetup implements AppLovinAdLoadListener
{
    /**
     * Null until initAppLovin runs. isVideoAdAvaiable and showApplovinVideo dereference it, so
     * they must be called after initAppLovin.
     */
    AppLovinIncentivizedInterstitial appLovinVideo;
    /**
     * Reward outcomes are only logged at error level, and no reward is forwarded to the native
     * side from here.
     */
    AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener() {
        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map response) {
            LogWrapper.e("Marlow", "Marlow::Ads::APPLOVIN userRewardVerified");
        }

        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map response) {
            LogWrapper.e("Marlow", "Marlow::Ads::APPLOVIN userOverQuota");
        }

        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map response) {
            LogWrapper.e("Marlow", "Marlow::Ads::APPLOVIN userRewardRejected");
        }

        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
            LogWrapper.e("Marlow", "Marlow::Ads::APPLOVIN validationRequestFailed");
        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            LogWrapper.e("Marlow", "Marlow::Ads::APPLOVIN userDeclinedToViewAd");
        }
    };
    AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
        }
    };
    /**
     * Passed to the video show call. adHidden is the one place where the native side learns that a
     * video closed, whatever the reward outcome was.
     */
    AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            LogWrapper.e("Marlow", "Marlow::VideoAds::APPLOVIN adDisplayed");
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            LogWrapper.e("Marlow", "Marlow::VideoAds::APPLOVIN adDismissed");
             AndroidNDKHelper.SendMessageWithParameters("videoAdClosedCallback",  null );
        }
    };
    AppLovinAdClickListener adClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd appLovinAd) {
        }
    };

    public void initAppLovin() {
        // The SDK is initialized first. Then one incentivized interstitial is created and
        // preloaded, and this object receives the load result.
        AppLovinSdk.initializeSdk(ModuleCommon._context);
        this.appLovinVideo = AppLovinIncentivizedInterstitial.create(ModuleCommon._context);
        this.appLovinVideo.preload(this);
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        LogWrapper.e("Marlow", "Marlow::Ads::APPLOVIN adReceived");
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        LogWrapper.e("Marlow", "Marlow::Ads::APPLOVIN failedToReceiveAd " + errorCode);
    }

    boolean isInterstatialAdAvaiable() {
        return AppLovinInterstitialAd.isAdReadyToDisplay(ModuleCommon._context);
    }

    boolean isVideoAdAvaiable() {
        return this.appLovinVideo.isAdReadyToDisplay();
    }

    /**
     * Does nothing when no interstitial is ready, so in that case the native side gets no closed
     * callback.
     */
    void showApplovinInterstatial() {
        if (AppLovinInterstitialAd.isAdReadyToDisplay(ModuleCommon._context)) {
            AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(ModuleCommon._context);
            AppLovinInterstitialAdDialog interstitialDialog = AppLovinInterstitialAd.create(appLovinSdk, ModuleCommon._context);
            // The listener is attached before show, so that hiding this dialog reaches the native
            // side as interstatialAdClosedCallback.
            interstitialDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    LogWrapper.e("Marlow", "Marlow::Ads::APPLOVIN interstitial adHidden");
                    AndroidNDKHelper.SendMessageWithParameters("interstatialAdClosedCallback",  null );
                }

                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    LogWrapper.e("Marlow", "Marlow::Ads::APPLOVIN interstitial adDisplayed");
                }
            });
            interstitialDialog.show();
        }
    }

    void showApplovinVideo() {
        // Both branches start a new preload, so a consumed or missing ad leads to another load.
        // When nothing was ready, no callback reaches the native side.
        if (this.appLovinVideo.isAdReadyToDisplay()) {
            this.appLovinVideo.show(ModuleCommon._context, this.adRewardListener, this.adVideoPlaybackListener, this.adDisplayListener, this.adClickListener);
            this.appLovinVideo.preload(this);
            return;
        }
        this.appLovinVideo.preload(this);
    }
}
