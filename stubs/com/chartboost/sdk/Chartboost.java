/*
 * Stand-in for the Chartboost SDK (no ad service here). Starting it is answered later on the main
 * thread with didInitialize, and each cache request with one ad for its location. With impressions
 * using activities, an ad shows only while the activity handed to the SDK is started; showing it
 * uses it up, and auto-cache asks for the next one.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final Handler mainThread = new Handler(Looper.getMainLooper());
    private static ChartboostDelegate delegate = new ChartboostDelegate() {
    };
    private static boolean impressionsUseActivities;
    private static boolean autoCacheAds;
    private static Activity activity;
    private static boolean started;
    private static final Set<String> interstitials = new HashSet<String>();
    private static final Set<String> rewardedVideos = new HashSet<String>();

    public static void startWithAppId(Activity handed, String appId, String appSignature) {
        Log.i("Chartboost", "startWithAppId " + appId + " " + appSignature);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                delegate.didInitialize();
            }
        });
    }

    public static void setImpressionsUseActivities(boolean useActivities) {
        impressionsUseActivities = useActivities;
    }

    /**
     * The level is ignored in this stub, whereas the Chartboost SDK uses it to set how much it
     * logs.
     */
    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setAutoCacheAds(boolean autoCache) {
        autoCacheAds = autoCache;
    }

    public static void onCreate(Activity created) {
        activity = created;
    }

    public static void onStart(Activity startedActivity) {
        if (startedActivity == activity) {
            started = true;
        }
    }

    public static void onResume(Activity resumed) {
    }

    public static void onPause(Activity paused) {
    }

    public static void onStop(Activity stopped) {
        if (stopped == activity) {
            started = false;
        }
    }

    public static void onDestroy(Activity destroyed) {
        if (destroyed == activity) {
            activity = null;
            started = false;
        }
    }

    public static void cacheInterstitial(final String location) {
        if (!delegate.shouldRequestInterstitial(location)) {
            return;
        }
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                interstitials.add(location);
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static void cacheRewardedVideo(final String location) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                rewardedVideos.add(location);
                delegate.didCacheRewardedVideo(location);
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showInterstitial(String location) {
        if (!canShow() || !interstitials.contains(location) || !delegate.shouldDisplayInterstitial(location)) {
            return;
        }
        interstitials.remove(location);
        delegate.didDisplayInterstitial(location);
        delegate.didDismissInterstitial(location);
        if (autoCacheAds) {
            cacheInterstitial(location);
        }
    }

    public static void showRewardedVideo(String location) {
        if (!canShow() || !rewardedVideos.contains(location) || !delegate.shouldDisplayRewardedVideo(location)) {
            return;
        }
        rewardedVideos.remove(location);
        delegate.willDisplayVideo(location);
        delegate.didDisplayRewardedVideo(location);
        // didCompleteRewardedVideo is never called here. The Chartboost SDK calls it with the
        // reward once a rewarded video is watched through.
        delegate.didCloseRewardedVideo(location);
        if (autoCacheAds) {
            cacheRewardedVideo(location);
        }
    }

    private static boolean canShow() {
        return !impressionsUseActivities || (activity != null && started);
    }
}
