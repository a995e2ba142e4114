/*
 * Runs the app's full-screen main menu. onCreate hides the title and status bar, sets the layout,
 * initializes the AnalyticsTrackers singleton, sizes and loads the page banner through
 * UtilityAdsMainPage and an AdView, and reads saved profile strings plus an int stored under
 * "pkey" from shared preferences. The start button sends an analytics screen view, flushes it and
 * opens AllLevels with a slide animation; the more-apps button opens MoreAppsStatic with the same
 * slide. The other methods report whether a Wi-Fi or mobile network is connected and whether the
 * Facebook package is installed, and return the app analytics tracker.
 */
package com.jalrira.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jalrira.quiz.AnalyticsTrackers.Target;

public class JalriRaMain extends Activity {
	private InterstitialAd mInterstitialAd;
	UtilityAdsMainPage utility;
	
	/**
	 * Purchase flag loaded in onCreate from the default preferences; it stays 0 when "pkey" was
	 * never written, because defVal is 0.
	 */
	int purchaseValue=0;
	int defVal=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide the app title and notification bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Runs after requestWindowFeature on purpose: Android requires window features to be
		// requested before content is set and throws otherwise.
		setContentView(R.layout.mainpage_vampire);
		AnalyticsTrackers.initialize(this);
		// Called only after initialize(this) above; the tracker returned here is not kept, and
		// onClickStartGame fetches it again through getGoogleAnalyticsTracker.
		AnalyticsTrackers.getInstance().get(Target.APP);
		
		utility = new UtilityAdsMainPage(this);
		utility.setLayoutForSmartBanner();

		AdView mAdView = (AdView) findViewById(R.id.adView_mainpage);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		// A plain request with no targeting, so the banner loads once per onCreate.
		mAdView.loadAd(adRequestBanner);
		
		/* Shared Preferences: Username */
        SharedPreferences nameDataUname = getSharedPreferences(AppConstants.PREFNAME_USERNAME, Context.MODE_PRIVATE);
        // Each of these lookups falls back to an empty string when nothing has been saved under
        // the key yet.
        String strSavedUserName = nameDataUname.getString(AppConstants.PREFNAME_USERNAME_KEY, "");
        /* Shared Preferences: Age */
        SharedPreferences nameDataUAge = getSharedPreferences(AppConstants.PREFNAME_AGERANGE, Context.MODE_PRIVATE);
        String strSavedUserAge = nameDataUAge.getString(AppConstants.PREFNAME_AGERANGE_KEY, "");
        /* Shared Preferences: Gender */
        SharedPreferences nameDataUgender = getSharedPreferences(AppConstants.PREFNAME_GENDER, Context.MODE_PRIVATE);
        nameDataUgender.getString(AppConstants.PREFNAME_GENDER_KEY, "");
        getSharedPreferences(AppConstants.PREFNAME_GENDER, Context.MODE_PRIVATE);   
        nameDataUgender.getString(AppConstants.PREFNAME_GENDER_KEY, "");
        
        // The app's default preferences file, which is separate from the named files read above.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(JalriRaMain.this);
		purchaseValue = sp.getInt("pkey", defVal);
		System.out.println("PurchaseValue:" + sp.getInt("pkey", defVal));

	}

	// ------------------------------------------------------------------
	// -> Start Game Button
	// ------------------------------------------------------------------
	public void onClickStartGame(View view) {

		// Analytics
		Tracker t;
		t = getGoogleAnalyticsTracker();
		// Set screen name.
		t.setScreenName("WaltDisneyMainPage");
		// Send a screen view.
		t.send(new HitBuilders.ScreenViewBuilder().build());
		// Pushes the queued screen-view hit out now, before the screen changes, instead of waiting
		// for the periodic dispatch.
		GoogleAnalytics.getInstance(this).dispatchLocalHits();

		Intent startGame = new Intent(getApplicationContext(), AllLevels.class);							
		startActivity(startGame);
		// Must follow startActivity directly so that the slide animations replace the default
		// transition.
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	// ------------------------------------------------------------------
	// -> More Apps Button
	// ------------------------------------------------------------------
	public void onClickMoreApps(View view) {
		Intent startGame = new Intent(getApplicationContext(),
				MoreAppsStatic.class);
		startActivity(startGame);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	// ------------------------------------------------------------------
	// Method to check Network Connection
	// ------------------------------------------------------------------
	private boolean checkNetwork() {
		boolean WIFI = false;
		boolean MOBILE = false;
		ConnectivityManager getConMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] getNetworkInfo = getConMan.getAllNetworkInfo();
		// Only the WIFI and MOBILE type names count, compared case-insensitively; a connected
		// network of any other type leaves both flags false. Example: with Wi-Fi down and mobile
		// connected, the result is true.
		for (NetworkInfo netInfo : getNetworkInfo) {
			if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
				if (netInfo.isConnected())
					WIFI = true;
			if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
				if (netInfo.isConnected())
					MOBILE = true;
		}

		if (WIFI || MOBILE) {
			return true;
		} else {
			return false;
		}
	}

	// ------------------------------------------------------------------
	// -> Show the toast message
	// ------------------------------------------------------------------
	private void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
				.show();
	}

	// ------------------------------------------------------------------
	// -> Verify Fb Installed
	// ------------------------------------------------------------------
	public Boolean checkFbInstalled() {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, so the flag
			// turns true only when the lookup returns.
			pm.getPackageInfo("com.facebook.katana",
					PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	// ------------------------------------------------------------------
	// Method to Google Analytics for tracking the activity
	// ------------------------------------------------------------------
	synchronized public Tracker getGoogleAnalyticsTracker() {
		AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
		return analyticsTrackers.get(Target.APP);
	}

	// ------------------------------------------------------------------
	// Method to check Network Connection
	// ------------------------------------------------------------------
	private boolean haveNetworkConnection() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		// Applies the same rule as checkNetwork: the result is true when any WIFI or MOBILE
		// network reports connected.
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

}
