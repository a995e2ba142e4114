/*
 * Drives the level list screen: each level button must start its own Level activity, and levels 1
 * to 6 also log one screen view under the Analytics tag. Levels 4 to 7 must carry selector
 * backgrounds. The back image reopens the start screen with clear-top, while the back key only
 * toasts. unLockLevels returns a private file's text, or an empty string when there is none.
 */
package com.jalrira.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllLevelsTest {
	/**
	 * Parallel with LEVELS: index level - 1 pairs a button id with the activity its tap must
	 * start.
	 */
	private static final int[] LEVEL_BUTTONS = { R.id.imgBtn_level1, R.id.imgBtn_level2, R.id.imgBtn_level3,
			R.id.imgBtn_level4, R.id.imgBtn_level5, R.id.imgBtn_level6, R.id.imgBtn_level7 };
	private static final Class<?>[] LEVELS = { Level1.class, Level2.class, Level3.class, Level4.class,
			Level5.class, Level6.class, Level7.class };

	private AllLevels open() {
		return Robolectric.buildActivity(AllLevels.class).setup().get();
	}

	@Test
	public void levelButtonsOpenTheirLevelsAndAllButLevelSevenSendAScreenView() {
		AllLevels list = open();
		for (int level = 1; level <= 7; level++) {
			// Cleared for each click so the count covers that tap only: 1 for levels 1 to 6, 0 for
			// level 7.
			ShadowLog.reset();
			list.findViewById(LEVEL_BUTTONS[level - 1]).performClick();
			// Takes the next started intent off the queue, so each pass checks the activity that
			// this click started.
			Screens.opened(LEVELS[level - 1]);
			assertEquals("screen views before level " + level, level == 7 ? 0 : 1,
					ShadowLog.getLogsForTag("Analytics").size());
		}
	}

	@Test
	public void upperLevelsGetUnlockSelectors() {
		AllLevels list = open();
		for (int level = 4; level <= 7; level++) {
			assertTrue(list.findViewById(LEVEL_BUTTONS[level - 1]).getBackground() instanceof StateListDrawable);
		}
	}

	@Test
	public void backImageReturnsToStartScreenAndBackKeyOnlyToasts() {
		AllLevels list = open();
		list.findViewById(R.id.img_back).performClick();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, Screens.opened(JalriRaMain.class).getFlags());

		Screens.pressBack(list);
		assertEquals("Please Press 'Back' on Top", ShadowToast.getTextOfLatestToast());
		assertFalse(list.isFinishing());
	}

	@Test
	public void unLockLevelsReadsThePrivateFileOrGivesEmpty() throws Exception {
		AllLevels list = open();
		// With no file yet the result is an empty string; after "unlocked" is written, the same
		// name reads back that text.
		assertEquals("", list.unLockLevels("unlocklevel2"));
		FileOutputStream out = list.openFileOutput("unlocklevel2", Context.MODE_PRIVATE);
		out.write("unlocked".getBytes("UTF-8"));
		out.close();
		assertEquals("unlocked", list.unLockLevels("unlocklevel2"));
	}
}
