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

/**
 * Screen that hosts level six. The question fragment is swapped into fg_replace_level6, the banner
 * ad sits alongside it, and background music follows the activity's visibility.
 */
public class Level6 extends Activity  {

    ImageView back;                                            // Initializing Variables
    UtilityAdsLevel6 utility;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.level_six);

        utility =  new UtilityAdsLevel6(this);
        // The banner layout is set before the ad request is loaded into it.
        utility.setLayoutForSmartBanner();

        AdView mAdView = (AdView) findViewById(R.id.adView_level6);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);

        Beans beans = ((Beans) getApplicationContext());
        beans.getQ_number();

        // getting Widgets using their Id

        back = (ImageView) findViewById(R.id.img_back);                          // Back Button
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Modify score, correctAnswer and wrongAnswer to zero before moving to AllLevels Activity
                Beans globalVariable = (Beans) getApplicationContext();
                globalVariable.setQ_number(0);
                globalVariable.setScore_value(0);
                globalVariable.setCountWrongAnswer(0);
                globalVariable.setCountCorrectAnswer(0);

                // Starting new Activity i.e startActivity(Intent), slide right to left eg: transfer right_slide_in right_slide_out
                Intent it = new Intent(globalVariable, AllLevels.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);

                // Answer sounds are stopped as well, so none keep playing after leaving the level.
                Intent soundCorrectStop = new Intent(getApplicationContext(), PlayCorrectAudio.class);
                stopService(soundCorrectStop);
                Intent soundWrongStop = new Intent(getApplicationContext(), PlayWrongAudio.class);
                stopService(soundWrongStop);

                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            }
        });

        // Start Fragment i.e Level6Fragment to execute according to the fragment manager
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager
                .beginTransaction();
        Level6Fragment fm = new Level6Fragment();
        // Uses the same "Page-Replace" tag as the level five fragment swaps.
        transaction.replace(R.id.fg_replace_level6, fm, "Page-Replace");
        transaction.commit();

    }

    // Whenever the Activity starts, the Functioning of Background Music
    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume, so music comes back after the screen returns from the
        // background.
        Intent startBackground = new Intent(getApplicationContext(), PlayBackground.class);
        startService(startBackground);
    }

    // When screen goes off, Music also Stops
    @Override
    protected void onStop() {
        super.onStop();
        Intent soundBackground = new Intent(getApplicationContext(), PlayBackground.class);
        stopService(soundBackground);
    }

    // Key presses are not handled; the hardware Back key only shows a hint to use the back button on top
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(getApplicationContext(),
                    "Please Press 'Back' on Top",
                    Toast.LENGTH_LONG).show();

        }

        return false;

    }
}
