/*
 * Plays the seven Level activities and checks scoring through the app's Beans: a right answer adds
 * 10 and counts one right, and a wrong one subtracts 5, counts one wrong and marks the tapped
 * button. A second tap before the next question changes nothing. The tenth answer starts
 * LevelComplete with the totals and the next startLevel and zeroes the counters. Tests also cover
 * the four-second pause, the music service, and the back image versus the back key.
 */
package com.jalrira.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
	/**
	 * Parallel with NEXT: finishing LEVELS[n] must send NEXT[n] as startLevel, and Level7 sends
	 * "startLevelFinish".
	 */
	private static final Class<?>[] LEVELS = { Level1.class, Level2.class, Level3.class, Level4.class,
			Level5.class, Level6.class, Level7.class };
	private static final String[] NEXT = { "startLevelTwo", "startLevelThree", "startLevelFour",
			"startLevelFive", "startLevelSix", "startLevelSeven", "startLevelFinish" };

	private static <T extends Activity> ActivityController<T> play(Class<T> level) {
		return Robolectric.buildActivity(level).setup();
	}

	/** The first option button on screen whose text is the given one. */
	private static Button option(Activity level, String text) {
		// findViewsWithText matches any view whose text contains the search text, ignoring case,
		// so the loop keeps only a button whose whole text equals it.
		ArrayList<View> found = new ArrayList<View>();
		level.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (((Button) view).getText().toString().equals(text)) {
				return (Button) view;
			}
		}
		throw new AssertionError("no option " + text);
	}

	/** The answer key of the level's question fragment. */
	private static String[] answerKeys(Activity level) throws Exception {
		// Finds the question fragment by its "Page-Replace" tag and reads its ansKey field by
		// reflection; keys[n] is the text of the right option for question n + 1.
		Object fragment = level.getFragmentManager().findFragmentByTag("Page-Replace");
		return (String[]) fragment.getClass().getDeclaredField("ansKey").get(fragment);
	}

	@Test
	public void rightAnswerScoresAndTheNextQuestionFollowsAfterFourSeconds() throws Exception {
		Level1 level = play(Level1.class).get();
		TextView question = (TextView) level.findViewById(R.id.tv_quetions_level1);
		// Question 1 shows "Tyler" on the first button; the right answer, "Stefan", is on button3,
		// which blinks after the tap.
		assertEquals("1.  Who was Elena's first boyfriend?", question.getText().toString());
		assertEquals("Tyler", ((Button) level.findViewById(R.id.button1_level1)).getText().toString());

		option(level, "Stefan").performClick();
		Beans beans = Screens.beans();
		// After one right answer the score is 0 + 10 points, with one right answer counted and the
		// question index moved to 1.
		assertEquals(10, beans.getScore_value());
		assertEquals(1, beans.getCountCorrectAnswer());
		assertEquals(1, beans.getQ_number());
		assertNotNull(level.findViewById(R.id.button3_level1).getAnimation());

		// Sleeps past the four-second pause, then runs what the main looper has queued so that the
		// next question is shown.
		Thread.sleep(4500);
		shadowOf(Looper.getMainLooper()).idle();
		question = (TextView) level.findViewById(R.id.tv_quetions_level1);
		assertEquals("2.  Who resembles Katherine?", question.getText().toString());
		assertTrue("interstitial requested before question 2", Screens.lastAdWasInterstitial());
	}

	@Test
	public void aSecondTapBeforeTheNextQuestionScoresNothing() throws Exception {
		for (Class<?> type : LEVELS) {
			Activity level = play(type.asSubclass(Activity.class)).get();
			String[] keys = answerKeys(level);
			// The second tap on the same key must score nothing: the question stays at 1, the
			// score at 10 points, and no wrong answer is counted.
			option(level, keys[0]).performClick();
			option(level, keys[0]).performClick();
			Beans beans = Screens.beans();
			assertEquals(type.getSimpleName(), 1, beans.getQ_number());
			assertEquals(10, beans.getScore_value());
			assertEquals(0, beans.getCountWrongAnswer());
			// Beans is the one application object for the whole test, so its counters are reset
			// before the next level starts.
			beans.setQ_number(0);
			beans.setScore_value(0);
			beans.setCountCorrectAnswer(0);
		}
	}

	@Test
	public void theNextQuestionFollowsEvenWhenTheScreenStoppedDuringThePause() throws Exception {
		ActivityController<Level1> controller = play(Level1.class);
		option(controller.get(), "Stefan").performClick();
		// Saves state and stops the screen inside the pause; after the wait and a restart,
		// question 2 must still be shown.
		controller.pause().saveInstanceState(new Bundle()).stop();
		Thread.sleep(4500);
		shadowOf(Looper.getMainLooper()).idle();
		controller.restart().resume();
		TextView question = (TextView) controller.get().findViewById(R.id.tv_quetions_level1);
		assertEquals("2.  Who resembles Katherine?", question.getText().toString());
	}

	@Test
	public void wrongAnswerLosesFiveAndBlinksTheKey() {
		Level1 level = play(Level1.class).get();
		Button tapped = option(level, "Tyler");
		tapped.performClick();
		Beans beans = Screens.beans();
		// After a wrong answer the score is 0 - 5 = -5 points, with one wrong answer and none
		// right.
		assertEquals(-5, beans.getScore_value());
		assertEquals(1, beans.getCountWrongAnswer());
		assertEquals(0, beans.getCountCorrectAnswer());
		// The tapped button gets the wrong-answer box, while the right key, button3, blinks and
		// the tapped button does not.
		assertEquals(R.drawable.answerbox_wrong, shadowOf(tapped.getBackground()).getCreatedFromResId());
		assertNotNull(level.findViewById(R.id.button3_level1).getAnimation());
		assertNull(tapped.getAnimation());
	}

	@Test
	public void levelFiveQuestionFiveScoresItsKey() {
		// Index 4 makes Level5 open on its fifth question, whose right option is button3.
		Screens.beans().setQ_number(4);
		Level5 level = play(Level5.class).get();
		level.findViewById(R.id.button3_level5).performClick();
		assertEquals(10, Screens.beans().getScore_value());
		assertEquals(1, Screens.beans().getCountCorrectAnswer());
	}

	@Test
	public void lastAnswerOfEachLevelOpensLevelCompleteWithTotalsAndResetsCounters() throws Exception {
		for (int n = 0; n < LEVELS.length; n++) {
			Beans beans = Screens.beans();
			// Set to the tenth question with 50 points, 5 right and 4 wrong; one right answer
			// gives 60 points, 6 right and 4 wrong, all sent as extras.
			beans.setQ_number(9);
			beans.setScore_value(50);
			beans.setCountCorrectAnswer(5);
			beans.setCountWrongAnswer(4);
			Activity level = play(LEVELS[n].asSubclass(Activity.class)).get();
			String[] keys = answerKeys(level);
			option(level, keys[9]).performClick();

			Intent complete = Screens.opened(LevelComplete.class);
			assertEquals(6, complete.getIntExtra("correctAns", -1));
			assertEquals(4, complete.getIntExtra("wrongAns", -1));
			assertEquals(60, complete.getIntExtra("totalscore", -1));
			assertEquals(NEXT[n], complete.getStringExtra("startLevel"));
			// The counters must all be back to 0 once LevelComplete is started.
			Screens.assertCountersZero();
		}
	}

	@Test
	public void musicPlaysWhileTheLevelIsOnScreen() {
		ActivityController<Level2> level = play(Level2.class);
		ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
		// setup starts PlayBackground; pause and stop must stop it again.
		assertEquals(PlayBackground.class.getName(), app.getNextStartedService().getComponent().getClassName());
		level.pause().stop();
		assertEquals(PlayBackground.class.getName(), app.getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void backImageZeroesCountersAndStopsAnswerSoundsWhileBackKeyOnlyToasts() {
		ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
		for (Class<?> type : LEVELS) {
			Beans beans = Screens.beans();
			beans.setQ_number(3);
			beans.setScore_value(15);
			beans.setCountCorrectAnswer(2);
			beans.setCountWrongAnswer(1);
			Activity level = play(type.asSubclass(Activity.class)).get();
			Screens.pressBack(level);
			assertEquals("Please Press 'Back' on Top", ShadowToast.getTextOfLatestToast());
			assertFalse(level.isFinishing());

			level.findViewById(R.id.img_back).performClick();
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, Screens.opened(AllLevels.class).getFlags());
			Screens.assertCountersZero();
			// Only Level6 and Level7 stop the two answer-sound services, first the right-answer
			// one and then the wrong-answer one; the null check that follows shows no other
			// service is stopped here.
			if (type == Level6.class || type == Level7.class) {
				assertEquals(PlayCorrectAudio.class.getName(), app.getNextStoppedService().getComponent().getClassName());
				assertEquals(PlayWrongAudio.class.getName(), app.getNextStoppedService().getComponent().getClassName());
			}
			assertNull(app.getNextStoppedService());
		}
	}
}
