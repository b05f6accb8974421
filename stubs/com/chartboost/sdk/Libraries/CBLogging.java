/* Stand-in for the Chartboost SDK (no ad service here). */
package com.chartboost.sdk.Libraries;

public class CBLogging {
    public enum Level {
        ALL
    }
}
