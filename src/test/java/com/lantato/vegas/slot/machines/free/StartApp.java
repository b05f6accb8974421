package com.lantato.vegas.slot.machines.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.easyndk.classes.AndroidNDKHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app with Robolectric standing in for the device: launches the activity that the
 * manifest names as launcher, then does native code's part, asking for the ads cache status; the
 * bridge prints what the app sends back. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Launches the manifest's launcher activity as the device would, through to resumed. */
	public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// Null when the manifest names no launcher activity, which makes the next line throw
		// NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// Returns the controller so callers can drive later lifecycle steps such as pause, stop
		// and destroy.
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch().get();
		System.out.println("started " + activity.getClass().getName());
		AndroidNDKHelper.callFromNative("ndk-receiver-ads-module", "updateAdsCacheStatus", new JSONObject());
	}
}
