/*
 * Sizes and refills the level-5 banner area. The constructor looks up the ll_banner_level5
 * container, so it must run after the activity's layout holding that container is set.
 * setLayoutForSmartBanner picks a container height from the screen height in three bands.
 * displaySmartBannerAdsForOrientationChange calls it, swaps the old adView_level5 banner for a new
 * smart banner and loads an ad.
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

public class UtilityAdsLevel5 {
	LinearLayout adLayout;
	Activity activity;

	public UtilityAdsLevel5(Activity passedActivity) {
		activity = passedActivity;

		// This is null if the current layout lacks this id, and then both methods throw on their
		// first use of adLayout.
		adLayout = (LinearLayout) activity
				.findViewById(R.id.ll_banner_level5);
	}

	// --------------------------------------------------------------------------------------
	// -> Dynamically set the height of the banner ad relative to the height of
	// the device screen
	// --------------------------------------------------------------------------------------
	public void setLayoutForSmartBanner() {
		int heightUpperLimit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources()
						.getDisplayMetrics());

		// Band limits of 400dp and 720dp converted to pixels at the current density; at density
		// 2.0 they are 800px and 1440px.
		int heightMiddleLimit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources()
						.getDisplayMetrics());

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Height in pixels in the current orientation, so a rotation can move the screen into
		// another band.
		int screenHInPx = size.y;
		int adsLayoutHeightInDp,adsLayoutHeightInPx;

		// Below 400dp gives 32dp, 400dp to 720dp inclusive gives 25dp, and anything above gives
		// 40dp. Example at density 2.0: a 1280px-high screen lies between 800 and 1440, so it gets
		// 25dp, which becomes 50px.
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

		// Needed because changing the params' height alone does not trigger a new layout pass.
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
		// Same id the lookup below uses; that lookup runs before addView, so it finds the previous
		// banner, and the next call will find this one.
		mAdViewSmartBanner.setId(R.id.adView_level5);
		mAdViewSmartBanner.setAdSize(AdSize.SMART_BANNER);
		// The ad size and the unit id must both be set before loadAd is called.
		mAdViewSmartBanner.setAdUnitId(activity
				.getString(R.string.banner_ad_unit_id));

		// Drops and destroys the earlier call's banner so repeated calls keep one.
		AdView oldAdView = (AdView) activity.findViewById(R.id.adView_level5);
		adLayout.removeView(oldAdView);
		// Requires a banner with this id to be in the hierarchy already; if none is found,
		// oldAdView is null and destroy throws.
		oldAdView.destroy();
		adLayout.addView(mAdViewSmartBanner);

		adRequest = new AdRequest.Builder().build();
		mAdViewSmartBanner.loadAd(adRequest);
	}
}
