/*
 * Stand-in for the ad network's banner view (com.google.android.gms.ads.AdView). No ad network is
 * reached here: the view is an empty frame in its place and a request serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("Ads", "Banner " + adUnitId + ": no ad network here, no ad served");
	}

	public void destroy() {
		Log.i("Ads", "Banner " + adUnitId + ": destroyed");
	}
}
