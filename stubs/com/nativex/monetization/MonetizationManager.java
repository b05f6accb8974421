/*
 * Stand-in for the NativeX SDK (no ad service here). The session and each fetch are answered
 * later on the main thread, as the ad server would; showing a fetched ad dismisses it at once and
 * uses it up. Rewards are only those that earnReward was given; they are redeemed when asked and
 * when an ad is dismissed.
 */
package com.nativex.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MonetizationManager {
    private static final Handler mainThread = new Handler(Looper.getMainLooper());
    private static boolean initialized;
    private static RewardListener rewardListener;
    private static final Set<String> fetched = new HashSet<String>();
    private static final List<Reward> unredeemed = new ArrayList<Reward>();

    /** The user earned a reward at the ad server (only a test does this here). */
    public static synchronized void earnReward(String name, String id, double amount) {
        unredeemed.add(new Reward(name, id, amount));
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void createSession(Activity activity, final String appId, final SessionListener listener) {
        Log.i("NativeX", "createSession " + appId);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                listener.createSessionCompleted(true, true, "session created for " + appId);
            }
        });
    }

    public static void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    public static void fetchAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        fetchAd(activity, placement.toString(), listener);
    }

    public static void fetchAd(Activity activity, final String placement, final OnAdEventV2 listener) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                fetched.add(placement);
                listener.onEvent(AdEvent.FETCHED, new AdInfo(placement), "fetched " + placement);
            }
        });
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return fetched.contains(placement.toString());
    }

    /**
     * No ad appears in this stub; DISMISSED fires at once, unlike the SDK's ad screen.
     */
    public static void showAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        if (!fetched.remove(placement.toString())) {
            return;
        }
        listener.onEvent(AdEvent.DISMISSED, new AdInfo(placement.toString()), "dismissed " + placement);
        redeemRewards();
    }

    public static void redeemRewards() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                List<Reward> rewards;
                synchronized (MonetizationManager.class) {
                    if (unredeemed.isEmpty() || rewardListener == null) {
                        return;
                    }
                    rewards = new ArrayList<Reward>(unredeemed);
                    unredeemed.clear();
                }
                rewardListener.onRedeem(new RedeemRewardData(rewards));
            }
        });
    }
}
