package com.jalrira.quiz;

import android.app.Activity;

/**
 * Sizes the level-3 banner container, ll_banner_level3, as the start screen's is sized.
 */
public class UtilityAdsLevel3 extends UtilityAdsMainPage {

	public UtilityAdsLevel3(Activity passedActivity) {
		super(passedActivity, R.id.ll_banner_level3);
	}
}
