/*
 * Starts the Fyber SponsorPay SDK with the stored id and key, then asks for the interstitial and
 * offer wall intents and for coin updates. A coin delta from the currency server is sent to the
 * native side as offerWallRewardReceivedCallback, with a JSON object that holds the reward. All
 * other listener events are ignored. showFyberOfferWall launches the offer wall from the activity
 * saved in initFyber, so initFyber must be called first.
 */
package com.lantato.moduleads;

import android.app.Activity;
import android.content.Intent;

import com.easyndk.classes.AndroidNDKHelper;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;
import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.sponsorpay.publisher.currency.SPCurrencyServerErrorResponse;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccessfulResponse;
import com.sponsorpay.publisher.interstitial.SPInterstitialRequestListener;
import com.sponsorpay.publisher.mbe.SPBrandEngageRequestListener;
import com.sponsorpay.utils.SponsorPayLogger;

import java.util.HashMap;

import org.json.JSONObject;

public class FyberSetup implements SPBrandEngageRequestListener, SPInterstitialRequestListener, SPCurrencyServerListener {
    public static final String FYBER_APP_ID = "FYBER_APP_ID";
    public static final String FYBER_APP_KEY = "FYBER_APP_KEY";
    /**
     * Saved by initFyber and used by showFyberOfferWall. It is null until initFyber runs.
     */
    Activity activity;

    @Override
    public void onSPInterstitialAdError(String errorMessage) {
    }

    public void initFyber(Activity activity) {
        this.activity = activity;
        String appId = ModuleConfigurationStorage.getValueForKey(FYBER_APP_ID);
        String appKey = ModuleConfigurationStorage.getValueForKey(FYBER_APP_KEY);
        // Starts the SDK before any of the publisher calls below.
        SponsorPay.start(appId, null, appKey, activity);
        SponsorPayLogger.enableLogging(true);
        // Runtime exceptions from these three requests are caught and dropped, so initFyber
        // returns normally even when a request cannot be made.
        try {
            SponsorPayPublisher.getIntentForInterstitialActivity(activity, this);
            SponsorPayPublisher.getIntentForOfferWallActivity(activity, true);
            SponsorPayPublisher.requestNewCoins(this.activity, this);
        } catch (RuntimeException e) {
        }
    }

    @Override
    public void onSPCurrencyDeltaReceived(SPCurrencyServerSuccessfulResponse response) {
        // A null response sends nothing to the native side.
        if (response != null) {
            // The delta is narrowed to int and wrapped under the single key reward. For example, a
            // delta of 50 is sent as {"reward":50}.
            int deltaOfCoins = (int) response.getDeltaOfCoins();
            LogWrapper.e("Marlow", "Marlow::onSPCurrencyDeltaReceived " + deltaOfCoins);
            HashMap<String, Integer> rewardParams = new HashMap<>();
            rewardParams.put("reward", deltaOfCoins);
            JSONObject jsonObject = new JSONObject(rewardParams);
            AndroidNDKHelper.SendMessageWithParameters("offerWallRewardReceivedCallback", jsonObject);
        }
    }

    @Override
    public void onSPCurrencyServerError(SPCurrencyServerErrorResponse errorResponse) {
    }

    @Override
    public void onSPInterstitialAdNotAvailable() {
    }

    @Override
    public void onSPBrandEngageError(String errorMessage) {
    }

    @Override
    public void onSPBrandEngageOffersNotAvailable() {
    }

    @Override
    public void onSPInterstitialAdAvailable(Intent intent) {
    }

    @Override
    public void onSPBrandEngageOffersAvailable(Intent intent) {
    }

    void showFyberOfferWall() {
        // A new offer wall intent is built on every call, and the activity is launched with
        // request code 1002, so its result comes back to the saved activity under that code.
        this.activity.startActivityForResult(SponsorPayPublisher.getIntentForOfferWallActivity(this.activity, true), 1002);
    }
}
