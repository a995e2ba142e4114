/*
 * Hosts level three as a full-screen activity with a banner ad, and places the first
 * Level3Fragment in the fg_replace_level3 container. The top back image clears the shared progress
 * in Beans and returns to AllLevels, while the hardware back key only shows a toast pointing to
 * that image. Background sound runs while the activity is in the foreground: PlayBackground is
 * started on every resume and stopped on every stop.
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

public class Level3 extends Activity
{

	ImageView back;
	UtilityAdsLevel3 utility;
	private InterstitialAd mInterstitialAd;
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level_three);

		Beans beans = (Beans)getApplicationContext();
		beans.getQ_number();
		
		
		utility = new UtilityAdsLevel3(this);
		utility.setLayoutForSmartBanner();
		
		
		
		AdView mAdView = (AdView) findViewById(R.id.adView_level3);
		AdRequest adRequestBanner = new AdRequest.Builder().
				                    build();
		mAdView.loadAd(adRequestBanner);

		
		back = (ImageView)findViewById(R.id.img_back);
		back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				
				   // Clearing all four values means the next level entered starts at question 1
				   // with zero score and counts.
				   Beans globalVariable = (Beans)getApplicationContext();
				   globalVariable.setQ_number(0);
				   globalVariable.setScore_value(0);
				   globalVariable.setCountWrongAnswer(0);
				   globalVariable.setCountCorrectAnswer(0);
		
				   Intent it = new Intent(globalVariable,AllLevels.class);
				   it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				   startActivity(it);
				Level3.this.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
					

			}
		});		
		
		// Question choice is left to the fragment, which reads the current index from Beans.
		FragmentManager manager = getFragmentManager();
		 FragmentTransaction transaction = manager.beginTransaction();
		 Level3Fragment fm = new Level3Fragment();
		 transaction.replace(R.id.fg_replace_level3, fm, "Page-Replace");
		 transaction.commit();
		

	}
	
/**
 * Called on each return to the foreground, so the sound service is restarted after every onStop.
 */
protected void onResume() 
	{
		
		super.onResume();
		Intent startBackground = new Intent(getApplicationContext(),
				PlayBackground.class);
		startService(startBackground);
	}
    
	protected void onStop() 
	{
		super.onStop();
		
		Intent soundBackground = new Intent(getApplicationContext(),
				PlayBackground.class);
		stopService(soundBackground);

	}
	
	/**
	 * super.onKeyDown is never called and every key returns false, so the back key only shows the
	 * toast here and the on-screen back image is the path that resets progress.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", 
					Toast.LENGTH_LONG).show();
		}
		return false;
		
	}
}
