/*
 * Stand-in for the AdColony SDK (no ad service here). Configuring it fills each zone with one
 * video, which the ad server answers later on the main thread; showing a video uses it up.
 */
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdColony {
    private static Activity activity;
    private static final Set<String> readyZones = new HashSet<String>();
    private static final List<AdColonyAdAvailabilityListener> listeners = new ArrayList<AdColonyAdAvailabilityListener>();

    public static void configure(Activity configured, String clientOptions, String appId, final String... zoneIds) {
        Log.i("AdColony", "configure " + appId + " " + Arrays.toString(zoneIds));
        activity = configured;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (String zoneId : zoneIds) {
                    setZoneReady(zoneId, true);
                }
            }
        });
    }

    public static boolean isTablet() {
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        listeners.add(listener);
    }

    static boolean isZoneReady(String zoneId) {
        return readyZones.contains(zoneId);
    }

    static void setZoneReady(String zoneId, boolean ready) {
        if (ready ? readyZones.add(zoneId) : readyZones.remove(zoneId)) {
            for (AdColonyAdAvailabilityListener listener : listeners) {
                listener.onAdColonyAdAvailabilityChange(ready, zoneId);
            }
        }
    }
}
