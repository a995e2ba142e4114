/*
 * Stand-in for the analytics hit builders (com.google.android.gms.analytics.HitBuilders): a hit is
 * a map of parameters, here only its type.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class ScreenViewBuilder {
		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put("&t", "screenview");
			return hit;
		}
	}
}
