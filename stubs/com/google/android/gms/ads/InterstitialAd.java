/*
 * Stand-in for the ad network's full-screen ad (com.google.android.gms.ads.InterstitialAd). No ad
 * network is reached here: a load never succeeds, so the listener hears nothing and nothing shows.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("Ads", "Interstitial " + adUnitId + ": no ad network here, no ad served");
	}

	public void setAdListener(AdListener adListener) {
	}

	public void show() {
	}
}
