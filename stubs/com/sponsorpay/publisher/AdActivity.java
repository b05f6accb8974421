/*
 * Stand-in for the Fyber (SponsorPay) SDK's ad screens (no ad service here): the offer wall or
 * interstitial shows an empty window and closes at once with RESULT_OK.
 */
package com.sponsorpay.publisher;

import android.app.Activity;
import android.os.Bundle;

public class AdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
