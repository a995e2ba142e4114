/*
 * Shows the results of a finished level, the total score and the right and wrong counts that
 * arrive as intent extras, under a header chosen by the "startLevel" extra. A banner ad and an
 * interstitial are both requested while the screen is created. The same extra decides where the
 * next-level image leads: one of Level2 to Level7, or PlayMore. For "startLevelFinish" the image
 * is hidden and a background thread opens PlayMore by itself after six seconds.
 */
package com.jalrira.quiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LevelComplete extends Activity 
{
	// Variables for Final Score and Up-arrow 
			TextView finalScore,rightAnswer,wrongAnswer;
			LinearLayout changeHeader;
			ImageView nextLevel;
			UtilityAdsLevelComplete utility;
			
			// Purchase value read from Shared Preference.
			int purchaseValue=0,defVal=0;
			
		String startNextLevel;
		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			// requestWindowFeature has to run before setContentView, which comes next; called
			// after it, the platform throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.level_complete);
			
			// *************** Start SmartBanner Ad ****************//
		        
		utility = new UtilityAdsLevelComplete(this); 
			   utility.setLayoutForSmartBanner(); 
		        
		//Start Adding Smart Banner.... //

		AdView mAdView = (AdView) findViewById(R.id.adView_levelcomplete);
		AdRequest adRequestBanner = new AdRequest.Builder()
		        
		        .build();


		mAdView.loadAd(adRequestBanner);
		//End Adding Smart Banner.... //
		
		// *************** End SmartBanner Ad ****************//

		// Start interstitial ad
		
				mInterstitialAd = new InterstitialAd(this);
			       mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			    AdRequest adRequest = new AdRequest.Builder()
		        .build();

				 mInterstitialAd.loadAd(adRequest);
				 // As in the quiz fragment, the interstitial is shown as soon as it loads, here on
				 // every creation of this screen.
				 mInterstitialAd.setAdListener(new AdListener() 
					    { 
					    public void onAdLoaded()
					    {
					    super.onAdLoaded();
					    mInterstitialAd.show();
					    }
					    });
				    
				    
				  
				  
		// End interstitial ad
				 
			finalScore=(TextView) findViewById(R.id.tv_totalScore);
			rightAnswer=(TextView) findViewById(R.id.tv_rightAnswer);
			wrongAnswer=(TextView) findViewById(R.id.tv_wrongAnswer);
			
			nextLevel=(ImageView) findViewById(R.id.imgNextLevel);
			
			
			changeHeader=(LinearLayout) findViewById(R.id.ll_headerChange);
			
			// A missing int key reads as 0, while a missing "startLevel" leaves startNextLevel
			// null and the equalsIgnoreCase calls below would throw; both end-of-level paths in
			// Level7Fragment supply all four keys.
			Bundle extras = getIntent().getExtras();
			total_score = extras.getInt("totalscore");
			total_correct = extras.getInt("correctAns");
			total_wrong = extras.getInt("wrongAns");
			startNextLevel = extras.getString("startLevel");
			
			System.out.println("Final Score(Level Complete)"+total_score);
			rightAnswer.setText("Right Answers: "+" "+String.valueOf(total_correct));
			wrongAnswer.setText("Wrong Answers: "+" "+ String.valueOf(total_wrong));
			finalScore.setText("Total Score: "+" "+ String.valueOf(total_score));
			
			// Reading the purchase value from Shared Preference.
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LevelComplete.this);
		    purchaseValue = sp.getInt("pkey",defVal);
		    
		    System.out.println("PurchaseValue:"+sp.getInt("pkey",defVal));
		    
			
			// The header shows the level just finished, one behind the level named:
			// "startLevelTwo" selects level1_header. "startLevelFinish" and any unknown value fall
			// back to level7_header.
			if(startNextLevel.equalsIgnoreCase("startLevelTwo")){
				changeHeader.setBackgroundResource(R.drawable.level1_header);
			}else if(startNextLevel.equalsIgnoreCase("startLevelThree")){
				changeHeader.setBackgroundResource(R.drawable.level2_header);
			}else if(startNextLevel.equalsIgnoreCase("startLevelFour")){
				changeHeader.setBackgroundResource(R.drawable.level3_header);
			}else if(startNextLevel.equalsIgnoreCase("startLevelFive")){
				changeHeader.setBackgroundResource(R.drawable.level4_header);
			}else if(startNextLevel.equalsIgnoreCase("startLevelSix")){
				changeHeader.setBackgroundResource(R.drawable.level5_header);
			}else if(startNextLevel.equalsIgnoreCase("startLevelSeven")){
				changeHeader.setBackgroundResource(R.drawable.level6_header);
			}else if(startNextLevel.equalsIgnoreCase("startLevelEight")){
				changeHeader.setBackgroundResource(R.drawable.level7_header);
			}else if(startNextLevel.equalsIgnoreCase("startLevelFinish")){
				changeHeader.setBackgroundResource(R.drawable.level7_header);
			}else{
				changeHeader.setBackgroundResource(R.drawable.level7_header);
			}
			
			
			// Only the finish marker hides the next-level image and moves on automatically; every
			// other value keeps the image and waits for a tap.
			if(startNextLevel.equalsIgnoreCase("startLevelFinish")){
				nextLevel.setVisibility(View.GONE);
				Thread background = new Thread()
		        {
		                public void run() 
		                {
		                        try 
		                        {
		                                // Thread will sleep for 6 seconds
		                                sleep(6*1000);
		                        	    // This runs on the background thread after the six-second
		                        	    // sleep; any exception raised while starting PlayMore is
		                        	    // caught and dropped, so the screen then simply stays.
		                        	    Intent it = new Intent(getApplicationContext(), PlayMore.class);
		                        	    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                        	    
		                    			startActivity(it);
		                    			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);

		                        } 

		                        catch (Exception e) 
		                        {
		                        }

		                }

		        };
		       
		        background.start();
			}
			
			// Each known value opens the named level with CLEAR_TOP; "startLevelEight" and unknown
			// values match no branch, so a tap then does nothing.
			nextLevel.setOnClickListener(new View.OnClickListener(){
		    	 @Override
				public void onClick(View v) {
		    		 
		    		 	 if(startNextLevel.equalsIgnoreCase("startLevelTwo")){
		    		 		 Intent it = new Intent(getApplicationContext(), Level2.class);
		    		 		 it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                 	    
		             			startActivity(it);
		             			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		             			
		    		 	}else if(startNextLevel.equalsIgnoreCase("startLevelThree")){
		    		 		 Intent it = new Intent(getApplicationContext(), Level3.class);
		    		 		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                 	    
		             			startActivity(it);
		             			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		    		 	}else if(startNextLevel.equalsIgnoreCase("startLevelFour")){
		    		 		Intent it = new Intent(getApplicationContext(), Level4.class);
		    		 		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                 	    
		             			startActivity(it);
		             			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		    		 	}else if(startNextLevel.equalsIgnoreCase("startLevelFive")){
		    		 		Intent it = new Intent(getApplicationContext(), Level5.class);
		    		 		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                 	    
		             			startActivity(it);
		             			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		    		 	}else if(startNextLevel.equalsIgnoreCase("startLevelSix")){
		    		 		Intent it = new Intent(getApplicationContext(), Level6.class);
		    		 		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                 	    
		             			startActivity(it);
		             			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		    		 	}
		    		 	else if(startNextLevel.equalsIgnoreCase("startLevelSeven")){
		    		 		Intent it = new Intent(getApplicationContext(), Level7.class);
		    		 		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                 	    
		             			startActivity(it);
		             			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		    		 	}
		    		 	else if(startNextLevel.equalsIgnoreCase("startLevelFinish")){
		    		 		Intent it = new Intent(getApplicationContext(), PlayMore.class);
		    		 		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                 	    
		             			startActivity(it);
		             			overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		    		 	}
		    		 	
		         }
		       });	
			
		}




		// Variables to show the final score, right answer and wrong answer..
	    int total_score=0,total_correct=0,total_wrong=0;
		
		// Back key only shows a hint to use Next Level.
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key only shows the hint, and every key returns false without reaching the
			// superclass handler.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Toast.makeText(getApplicationContext(),
						"Use Next Level",
						Toast.LENGTH_LONG).show();
				return false;
			}

			return false;
		}
		
		// *************** Start interstitial ad ****************//
		
		private InterstitialAd mInterstitialAd;
		
	    // *************** End interstitial ad ****************//
		


}
