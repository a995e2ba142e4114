/*
 * Stand-in for the analytics service (com.google.android.gms.analytics.GoogleAnalytics). There is
 * no analytics server here: its trackers log each hit instead of sending it.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics sInstance;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	public Tracker newTracker(int configResId) {
		return new Tracker();
	}

	/** Hits are logged as they are sent, so none wait here for a dispatch. */
	public void dispatchLocalHits() {
	}
}
