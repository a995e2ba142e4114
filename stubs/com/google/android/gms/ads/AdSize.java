/*
 * Stand-in for the ad network's banner sizes (com.google.android.gms.ads.AdSize).
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
