/* Stand-in for the AppLovin SDK (no ad service here). */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
