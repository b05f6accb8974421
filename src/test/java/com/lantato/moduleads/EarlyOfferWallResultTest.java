/*
 * Checks that an offer-wall result arriving before any ModuleAds exists sends nothing yet. After
 * the app launches and the main looper drains, it must still be reported to native code exactly
 * once.
 */
package com.lantato.moduleads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easyndk.classes.AndroidNDKHelper;
import com.lantato.vegas.slot.machines.free.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a JVM of its own (see pom.xml): the module must not have been made before. */
@RunWith(RobolectricTestRunner.class)
public class EarlyOfferWallResultTest {

	@Test
	public void offerWallResultBeforeModuleIsReadyIsDeliveredOnceAfterInitialize() throws Exception {
		// At this point no ModuleAds has been made, so nothing may reach native code.
		ModuleAds.fyberOfferWallCallback(1002);
		assertTrue(AndroidNDKHelper.sentToNative.isEmpty());

		StartApp.launch();
		// The SDK stubs post their answers to the main looper, so it must be drained before the
		// messages are read.
		shadowOf(Looper.getMainLooper()).idle();

		// Counting the close messages catches both a lost result (0) and one delivered twice (2).
		int closes = 0;
		for (AndroidNDKHelper.Message message : AndroidNDKHelper.sentToNative) {
			closes += message.name.equals("offerWallClosedCallback") ? 1 : 0;
		}
		assertEquals(1, closes);
	}
}
