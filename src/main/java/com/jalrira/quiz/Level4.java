/*
 * Hosts level four: a full-screen activity with no title bar, a banner ad and a Level4Fragment
 * placed in fg_replace_level4 to run the questions. PlayBackground is started whenever the
 * activity resumes and stopped when it stops. The top back image resets the shared Beans progress
 * and returns to AllLevels, while the hardware back key only shows a toast.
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

public class Level4 extends Activity {
	ImageView back;
	UtilityAdsLevel4 utility;
	private InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level_four);
		utility = new UtilityAdsLevel4(this);
		utility.setLayoutForSmartBanner();
		AdView mAdView = (AdView) findViewById(R.id.adView_level4);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);

		Beans beans = (Beans) getApplicationContext();
		beans.getQ_number();
		back = (ImageView) findViewById(R.id.img_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing index, score and both counts makes a later level start fresh.
				Beans globalVariable = (Beans) getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				Intent it = new Intent(globalVariable,AllLevels.class);
				// CLEAR_TOP returns to an existing AllLevels instance and removes the level
				// activities above it.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});

		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		Level4Fragment fm = new Level4Fragment();
		transaction.replace(R.id.fg_replace_level4, fm, "Page-Replace");
		transaction.commit();
	}
	
	@Override
	 protected void onResume() {
		super.onResume();
		// Started on every resume and stopped in onStop, so the service runs only while this
		// screen is visible.
		Intent startBackground = new Intent(getApplicationContext(), PlayBackground.class);
		startService(startBackground);
	}
	
    @Override
    protected void onStop() {
    	super.onStop();
    	Intent soundBackground = new Intent(getApplicationContext(),PlayBackground.class);
    	stopService(soundBackground);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 // Only the back key shows the toast; every key returns false without calling super.
	 if(keyCode==KeyEvent.KEYCODE_BACK) //Hardware Back key disabled.
	 Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
	 return false;
	}

}
