package com.jalrira.quiz;

import android.app.Activity;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.widget.LinearLayout;

/**
 * Sizes the start screen's banner container. Build it only after the content view holds
 * ll_banner_mainpage. The other screens without an orientation banner size theirs through the
 * subclasses that name their own container.
 */
public class UtilityAdsMainPage {
	LinearLayout adLayout;
	Activity activity;

	public UtilityAdsMainPage(Activity passedActivity) {
		this(passedActivity, R.id.ll_banner_mainpage);
	}

	UtilityAdsMainPage(Activity passedActivity, int bannerLayoutId) {
		activity = passedActivity;

		adLayout = (LinearLayout) activity.findViewById(bannerLayoutId);
	}

	// --------------------------------------------------------------------------------------
	// -> Dynamically set the height of the banner ad relative to the height of
	// the device screen
	// --------------------------------------------------------------------------------------
	public void setLayoutForSmartBanner() {
		int heightUpperLimit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources()
						.getDisplayMetrics());

		int heightMiddleLimit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources()
						.getDisplayMetrics());

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int screenHInPx = size.y;
		int adsLayoutHeightInDp, adsLayoutHeightInPx;

		// Below 400dp gets 32dp, 400 to 720dp inclusive gets 25dp, above gets 40dp.
		if (screenHInPx < heightUpperLimit) {
			adsLayoutHeightInDp = 32;
		} else if (screenHInPx <= heightMiddleLimit) {
			adsLayoutHeightInDp = 25;
		} else {
			adsLayoutHeightInDp = 40;
		}

		adsLayoutHeightInPx = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adsLayoutHeightInDp, activity
						.getResources().getDisplayMetrics());
		adLayout.getLayoutParams().height = adsLayoutHeightInPx;

		adLayout.requestLayout();
	}
}
