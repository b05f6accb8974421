/*
 * Stand-in for the AppLovin SDK (no ad service here). Starting the SDK loads one interstitial,
 * which the ad server answers later on the main thread; showing it uses it up.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private static boolean interstitialReady;

    public static void initializeSdk(Context context) {
        Log.i("AppLovin", "initializeSdk");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = true;
            }
        });
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /** The interstitial that the SDK holds, if any; taking it uses it up. */
    public static synchronized boolean hasInterstitial(boolean take) {
        boolean ready = interstitialReady;
        if (take) {
            interstitialReady = false;
        }
        return ready;
    }
}
