/*
 * Stand-in for the ad network's listener (com.google.android.gms.ads.AdListener). The stand-in
 * ads never load, so onAdLoaded is never called here.
 */
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
