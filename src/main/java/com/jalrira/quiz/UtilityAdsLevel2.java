package com.jalrira.quiz;

import android.app.Activity;

/**
 * Sizes the level-2 banner container, ll_banner_level2, as the start screen's is sized.
 */
public class UtilityAdsLevel2 extends UtilityAdsMainPage {

	public UtilityAdsLevel2(Activity passedActivity) {
		super(passedActivity, R.id.ll_banner_level2);
	}
}
