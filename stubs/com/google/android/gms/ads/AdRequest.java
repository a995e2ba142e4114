/*
 * Stand-in for the ad network's request (com.google.android.gms.ads.AdRequest): it carries nothing,
 * since no ad network is reached here.
 */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
