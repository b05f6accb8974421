/* Stand-in for the Fyber (SponsorPay) SDK (no ad service here): the coins earned since the last answer. */
package com.sponsorpay.publisher.currency;

public class SPCurrencyServerSuccessfulResponse {
    private final double deltaOfCoins;

    public SPCurrencyServerSuccessfulResponse(double deltaOfCoins) {
        this.deltaOfCoins = deltaOfCoins;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }
}
