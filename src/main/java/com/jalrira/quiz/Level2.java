/*
 * Hosts the second level. It runs full screen without a title bar, loads a banner ad, and places a
 * Level2Fragment in its container to run the questions. The on-screen back image zeroes the shared
 * quiz state in Beans and returns to AllLevels. A background sound service is started in onResume
 * and stopped in onStop, and the hardware Back key shows a toast pointing to the on-screen back
 * image.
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

public class Level2 extends Activity{
	ImageView back;
	private InterstitialAd mInterstitialAd;
	
	UtilityAdsLevel2 utility;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The platform requires window features to be requested before setContentView, hence this
		// order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level_two);
		
		utility = new UtilityAdsLevel2(this);
		utility.setLayoutForSmartBanner();
		
		/************************ Integrating Admob Ads ********************************/
				AdView mAdView = (AdView) findViewById(R.id.adView_level2);                

				AdRequest adRequestBanner = new AdRequest.Builder().build();
				mAdView.loadAd(adRequestBanner);
				
		/***************************************************************************/
				Beans beans = (Beans) getApplicationContext();
				beans.getQ_number();
				
		back = (ImageView) findViewById(R.id.img_back);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Resetting all values
				Beans globalVariable = (Beans) getApplicationContext();
				// Zeroing the index, score and both counts means the next level started from
				// AllLevels begins at question 0 with no carried-over results.
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				
				Intent it = new Intent(globalVariable, AllLevels.class);
				// FLAG_ACTIVITY_CLEAR_TOP brings an existing AllLevels instance forward, finishing
				// activities above it, such as this one.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
			}
		});
		

		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		Level2Fragment fm = new Level2Fragment();
		transaction.replace(R.id.fg_replace_level2, fm, "Page-Replace");
		// A plain commit works here because onCreate runs before any saved state exists.
		transaction.commit();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Started on every resume and stopped in onStop, so the sound plays only while this screen
		// is visible.
		Intent startBackground = new Intent(getApplicationContext(), PlayBackground.class);
		startService(startBackground);

	}

	@Override
	protected void onStop() {
		super.onStop();
		Intent soundBackground = new Intent(getApplicationContext(), PlayBackground.class);
		stopService(soundBackground);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key only shows a toast directing the player to the on-screen back image, which
		// is the control that resets the quiz state.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();
			return false;
		}
		return false;
	}

}
