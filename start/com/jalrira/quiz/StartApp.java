/*
 * Starts the launcher activity named by the manifest and prints to standard output the application
 * class, that activity and a walk of its visible views; nothing is asserted.
 */
package com.jalrira.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Host glue, not a test: starts the manifest's launcher activity on Robolectric as Android would
 * and prints what its first screen shows. Run with: mvn -q -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the launch intent, so whatever the manifest marks as launcher is
		// the activity started.
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("=== " + app.getClass().getSimpleName() + " started " + launcher.getSimpleName());
		print(screen.getWindow().getDecorView(), screen);
	}

	private static void print(View view, Activity screen) {
		// A view that is not VISIBLE is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// NO_ID is tested first because looking up the package of an id with no resource throws;
		// ids from other packages, such as the framework's, print without a name.
		boolean own = view.getId() != View.NO_ID
				&& screen.getPackageName().equals(screen.getResources().getResourcePackageName(view.getId()));
		String id = own ? screen.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
		// Prints the class, id name and quoted text, only for views with an app id or non-empty
		// text; children follow depth-first in child order.
		if (own || !text.isEmpty()) {
			System.out.println(view.getClass().getSimpleName() + " " + id + " \"" + text + "\"");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), screen);
			}
		}
	}
}
