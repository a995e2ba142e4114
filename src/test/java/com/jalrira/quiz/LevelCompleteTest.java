/*
 * Checks the score screen reached after a level. It shows the totals passed as extras, requests an
 * interstitial, and picks its header and next level from the startLevel extra. On the final value
 * it hides the arrow and later reaches PlayMore, whose button returns to the level list. The back
 * key only toasts.
 */
package com.jalrira.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelCompleteTest {
	/**
	 * Parallel arrays: at index n, startLevel NEXT[n] shows HEADERS[n], the header of the level
	 * just played, and the arrow opens NEXT_LEVELS[n]; for n = 0, "startLevelTwo" shows level 1's
	 * header and opens Level2.
	 */
	private static final String[] NEXT = { "startLevelTwo", "startLevelThree", "startLevelFour",
			"startLevelFive", "startLevelSix", "startLevelSeven" };
	private static final int[] HEADERS = { R.drawable.level1_header, R.drawable.level2_header,
			R.drawable.level3_header, R.drawable.level4_header, R.drawable.level5_header,
			R.drawable.level6_header, R.drawable.level7_header };
	private static final Class<?>[] NEXT_LEVELS = { Level2.class, Level3.class, Level4.class, Level5.class,
			Level6.class, Level7.class };

	/**
	 * Every screen gets the same totals, 6 right, 4 wrong and 40 points, so only startLevel
	 * varies.
	 */
	private static LevelComplete complete(String startLevel) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), LevelComplete.class);
		it.putExtra("correctAns", 6);
		it.putExtra("wrongAns", 4);
		it.putExtra("totalscore", 40);
		it.putExtra("startLevel", startLevel);
		return Robolectric.buildActivity(LevelComplete.class, it).setup().get();
	}

	private static String text(LevelComplete screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int header(LevelComplete screen) {
		// Compares the drawable resource id that the header background was built from, as
		// Robolectric records it.
		return shadowOf(screen.findViewById(R.id.ll_headerChange).getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsTotalsAndRequestsAnInterstitial() {
		LevelComplete screen = complete("startLevelTwo");
		// Each label carries two spaces before its number.
		assertEquals("Right Answers:  6", text(screen, R.id.tv_rightAnswer));
		assertEquals("Wrong Answers:  4", text(screen, R.id.tv_wrongAnswer));
		assertEquals("Total Score:  40", text(screen, R.id.tv_totalScore));
		assertTrue(Screens.lastAdWasInterstitial());
	}

	@Test
	public void headerShowsThePlayedLevelAndTheArrowOpensTheNext() {
		for (int n = 0; n < NEXT.length; n++) {
			LevelComplete screen = complete(NEXT[n]);
			assertEquals(NEXT[n], HEADERS[n], header(screen));
			screen.findViewById(R.id.imgNextLevel).performClick();
			Screens.opened(NEXT_LEVELS[n]);
		}
	}

	@Test
	public void lastLevelHidesTheArrowAndReachesPlayMoreWhoseButtonOpensTheLevelList() throws Exception {
		LevelComplete screen = complete("startLevelFinish");
		assertEquals(R.drawable.level7_header, header(screen));
		assertEquals(View.GONE, screen.findViewById(R.id.imgNextLevel).getVisibility());

		// Waits 6.5 seconds of real time before expecting PlayMore as the next started screen.
		Thread.sleep(6500);
		Intent playMore = Screens.opened(PlayMore.class);
		// PlayMore is built from the intent that LevelComplete started.
		PlayMore finished = Robolectric.buildActivity(PlayMore.class, playMore).setup().get();
		Screens.showing(finished, "You have finished every level!");
		Screens.showing(finished, "Play More").performClick();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, Screens.opened(AllLevels.class).getFlags());
	}

	@Test
	public void backKeyOnlyAsksForNextLevel() {
		LevelComplete screen = complete("startLevelThree");
		Screens.pressBack(screen);
		assertEquals("Use Next Level", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}
}
