/*
 * Sizes and refills the banner area of the level-complete screen. The constructor looks up
 * ll_banner_levelcomplete, so it must be created after the layout containing it is set.
 * setLayoutForSmartBanner sets the container height from three screen-height bands whose heights
 * differ from the level helpers. displaySmartBannerAdsForOrientationChange resizes the container,
 * replaces the adView_levelcomplete banner with a new smart banner and loads an ad.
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

public class UtilityAdsLevelComplete {
	LinearLayout adLayout;
	Activity activity;

	public UtilityAdsLevelComplete(Activity passedActivity) {
		activity = passedActivity;

		// This is null when the layout has no view with this id, and both methods then throw on
		// their first use of adLayout.
		adLayout = (LinearLayout) activity
				.findViewById(R.id.ll_banner_levelcomplete);
	}

	// --------------------------------------------------------------------------------------
	// -> Dynamically set the height of the banner ad relative to the height of
	// the device screen
	// --------------------------------------------------------------------------------------
	public void setLayoutForSmartBanner() {
		int heightUpperLimit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources()
						.getDisplayMetrics());

		// The limits of 400dp and 720dp expressed in pixels; at density 2.0 they become 800px and
		// 1440px.
		int heightMiddleLimit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources()
						.getDisplayMetrics());

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Taken in the current orientation, so the band can change after a rotation.
		int screenHInPx = size.y;
		int adsLayoutHeightInDp,adsLayoutHeightInPx;

		// Under 400dp gives 18dp, 400dp to 720dp inclusive gives 25dp, and over 720dp gives 15dp.
		// Example at density 2.0: a 1600px-high screen exceeds 1440, so it gets 15dp, which
		// becomes 30px.
		if (screenHInPx < heightUpperLimit) {
			adsLayoutHeightInDp = 18;
		} else if (screenHInPx >= heightUpperLimit
				&& screenHInPx <= heightMiddleLimit) {
			adsLayoutHeightInDp = 25;
		} else {
			adsLayoutHeightInDp = 15;
		}

		adsLayoutHeightInPx = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adsLayoutHeightInDp, activity
						.getResources().getDisplayMetrics());
		adLayout.getLayoutParams().height = adsLayoutHeightInPx;

		// Triggers a layout pass so the new container height takes effect.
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
		// The lookup below uses this id and runs before the new view is added, so it returns the
		// earlier banner; a later call will find this one.
		mAdViewSmartBanner.setId(R.id.adView_levelcomplete);
		mAdViewSmartBanner.setAdSize(AdSize.SMART_BANNER);
		// Both the size and the unit id must be set before loadAd runs.
		mAdViewSmartBanner.setAdUnitId(activity
				.getString(R.string.banner_ad_unit_id));

		// Drops and destroys an earlier call's banner so only one remains.
		AdView oldAdView = (AdView) activity.findViewById(R.id.adView_levelcomplete);
		adLayout.removeView(oldAdView);
		// Assumes a banner with this id is already in the hierarchy; if it is missing, oldAdView
		// is null and destroy throws.
		oldAdView.destroy();
		adLayout.addView(mAdViewSmartBanner);

		adRequest = new AdRequest.Builder().build();
		mAdViewSmartBanner.loadAd(adRequest);
	}
}
