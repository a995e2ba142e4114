/*
 * Checks banner container heights across four screen heights on the start screen, Level3 and
 * LevelComplete, and that LevelComplete's orientation refresh leaves a single new AdView.
 */
package com.jalrira.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Screens are mdpi here, so one dp is one pixel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class BannerTest {
	/**
	 * Chosen around the 400dp and 720dp limits: 380 is below 400, 400 and 720 sit in the inclusive
	 * middle band, and 721 is above it.
	 */
	private static final String[] HEIGHTS = { "h380dp", "h400dp", "h720dp", "h721dp" };

	private static int bannerHeight(Activity screen, int bannerId) {
		return screen.findViewById(bannerId).getLayoutParams().height;
	}

	private static LevelComplete levelComplete() {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), LevelComplete.class);
		it.putExtra("startLevel", "startLevelThree");
		return Robolectric.buildActivity(LevelComplete.class, it).setup().get();
	}

	@Test
	public void bannerHeightFollowsTheScreenHeightBand() {
		// For each entry of HEIGHTS, the start screen and Level3 expect 32, then 25 twice, then
		// 40, as setLayoutForSmartBanner picks them; LevelComplete expects its own 18, 25, 25, 15.
		int[] screens = { 32, 25, 25, 40 };
		int[] levelComplete = { 18, 25, 25, 15 };
		for (int n = 0; n < HEIGHTS.length; n++) {
			RuntimeEnvironment.setQualifiers(HEIGHTS[n]);
			assertEquals(HEIGHTS[n], screens[n], bannerHeight(
					Robolectric.buildActivity(JalriRaMain.class).setup().get(), R.id.ll_banner_mainpage));
			assertEquals(HEIGHTS[n], screens[n], bannerHeight(
					Robolectric.buildActivity(Level3.class).setup().get(), R.id.ll_banner_level3));
			assertEquals(HEIGHTS[n], levelComplete[n], bannerHeight(levelComplete(), R.id.ll_banner_levelcomplete));
		}
	}

	@Test
	public void orientationBannerLeavesOneNewSmartBanner() {
		LevelComplete screen = levelComplete();
		AdView first = (AdView) screen.findViewById(R.id.adView_levelcomplete);
		// Called twice to show that each refresh replaces the banner instead of adding one: one
		// child stays, it is an AdView, and it is not the first one.
		screen.utility.displaySmartBannerAdsForOrientationChange();
		screen.utility.displaySmartBannerAdsForOrientationChange();
		LinearLayout banner = (LinearLayout) screen.findViewById(R.id.ll_banner_levelcomplete);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertTrue(banner.getChildAt(0) != first);
	}
}
