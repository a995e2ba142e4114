package com.jalrira.quiz;

import android.app.Activity;

/**
 * Sizes the level list's banner container, ll_banner_alllevels, as the start screen's is sized.
 */
public class UtilityAdsAllLevels extends UtilityAdsMainPage {

	public UtilityAdsAllLevels(Activity passedActivity) {
		super(passedActivity, R.id.ll_banner_alllevels);
	}
}
