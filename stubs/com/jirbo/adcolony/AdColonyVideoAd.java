/* Stand-in for the AdColony SDK (no ad service here): a video from one zone. */
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
    private final String zoneId;
    private AdColonyAdListener listener;

    public AdColonyVideoAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isReady() {
        return AdColony.isZoneReady(zoneId);
    }

    public void show() {
        if (!isReady()) {
            // An unready zone returns here without calling the listener, unlike AdColony, which
            // still calls onAdColonyAdAttemptFinished.
            return;
        }
        AdColony.setZoneReady(zoneId, false);
        listener.onAdColonyAdStarted(this);
        shown = true;
        listener.onAdColonyAdAttemptFinished(this);
    }
}
