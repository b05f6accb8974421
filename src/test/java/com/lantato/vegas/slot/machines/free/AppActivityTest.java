/*
 * Checks the launch path. Every ad network stub must log its start call with the ids read from
 * configuration.properties, and the ads receiver must answer a cache-status call. Separately, the
 * Parse wrapper's activity must open with an empty content view.
 */
package com.lantato.vegas.slot.machines.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.easyndk.classes.AndroidNDKHelper;
import com.lantato.moduleconfigurationstorage.ModuleConfigurationStorage;
import com.lantato.parsewrapper.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		// The SDK stubs record their start calls with Log, which Robolectric's ShadowLog captures
		// by tag.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static String id(String key) {
		String value = ModuleConfigurationStorage.getValueForKey(key);
		// Requiring a non-empty value makes a missing key fail here, instead of being compared as
		// the text "null".
		assertTrue(key, value != null && !value.isEmpty());
		return value;
	}

	@Test
	public void launcherStartsEveryNetworkWithConfiguredIdsAndRegistersReceiver() throws Exception {
		StartApp.launch();

		assertTrue(logs("AppLovin").contains("initializeSdk"));
		assertTrue(logs("NativeX").contains("createSession " + id("NATIVEX_APP_ID")));
		assertTrue(logs("Fyber").contains("start " + id("FYBER_APP_ID") + " " + id("FYBER_APP_KEY")));
		// The stub logs its zone ids with Arrays.toString, so a single configured zone appears as
		// "[zone]".
		assertTrue(logs("AdColony").contains("configure " + id("ADCOLONY_APP_ID") + " [" + id("ADCOLONY_ZONE_ID") + "]"));
		assertTrue(logs("Vungle").contains("init " + id("VUNGLE_APP_ID")));
		assertTrue(logs("Chartboost").contains("startWithAppId " + id("CHARTBOOST_APP_ID") + " " + id("CHARTBOOST_APP_SIGN")));

		AndroidNDKHelper.sentToNative.clear();
		// callFromNative throws IllegalStateException when no receiver is registered under this
		// group name, so this also proves launch registered one.
		AndroidNDKHelper.callFromNative("ndk-receiver-ads-module", "updateAdsCacheStatus", new JSONObject());
		assertEquals("setAdsCacheStatus", AndroidNDKHelper.sentToNative.get(0).name);
	}

	@Test
	public void parseWrapperActivityOpensEmpty() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertFalse(activity.isFinishing());
		// The activity's content view has no children, so no layout was set.
		assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
	}
}
