/* Stand-in for the Fyber (SponsorPay) SDK (no ad service here): starts the SDK for one app. */
package com.sponsorpay;

import android.app.Activity;
import android.util.Log;

public class SponsorPay {
    /**
     * This stub only logs, unlike the SDK, which starts its session.
     */
    public static void start(String appId, String userId, String securityToken, Activity activity) {
        Log.i("Fyber", "start " + appId + " " + securityToken);
    }
}
