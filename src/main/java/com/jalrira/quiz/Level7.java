/*
 * Hosts level seven of the quiz as a full-screen activity, loads a banner ad, and places a
 * Level7Fragment into the fg_replace_level7 container. Background music runs as a service, started
 * in onResume and stopped in onStop, so it plays only while the activity is visible. The back
 * arrow on top resets the shared Beans counters and returns to AllLevels, while the hardware back
 * key only shows a hint.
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

public class Level7 extends Activity{
	ImageView back;
	UtilityAdsLevel7 utility;
	
	private InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.level_seven);
		
		 Beans beans=(Beans)getApplicationContext();

			beans.getQ_number();
			utility= new UtilityAdsLevel7(this);
			utility.setLayoutForSmartBanner();
			AdView mAdView = (AdView) findViewById(R.id.adView_level7);
		    AdRequest adRequestBanner = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequestBanner);
			
			back=(ImageView)findViewById(R.id.img_back);
			
			back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Zeroing the question index, score and both answer counts makes any level
					// started next begin at question one with a clean score.
					Beans globalVariable=(Beans)getApplicationContext();
					globalVariable.setQ_number(0);
					globalVariable.setScore_value(0);
					globalVariable.setCountWrongAnswer(0);
					globalVariable.setCountCorrectAnswer(0);
					Intent it= new Intent(globalVariable,AllLevels.class);
					//(Intent.FLAG_ACTIVITY_CLEAR_TOP) : clears the activities above the target activity in the stack
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);

					//stopping music
					Intent soundCorrectStop= new Intent(getApplicationContext(),PlayCorrectAudio.class);
					stopService(soundCorrectStop);
					
					Intent soundWrongStop= new Intent(getApplicationContext(),PlayWrongAudio.class);
					stopService(soundWrongStop);
					
					Level7.this.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
				}
			});

			
			FragmentManager manager = getFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();

			// The fragment reads the shared question index when it builds its view, so it starts
			// at whatever question Beans holds.
			Level7Fragment fm = new 	Level7Fragment();
			transaction.replace(R.id.fg_replace_level7, fm, "Page-Replace");
			transaction.commit();
			
		
		
	}
	
	
	protected void onResume() { 
		super.onResume();
       //starting Background Sound
		 Intent startBackground= new Intent(getApplicationContext(),PlayBackground.class);
	     startService(startBackground);
		 
	}


	protected void onStop() {
		super.onStop();
		 Intent soundBackground= new Intent(getApplicationContext(),PlayBackground.class);
		 stopService(soundBackground);

	}
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Every key returns false without calling the superclass, so the base Activity key
		// handling is skipped.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			
			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();

		}
		return false;
	}
}
