/*
 * Hosts the next quiz level as a full-screen activity. It loads a banner ad, places a
 * Level5Fragment in its container, and keeps background sound running while visible by starting
 * the PlayBackground service in onResume and stopping it in onStop. The top back image is the way
 * out: it clears the question number, score and counters held in Beans and returns to the level
 * list.
 */
package com.jalrira.quiz;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Level5 extends Activity  {
	ImageView back;
	private InterstitialAd mInterstitialAd;
	UtilityAdsLevel5 utility;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super .onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, which is why this comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.level_five);

		utility = new UtilityAdsLevel5(Level5.this);
		utility.setLayoutForSmartBanner();

		AdView mAdView = (AdView)this.findViewById(R.id.adView_level5);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);


		Beans beans = (Beans) getApplicationContext();
		beans.getQ_number();

		back = (ImageView) findViewById(R.id.img_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Beans globalVariable = (Beans) getApplicationContext();

				// Resetting here means the next level played starts from question 0 with an empty
				// score and counters.
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);


				Intent it = new Intent(globalVariable, AllLevels.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);

			}

		});

		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();

		Level5Fragment fm = new Level5Fragment();
		transaction.replace(R.id.fg_replace_level5, fm, "Page-Replace");
		transaction.commit();

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Intent startBackground = new Intent(getApplicationContext(), PlayBackground.class);
		startService(startBackground);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		Intent soundBackground = new Intent(getApplicationContext(),PlayBackground.class);
		stopService(soundBackground);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
		}
		return false;
	}



}
