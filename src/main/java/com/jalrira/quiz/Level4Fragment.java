/*
 * Shows one question of a ten-question quiz level and scores the answer, using the
 * application-wide Beans object as shared state. Its question number selects which entries of the
 * three parallel arrays to display, and its score and answer counters build up across questions. A
 * tap on an option records the chosen text, makes the correct option blink, marks a wrongly chosen
 * button, and hands off to go2NextQuestion, which compares the text with the answer key and calls
 * one of the two scoring methods. Those methods advance the question number. After the last
 * question they reset the shared state and open the level-complete screen; otherwise, after a
 * four-second pause, they replace this fragment with a fresh instance that reads the advanced
 * number.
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

public class Level4Fragment extends Fragment implements View.OnClickListener {
	TextView tv_questions;
	private InterstitialAd  mInterstitialAd;
	Button op1,op2,op3,op4;
	Button op1_blink,op2_blink,op3_blink,op4_blink;
	List<Integer> lllst = new  ArrayList<Integer>();

	/**
	 * Question texts indexed by the shared question number; entry k pairs with row k of
	 * optionArraysDouble and entry k of ansKey, so the three arrays must keep the same length and
	 * order.
	 */
	String[] questionsArray = {"Is Elena's mother dead?", "By whom was Elena's mother killed?",
			"Why does Katherine turn Caroline into a vampire?",
			"In Season 2, why does Caroline end her relationship with Matt?",
			"Who are the Originals?",
			"What does the \"Lockwood curse\" say?",
			"By whom was Stefan coach killed?",
			"What happens when Katherine is injured?",
			"Why did Lexi die?", 	"In Season 2, why does Stefan join Klaus?"};

	/**
	 * Each row holds four options shown in order on buttons one to four; the display loop only
	 * fills the columns present, so a shorter row would leave the later buttons untouched.
	 */
	String[][] optionArraysDouble = {
			{"Yes,a vampire killed her", "No,she's a vampire.", "Yes,she died of a heart attack.","No,she is still with her."},
			{"Damon Salvatore killed her", "Nobody killed her", "A random vampire","Nobody killed her, she is a vampire"},
			{"She is Katherine Pierce- does she need a reason?", "To get back at Damon", "So she can sacrifice her to Klaus","To save her from true death"},
			{"She doesn't love him anymore", "She wants to be with Damon", "She fed off of him and feels guilty","She thinks he still loves Elena"},
			{"The first generation of vampires", " Elena and Jeremy's parents", "Damon and Stefan Salvatore","Katherine and her crew"},
			{"Vampires and werewolves can never fall in love", "In order to become an werewolf, Tyler must kill someone.", "Tyler must marry before he's 25","Tyler can never leave Mystic Falls"},
			{"A Vampire from the tomb", "Damon", "Stefan","Nobody"},
			{"Elena is also injured", "The Earth shifts", "Katherine becomes human","Damon feels her pain10"},
			{"Damon turned her in as a vampire", "Damon killed her", "Vampire from the tomb killed her","Nobody"},
			{"To save Elena", "He believes Klaus killed his family", "To protect Damon","Klaus compels him"}
	};

	/**
	 * Correct answers are stored as the exact option text, not as an index, and scoring compares
	 * strings with equals. Any edit to an option here or in optionArraysDouble must be mirrored
	 * character for character, or no button will match and nothing will blink.
	 */
	String ansKey[] = {"No,she's a vampire.",
			"Nobody killed her, she is a vampire",
			"So she can sacrifice her to Klaus",
			"She fed off of him and feels guilty",
			"The first generation of vampires",
			"In order to become an werewolf, Tyler must kill someone.",
			"Damon",
			"Elena is also injured",
			"Damon killed her",
			"To protect Damon"

	};

	/**
	 * Text of the option chosen on this fragment instance; empty means unanswered. Each question
	 * gets a new fragment, so it starts empty again for every question and acts as a one-answer
	 * latch.
	 */
	String ansValue = "";
	int total_questions = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.level_four_fragment, container, false);


		// Beans is the application object, reached by casting the application context, so its
		// values outlive each replaced fragment.
		Beans beans = (Beans) getActivity().getApplicationContext();
		int qNumber = beans.getQ_number();

		// show an interstitial ad on questions 2, 4, 6 and 8
		if(((qNumber+1) ==2) ||((qNumber+1) ==4) || ((qNumber+1)==6) || ((qNumber+1)==8)) {
			// The ad is shown from the listener once loading finishes, so it can appear over the
			// question after the view is already on screen; shared index 3, for example, shows
			// question 4 and requests an ad.
			mInterstitialAd = new InterstitialAd(getActivity());
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener(){
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					mInterstitialAd.show();

				}
			});
		}

		// Only the plain buttons get a click listener below; the matching blink buttons are just
		// made visible together with them.
		op1 = (Button) v.findViewById(R.id.button1_level4);
		op2 = (Button) v.findViewById(R.id.button2_level4);
		op3 = (Button) v.findViewById(R.id.button3_level4);
		op4 = (Button) v.findViewById(R.id.button4_level4);

		op1_blink = (Button) v.findViewById(R.id.button1_blink_level4);
		op2_blink = (Button) v.findViewById(R.id.button2_blink_level4);
		op3_blink = (Button) v.findViewById(R.id.button3_blink_level4);
		op4_blink = (Button) v.findViewById(R.id.button4_blink_level4);


		tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level4);

		// Every option starts with the unselected background, and because each question uses a new
		// fragment, a wrong marking from the previous question does not carry over.
		op1.setBackgroundResource(R.drawable.answerbox_unselect);
		op2.setBackgroundResource(R.drawable.answerbox_unselect);
		op3.setBackgroundResource(R.drawable.answerbox_unselect);
		op4.setBackgroundResource(R.drawable.answerbox_unselect);

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: " + qval);

		// Guards the array reads: a question number at or beyond the ten rows fills in nothing and
		// only logs.
		if (optionArraysDouble.length > qval) {
			// Shows the 1-based number, so index 0 reads as "1.  Is Elena's mother dead?" with two
			// spaces after the dot.
			tv_questions.setText((qval + 1) + ". " + " " + questionsArray[qval]);

			int i = qval;

			// Column j goes to button j+1 and makes both that button and its blink button visible;
			// the row length bounds the loop.
			for (int j = 0; j < optionArraysDouble[i].length; j++) {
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
		} else {
			System.out.println("Overlaps!!");
		}

		return  v;
	}

	/**
	 * Each button case follows one pattern: store the tapped text, then find which of the four
	 * buttons holds the answer-key text. That button blinks while the others lose their
	 * animations, and if the tapped button is not the matching one it gets the wrong background.
	 * Scoring then happens in go2NextQuestion.
	 */
	@Override
	public void onClick(View v) {
		// This question is answered already; the next one follows after the pause.
		if (!ansValue.equals("")) return;


		//get current q_number value. which is used to get the question array
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		// Read afresh here because the scoring methods advance it; it indexes ansKey for the
		// question currently shown.
		int ques_Position = globalVariable.getQ_number();

		Animation alpha1 = AnimationUtils.loadAnimation(getActivity(), R.anim.light_blink);

		switch (v.getId()) {



		case R.id.button1_level4:

			ansValue = op1.getText().toString();

			// All four buttons are checked in order rather than just the tapped one, so the
			// correct option is highlighted even after a wrong choice; if none match, nothing
			// blinks but scoring still runs.
			if (op1.getText().toString().equals(ansKey[ques_Position])){

				op2.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();

				op1.startAnimation(alpha1);


			} else if (op2.getText().toString().equals(ansKey[ques_Position])){

				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();

				op2.startAnimation(alpha1);


			} else if (op3.getText().toString().equals(ansKey[ques_Position])){

				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();

				op3.startAnimation(alpha1);

			} else if (op4.getText().toString().equals(ansKey[ques_Position])){ //Correct answer

				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op2.clearAnimation();

				op4.startAnimation(alpha1);

			}

			// Runs after ansValue has been set, so from here it never takes the empty-answer
			// branch.
			go2NextQuestion();

			break;

		case R.id.button2_level4:

			ansValue = op2.getText().toString();

			if (op1.getText().toString().equals(ansKey[ques_Position])){

				op2.setBackgroundResource(R.drawable.answerbox_wrong);

				op2.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();

				op1.startAnimation(alpha1);

			} else if (op2.getText().toString().equals(ansKey[ques_Position])){ //Correct Answer

				op1.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();

				op2.startAnimation(alpha1);

			} else if (op3.getText().toString().equals(ansKey[ques_Position])){

				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();

				op3.startAnimation(alpha1);

			} else if (op4.getText().toString().equals(ansKey[ques_Position])){

				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op2.clearAnimation();

				op4.startAnimation(alpha1);

			}

			go2NextQuestion();

			break;

		case R.id.button3_level4:

			ansValue = op3.getText().toString();

			if (op1.getText().toString().equals(ansKey[ques_Position])){

				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op3.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();

				op1.startAnimation(alpha1);


			} else if (op2.getText().toString().equals(ansKey[ques_Position])){

				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();

				op2.startAnimation(alpha1);


			} else if (op3.getText().toString().equals(ansKey[ques_Position])){ //Correct Answer

				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();

				op3.startAnimation(alpha1);

			} else if (op4.getText().toString().equals(ansKey[ques_Position])){

				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op3.clearAnimation();

				op4.startAnimation(alpha1);
			}

			go2NextQuestion();


			break;

		case R.id.button4_level4:

			ansValue = op4.getText().toString();


			if (op1.getText().toString().equals(ansKey[ques_Position])) {

				op4.setBackgroundResource(R.drawable.answerbox_wrong);
				op4.clearAnimation();
				op2.clearAnimation();
				op3.clearAnimation();

				op1.startAnimation(alpha1);

			} else if (op2.getText().toString().equals(ansKey[ques_Position])) {

				op4.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op4.clearAnimation();
				op3.clearAnimation();

				op2.startAnimation(alpha1);

			} else if (op3.getText().toString().equals(ansKey[ques_Position])) {

				op4.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();

				op3.startAnimation(alpha1);

			} else if (op4.getText().toString().equals(ansKey[ques_Position])) { // Correct Answer

				op1.clearAnimation();
				op2.clearAnimation();
				op3.clearAnimation();

				op4.startAnimation(alpha1);

			}
			go2NextQuestion();
			break;



		}
	}

	
	/**
	 * Decides the outcome by comparing the stored text with the key entry for the current number.
	 * The question number is advanced not here but in whichever scoring method it calls, so it
	 * must run once per answer.
	 */
	public void go2NextQuestion() {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();
		//global variable qnumber is the index into the question arrays

		System.out.println("Answer Value: "+ansValue);

		if (optionArraysDouble.length > ques_Position) { //check the array length


			// Shows a prompt and leaves score and question number unchanged.
			if (ansValue.equals("")) { //if no answer was chosen
				Toast.makeText(getActivity(), "Please Choose an Answer", Toast.LENGTH_SHORT).show();

			} else {
				// an answer was chosen
				if (ansValue.equals(ansKey[ques_Position])) { //correct answer

					showAlertCorrectAnswer();

				} else {

					showAlertWrongAnswer();
				}

			}

		}
	}


	/**
	 * Adds 10 points and one correct answer to the shared totals, then advances the question
	 * number; starting from a score of 5, a correct answer leaves 15.
	 */
	public void showAlertCorrectAnswer() {



		Beans globalVariable = (Beans) getActivity().getApplicationContext();

		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();


		countCorrect++;   //keep track of correct answers

		System.out.println("Correct: " + countCorrect+" Wrong:"+countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The wrong count is written back unchanged.
		globalVariable.setCountWrongAnswer(countWrong);


		scoreValue = scoreValue + 10;
		globalVariable.setScore_value(scoreValue);

		System.out.println("Current Score: " + scoreValue);     //Current score



		// Advancing before the fragment is replaced is what makes the next instance show the
		// following question.
		int nextQuestion = globalVariable.getQ_number();  // gets the current value of question number
		nextQuestion++;  // increase the number to go to the next question
		globalVariable.setQ_number(nextQuestion);


		// With ten rows the level ends when the number goes from 9 to 10.
		if (globalVariable.getQ_number() == optionArraysDouble.length){  //on completion of questions


			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Complete", Toast.LENGTH_SHORT).show();

			// The final score is read before the reset below zeroes it, and the counters sent as
			// extras are the local copies, so they survive the reset too. For example, 7 correct
			// and 3 wrong gives 7*10 - 3*5 = 55.
			int final_score = globalVariable.getScore_value();



			System.out.println("Final Score: " + final_score);

			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent it = new Intent(globalVariable, LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			// The same four extras are sent from showAlertWrongAnswer, so the completion screen
			// receives identical keys whichever way the last question was answered.
			it.putExtra("startLevel", "startLevelFive");
			startActivity(it);
			getActivity().overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);

		} else { //move on to next question

			// The wait runs on a separate thread, so the blink and the wrong marking stay on
			// screen for four seconds before the replacement. The new Level4Fragment then builds
			// its view from the already advanced question number. Exceptions thrown while waiting
			// or replacing are caught and dropped.
			Thread background = new Thread() {
				public void run() {

					try {
						// Thread will sleep for 4 seconds
						sleep(4 * 1000);

						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();

						Level4Fragment fm = new Level4Fragment();
						transaction.replace(R.id.fg_replace_level4, fm, "Page-Replace");
						// Permits the commit even if the activity state was saved during the
						// four-second wait.
						transaction.commitAllowingStateLoss();


						getActivity().overridePendingTransition(R.anim.right_slide_in,
								R.anim.right_slide_out);

					} catch (Exception e) {

					}
				}



			};

			// start thread
			background.start();

		}
	}
	
	/**
	 * Mirrors showAlertCorrectAnswer but subtracts 5 points and counts a wrong answer. The score
	 * can go below zero: a first wrong answer from 0 gives -5.
	 */
	public void showAlertWrongAnswer(){

		Beans globalVariable = (Beans) getActivity().getApplicationContext();

		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();


		countWrong++;
		System.out.println("Wrong:" + countWrong+" Correct:"+countCorrect);

		scoreValue = scoreValue - 5;
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);


		System.out.println("Current Score: " + scoreValue);


		int nextQuestion = globalVariable.getQ_number();  // gets the current value of question number
		nextQuestion++;  // increase the number to go to the next question
		globalVariable.setQ_number(nextQuestion);

		// Same completion check and reset as for a correct answer, so the last question ends the
		// level whichever way it is answered.
		if (globalVariable.getQ_number() == optionArraysDouble.length){  //on completion of questions


			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Complete", Toast.LENGTH_SHORT).show();

			int final_score = globalVariable.getScore_value();



			System.out.println("Final Score: " + final_score);

			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent it = new Intent(globalVariable, LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFive");
			startActivity(it);
			getActivity().overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);

		} else { //move on to next question

			// Same delayed replacement with a fresh fragment as after a correct answer.
			Thread background = new Thread() {
				public void run() {

					try {
						// Thread will sleep for 4 seconds
						sleep(4 * 1000);

						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();

						Level4Fragment fm = new Level4Fragment();
						transaction.replace(R.id.fg_replace_level4, fm, "Page-Replace");
						transaction.commitAllowingStateLoss();


						getActivity().overridePendingTransition(R.anim.right_slide_in,
								R.anim.right_slide_out);

					} catch (Exception e) {

					}
				}



			};

			// start thread
			background.start();



		}


	}

}
