/*
 * Checks that AnalyticsTrackers rejects getInstance until initialize runs, and then returns one
 * kept tracker for the APP target.
 */
package com.jalrira.quiz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackersTest {

	@Test
	public void getInstanceBeforeInitializeThrowsThenOneTrackerIsKept() throws Exception {
		Field instance = AnalyticsTrackers.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		// Nulls the static sInstance by reflection so an instance left by another test cannot
		// satisfy getInstance; the field name must match the class's.
		instance.set(null, null);
		assertThrows(IllegalStateException.class, AnalyticsTrackers::getInstance);

		AnalyticsTrackers.initialize(RuntimeEnvironment.getApplication());
		AnalyticsTrackers trackers = AnalyticsTrackers.getInstance();
		assertNotNull(trackers.get(AnalyticsTrackers.Target.APP));
		// Two calls return the same object, so the tracker is kept rather than built on each call.
		assertSame(trackers.get(AnalyticsTrackers.Target.APP), trackers.get(AnalyticsTrackers.Target.APP));
	}
}
