/*
 * Stand-in for the Vungle SDK (no ad service here). Starting it caches one video, which the ad
 * server answers later on the main thread; playing the video uses it up.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private EventListener[] listeners = new EventListener[0];
    private boolean playable;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        Log.i("Vungle", "init " + appId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setPlayable(true);
            }
        });
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public boolean isAdPlayable() {
        return playable;
    }

    /**
     * No screen opens in this stub, unlike the SDK, which plays the video in its own activity.
     */
    public void playAd() {
        if (!playable) {
            return;
        }
        setPlayable(false);
        for (EventListener listener : listeners) {
            listener.onAdStart();
            listener.onVideoView(true, 15000, 15000);
            listener.onAdEnd(false);
        }
    }

    private void setPlayable(boolean isPlayable) {
        playable = isPlayable;
        for (EventListener listener : listeners) {
            listener.onAdPlayableChanged(isPlayable);
        }
    }
}
