/*
 * Acts as native code calling ModuleAds through the EasyNDK bridge stub and checks what the app
 * sends back. The app is launched before each test. Calls go through call and show, which reach
 * the registered receiver by reflection. sent() then drains the main looper, where the SDK stubs
 * post their answers, and the single GL thread before reading and clearing sentToNative. A message
 * prints as its name plus its params, so "x null" is a message sent with null params.
 */
package com.lantato.moduleads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.easyndk.classes.AndroidNDKHelper;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.lantato.commonmodule.ModuleCommon;
import com.lantato.vegas.slot.machines.free.StartApp;
import com.nativex.monetization.MonetizationManager;
import com.sponsorpay.publisher.SponsorPayPublisher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Native code's calls through the bridge to the running app, and what the app sends back. */
@RunWith(RobolectricTestRunner.class)
public class ModuleAdsTest {

	private ActivityController<? extends Activity> app;

	@Before
	public void startApp() throws Exception {
		// Startup messages are cleared so that each test sees only what its own calls send.
		app = StartApp.launch();
		AndroidNDKHelper.sentToNative.clear();
	}

	private static void call(String method, String params) throws Exception {
		// The bridge unwraps InvocationTargetException, so an exception thrown by the receiver's
		// method, such as a JSONException, reaches the test as itself.
		AndroidNDKHelper.callFromNative("ndk-receiver-ads-module", method, new JSONObject(params));
	}

	private static void show(String method, String network) throws Exception {
		call(method, "{\"network\":\"" + network + "\"}");
	}

	/** What the app sent to native code since the last look, once the main and GL threads are idle. */
	private List<String> sent() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		// The GL thread is a single-thread executor, so this latch task runs only after everything
		// queued before it. When it counts down, earlier GL work has finished; a hang fails the
		// test after 10 seconds.
		CountDownLatch glThreadIdle = new CountDownLatch(1);
		((ModuleCommon) app.get()).runOnGLThread(glThreadIdle::countDown);
		assertTrue(glThreadIdle.await(10, TimeUnit.SECONDS));
		List<String> messages = new ArrayList<String>();
		for (AndroidNDKHelper.Message message : AndroidNDKHelper.sentToNative) {
			messages.add(message.toString());
		}
		// Clearing the list means the next sent() returns only newer messages.
		AndroidNDKHelper.sentToNative.clear();
		return messages;
	}

	@Test
	public void cacheStatusTellsWhatEachNetworkHasReady() throws Exception {
		// This uses up the one interstitial that the AppLovin stub loads at startup, so
		// AppLovinInterstitial must then read false.
		show("showInterstitialAd", "applovin");
		sent();

		call("updateAdsCacheStatus", "{}");

		// The status is read without sent(), so it must be sent synchronously inside the call.
		assertEquals(1, AndroidNDKHelper.sentToNative.size());
		assertEquals("setAdsCacheStatus", AndroidNDKHelper.sentToNative.get(0).name);
		JSONObject status = AndroidNDKHelper.sentToNative.get(0).params;
		// Nine keys are expected: the eight that must be true, plus AppLovinInterstitial.
		assertEquals(9, status.length());
		for (String ready : new String[] {"VungleVideo", "AdColonyVideo", "AppLovinVideo", "ChartboostInterstitial",
				"ChartboostVideo", "NativeXInterstitial", "NativeXOfferWall", "FlurryOfferWall"}) {
			assertTrue(ready, status.getBoolean(ready));
		}
		assertFalse(status.getBoolean("AppLovinInterstitial"));
	}

	@Test
	public void interstitialCloseReachesNativeCode() throws Exception {
		for (String network : new String[] {"chartboost", "nativex", "applovin"}) {
			show("showInterstitialAd", network);
			// Each of the three networks holds a ready interstitial after launch, and showing it
			// must produce exactly one close message.
			assertEquals(network, List.of("interstatialAdClosedCallback null"), sent());
		}
	}

	@Test
	public void videoCloseReachesNativeCode() throws Exception {
		show("showVideoAd", "chartboost");
		// Right after the Chartboost video is shown, no video is cached at the Default location.
		// No message reaches native code either.
		assertFalse(Chartboost.hasRewardedVideo("Default"));
		assertEquals(List.of(), sent());

		for (String network : new String[] {"vungle", "adcolony", "applovin"}) {
			show("showVideoAd", network);
			assertEquals(network, List.of("videoAdClosedCallback null"), sent());
		}
	}

	@Test
	public void nativeXOfferWallSendsCloseAndRedeemedRewards() throws Exception {
		// The expected reward of 5 is 2 + 3, with each amount cut to a whole number before
		// summing. Rounding the 6.2 total would give 6 instead.
		MonetizationManager.earnReward("Coins", "coins", 2.5);
		MonetizationManager.earnReward("Coins", "coins", 3.7);

		show("showOfferWall", "nativex");

		// The close message is expected before the reward message.
		assertEquals(List.of("offerWallClosedCallback null", "offerWallRewardReceivedCallback {\"reward\":5}"), sent());
	}

	@Test
	public void fyberOfferWallResultSendsCoinsAndClose() throws Exception {
		show("showOfferWall", "fyber");
		ShadowActivity.IntentForResult wall = shadowOf(app.get()).getNextStartedActivityForResult();
		assertEquals(1002, wall.requestCode);
		SponsorPayPublisher.earnCoins(2.9);

		// This goes through AppActivity.onActivityResult to fyberOfferWallCallback with request
		// code 1002.
		shadowOf(app.get()).receiveResult(wall.intent, Activity.RESULT_OK, null);

		// The 2.9 coins arrive as a reward of 2, cut to a whole number.
		assertEquals(List.of("offerWallClosedCallback null", "offerWallRewardReceivedCallback {\"reward\":2}"), sent());
	}

	@Test
	public void offerWallResultWhileModuleStartsOffUiThreadKeepsCoins() throws Exception {
		// The module is created and initialized on a thread other than the main thread. join makes
		// sure that has finished before coins are earned and the result arrives.
		Thread starting = new Thread(() -> new ModuleAds().initialize());
		starting.start();
		starting.join();
		SponsorPayPublisher.earnCoins(2);

		ModuleAds.fyberOfferWallCallback(1002);

		assertTrue(sent().contains("offerWallRewardReceivedCallback {\"reward\":2}"));
	}

	@Test
	public void lifecycleReachesChartboostAndFyber() throws Exception {
		// Once the activity is stopped, the Chartboost stub refuses to show, so nothing is sent.
		app.pause().stop();
		show("showInterstitialAd", "chartboost");
		assertEquals(List.of(), sent());

		SponsorPayPublisher.earnCoins(3);
		// The coins earned while stopped must be reported on resume, without any offer-wall
		// result.
		app.restart().resume();
		assertEquals(List.of("offerWallRewardReceivedCallback {\"reward\":3}"), sent());
		show("showInterstitialAd", "chartboost");
		assertEquals(List.of("interstatialAdClosedCallback null"), sent());

		// Destroying the activity makes the Chartboost stub forget it, so a later onStart for the
		// same object cannot re-enable showing.
		app.pause().stop().destroy();
		// Started again as far as Chartboost is told: it shows nothing, having forgotten the activity.
		Chartboost.onStart(app.get());
		show("showInterstitialAd", "chartboost");
		assertEquals(List.of(), sent());
	}

	@Test
	public void unknownNetworkDoesNothingAndMissingNetworkThrows() throws Exception {
		for (String method : new String[] {"showInterstitialAd", "showVideoAd", "showOfferWall"}) {
			// An unknown network name is ignored without error. A missing network key must throw
			// JSONException instead.
			show(method, "unknown");
			assertThrows(method, JSONException.class, () -> call(method, "{}"));
		}
		assertEquals(List.of(), sent());
		// No offer-wall activity may have been started by any of these calls.
		assertNull(shadowOf(app.get()).getNextStartedActivityForResult());
	}

	@Test
	public void networkWithNothingReadySendsNothing() throws Exception {
		String[][] shows = {{"showInterstitialAd", "applovin"}, {"showVideoAd", "vungle"}, {"showVideoAd", "adcolony"}};
		for (String[] used : shows) {
			show(used[0], used[1]);
		}
		// This first round uses up the single ad each of these networks loads at launch.
		sent();

		for (String[] again : shows) {
			show(again[0], again[1]);
			// With nothing reloaded, a second show must send nothing for that network.
			assertEquals(again[1], List.of(), sent());
		}
	}

	@Test
	public void offerWallResultWithOtherRequestCodeIsIgnored() throws Exception {
		SponsorPayPublisher.earnCoins(4);

		// Request code 1001 is not the Fyber wall's code 1002, so the earned coins must stay
		// unreported.
		ModuleAds.fyberOfferWallCallback(1001);

		assertEquals(List.of(), sent());
	}

	@Test
	public void adColonyAttemptNotShownSendsNothing() throws Exception {
		AdColonySetup adColony = new AdColonySetup();

		// A null ad and a fresh ad that was never shown must both finish without a close message.
		adColony.onAdColonyAdAttemptFinished(null);
		adColony.onAdColonyAdAttemptFinished(new AdColonyVideoAd(AdColonySetup.adcolonyZoneId));

		assertEquals(List.of(), sent());
	}
}
