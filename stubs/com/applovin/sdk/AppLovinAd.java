/* Stand-in for the AppLovin SDK (no ad service here): one ad that the SDK loaded. */
package com.applovin.sdk;

public class AppLovinAd {
}
