/* Stand-in for the AdColony SDK (no ad service here): one attempt to show an ad. */
package com.jirbo.adcolony;

public class AdColonyAd {
    boolean shown;

    public boolean shown() {
        return shown;
    }
}
