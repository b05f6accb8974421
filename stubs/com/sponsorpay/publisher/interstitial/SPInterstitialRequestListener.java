/* Stand-in for the Fyber (SponsorPay) SDK (no ad service here). */
package com.sponsorpay.publisher.interstitial;

import android.content.Intent;

public interface SPInterstitialRequestListener {
    void onSPInterstitialAdAvailable(Intent intent);

    void onSPInterstitialAdNotAvailable();

    void onSPInterstitialAdError(String message);
}
