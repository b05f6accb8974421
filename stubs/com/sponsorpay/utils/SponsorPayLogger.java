/* Stand-in for the Fyber (SponsorPay) SDK (no ad service here): switches its logging. */
package com.sponsorpay.utils;

public class SponsorPayLogger {
    private static boolean logging;

    public static void enableLogging(boolean enabled) {
        logging = enabled;
    }
}
