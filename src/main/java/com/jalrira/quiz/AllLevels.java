/*
 * Drives the level-selection screen: it goes full screen, loads a banner ad, sets up the app-wide
 * analytics tracker and wires one click listener per level image plus a back image. Level clicks
 * one to six first record a screen view through getGoogleAnalyticsTracker, which works only
 * because onCreate has already called AnalyticsTrackers.initialize; level seven starts its
 * activity directly. Every level click opens its Level activity with the same slide transition,
 * while the back image returns to JalriRaMain and the hardware Back key only shows a hint.
 * unLockLevels reads a small app-private file into a string.
 */
package com.jalrira.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.FileInputStream;

public class AllLevels extends Activity{
	
	/**
	 * Level buttons, bound in onCreate to the all_levels layout; each opens the Level activity
	 * with the matching number.
	 */
	ImageView levelOne;
	ImageView levelTwo;
	ImageView levelThree;
	ImageView levelFour;
	ImageView levelFive;
	ImageView levelSix;
	ImageView levelSeven;
	/**
	 * On-screen back control; its click handler is the way back to JalriRaMain, because onKeyDown
	 * answers the hardware Back key with only a toast.
	 */
	ImageView back;
	UtilityAdsAllLevels utility;
	//For adMob
	private InterstitialAd mInterstitialAd;


	//Purchase Variables
	int purchaseValue=0;
	/**
	 * Default for the pkey lookup, so a device with nothing stored reads a purchase value of 0.
	 */
	int defVal=0;

	//File Variables
	String unlockFilenameLevel2="unlocklevel2";
	/**
	 * Together with unlockFilenameLevel2, these are names of app-private files in the form
	 * unLockLevels accepts, since it opens them with openFileInput.
	 */
	String unlockFilenameLevel3="unlocklevel3";
	String unlockFilenameLevel5="unlocklevel5";

	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {		
			super.onCreate(savedInstanceState);
			// The no-title feature must be requested before setContentView; requesting it
			// afterwards makes the platform throw.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 	setContentView(R.layout.all_levels);
			// Obtain the shared Tracker instance.
			AnalyticsTrackers.initialize(this);
			// Builds and caches the APP tracker now, so later clicks get it from the cache; this
			// must come after initialize or getInstance throws.
			AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
			
			//For SmartBanner
			utility = new UtilityAdsAllLevels(this);
			utility.setLayoutForSmartBanner();
			
			// The banner view comes from the layout inflated above, so this lookup must follow
			// setContentView; the request is built with no custom settings.
			AdView mAdView = (AdView) findViewById(R.id.adView_alllevels);
	        AdRequest adRequestBanner = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequestBanner);

			//For Signin Details
			String username = getSharedPreferences(AppConstants.PREFNAME_USERNAME, Context.MODE_PRIVATE).getString(AppConstants.PREFNAME_USERNAME_KEY, "");
			// Each sign-in field is in its own private preference file with its own key from
			// AppConstants; an absent value reads as an empty string.
			String agerange = getSharedPreferences(AppConstants.PREFNAME_AGERANGE, Context.MODE_PRIVATE).getString(AppConstants.PREFNAME_AGERANGE_KEY, "");
			String gender = getSharedPreferences(AppConstants.PREFNAME_GENDER, Context.MODE_PRIVATE).getString(AppConstants.PREFNAME_GENDER_KEY, "");

			//Get Gmail from Preferences
			String sharedEmailValue= getSharedPreferences( AppConstants.PREFNAME_GMAIL, Context.MODE_PRIVATE )
					.getString( AppConstants.PREFNAME_GMAIL_KEY,"" );

			// These lookups depend on setContentView having inflated all_levels; an id missing
			// from that layout returns null and fails at the first setBackgroundResource or
			// setOnClickListener call.
			levelOne = (ImageView) findViewById(R.id.imgBtn_level1);
	        levelTwo = (ImageView) findViewById(R.id.imgBtn_level2);
	        levelThree = (ImageView) findViewById(R.id.imgBtn_level3);
	        levelFour = (ImageView) findViewById(R.id.imgBtn_level4);
	        levelFive = (ImageView) findViewById(R.id.imgBtn_level5);
	        levelSix = (ImageView) findViewById(R.id.imgBtn_level6);
	        levelSeven = (ImageView) findViewById(R.id.imgBtn_level7);
	        back = (ImageView) findViewById(R.id.img_back);
	        
	      //For purchase
	        SharedPreferences firstSprefs = PreferenceManager.getDefaultSharedPreferences(AllLevels.this);
			// Stored in the default shared preferences under pkey; when the key is absent this
			// yields defVal, 0.
			purchaseValue=firstSprefs.getInt("pkey", defVal);
			System.out.println("PurchaseValue:"+ firstSprefs.getInt("pkey", defVal));

			// Levels four to seven get their unlock selector drawables; levels one to three keep
			// whatever background the layout gives them.
			levelFour.setBackgroundResource(R.drawable.level4_unlock_selector);
			levelFive.setBackgroundResource(R.drawable.level5_unlock_selector);
			levelSix.setBackgroundResource(R.drawable.level6_unlock_selector);
			levelSeven.setBackgroundResource(R.drawable.level7_unlock_selector);
	        
	        //For Back
			back.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					
					Intent it= new Intent(AllLevels.this.getApplicationContext(),JalriRaMain.class);
					// If JalriRaMain is already in the task, the activities above it,
					// including this one, are finished instead of stacking a new copy.
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					// Called right after startActivity so the slide animation applies to this
					// transition.
					overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
				}
	        	
	        });
	       
	         
	        // Level One click to next
			levelOne.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// Get tracker.
					Tracker t = getGoogleAnalyticsTracker();

					// Set screen name.
					t.setScreenName("WaltDisneyMainPage");
					// Send a screen view.
					t.send(new HitBuilders.ScreenViewBuilder().build());
					// Asks the analytics library to send its queued hits at once rather than on
					// its own schedule.
					GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits();

					Intent startGame =new Intent(AllLevels.this.getApplicationContext(),Level1.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
				}
	        	
	        });
			
			//Level Two click to next
			levelTwo.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// Get tracker.
					Tracker t = getGoogleAnalyticsTracker();
					
					// Set screen name.
					t.setScreenName("WaltDisneyMainPage");
					// Send a screen view.
					t.send(new HitBuilders.ScreenViewBuilder().build());
					// All six tracked listeners report the same screen name, so these hits do not
					// say which level was picked.
					GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits();

					Intent startGame =new Intent(AllLevels.this.getApplicationContext(),Level2.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
				}
	        	
	        });
			
			//Level Three click to next
			levelThree.setOnClickListener(new OnClickListener(){

				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View v) {
					// Get tracker.
					Tracker t = getGoogleAnalyticsTracker();
					
					// Set screen name.
					t.setScreenName("WaltDisneyMainPage");
					// Send a screen view.
					t.send(new HitBuilders.ScreenViewBuilder().build());
					GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits();

					Intent startGame =new Intent(AllLevels.this.getApplicationContext(),Level3.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
				}
	        	
	        });
			
			//Level Four click to next
			levelFour.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// Get tracker.
					Tracker t = getGoogleAnalyticsTracker();
					// Set screen name.
					t.setScreenName("WaltDisneyMainPage");
					// Send a screen view.
					t.send(new HitBuilders.ScreenViewBuilder().build());
					GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits();

					Intent startGame =new Intent(AllLevels.this.getApplicationContext(),Level4.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
				}
	        	
	        });
			
			//Level Five click to next
			levelFive.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// Get tracker.
					Tracker t = getGoogleAnalyticsTracker();
					// Set screen name.
					t.setScreenName("WaltDisneyMainPage");
					// Send a screen view.
					t.send(new HitBuilders.ScreenViewBuilder().build());
					GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits();

					Intent startGame =new Intent(AllLevels.this.getApplicationContext(),Level5.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
				}
	        	
	        });
			
			//Level Six click to next
			levelSix.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// Get tracker.
					Tracker t = getGoogleAnalyticsTracker();
					
					
					// Set screen name.
					t.setScreenName("WaltDisneyMainPage");
					// Send a screen view.
					t.send(new HitBuilders.ScreenViewBuilder().build());
					GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits();
					
					Intent startGame =new Intent(AllLevels.this.getApplicationContext(),Level6.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
				}
	        	
	        });
			
			//Level Seven click to next
			levelSeven.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {	
					// Unlike levels one to six, this listener sends no analytics screen view
					// before starting the level.
					Intent startGame =new Intent(AllLevels.this.getApplicationContext(),Level7.class);
					startActivity(startGame);
					overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);					
				}
	        	
	        });
	}
	
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back shows the toast; the method returns false for every key and never calls
		// super.onKeyDown, so the Activity's own Back handling is not started from here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(), "Please Press 'Back' on Top", Toast.LENGTH_LONG).show();		    
		}
		return false;
	}

	//Function for Reading from File
	public String unLockLevels(String filename){

		// Builds the result one byte at a time, each byte taken as one char; any exception is
		// dropped and whatever was collected is returned, which is an empty string when the file
		// cannot be opened.
		String temp="";

		try {
			FileInputStream  fin= openFileInput(filename);

			int c;

			while( (c = fin.read())!= -1){

				temp = temp + Character.toString((char)c);
			}
			fin.close();

		} catch (Exception e) {		
		}
		System.out.println("File Value:"+ temp);

		return temp;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}


	/**
	 * The locking and caching that matter happen in AnalyticsTrackers, whose getInstance throws
	 * IllegalStateException if initialize has not run in this process.
	 */
	synchronized public Tracker getGoogleAnalyticsTracker() {
		AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
		return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
	}

}
