/*
 * Sizes and refills the level-7 banner area. The constructor fetches the ll_banner_level7
 * container, so it needs the activity's layout with that container already set.
 * setLayoutForSmartBanner sets the container height from one of three screen-height bands.
 * displaySmartBannerAdsForOrientationChange applies that height, swaps the adView_level7 banner
 * for a new smart banner and loads an ad into it.
 */
package com.jalrira.quiz;

import android.app.Activity;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class UtilityAdsLevel7 {
	LinearLayout adLayout;
	Activity activity;

	public UtilityAdsLevel7(Activity passedActivity) {
		activity = passedActivity;

		// Is null if the layout lacks this id, so both methods then throw at their first use of
		// adLayout.
		adLayout = (LinearLayout) activity
				.findViewById(R.id.ll_banner_level7);
	}

	// --------------------------------------------------------------------------------------
	// -> Dynamically set the height of the banner ad relative to the height of
	// the device screen
	// --------------------------------------------------------------------------------------
	public void setLayoutForSmartBanner() {
		int heightUpperLimit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources()
						.getDisplayMetrics());

		// The band limits of 400dp and 720dp in pixels for the current density; at density 3.0
		// they are 1200px and 2160px.
		int heightMiddleLimit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources()
						.getDisplayMetrics());

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Measured in the current orientation, so a rotation can shift the screen into a different
		// band.
		int screenHInPx = size.y;
		int adsLayoutHeightInDp,adsLayoutHeightInPx;

		// Less than 400dp gives 32dp, 400dp through 720dp gives 25dp, and more gives 40dp. Example
		// at density 3.0: a 2400px-high screen is above 2160, so it gets 40dp, or 120px.
		if (screenHInPx < heightUpperLimit) {
			adsLayoutHeightInDp = 32;
		} else if (screenHInPx >= heightUpperLimit
				&& screenHInPx <= heightMiddleLimit) {
			adsLayoutHeightInDp = 25;
		} else {
			adsLayoutHeightInDp = 40;
		}

		adsLayoutHeightInPx = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adsLayoutHeightInDp, activity
						.getResources().getDisplayMetrics());
		adLayout.getLayoutParams().height = adsLayoutHeightInPx;

		// Without this, the new height set on the params would not be laid out.
		adLayout.requestLayout();
	}

	// --------------------------------------------------------------------------------------
	// -> Smart banner when the device orientation changes
	// --------------------------------------------------------------------------------------
	public void displaySmartBannerAdsForOrientationChange() {
		
		setLayoutForSmartBanner();
		AdRequest adRequest;

		AdView mAdViewSmartBanner = new AdView(activity);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mAdViewSmartBanner.setLayoutParams(params);
		// The lookup below uses this id and runs before addView, so it still returns the earlier
		// banner, and the next call finds this one.
		mAdViewSmartBanner.setId(R.id.adView_level7);
		mAdViewSmartBanner.setAdSize(AdSize.SMART_BANNER);
		// loadAd needs both the ad size and the unit id set first.
		mAdViewSmartBanner.setAdUnitId(activity
				.getString(R.string.banner_ad_unit_id));

		// Removes and destroys the previous call's banner so repeated calls leave one.
		AdView oldAdView = (AdView) activity.findViewById(R.id.adView_level7);
		adLayout.removeView(oldAdView);
		// A banner with this id has to be present already; otherwise the lookup returns null and
		// destroy throws.
		oldAdView.destroy();
		adLayout.addView(mAdViewSmartBanner);

		adRequest = new AdRequest.Builder().build();
		mAdViewSmartBanner.loadAd(adRequest);
	}
}
