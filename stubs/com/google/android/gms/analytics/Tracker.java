/*
 * Stand-in for the analytics tracker (com.google.android.gms.analytics.Tracker). With no analytics
 * server, send logs the hit with the screen name then set, so a run shows the screen views sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private String screenName;

	Tracker() {
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("Analytics", "Hit " + hit + " screen " + screenName);
	}
}
