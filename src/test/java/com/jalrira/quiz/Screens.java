package com.jalrira.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * What the tests share: the app's Beans and its counters, the view that shows a text, the last ad
 * request, the back key and the screen a tap opened.
 */
final class Screens {
	private Screens() {
	}

	static Beans beans() {
		return (Beans) RuntimeEnvironment.getApplication();
	}

	/** The one view on the screen that shows the text. */
	static View showing(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertEquals("views showing " + text, 1, found.size());
		return found.get(0);
	}

	/** Fails unless the question number, score and both answer counts in Beans are all 0. */
	static void assertCountersZero() {
		Beans beans = beans();
		assertEquals("question", 0, beans.getQ_number());
		assertEquals("score", 0, beans.getScore_value());
		assertEquals("right answers", 0, beans.getCountCorrectAnswer());
		assertEquals("wrong answers", 0, beans.getCountWrongAnswer());
	}

	/** Whether the last ad request logged by the ad stand-in was for an interstitial. */
	static boolean lastAdWasInterstitial() {
		List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
		return ads.get(ads.size() - 1).msg.startsWith("Interstitial");
	}

	/** The hardware back key, pressed and released as Android sends it. */
	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The next screen that the app started, checked to be the given class. */
	static Intent opened(Class<?> expected) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}
}
