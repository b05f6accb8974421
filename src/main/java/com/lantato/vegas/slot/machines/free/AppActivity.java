/*
 * The app's entry activity relays each lifecycle callback to ModuleAds' static handlers, always
 * after the framework's own handling. It passes the request code of any activity result to
 * ModuleAds, which is how a closed offer wall gets reported.
 */
package com.lantato.vegas.slot.machines.free;

import android.content.Intent;
import android.os.Bundle;

import com.lantato.commonmodule.ModuleCommon;
import com.lantato.moduleads.ModuleAds;

/**
 * The app's launcher activity: starts the ads module and hands it the activity's lifecycle and
 * the offer wall's result.
 */
public class AppActivity extends ModuleCommon {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs ModuleCommon.onCreate, which sets _context to this activity before
		// the ads module is created and initialized.
		super.onCreate(savedInstanceState);
		new ModuleAds().initialize();
	}

	@Override
	protected void onStart() {
		super.onStart();
		ModuleAds.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ModuleAds.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ModuleAds.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ModuleAds.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ModuleAds.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code is forwarded, and the result code and intent are dropped. In
		// ModuleAdsTest, only request code 1002, the code the Fyber wall is started with, produces
		// messages.
		ModuleAds.fyberOfferWallCallback(requestCode);
	}
}
