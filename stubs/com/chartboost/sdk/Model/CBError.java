/* Stand-in for the Chartboost SDK (no ad service here): why an ad failed to load or a click to record. */
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
    }

    public enum CBClickError {
    }
}
