/*
 * Sets up the Vungle publisher SDK with the configured app id, plays a video when one is playable,
 * and tells the native side when an ad ends. initVungle initializes the shared VunglePub and
 * attaches the listener below; the other methods query or play through that same instance.
 */
package com.lantato.moduleads;

import android.app.Activity;

import com.easyndk.classes.AndroidNDKHelper;
import com.lantato.commonmodule.LogWrapper;
import com.lantato.commonmodule.ModuleCommon;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class VungleSetup {

	public static final String VUNGLE_APP_ID = "VUNGLE_APP_ID";

	/**
	 * Refers to whichever helper most recently ran initVungle.
	 */
	static VungleSetup instance;

	// get a reference to the Vungle Publisher API
	final VunglePub vunglePub = VunglePub.getInstance();
	Activity m_activity;

	public void initVungle(Activity pActivity) {

		m_activity = pActivity;

		instance = this;

		String vungle_app_id = ModuleConfigurationStorage.getValueForKey(VUNGLE_APP_ID);
		vunglePub.init(pActivity, vungle_app_id);
		vunglePub.setEventListeners(vungleListener);

	}

	/**
	 * Only onAdEnd sends anything to the native side; the other callbacks are empty or only log.
	 */
	private final EventListener vungleListener = new EventListener() {
		@Override
		public void onVideoView(boolean isCompletedView, int watchedMillis,
				int videoDurationMillis) {

		}

		@Override
		public void onAdStart() {

		}

		@Override
		public void onAdUnavailable(String reason) {

		}

		@Override
		public void onAdEnd(boolean wasCallToActionClicked) {
			LogWrapper.e("Corvin", "Corvin::Ads::VUNGLE Completed.. Cross Clicked");
			((ModuleCommon) ModuleCommon._context).runOnGLThread(new Runnable() {
				public void run() {
					AndroidNDKHelper.SendMessageWithParameters("videoAdClosedCallback",null);
				}
			});
		}

		@Override
		public void onAdPlayableChanged(boolean isAdPlayable) {
			if (isAdPlayable) {
				LogWrapper.e("Corvin", "Corvin::Ads::VUNGLE adReady");
			}

		}
	};

	public void showVungleAd() {

		// When no ad is playable, the call returns without sending any message.
		if (vunglePub.isAdPlayable()) {

			vunglePub.playAd();

		}
	}

	boolean isVideoAdAvaiable() {
		return vunglePub.isAdPlayable();
	}
}
