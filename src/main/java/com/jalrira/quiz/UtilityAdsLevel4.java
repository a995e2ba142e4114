package com.jalrira.quiz;

import android.app.Activity;

/**
 * Sizes the level-4 banner container, ll_banner_level4, as the start screen's is sized.
 */
public class UtilityAdsLevel4 extends UtilityAdsMainPage {

	public UtilityAdsLevel4(Activity passedActivity) {
		super(passedActivity, R.id.ll_banner_level4);
	}
}
