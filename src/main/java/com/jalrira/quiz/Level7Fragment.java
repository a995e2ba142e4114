/*
 * Shows one question of a ten-question quiz level and grades the option the user taps. The current
 * question index, the score and the right and wrong counts live in the application object cast to
 * Beans, so each new instance of this fragment learns where the level stands. onCreateView fills
 * the question text and the four option buttons from the parallel arrays at that index. onClick
 * marks the choice and calls go2NextQuestion, which compares it with ansKey and hands off to
 * showAlertCorrectAnswer or showAlertWrongAnswer. Those update the shared totals, advance the
 * index, and either open LevelComplete after the last question or, after four seconds, replace
 * this fragment with a fresh one.
 */
package com.jalrira.quiz;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Level7Fragment extends Fragment implements View.OnClickListener
{
	/**
	 * op1 to op4 carry the option text and receive clicks; the matching _blink buttons are only
	 * made visible next to them here, with no text or listener set.
	 */
	Button op1,op1_blink,
		   op2,op2_blink,
		   op3,op3_blink,
		   op4,op4_blink;
	TextView tv_questions;
	
		List<Integer> lllst = new ArrayList<Integer>();
		
		/**
		 * questionsArray, optionArraysDouble and ansKey are parallel: entry q of each describes
		 * question q, so adding, removing or reordering a question means changing all three at the
		 * same index.
		 */
		String questionsArray[] = 
			{
			"Why doesn't Elena just take the vampire cure?",
			"Why does Elena burn down her house?",
			"What does Klaus give Caroline as a graduation present?", 
			"In Season 5, what college does Elena, Bonnie, and Caroline attend?",
			"In Season 5, Why does Bonnie Struggle at school?",
			"In Season 5, where was Elena during the three weeks she can't remember?",
			"How many times has Jeremy died?",
			"What happened first?",
			"Elena Gilbert is played by...",
			"Damon Salvatore is played by...."
			};

		/**
		 * Each row holds exactly four options, mapped in order to op1 to op4; a fifth entry would
		 * never be shown, and a shorter row leaves the later buttons with whatever the layout
		 * gives them.
		 */
		String[][] optionArraysDouble = new String[][] {

			{	"There is only enough for one person and she feels guilty",
				"Klaus won't hand it over",
				"She's afraid to be human again",
				"Stefan asks her not to take it" },
			{	"To turn off her humanity",
				"To cover up Jeremy's death",
				"To make her become human again",
				"To kill Klaus" },
			{	"Tyler's freedom",
				"The vampire cure",
				"A diamond necklace",
				"A vervain ring"},
			{	"Mystic falls university",
				"Whitmore college",
				"University of Virginia",
				"Virginia college"},
			{	"She misses Jeremy",
				"She is an anchor to the other side",
				"Her witch powers are turned off",
				"She doesn't think she deserves to be there"},
			{	"Katherine took her body",
				"She was under Damon's spell",
				"She was actually dead",
				"Klaus kidnapped her"},
			{	"2",
				"3",
				"4",
				"5"},
			{	"Katherine became Elena",
				"Katherine became human",
				"Silas killed Jeremy",
				"Elena met Damon"},
			{	"Kat Graham",
				"Nina Dobrev",
				"Candice Accola",
				"Sara Canning"},
			{	"Ian Somerhalder",
				"Paul Wesley",
				"Zach Roerig",
				"Steven R. McQueen"}
			
		};
		
		/**
		 * Each entry must equal one option of its row character for character, since grading uses
		 * String.equals on button text; it is indexed by positions below
		 * optionArraysDouble.length, so it needs at least that many entries.
		 */
		String[] ansKey = 
			{
			 "There is only enough for one person and she feels guilty",
			 "To cover up Jeremy's death",
			 "Tyler's freedom",
			 "Whitmore college",
			 "She is an anchor to the other side",
			 "Katherine took her body",
			 "5",
			 "Katherine became Elena",
			 "Nina Dobrev",
			 "Ian Somerhalder"
			};
		/**
		 * Text of the chosen option; empty until the first tap, and since every question gets a
		 * new fragment instance it starts empty again for each question.
		 */
		String ansValue="";
		int total_questions=0;
		
		
		// *************** Start interstitial ad *************** //

					private InterstitialAd mInterstitialAd;

		// *************** End interstitial ad *************** //
	
	@Override
	    public View onCreateView(
	      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
	        
	      View v = inflater.inflate(R.layout.level_seven_fragment, container, false);
	      
	   // *************** Start interstitial ad *************** //
	      
	      Beans beans = (Beans) getActivity().getApplicationContext();
	  	int qNumber = beans.getQ_number();
	      
	  	// An interstitial is requested only when the displayed question number is 2, 4, 6 or 8:
	  	// qNumber 3 gives 4 and loads an ad, while qNumber 0 gives 1 and does not.
	  	if((qNumber+1) == 2 || (qNumber+1) == 4 || (qNumber+1) == 6 || (qNumber+1) == 8){
	  	    	System.out.println("xvallll:"+(qNumber+1));
	  		mInterstitialAd = new InterstitialAd(getActivity());
	            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	            AdRequest adRequest = new AdRequest.Builder()
	              .build();

	            mInterstitialAd.loadAd(adRequest);
	            // The ad is shown from onAdLoaded, so it appears over the question whenever
	            // loading finishes rather than at a fixed step.
	            mInterstitialAd.setAdListener(new AdListener() 
	    	    { 
	    	    public void onAdLoaded()
	    	    {
	    	    super.onAdLoaded();
	    	    mInterstitialAd.show();
	    	    }
	    	    });
	  	}
	    
	      
	  	    
	// *************** End interstitial ad *************** //
	      
	      
	      //The layout variables we created
	      op1 = (Button) v.findViewById(R.id.button1_level7);
	      op2 = (Button) v.findViewById(R.id.button2_level7);
	      op3 = (Button) v.findViewById(R.id.button3_level7);
	      op4 = (Button) v.findViewById(R.id.button4_level7);
	      
	      op1_blink = (Button) v.findViewById(R.id.button1_blink_level7);
	      op2_blink = (Button) v.findViewById(R.id.button2_blink_level7);
	      op3_blink = (Button) v.findViewById(R.id.button3_blink_level7);
	      op4_blink = (Button) v.findViewById(R.id.button4_blink_level7);
	      tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level7);
	      
	      // Every answer box starts unselected; a wrong pick later swaps only its own background,
	      // and the next question's new fragment starts unselected again.
	      op1.setBackgroundResource(R.drawable.answerbox_unselect);
	      op2.setBackgroundResource(R.drawable.answerbox_unselect);
	      op3.setBackgroundResource(R.drawable.answerbox_unselect);
	      op4.setBackgroundResource(R.drawable.answerbox_unselect);
	    
	      op1.setOnClickListener(this);
	      op2.setOnClickListener(this);
	      op3.setOnClickListener(this);
	      op4.setOnClickListener(this);
	      
	      // Reads the same index as qNumber above; it stays unchanged until an answer handler
	      // advances it.
	      Beans globalVariable = (Beans) getActivity().getApplicationContext();
	      int qval=globalVariable.getQ_number();
	      System.out.println("qqqvall: "+qval);
	      // An index at or past the number of questions leaves the layout as inflated and only
	      // logs; the answer handlers reset the index to 0 on reaching the end, so this normally
	      // holds.
	      if(optionArraysDouble.length> qval){
	    		// The shown number is the index plus one, so index 0 displays "1." followed by two
	    		// spaces and the first question.
	    		tv_questions.setText((qval+1)+". "+" "+questionsArray[qval]);
	    		
				// The loop only routes option j of row qval to the button at the same position, j
				// 0 to op1 up to j 3 to op4.
				for (int j = 0; j < optionArraysDouble[qval].length; j++) {
					int i =  qval ;
					System.out.println(optionArraysDouble[i][j]);
					if (j == 0) {
						op1.setText(optionArraysDouble[i][0]);
						op1.setVisibility(View.VISIBLE);
						op1_blink.setVisibility(View.VISIBLE);
					}
					if (j == 1) {
						op2.setText(optionArraysDouble[i][1]);
						op2.setVisibility(View.VISIBLE);
						op2_blink.setVisibility(View.VISIBLE);
					}
					if (j == 2) {
						op3.setText(optionArraysDouble[i][2]);
						op3.setVisibility(View.VISIBLE);
						op3_blink.setVisibility(View.VISIBLE);
					}
					if (j == 3) {
						op4.setText(optionArraysDouble[i][3]);
						op4.setVisibility(View.VISIBLE);
						op4_blink.setVisibility(View.VISIBLE);
					}
				}
				System.out.println("********************");
	    	
	    } else{
				System.out.println("Overlaps!!");
			}
	      
	      return v;
	    }

	@Override
	public void onClick(View v) {
		// This question is answered already; the next one follows after the pause.
		if (!ansValue.equals("")) return;
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
	    int ques_Position = globalVariable.getQ_number();
	    
	    Animation alpha1;
	    alpha1 = AnimationUtils.loadAnimation(getActivity(), R.anim.light_blink);
		// In each case the branches find which button shows the answer key text, clear the other
		// three animations, blink that button, and paint the tapped button wrong only when it is
		// not that one. If no button matches, nothing is marked, but grading below still runs.
		switch(v.getId()){
		// The correct option blinks; a wrongly chosen option is marked as wrong.
		case R.id.button1_level7:
			// Setting ansValue first both blocks further taps through the early return above and
			// gives go2NextQuestion the text to grade.
			ansValue = op1.getText().toString();
			if(op1.getText().toString().equals(ansKey[ques_Position])){
				op2.clearAnimation();op3.clearAnimation();op4.clearAnimation();
				op1.startAnimation(alpha1); 
			}else if(op2.getText().toString().equals(ansKey[ques_Position])){
				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();op3.clearAnimation();op4.clearAnimation();
				op2.startAnimation(alpha1);
			}else if(op3.getText().toString().equals(ansKey[ques_Position])){
				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();op2.clearAnimation();op4.clearAnimation();
				op3.startAnimation(alpha1);
			}else if(op4.getText().toString().equals(ansKey[ques_Position])){
				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();op3.clearAnimation();op2.clearAnimation();
				op4.startAnimation(alpha1);
			}
			// Grading follows at once; the blink started above plays out during the four-second
			// wait the answer handlers insert before the next question.
			go2NextQuestion();
			break;
		case R.id.button2_level7:
			ansValue = op2.getText().toString();
			if(op1.getText().toString().equals(ansKey[ques_Position])){
				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op2.clearAnimation();op3.clearAnimation();op4.clearAnimation();
				op1.startAnimation(alpha1); 
			}else if(op2.getText().toString().equals(ansKey[ques_Position])){
				op1.clearAnimation();op3.clearAnimation();op4.clearAnimation();
				op2.startAnimation(alpha1); 
			}else if(op3.getText().toString().equals(ansKey[ques_Position])){
				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();op2.clearAnimation();op4.clearAnimation();
				op3.startAnimation(alpha1);
			}else if(op4.getText().toString().equals(ansKey[ques_Position])){
				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();op3.clearAnimation();op2.clearAnimation();
				op4.startAnimation(alpha1);
			}
			go2NextQuestion();
			break;
		case R.id.button3_level7:
			ansValue = op3.getText().toString();
			if(op1.getText().toString().equals(ansKey[ques_Position])){
				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op3.clearAnimation();op2.clearAnimation();op4.clearAnimation();
				op1.startAnimation(alpha1); 
			}else if(op2.getText().toString().equals(ansKey[ques_Position])){
				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();op3.clearAnimation();op4.clearAnimation();
				op2.startAnimation(alpha1);
			}else if(op3.getText().toString().equals(ansKey[ques_Position])){
				op1.clearAnimation();op2.clearAnimation();op4.clearAnimation();
				op3.startAnimation(alpha1); 
			}else if(op4.getText().toString().equals(ansKey[ques_Position])){
				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();op2.clearAnimation();op3.clearAnimation();
				op4.startAnimation(alpha1);
			}
			go2NextQuestion();
			break;
		case R.id.button4_level7:
			ansValue = op4.getText().toString();
			if(op1.getText().toString().equals(ansKey[ques_Position])){
				op4.setBackgroundResource(R.drawable.answerbox_wrong);
				op4.clearAnimation();op2.clearAnimation();op3.clearAnimation();
				op1.startAnimation(alpha1); 
			}else if(op2.getText().toString().equals(ansKey[ques_Position])){
				op4.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();op4.clearAnimation();op3.clearAnimation();
				op2.startAnimation(alpha1);
			}else if(op3.getText().toString().equals(ansKey[ques_Position])){
				op4.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();op2.clearAnimation();op4.clearAnimation();
				op3.startAnimation(alpha1);
			}else if(op4.getText().toString().equals(ansKey[ques_Position])){
				op1.clearAnimation();op2.clearAnimation();op3.clearAnimation();
				op4.startAnimation(alpha1); 
			}
			go2NextQuestion();
			break;
		}
	}

	// *************** Go To Next Question *************** //
	public void go2NextQuestion(){
		//Here is the code for the next question 
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
	    // The index is read again here, still unchanged, because the answer handlers advance it
	    // only after grading.
	    int ques_Position = globalVariable.getQ_number();
	    System.out.println("Answer Value: "+ansValue);
	    //Also to check the completed number of questions & also the correct answer
		if(optionArraysDouble.length>ques_Position){
			if(ansValue.equals("")){
				Toast.makeText(getActivity(), "Please Choose an Answer",Toast.LENGTH_SHORT).show();
			}
			else if(ansValue.equals(ansKey[ques_Position])){
				showAlertCorrectAnswer();
			}else{
				showAlertWrongAnswer();
				}
		}
	}
	

	// *************** Answer is Correct! *************** //
	
	public void showAlertCorrectAnswer(){
			//Please keep a variable for the number of correct answer.
			 Beans globalVariable = (Beans) getActivity().getApplicationContext();
			 // A correct answer adds 10 to the shared score and 1 to the correct count; the wrong
			 // count is written back unchanged.
			 int scoreValue=globalVariable.getScore_value();
			 
			 int countCorrect = globalVariable.getCountCorrectAnswer();
			 int countWrong = globalVariable.getCountWrongAnswer();
			 countCorrect=countCorrect+1;
			 System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
			 globalVariable.setCountCorrectAnswer(countCorrect);
			 globalVariable.setCountWrongAnswer(countWrong);
			 
			 scoreValue=scoreValue+10;
			 globalVariable.setScore_value(scoreValue);
			 System.out.println("Current Score: "+scoreValue);
			 
			
			// The index is advanced before the end check, so answering index 9 makes it 10, equal
			// to the number of questions, and the level ends.
			int nextQuestion=globalVariable.getQ_number();
			nextQuestion=nextQuestion+1;
			globalVariable.setQ_number(nextQuestion);
			// The completion of the level is below in the if else statement...
			if(globalVariable.getQ_number() == optionArraysDouble.length){
				System.out.println("Completed Level");
				int final_score=globalVariable.getScore_value();
				System.out.println("Final Score: "+final_score);
				// Shared state is zeroed so the level starts again at question 0 with empty
				// totals; the values for the results screen were already copied into locals, which
				// the resets do not touch.
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				
				// The extras carry the level totals to LevelComplete, and "startLevelFinish" makes
				// it hide its next-level image and move on to PlayMore by itself.
				Intent it = new Intent(globalVariable, LevelComplete.class);
				// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing LevelComplete in
				// the task instead of stacking another copy on top of them.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				it.putExtra("correctAns", countCorrect);
				it.putExtra("wrongAns", countWrong);
				it.putExtra("totalscore", final_score); 
				it.putExtra("startLevel", "startLevelFinish");
				startActivity(it);
				getActivity().overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
				
			}else{
				// The 4-second wait keeps the blink visible before the view is replaced. The
				// transaction runs on this background thread, and any exception is swallowed, such
				// as the one thrown when getActivity() returns null after the fragment is
				// detached. A screen stopped meanwhile still gets the next question.
				Thread background = new Thread()
		        {
		                public void run() 
		                {

		                        try 
		                        {
		                                // Thread will sleep for 4 seconds
		                                sleep(4*1000);
		                                //Loading the next question through fragments...
		                            	FragmentManager fragmentManager = getFragmentManager();
		                        	    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		                        	    
		                        	    // The new instance reads the already advanced index in its
		                        	    // onCreateView, so it shows the next question with an
		                        	    // empty ansValue.
		                        	    Level7Fragment fm = new Level7Fragment();
		                        	    fragmentTransaction.replace(R.id.fg_replace_level7, fm, "Page-Replace");
		                        	    // commitAllowingStateLoss lets the replacement go through
		                        	    // even after the activity has saved its state, where
		                        	    // commit would throw.
		                        	    fragmentTransaction.commitAllowingStateLoss();
		                        	    getActivity().overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);

		                        } 

		                        catch (Exception e) 
		                        {
		                        }

		                }

		        };
		       
		        background.start();
			}
	}
	
	public void showAlertWrongAnswer(){
			//Please keep a variable for the number of wrong answer.
			 Beans globalVariable = (Beans) getActivity().getApplicationContext();
			 int scoreValue=globalVariable.getScore_value();
			 int countCorrect = globalVariable.getCountCorrectAnswer();
			 int countWrong = globalVariable.getCountWrongAnswer();
			 
			 countWrong=countWrong+1;
			 System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);
			 
			 // A wrong answer subtracts 5 and adds 1 to the wrong count, so the score can go
			 // negative: three wrong answers from 0 give -15, and seven right with three wrong end
			 // at 70 - 15 = 55.
			 scoreValue=scoreValue-5;
			 globalVariable.setScore_value(scoreValue);
			 globalVariable.setCountCorrectAnswer(countCorrect);
			 globalVariable.setCountWrongAnswer(countWrong);
			 System.out.println("Current Score: "+scoreValue);
			 
			
			int nextQuestion=globalVariable.getQ_number();
			nextQuestion=nextQuestion+1;
			globalVariable.setQ_number(nextQuestion);
			
			// Same end-of-level path as for a correct answer: capture totals, zero the shared
			// state, then open LevelComplete with the finish marker.
			if(globalVariable.getQ_number() == optionArraysDouble.length){
				int final_score=globalVariable.getScore_value();
				System.out.println("Final Score: "+final_score);
				globalVariable.setQ_number(0);
				globalVariable.setScore_value(0);
				globalVariable.setCountWrongAnswer(0);
				globalVariable.setCountCorrectAnswer(0);
				
				Intent it = new Intent(globalVariable, LevelComplete.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				it.putExtra("correctAns", countCorrect);
				it.putExtra("wrongAns", countWrong);
				it.putExtra("totalscore", final_score);
				it.putExtra("startLevel", "startLevelFinish");
				startActivity(it);
				getActivity().overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
				
			}else{
				//next question..
				Thread background = new Thread()
		        {
		                public void run() 
		                {

		                        try 
		                        {
		                                // Thread will sleep for 4 seconds
		                                sleep(4*1000);

		                        	    FragmentManager fragmentManager = getFragmentManager();
		                        	    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		                        	    
		                        	    // As after a correct answer, the fresh fragment picks up
		                        	    // the advanced index and shows the next question.
		                        	    Level7Fragment fm = new Level7Fragment();
		                        	    fragmentTransaction.replace(R.id.fg_replace_level7, fm, "Page-Replace");
		                        	    fragmentTransaction.commitAllowingStateLoss();
		                        	    getActivity().overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);

		                        } 

		                        catch (Exception e) 
		                        {
		                        }

		                }

		        };
		       
		        background.start();
			}
	}

}
