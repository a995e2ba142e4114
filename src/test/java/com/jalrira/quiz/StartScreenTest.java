/*
 * Launches JalriRaMain through the manifest's launch intent and checks its banner, its analytics
 * tracker and its saved purchase value. Start Game must log a screen view and open the level list
 * with a slide-in. More Apps must open a page that its back key finishes. checkFbInstalled must
 * follow an installed package.
 */
package com.jalrira.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	private JalriRaMain launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolves the launch intent from the package manager, so the manifest's launcher entry is
		// checked as well as the screen.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(JalriRaMain.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(JalriRaMain.class, launch).setup().get();
	}

	@Test
	public void launcherShowsStartScreenWithBannerTrackerAndSavedPurchase() throws Exception {
		// Committed before launch so that the screen finds pkey 3 and sets purchaseValue from it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("pkey", 3).commit();
		JalriRaMain main = launch();
		assertNotNull(main.findViewById(R.id.adView_mainpage));
		// A positive height shows that the start screen ran its banner sizing.
		assertTrue(main.findViewById(R.id.ll_banner_mainpage).getLayoutParams().height > 0);
		assertNotNull(AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP));
		assertEquals(3, main.purchaseValue);
	}

	@Test
	public void startGameSendsScreenViewAndOpensLevelList() throws Exception {
		JalriRaMain main = launch();
		Screens.showing(main, "Start Game").performClick();
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.endsWith("screen WaltDisneyMainPage"));
		Screens.opened(AllLevels.class);
		// The enter animation that Robolectric recorded for the transition after Start Game.
		assertEquals(R.anim.right_slide_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void moreAppsOpensStaticPageWhoseBackKeyReturns() throws Exception {
		Screens.showing(launch(), "More Apps").performClick();
		Intent moreApps = Screens.opened(MoreAppsStatic.class);
		ActivityController<MoreAppsStatic> page = Robolectric.buildActivity(MoreAppsStatic.class, moreApps).setup();
		Screens.showing(page.get(), "More Apps");
		Screens.pressBack(page.get());
		// Unlike the level screens, this page lets the back key finish it.
		assertTrue(page.get().isFinishing());
	}

	@Test
	public void facebookCheckFollowsInstalledPackage() throws Exception {
		JalriRaMain main = launch();
		// False while no such package exists; true after a PackageInfo under that name is
		// installed in Robolectric's package manager.
		assertFalse(main.checkFbInstalled());
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(main.getPackageManager()).installPackage(facebook);
		assertTrue(main.checkFbInstalled());
	}
}
