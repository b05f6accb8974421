/* Stand-in for the Fyber (SponsorPay) SDK (no ad service here): the currency server's error. */
package com.sponsorpay.publisher.currency;

public class SPCurrencyServerErrorResponse {
}
