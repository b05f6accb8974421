/*
 * Routes ad requests from the native game side to one of several ad-network helpers and reports
 * results back as AndroidNDKHelper messages. initialize registers this object as the receiver
 * named ndk-receiver-ads-module. It then builds and starts every network helper on the UI thread,
 * and only afterwards publishes itself in the static moduleAds field. While that field is null,
 * the static lifecycle hooks skip their work and the offer wall result is held until setup ends.
 */
package com.lantato.moduleads;

import com.chartboost.sdk.Chartboost;
import com.easyndk.classes.AndroidNDKHelper;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.commonmodule.ModuleCommon;
import com.sponsorpay.publisher.SponsorPayPublisher;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleAds {

	AppLovinSetup applovin;
	NativeXSetup nativex;
	FyberSetup fyber;
	AdColonySetup adColony;
	VungleSetup vungle;
	ChartboostSetup chartboost;
	
	private static ModuleAds moduleAds = null;
	/**
	 * Records an offer wall result that arrived while moduleAds was still null, so that initialize
	 * can replay it later.
	 */
	static boolean fyberCallbackReceived = false;
	
	public void initialize(){

		
		LogWrapper.e("", "Success Module Ads initialize");
		// The network helpers are created inside the posted Runnable, so these fields may still be
		// null when initialize returns.
		AndroidNDKHelper.AddNDKReceiver(this, "ndk-receiver-ads-module");
		
		ModuleCommon._context.runOnUiThread(new Runnable(){
			public void run() {
				applovin = new AppLovinSetup();
				applovin.initAppLovin();
				
				nativex = new NativeXSetup();
				nativex.initNativeX(ModuleCommon._context);
				
				fyber = new FyberSetup();
				fyber.initFyber(ModuleCommon._context);
				
				adColony = new AdColonySetup();
				adColony.initAdColony(ModuleCommon._context);
				
				vungle = new VungleSetup();
				vungle.initVungle(ModuleCommon._context);
				
				chartboost = new ChartboostSetup();
				chartboost.initChartboost(ModuleCommon._context);
				// Set once the network objects exist, so the static lifecycle hooks and the offer
				// wall callback treat the module as ready only then.
				moduleAds = ModuleAds.this;

				// deliver an offer wall result that arrived before the module was ready
				if(fyberCallbackReceived)
				{
					// Cleared before replaying, so the result is delivered once; moduleAds is set
					// above, so the replay takes the delivery branch.
					fyberCallbackReceived = false;
					ModuleAds.fyberOfferWallCallback(1002);
				}
			}
		});
	}
	
	/**
	 * Asks each helper whether its slot has an ad ready and sends the map as setAdsCacheStatus;
	 * params is not read. FlurryOfferWall is always reported true because no helper is queried for
	 * it.
	 */
	public void updateAdsCacheStatus(JSONObject params){
		HashMap<String, Boolean> cacheStatus = new HashMap<String, Boolean>();
		cacheStatus.put("VungleVideo", vungle.isVideoAdAvaiable());
		cacheStatus.put("AdColonyVideo", adColony.isVideoAdAvaiable());
		cacheStatus.put("AppLovinInterstitial", applovin.isInterstatialAdAvaiable());
		cacheStatus.put("AppLovinVideo", applovin.isVideoAdAvaiable());
		cacheStatus.put("ChartboostInterstitial", chartboost.isInterstatialAdAvaiable());
		cacheStatus.put("ChartboostVideo", chartboost.isVideoAdAvaiable());
		cacheStatus.put("NativeXInterstitial", nativex.isInterstatialAdAvaiable());
		cacheStatus.put("NativeXOfferWall", nativex.isOfferWallAvaiable());
		cacheStatus.put("FlurryOfferWall", true);
		
		JSONObject jsonObject = new JSONObject(cacheStatus);
		AndroidNDKHelper.SendMessageWithParameters("setAdsCacheStatus",jsonObject);
	}
	
	/**
	 * Chooses the network by an exact, case-sensitive match on the network field. A missing field
	 * throws JSONException, and an unknown name does nothing.
	 */
	public void showInterstitialAd(JSONObject params)  throws JSONException{
		String networkName = params.getString("network");
		LogWrapper.e("Corvin", "Corvin::showInterstitialAd "+networkName);
		if(networkName.compareTo("chartboost") == 0){
			chartboost.showChartboostInterstatial();
		}
		else if(networkName.compareTo("nativex") == 0){
			nativex.showNativeXAd();
		}
		else if(networkName.compareTo("applovin") == 0){
			applovin.showApplovinInterstatial();
		}
	}
	
	/**
	 * Uses the same dispatch as showInterstitialAd over the video networks; for example, network
	 * adcolony calls showAdColonyAd.
	 */
	public void showVideoAd(JSONObject params)  throws JSONException{
		String networkName = params.getString("network");
		LogWrapper.e("Corvin", "Corvin::showVideoAd "+networkName);
		if(networkName.compareTo("chartboost") == 0){
			chartboost.showChartboostVideo();
		}
		else if(networkName.compareTo("vungle") == 0){
			vungle.showVungleAd();
		}
		else if(networkName.compareTo("adcolony") == 0){
			adColony.showAdColonyAd();
		}
		else if(networkName.compareTo("applovin") == 0){
			applovin.showApplovinVideo();
		}
	}
	
	/**
	 * Only nativex and fyber are served here; any other name is ignored.
	 */
	public void showOfferWall(JSONObject params) throws JSONException{
		String networkName = params.getString("network");
		LogWrapper.e("Corvin", "Corvin::showOfferWall "+networkName);
		if(networkName.compareTo("nativex") == 0){
			nativex.showNativeXOfferWall();
		}
		else if(networkName.compareTo("fyber") == 0){
			fyber.showFyberOfferWall();
		}
	}
	
	/**
	 * Only request code 1002 is handled. Before setup ends, this only sets the flag. After setup,
	 * it requests new coins through SponsorPayPublisher, passing the Fyber helper, and then tells
	 * the native side that the offer wall closed.
	 */
	public static void fyberOfferWallCallback(int requestCode){
		if (requestCode == 1002) {

			if (moduleAds == null) {
				fyberCallbackReceived = true;
			} else {
				SponsorPayPublisher.requestNewCoins(
						ModuleCommon._context, moduleAds.fyber);
				AndroidNDKHelper.SendMessageWithParameters(
						"offerWallClosedCallback", null);
			}
		}
	}
	
	/**
	 * Each lifecycle hook forwards to Chartboost only after initialize has published moduleAds.
	 */
	public static void onStart() {
		LogWrapper.d("Chartboost", "Chartboost is onStart ModuleAds");
		if (moduleAds != null) {
			Chartboost.onStart(ModuleCommon._context);
		
		}
	}

	public static void onStop() {
		LogWrapper.d("Chartboost", "Chartboost is onStop ModuleAds");
		if (moduleAds != null) {
			Chartboost.onStop(ModuleCommon._context);
		
		}
	}

	public static void onResume() {
		if (moduleAds != null) {

			try {

				
				// Runs initFyber again on every resume, before forwarding to Chartboost. A
				// RuntimeException from either call is caught, and its message is logged when one
				// is present.
				moduleAds.fyber.initFyber(ModuleCommon._context);
				Chartboost.onResume(ModuleCommon._context);
				
			} catch (RuntimeException e) {
				if (e.getLocalizedMessage() != null) {
					
					LogWrapper.d("Corvin", e.getLocalizedMessage());
				
				} 
			}

		}
	}

	public static void onPause() {
		if (moduleAds != null) {
		
			Chartboost
			.onPause(ModuleCommon._context);

		}
	}

	public static void onDestroy() {
		if (moduleAds != null) {
			Chartboost.onDestroy(ModuleCommon._context);

		}
	}
	
}
