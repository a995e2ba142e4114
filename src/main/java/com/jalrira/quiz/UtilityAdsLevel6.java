/*
 * Sizes and refills the level-6 banner area. The constructor finds the ll_banner_level6 container,
 * so it has to be created after the activity's content view holding that container is set.
 * setLayoutForSmartBanner chooses the container height from the screen height in three bands.
 * displaySmartBannerAdsForOrientationChange reruns that sizing, replaces the adView_level6 banner
 * with a fresh smart banner and requests an ad.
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

public class UtilityAdsLevel6 {
	LinearLayout adLayout;
	Activity activity;

	public UtilityAdsLevel6(Activity passedActivity) {
		activity = passedActivity;

		// Stays null when the layout has no such id, so both methods would then fail when they
		// first touch adLayout.
		adLayout = (LinearLayout) activity
				.findViewById(R.id.ll_banner_level6);
	}

	// --------------------------------------------------------------------------------------
	// -> Dynamically set the height of the banner ad relative to the height of
	// the device screen
	// --------------------------------------------------------------------------------------
	public void setLayoutForSmartBanner() {
		int heightUpperLimit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources()
						.getDisplayMetrics());

		// The 400dp and 720dp limits are turned into pixels for this density; at density 1.5 they
		// are 600px and 1080px.
		int heightMiddleLimit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources()
						.getDisplayMetrics());

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Reflects the current orientation, so rotating the device can change which band applies.
		int screenHInPx = size.y;
		int adsLayoutHeightInDp,adsLayoutHeightInPx;

		// Under 400dp gives 32dp, 400dp to 720dp inclusive gives 25dp, and over 720dp gives 40dp.
		// Example at density 1.5: a 500px-high screen is under 600, so it gets 32dp, which is
		// 48px.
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

		// Forces a new layout pass so the changed height is applied.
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
		// The lookup below searches by this id before the new view is added, so it returns the old
		// banner; later calls will find this one.
		mAdViewSmartBanner.setId(R.id.adView_level6);
		mAdViewSmartBanner.setAdSize(AdSize.SMART_BANNER);
		// Both the size and the unit id have to be set before loadAd.
		mAdViewSmartBanner.setAdUnitId(activity
				.getString(R.string.banner_ad_unit_id));

		// Removes and destroys the banner from an earlier call, so only one stays.
		AdView oldAdView = (AdView) activity.findViewById(R.id.adView_level6);
		adLayout.removeView(oldAdView);
		// The old banner must exist; a null result from the lookup makes destroy throw.
		oldAdView.destroy();
		adLayout.addView(mAdViewSmartBanner);

		adRequest = new AdRequest.Builder().build();
		mAdViewSmartBanner.loadAd(adRequest);
	}
}
