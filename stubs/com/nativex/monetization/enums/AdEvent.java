/* Stand-in for the NativeX SDK (no ad service here). */
package com.nativex.monetization.enums;

public enum AdEvent {
    FETCHED, NO_AD, DISMISSED, ERROR
}
