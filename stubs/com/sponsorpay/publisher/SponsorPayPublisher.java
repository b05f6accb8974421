/*
 * Stand-in for the Fyber (SponsorPay) SDK (no ad service here). Its currency server answers later
 * on the main thread with the coins earned since its last answer; coins are only those that
 * earnCoins was given.
 */
package com.sponsorpay.publisher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccessfulResponse;
import com.sponsorpay.publisher.interstitial.SPInterstitialRequestListener;

public class SponsorPayPublisher {
    private static final Handler mainThread = new Handler(Looper.getMainLooper());
    private static double coinsEarned;
    private static double coinsAnswered;

    /** The user earned coins at the currency server (only a test does this here). */
    public static synchronized void earnCoins(double coins) {
        coinsEarned += coins;
    }

    public static Intent getIntentForInterstitialActivity(Activity activity, final SPInterstitialRequestListener listener) {
        final Intent intent = new Intent(activity, AdActivity.class);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onSPInterstitialAdAvailable(intent);
            }
        });
        return intent;
    }

    public static Intent getIntentForOfferWallActivity(Context context, Boolean shouldStayOpen) {
        return new Intent(context, AdActivity.class).putExtra("shouldStayOpen", shouldStayOpen);
    }

    public static void requestNewCoins(Context context, final SPCurrencyServerListener listener) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                double delta;
                synchronized (SponsorPayPublisher.class) {
                    delta = coinsEarned - coinsAnswered;
                    coinsAnswered = coinsEarned;
                }
                listener.onSPCurrencyDeltaReceived(new SPCurrencyServerSuccessfulResponse(delta));
            }
        });
    }
}
