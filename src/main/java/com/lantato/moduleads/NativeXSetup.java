/*
 * Wraps the NativeX monetization SDK for one activity. It opens a session with the configured app
 * id, keeps two placements loaded, shows them on demand and turns SDK callbacks into messages for
 * the native side. The SDK calls back into this object as its session, ad-event and reward
 * listener. Game_Launch serves as the interstitial and Store_Open as the offer wall. Each show or
 * dismissal starts a fetch of the same placement, so another ad can be loaded for the next
 * request.
 */
package com.lantato.moduleads;

import android.app.Activity;

import com.easyndk.classes.AndroidNDKHelper;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class NativeXSetup implements OnAdEventV2, SessionListener, RewardListener{

	public static final String NATIVEX_APP_ID = "NATIVEX_APP_ID";
	
	Activity activity;
	String nativeXId;
	
	public void initNativeX(Activity pActivity){
		activity = pActivity;
		// This value is looked up under the key NATIVEX_APP_ID and passed to createSession
		// unchanged.
		nativeXId = ModuleConfigurationStorage.getValueForKey(NATIVEX_APP_ID);
		LogWrapper.e("Mirell", "Mirell::NativeX::init");
		startSession();
	}
	
	public void startSession(){

		LogWrapper.e("Mirell", "Mirell::NativeX::startSession::" + nativeXId);
		
		// If the SDK is already initialized, session creation is skipped, so a repeated
		// initNativeX neither reopens the session nor registers the reward listener again.
		if(!MonetizationManager.isInitialized())
		{
			LogWrapper.e("Mirell", "Mirell::NativeX::startSession::NotInnit");
			MonetizationManager.createSession(activity, nativeXId, this);
			MonetizationManager.setRewardListener(this);
		}
	}
	
	@Override
	public void onRedeem(RedeemRewardData rewardData) {
		LogWrapper.e("Corvin", "Corvin:: NativeX :: onRedeem");
		int totalRewardAmount = 0;
		// Each double amount is added into an int, so every step truncates. For example, rewards
		// 1.5 and 2.5 give (int)1.5 = 1, then (int)(1 + 2.5) = 3.
		for(Reward reward : rewardData.getRewards()) {
	        LogWrapper.d("Sample", "Reward: rewardName:" + reward.getRewardName() + " rewardId:" + reward.getRewardId() + " amount:" + Double.toString(reward.getAmount()));
	        totalRewardAmount += reward.getAmount();
	    }


		HashMap<String, Integer> rewardParams = new HashMap<String, Integer>();
		rewardParams.put("reward", totalRewardAmount);
		JSONObject jsonObject = new JSONObject(rewardParams);
		AndroidNDKHelper.SendMessageWithParameters("offerWallRewardReceivedCallback",jsonObject);
	}

	@Override
	public void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String message) {
		LogWrapper.e("Mirell", "Mirell::NativeX::" + message + "::" + isOfferWallEnabled );
		// Only a successful session fetches both placements and redeems pending rewards; on
		// failure, nothing is started here.
		if(success){

			MonetizationManager.fetchAd(activity, NativeXAdPlacement.Game_Launch, this);
			MonetizationManager.fetchAd(activity, NativeXAdPlacement.Store_Open, this);
			MonetizationManager.redeemRewards();
		}
	}
	
	@Override
	public void onEvent(AdEvent event, AdInfo adInfo, String message) {
		switch(event) {
			case DISMISSED:
				LogWrapper.e("Corvin", "Corvin:: NativeX :: DISMISSED");
				// Dismissing the Store Open placement reports an offer wall close; any other
				// placement reports an interstitial close. In both cases the same placement is
				// then fetched again.
				if(adInfo.getPlacement().equalsIgnoreCase("Store Open"))
					AndroidNDKHelper.SendMessageWithParameters("offerWallClosedCallback", null);
				else
					AndroidNDKHelper.SendMessageWithParameters("interstatialAdClosedCallback", null);
				MonetizationManager.fetchAd(activity, adInfo.getPlacement(), this);            
				break;
			// ERROR, FETCHED and NO_AD are only logged; any event without a case is ignored.
			case ERROR:
				LogWrapper.e("Mirell", "Mirell::NativeX::onEvent::ERROR");
				System.out.println("NativeX Error: " + message);
				break;
			case FETCHED:
				LogWrapper.e("Mirell", "Mirell::NativeX::onEvent::FETCHED");
				break;
			case NO_AD:
				LogWrapper.e("Mirell", "Mirell::NativeX::onEvent::NO_AD");
				break;
		}
	}

	
	void showNativeXAd(){
		// If an ad is ready, it is shown and a replacement is fetched at once. Otherwise only a
		// fetch is started, and nothing is shown on this call.
		if(MonetizationManager.isAdReady(NativeXAdPlacement.Game_Launch))
		{
			MonetizationManager.showAd(activity, NativeXAdPlacement.Game_Launch, this);
			MonetizationManager.fetchAd(activity, NativeXAdPlacement.Game_Launch, this);
		}
		else
		{
			MonetizationManager.fetchAd(activity, NativeXAdPlacement.Game_Launch, this);
		}
	}
	
	/**
	 * Follows the same show-or-fetch pattern as showNativeXAd, using the Store_Open placement.
	 */
	void showNativeXOfferWall(){
		if(MonetizationManager.isAdReady(NativeXAdPlacement.Store_Open))
		{
			MonetizationManager.showAd(activity, NativeXAdPlacement.Store_Open, this);
			MonetizationManager.fetchAd(activity, NativeXAdPlacement.Store_Open, this);
		}
		else
		{
			MonetizationManager.fetchAd(activity, NativeXAdPlacement.Store_Open, this);
		}
	}

	boolean isInterstatialAdAvaiable()
	{
		return MonetizationManager.isAdReady(NativeXAdPlacement.Game_Launch); 
	}
	
	boolean isOfferWallAvaiable()
	{
		return MonetizationManager.isAdReady(NativeXAdPlacement.Store_Open); 
	}
	

}
