/* Stand-in for the NativeX SDK (no ad service here). */
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String message);
}
