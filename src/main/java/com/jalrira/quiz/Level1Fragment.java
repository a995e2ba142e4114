/*
 * Shows one multiple-choice question per fragment instance and scores the player's tap, using the
 * question index, score and answer counts kept in the application-wide Beans object so they
 * survive from one fragment to the next. onCreateView reads the index, fills the question text and
 * four option buttons from parallel arrays, and on some questions loads an interstitial ad.
 * onClick records the tapped text, blinks the correct option, marks a wrong choice, then hands off
 * to go2NextQuestion. That calls showAlertCorrectAnswer or showAlertWrongAnswer, which adjust the
 * score and counts and advance the index. After the last question they reset the shared state and
 * open LevelComplete; otherwise, after four seconds, they swap in a fresh Level1Fragment that
 * shows the next question.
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

public class Level1Fragment extends Fragment implements View.OnClickListener {
	/**
	 * op1 to op4 are the tappable answers; each _blink twin is made visible together with its
	 * option when the question is filled in.
	 */
	Button op1, op2, op3, op4, op1_blink, op2_blink, op3_blink, op4_blink;
	TextView tv_questions;
	List<Integer> lllst = new ArrayList<Integer>();
	/**
	 * questionsArray, optionArraysDouble and ansKey are parallel by index, so row i of each
	 * belongs to question i. The answer is judged by exact string equality, so each ansKey entry
	 * must match one option text in its row character for character. The length of
	 * optionArraysDouble (10) decides when the level ends.
	 */
	String questionsArray[] = { "Who was Elena's first boyfriend?", "Who resembles Katherine?",
			"When was Stefan Salvatore born?", "How did foster parents of Elena die?",
			"Who is Elena's original mother?", "By whom was Elena turned into a vampire?",
			"By whom was Elena saved in the car accident with her parents?", "Who is Elena's real father?",
			"By whom was Jenna killed?", "Originally what is Stefan?" };
	String optionArraysDouble[][] = { { "Tyler", "Damon", "Stefan", "Bonnie's" },
			{ "Silas", "Caroline", "Bonnie", "Elena" },
			{ "November 2nd,1846", "November 4th,1849", "November 1st,1846", "December 1st,1846" },
			{ "Car Crash", "Car went over a bridge", "Car Break Down", "Got run over" },
			{ "Isobel", "Catherine", "Kathy", "Gabriel" }, { "Stefan", "Damon", "Matt", "Bonnie's" },
			{ "Elena", "Damon", "Stefan", "Caroline" },
			{ "John Gilbert", "Joshep Gilbert", "Jonathan Gilbert", "Simon Gilbert" },
			{ "Stefan", "Kol", "Rebekah", "Klaus" }, { "Vampire", "Werewolf", "Hybrid", "Demon" } };
	String ansKey[] = { "Stefan", "Elena", "November 1st,1846", "Car went over a bridge", "Isobel", "Damon", "Stefan",
			"John Gilbert", "Klaus", "Vampire" };

	/**
	 * Created only for questions that show an interstitial; on other questions it stays null.
	 */
	private InterstitialAd mInterstitialAd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.level_one_fragment, container, false);
		/************************ Integrating Admob Ads ********************************/
		Beans beans = (Beans) getActivity().getApplicationContext();
		int qNumber = beans.getQ_number();
		// qNumber + 1 is the 1-based number of the question about to be shown. The interstitial
		// therefore appears before questions 2, 4, 6 and 8 (qNumber 1, 3, 5, 7), not before the first
		// one.
		if (qNumber + 1 == 2 || qNumber + 1 == 4 || qNumber + 1 == 6 || qNumber + 1 == 8) {
			System.out.println("xvallll:" + (qNumber + 1));

			// A fresh interstitial is built for each qualifying question, since every question
			// runs in a new fragment instance.
			mInterstitialAd = new InterstitialAd(getActivity());
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
			// The ad loads asynchronously, so it is shown from onAdLoaded, as soon as it is ready,
			// rather than straight after loadAd.
			mInterstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					mInterstitialAd.show();
				}
			});
		}
		/***************************************************************************/
		op1 = (Button) v.findViewById(R.id.button1_level1);
		op2 = (Button) v.findViewById(R.id.button2_level1);
		op3 = (Button) v.findViewById(R.id.button3_level1);
		op4 = (Button) v.findViewById(R.id.button4_level1);

		op1_blink = (Button) v.findViewById(R.id.button1_blink_level1);
		op2_blink = (Button) v.findViewById(R.id.button2_blink_level1);
		op3_blink = (Button) v.findViewById(R.id.button3_blink_level1);
		op4_blink = (Button) v.findViewById(R.id.button4_blink_level1);

		tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level1);

		// Every option starts with the unselected box; later only a wrong tapped option switches
		// to answerbox_wrong.
		op1.setBackgroundResource(R.drawable.answerbox_unselect);
		op2.setBackgroundResource(R.drawable.answerbox_unselect);
		op3.setBackgroundResource(R.drawable.answerbox_unselect);
		op4.setBackgroundResource(R.drawable.answerbox_unselect);

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// ****************reading stored quiz state************
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: " + qval);
		// ***********************************************************

		if (optionArraysDouble.length > qval) {
			tv_questions.setText(qval + 1 + ". " + " " + questionsArray[qval]);
			int i = qval;
			// Each j fills exactly one button, so a row with fewer than four entries leaves the
			// remaining buttons as the layout defines them. Every row here has four.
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
		return v;
	}

	/**
	 * Holds the tapped option's text and stays empty until the first tap. Each question gets a new
	 * fragment, so it starts empty again for the next question.
	 */
	String ansValue = "";
	int total_questions = 0;

	@Override
	public void onClick(View v) {
		// This question is answered already; the next one follows after the pause.
		if (!ansValue.equals("")) return;
		// Current question position
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();

		/****************** Create Animation ************************/
		Animation alpha1 = AnimationUtils.loadAnimation(getActivity(), R.anim.light_blink);

		// Each case follows the same pattern. It stores the tapped text, then checks op1 to op4 in
		// order for the one matching ansKey. That button blinks and the others lose any animation.
		// The tapped button gets the wrong background only when it is not the match. Example: on
		// question 0 (Tyler, Damon, Stefan, Bonnie's), tapping op1 "Tyler" fails the first two
		// checks, so op3 "Stefan" blinks and op1 turns wrong.
		switch (v.getId()) {
		case R.id.button1_level1:
			ansValue = op1.getText().toString();
			if (op1.getText().toString().equals(ansKey[ques_Position])) {
				op2.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();
				op1.startAnimation(alpha1);
			} else if (op2.getText().toString().equals(ansKey[ques_Position])) {
				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();
				op2.startAnimation(alpha1);

			} else if (op3.getText().toString().equals(ansKey[ques_Position])) {
				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();
				op3.startAnimation(alpha1);
			} else if (op4.getText().toString().equals(ansKey[ques_Position])) {
				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op2.clearAnimation();
				op4.startAnimation(alpha1);
			}
			// ansValue is set before this call, so scoring judges the tap just made.
			go2NextQuestion();
			break;
		case R.id.button2_level1:

			ansValue = op2.getText().toString();
			if (op1.getText().toString().equals(ansKey[ques_Position])) {
				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op2.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();
				op1.startAnimation(alpha1);
			}

			else if (op2.getText().toString().equals(ansKey[ques_Position])) {
				op1.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();
				op2.startAnimation(alpha1);
			} else if (op3.getText().toString().equals(ansKey[ques_Position])) {
				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();
				op3.startAnimation(alpha1);
			} else if (op4.getText().toString().equals(ansKey[ques_Position])) {
				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op2.clearAnimation();
				op4.startAnimation(alpha1);
			}
			go2NextQuestion();
			break;
		case R.id.button3_level1:
			ansValue = op3.getText().toString();
			if (op1.getText().toString().equals(ansKey[ques_Position])) {
				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op3.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();
				op1.startAnimation(alpha1);
			}

			else if (op2.getText().toString().equals(ansKey[ques_Position])) {
				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();
				op2.startAnimation(alpha1);
			}

			else if (op3.getText().toString().equals(ansKey[ques_Position])) {
				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();
				op3.startAnimation(alpha1);
			} else if (op4.getText().toString().equals(ansKey[ques_Position])) {
				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op3.clearAnimation();
				op4.startAnimation(alpha1);
			}
			go2NextQuestion();
			break;
		case R.id.button4_level1:
			ansValue = op4.getText().toString();
			if (op1.getText().toString().equals(ansKey[ques_Position])) {
				op4.setBackgroundResource(R.drawable.answerbox_wrong);
				op4.clearAnimation();
				op2.clearAnimation();
				op3.clearAnimation();
				op1.startAnimation(alpha1);
			}

			else if (op2.getText().toString().equals(ansKey[ques_Position])) {
				op4.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op4.clearAnimation();
				op3.clearAnimation();
				op2.startAnimation(alpha1);
			}

			else if (op3.getText().toString().equals(ansKey[ques_Position])) {
				op4.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();
				op3.startAnimation(alpha1);
			} else if (op4.getText().toString().equals(ansKey[ques_Position])) {
				op1.clearAnimation();
				op2.clearAnimation();
				op3.clearAnimation();
				op4.startAnimation(alpha1);
			}
			go2NextQuestion();
			break;

		default:
			break;

		}

	}

	/**
	 * Compares the stored choice with the key for the current index and picks the correct or wrong
	 * path. The index guard keeps ansKey from being read out of range, and an empty choice only
	 * raises a toast without scoring.
	 */
	public void go2NextQuestion() {
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();

		System.out.println("Answer Value: " + ansValue);

		if (optionArraysDouble.length > ques_Position) {
			if (ansValue.equals("")) {
				Toast.makeText(getActivity(), "Please Choose an Answer", Toast.LENGTH_SHORT).show();
			}

			else if (ansValue.equals(ansKey[ques_Position])) {
				showAlertCorrectAnswer();

			} else {
				showAlertWrongAnswer();
			}

		}
	}

	/**
	 * Adds one correct answer and 10 points, then advances the shared index. For example, a score
	 * of 30 becomes 40, and index 4 becomes 5.
	 */
	public void showAlertCorrectAnswer() {
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int scoreValue = globalVariable.getScore_value();

		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countCorrect++;

		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The wrong count is written back unchanged, so only the correct count moves on this path.
		globalVariable.setCountWrongAnswer(countWrong);

		scoreValue = scoreValue + 10;
		globalVariable.setScore_value(scoreValue);
		System.out.println("Current Score: " + scoreValue);

		int nextQuestion = globalVariable.getQ_number();
		nextQuestion++;
		globalVariable.setQ_number(nextQuestion);
		// Reaching 10 means question index 9 was just answered. The final score and counts are
		// captured in locals before the shared values are zeroed, so the results passed on come
		// from this run while a new play starts at question 0.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			Intent it = new Intent(globalVariable, LevelComplete.class);
			// FLAG_ACTIVITY_CLEAR_TOP lets an existing LevelComplete instance in the task come to
			// the front, finishing any activities above it.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			// The label startLevelTwo is passed under the key startLevel along with the results.
			it.putExtra("startLevel", "startLevelTwo");
			startActivity(it);
			// This applies the slide animation to the switch to LevelComplete.
			getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		} else {
			// The 4-second pause lets the answer blink stay visible before the next fragment,
			// which reads the already incremented index, replaces this one, even if the screen
			// stopped meanwhile. An exception, met once the player has left the level, is swallowed.
			Thread background = new Thread() {
				@Override
				public void run() {

					try {
						// Thread will sleep for 4 seconds
						sleep(4 * 1000);

						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();
						// A new instance starts with an empty ansValue, and onCreateView reads the
						// index already advanced above, so it shows the next question.
						Level1Fragment fm = new Level1Fragment();
						transaction.replace(R.id.fg_replace_level1, fm, "Page-Replace");
						transaction.commitAllowingStateLoss();
						getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
					} catch (Exception e) {

					}
				}
			};

			background.start();
		}

	}

	/**
	 * Mirrors the correct path, except that it adds one wrong answer and subtracts 5 points. The
	 * score can go below zero: a first wrong answer from 0 gives -5.
	 */
	public void showAlertWrongAnswer() {
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int scoreValue = globalVariable.getScore_value();

		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countWrong++;

		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);

		scoreValue = scoreValue - 5;
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The correct count is written back unchanged, so only the wrong count moves here.
		globalVariable.setCountWrongAnswer(countWrong);

		System.out.println("Current Score: " + scoreValue);

		int nextQuestion = globalVariable.getQ_number();
		nextQuestion++;
		globalVariable.setQ_number(nextQuestion);
		// The same end-of-level handling as the correct path. Results are captured before the
		// shared state is zeroed, and LevelComplete receives the same extras.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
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
			it.putExtra("startLevel", "startLevelTwo");
			startActivity(it);
			getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		} else {
			// The same four-second delayed replacement as on the correct path. The shared index
			// was already advanced, so the new fragment shows the next question.
			Thread background = new Thread() {
				@Override
				public void run() {

					try {
						// Thread will sleep for 4 seconds
						sleep(4 * 1000);

						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();
						Level1Fragment fm = new Level1Fragment();
						transaction.replace(R.id.fg_replace_level1, fm, "Page-Replace");
						transaction.commitAllowingStateLoss();
						getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

					} catch (Exception e) {

					}
				}
			};

			background.start();
		}

	}

}
