package com.jalrira.quiz;

import android.app.Activity;

/**
 * Sizes the level-1 banner container, ll_banner_level1, as the start screen's is sized.
 */
public class UtilityAdsLevel1 extends UtilityAdsMainPage {

	public UtilityAdsLevel1(Activity passedActivity) {
		super(passedActivity, R.id.ll_banner_level1);
	}
}
