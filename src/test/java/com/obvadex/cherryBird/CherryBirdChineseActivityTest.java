/*
 * Tests CherryBirdChineseActivity under Robolectric against stubs that only log, so each test
 * checks the messages logged under one tag. The activity queues some work on the main thread, so
 * tests call idle() to run it before they check the result. Private fields and methods are reached
 * by reflection, so renaming them in the activity breaks these tests.
 */
package com.obvadex.cherryBird;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.datouniao.AdPublisher.AppConnect;
import com.google.ads.AdView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Unity calls private methods through JNI, which ignores Java access, as callInstanceMethod does.
@RunWith(RobolectricTestRunner.class)
public class CherryBirdChineseActivityTest {

	private ActivityController<CherryBirdChineseActivity> controller;
	private CherryBirdChineseActivity activity;

	@Before
	public void setUp() {
		// setup() runs create, start and resume, so the launch logs already exist when each test
		// starts.
		controller = Robolectric.buildActivity(CherryBirdChineseActivity.class).setup();
		activity = controller.get();
	}

	private void idle() {
		// Runs the tasks the activity posted to the main looper, and also the stub AppConnect's
		// queued spend answers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private AdView adView() {
		return getField(activity, "adView");
	}

	@Test
	public void launchSetsUpAnalyticsAndOfferWallAndReportsTheSession() {
		// Pausing adds onPause, so the expected list is the full order from launch to pause.
		controller.pause();
		assertEquals(List.of("init", "setReportUncaughtExceptions false", "onResume", "onPause"), logs("TCAgent"));
		assertEquals(List.of("getInstance YOUR_APP_ID"), logs("AppConnect"));
	}

	@Test
	public void bannerIsSetUpOnceAtTheBottom() {
		// Called directly here, as Unity would call it.
		callInstanceMethod(activity, "firstSetAds");
		idle();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		assertSame(content.getChildAt(0), adView().getParent());
		int gravity = ((LinearLayout) adView().getParent()).getGravity();
		// The mask drops the horizontal gravity bits, so only the bottom placement is checked.
		assertEquals(Gravity.BOTTOM, gravity & Gravity.VERTICAL_GRAVITY_MASK);
		assertEquals(List.of("loadAd YOUR_ADMOB_PUBLISHER_ID"), logs("AdView"));
	}

	@Test
	public void bannerHidesAndShowsForTypesOneToThreeOnly() {
		activity.showAdvertisement(1);
		idle();
		assertEquals(View.VISIBLE, adView().getVisibility());
		activity.hideAdvertisement();
		idle();
		assertFalse(adView().isEnabled());
		activity.showAdvertisement(4);
		idle();
		// Type 4 does not show the banner after hideAdvertisement.
		assertEquals(View.INVISIBLE, adView().getVisibility());
		activity.showAdvertisement(3);
		idle();
		assertEquals(View.VISIBLE, adView().getVisibility());
		assertTrue(adView().isEnabled());
		// This counts every loadAd since setup.
		assertEquals(2, logs("AdView").size());
	}

	@Test
	public void offerWallOpensOnTheUiThread() {
		callInstanceMethod(activity, "openAds");
		// Before idle, only the launch getInstance log exists, so ShowAdsOffers has not run yet.
		assertEquals(1, logs("AppConnect").size());
		idle();
		assertEquals("ShowAdsOffers", logs("AppConnect").get(1));
	}

	@Test
	public void earnedPointsAreCreditedOnlyWhenTheSpendSucceeds() {
		AppConnect offerWall = getField(activity, "appConnectInstance");
		offerWall.award(5);
		idle();
		// Traced: the unspent amount becomes 5, the spend of 5 succeeds and leaves 0, and the game
		// is credited 5.
		assertEquals(List.of("MenuController.addCoin(5.0)"), logs("UnityPlayer"));
		// The assertions below imply that each notice requests a spend of the unspent total, 2 and
		// then 5, and both wait until idle. The 2 succeeds and leaves 3, then the 5 is refused, so
		// only one credit is added.
		offerWall.award(2);
		offerWall.award(3);
		idle();
		assertTrue(logs("AppConnect").contains("spend of 5.0 refused"));
		assertEquals(2, logs("UnityPlayer").size());
	}

	@Test
	public void shareStartsAPlainTextSend() {
		activity.postShareRun();
		idle();
		// Nothing starts before idle, because the share runs from the posted task.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.obvadex.cherryBird"));
	}
}
