/* Stand-in for the AppLovin SDK (no ad service here): shows the SDK's interstitial, if ready. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void show() {
        if (!AppLovinSdk.hasInterstitial(true)) {
            return;
        }
        AppLovinAd ad = new AppLovinAd();
        displayListener.adDisplayed(ad);
        displayListener.adHidden(ad);
    }
}
