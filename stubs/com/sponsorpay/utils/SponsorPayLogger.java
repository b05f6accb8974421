/* Stand-in for the Fyber (SponsorPay) SDK (no ad service here): its logging switch, which changes nothing here. */
package com.sponsorpay.utils;

public class SponsorPayLogger {
    /**
     * This stub ignores the flag, unlike the SDK, which switches its logging.
     */
    public static void enableLogging(boolean enabled) {
    }
}
