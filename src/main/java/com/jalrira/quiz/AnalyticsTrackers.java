/*
 * Keeps one process-wide holder that lazily builds and caches a Google Analytics Tracker per
 * Target. initialize must run before getInstance, and each call replaces the holder with a fresh,
 * empty cache.
 */
package com.jalrira.quiz;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to access {@link Tracker} instances.
 */
public final class AnalyticsTrackers {

  public enum Target {
    APP,
    // Add more trackers here if you need, and update the code in #get(Target) below

  }

  private static AnalyticsTrackers sInstance;

  public static synchronized void initialize(Context context) {
    sInstance = new AnalyticsTrackers(context);
  }

  public static synchronized AnalyticsTrackers getInstance() {
    if (sInstance == null) {
      throw new IllegalStateException("Call initialize() before getInstance()");
    }

    return sInstance;
  }

  private final Map<Target, Tracker> mTrackers = new HashMap<Target, Tracker>();
  private final Context mContext;

  /**
   * Don't instantiate directly - use {@link #getInstance()} instead.
   */
  private AnalyticsTrackers(Context context) {
    // Keeping the application context means the static holder does not retain the Activity passed
    // to initialize.
    mContext = context.getApplicationContext();
  }

  /**
   * The first call for a target creates its tracker from the app_tracker XML config and caches it;
   * later calls return that one. Any target without a case here throws.
   */
  public synchronized Tracker get(Target target) {
    if (!mTrackers.containsKey(target)) {
      Tracker tracker;
      switch (target) {
        case APP:
          tracker = GoogleAnalytics.getInstance(mContext).newTracker(R.xml.app_tracker);
          mTrackers.put(target, tracker);
          break;

        default:
          throw new IllegalArgumentException("Unhandled analytics target " + target);
      }
    }
    return mTrackers.get(target);
  }
}
