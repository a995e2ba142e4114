/*
 * Hosts the first level: it goes full screen, loads a banner ad and places a Level1Fragment in the
 * fg_replace_level1 container. Quiz progress is shared through the Beans application object, and
 * the back image zeroes it before returning to AllLevels. Background audio runs through the
 * PlayBackground service, started on every resume and stopped on every stop.
 */
package com.jalrira.quiz;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Level1 extends Activity{
	
	ImageView back;
	UtilityAdsLevel1 utility;
	//For adMob
	private InterstitialAd mInterstitialAd;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		setContentView(R.layout.level_one);
		
		//For SmartBanner
		utility = new UtilityAdsLevel1(this);
		utility.setLayoutForSmartBanner();
		
		AdView mAdView = (AdView) findViewById(R.id.adView_level1);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);
		
		//For Beans
		Beans beans = ((Beans) getApplicationContext());
		beans.getQ_number();
		
        back = (ImageView) findViewById(R.id.img_back);
        
        //For Fragment
      	FragmentManager manager = getFragmentManager();
      	FragmentTransaction transaction = manager.beginTransaction();
      	Level1Fragment fm = new Level1Fragment();
      	// Replacing rather than adding removes any fragment already in the container, so a
      	// recreated activity does not stack a second copy over one the framework restored.
      	transaction.replace(R.id.fg_replace_level1, fm,"Page-Replace");
      	transaction.commit();
        
        //For Back
		back.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// The cast succeeds only if Beans is the app's Application class. The counters are
				// zeroed first because they live for the whole process and would otherwise carry
				// into the next level played.
				Beans globalVariable = (Beans) getApplicationContext();
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				Intent it= new Intent(globalVariable,AllLevels.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
			}
        	
        });
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume; startService on a service that is already running delivers another
		// start command rather than creating a second instance.
		Intent startBackground= new Intent( getApplicationContext(), PlayBackground.class);
		startService(startBackground);

	}
	@Override
	protected void onStop() {
		super.onStop();
		Intent soundBackground= new Intent( getApplicationContext(), PlayBackground.class);
		stopService(soundBackground);
	}
	
	/**
	 * Same Back handling as AllLevels: a toast, false returned and no call to super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();		    
		}
		return false;
	}

}
