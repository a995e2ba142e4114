/*
 * Shows one question of a ten-question quiz level per fragment instance, reading the current
 * question index from the shared Beans application object. onCreateView fills the question text
 * and four option buttons from three parallel arrays indexed by that number, and on some questions
 * loads an interstitial ad. A tap goes through onClick, which marks the tapped button and blinks
 * the correct one, then go2NextQuestion, which passes scoring to showAlertCorrectAnswer or
 * showAlertWrongAnswer. Those update score and counters in Beans and advance the index, then
 * either open LevelComplete with the totals after the last question or swap in a fresh
 * Level3Fragment after four seconds.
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

public class Level3Fragment extends Fragment implements View.OnClickListener {
	/**
	 * Each option button has a paired blink button; both are made visible together for every
	 * option the current question has.
	 */
	Button op1, op1_blink, op2, op2_blink, op3, op3_blink, op4, op4_blink;
	TextView tv_questions;
	private InterstitialAd mInterstitialAd;
	List<Integer> lllst = new ArrayList<Integer>();
	/**
	 * questionsArray, optionArraysDouble and ansKey are parallel: index q holds question q's text,
	 * its four options and its correct option text. Each ansKey entry must equal one option
	 * exactly, because answers are checked by string equality.
	 */
	String[] questionsArray = {
			"In Season 1, what really brings Alaric to Mystic Falls?",
			"What does the herb vervain do?",
			"After taking off the ring, does Stefan and Demon become more powerful?",
			"What does Stefan feed on?",
			"What does a black crow symbolize?",
			"What is Damon Salvatore's age?",
			"Why are Elena and Jeremy living with their aunt?",
			"Why was Caroline pretending as if nothing happened with Damon?",
			"What are Bonnie's powers?", "What is Jeremy addicted to?" };
	String[][] optionArraysDouble = {
			{
					"He wants to avenge his wife's death",
					"He is in love with Elena",
					"A teaching job",
					"He becomes a vampire",
			},
			{
					"It turns humans into vampires",
					"It helps vampires see into the future",
					"It allows vampires to walk in the daylight",
					"It protects humans from vampire compulsion" },
			{ "Yes", "No", "Not Really", "Don't know" },
			{ "Animals", "Humans", "Werewolf", "None" },
			{ "You are protected from Damon",
					"Damon's around",
					"Damon will kill someone",
					"None of the above" },
			{ "155", "160", "165", "170" },
			{ "Parents have gone for a vacation",
					"Parents are dead",
					"Their Aunt adopted them",
					"Parents are crazy" },
			{ "He hypnotized her",
					"He blackmailed her",
					"She's too afraid to say anything",
					"None" },
			{ "She can see the future",
					"She has psychic abilities",
					"She's also a vampire",
					"She is totally a normal girl" },
			{ "Computer", "Video games", "Alcohol", "Drug" } };
	String[] ansKey = { "He wants to avenge his wife's death",
			"It protects humans from vampire compulsion", "No", "Humans",
			"Damon's around", "170", "Parents are dead", "He hypnotized her",
			"She has psychic abilities", "Drug" };
	/**
	 * Text of the tapped option; it stays empty until this instance is answered, and because every
	 * question gets a new fragment it starts empty for each question.
	 */
	String ansValue = "";
	int total_questions = 0;

	/**
	 * Builds the view for the question whose zero-based index Beans holds; the index is only read
	 * here, and it is advanced by the scoring methods.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.level_three_fragment, container,
				false);
		Beans beans = (Beans) getActivity()
				.getApplicationContext();
		// qNumber + 1 is the one-based question shown, so ads come with questions 2, 4, 6 and 8,
		// which are stored numbers 1, 3, 5 and 7. The ad is shown over the question the moment it
		// loads.
		int qNumber = beans.getQ_number();
		// Interstitial ad on questions 2, 4, 6 and 8
		if (qNumber + 1 == 2 || qNumber + 1 == 4
				|| qNumber + 1 == 6 || qNumber + 1 == 8) {
		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitialAd.show();
			}
		});
		}
		op1 = (Button) v.findViewById(R.id.button1_level3);
		op2 = (Button) v.findViewById(R.id.button2_level3);
		op3 = (Button) v.findViewById(R.id.button3_level3);
		op4 = (Button) v.findViewById(R.id.button4_level3);
		op1_blink = (Button) v.findViewById(R.id.button1_blink_level3);
		op2_blink = (Button) v.findViewById(R.id.button2_blink_level3);
		op3_blink = (Button) v.findViewById(R.id.button3_blink_level3);
		op4_blink = (Button) v.findViewById(R.id.button4_blink_level3);
		tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level3);
		// All four buttons start with the unselected background; after a wrong choice only the
		// tapped button's background is replaced.
		op1.setBackgroundResource(R.drawable.answerbox_unselect);
		op2.setBackgroundResource(R.drawable.answerbox_unselect);
		op3.setBackgroundResource(R.drawable.answerbox_unselect);
		op4.setBackgroundResource(R.drawable.answerbox_unselect);
		// The four buttons share this fragment's onClick, which tells them apart by view id.
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: " + qval);
		// If the stored index has reached the array length, no text is set and the layout's
		// defaults stay. Example: qval 3 gives the heading "4.  What does Stefan feed on?", since
		// qval + 1 is added as integers before the strings join.
		if (optionArraysDouble.length > qval) {
			tv_questions.setText(qval + 1 + ". " + " " + questionsArray[qval]);
			int i = qval;
			// Option j goes to button j + 1; every row has four options, so all four buttons and
			// their blink partners are shown.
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

	@Override
	public void onClick(View v) {
		// This question is answered already; the next one follows after the pause.
		if (!ansValue.equals("")) return;
		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		// The index read here is still the one shown, because it is only advanced after scoring.
		int ques_Position = globalVariable.getQ_number();
		final Animation alpha1 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.light_blink);
		// Each case records the tapped text, then finds which button holds the ansKey entry. If
		// that is not the tapped button, the tapped one gets the wrong background; the correct
		// button blinks with light_blink while the others' animations are cleared. Example: index
		// 3 expects "Humans" on op2, so tapping op1 marks op1 wrong and blinks op2.
		switch (v.getId()) {
		case R.id.button1_level3:
			ansValue = (String) (op1.getText().toString());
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
			// Scoring runs right away, while the blink plays, so ansValue must already be set.
			go2NextQuestion();
			break;
		case R.id.button2_level3:
			ansValue = (String) (op2.getText().toString());
			if (op1.getText().toString().equals(ansKey[ques_Position])) {
				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op2.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();
				op1.startAnimation(alpha1);
			} else if (op2.getText().toString().equals(ansKey[ques_Position])) {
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
		case R.id.button3_level3:
			ansValue = (String) (op3.getText().toString());
			if (op1.getText().toString().equals(ansKey[ques_Position])) {
				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op3.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();
				op1.startAnimation(alpha1);
			} else if (op2.getText().toString().equals(ansKey[ques_Position])) {
				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();
				op2.startAnimation(alpha1);
			} else if (op3.getText().toString().equals(ansKey[ques_Position])) {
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
		case R.id.button4_level3:
			ansValue = (String) (op4.getText().toString());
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
	 * Dispatches scoring for the current index by comparing ansValue with its ansKey entry.
	 */
	public void go2NextQuestion() {
		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		int ques_Position = globalVariable.getQ_number();
		System.out.println("Answer Value: " + ansValue);
		// Past the last question nothing is scored and nothing happens.
		if (optionArraysDouble.length > ques_Position) {
			// An empty ansValue only shows a toast; onClick sets it before calling, so the scoring
			// branches follow from a tap.
			if (ansValue.equals("")) {
				Toast.makeText(getActivity(), "Please Choose an Answer",
						Toast.LENGTH_SHORT).show();
			} else if (ansValue.equals(ansKey[ques_Position])) {
				showAlertCorrectAnswer();
			} else {
				showAlertWrongAnswer();
			}
		}
	}

	/**
	 * Adds 10 to the score and one to the correct count in Beans, then advances the index and
	 * either finishes the level or schedules the next question.
	 */
	public void showAlertCorrectAnswer() {
		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countCorrect++;
		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The wrong count is written back unchanged.
		globalVariable.setCountWrongAnswer(countWrong);
		scoreValue = scoreValue + 10;
		globalVariable.setScore_value(scoreValue);
		System.out.println("Current Score: " + scoreValue);
		int nextQuestion = globalVariable.getQ_number();
		nextQuestion = nextQuestion + 1;
		globalVariable.setQ_number(nextQuestion);
		// Answering the last question, index 9, raises the index to 10, the array length, which
		// ends the level.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Complete", Toast.LENGTH_SHORT)
					.show();
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);
			// Beans is reset before leaving so a later level starts at question 0 with zero score
			// and counts; the extras carry the local copies taken before the reset.
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			Intent it = new Intent(globalVariable,
					LevelComplete.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing LevelComplete instance forward and
			// removes activities above it, rather than stacking a new copy.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFour");
			startActivity(it);
			getActivity().overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else {
			// Otherwise a background thread waits four seconds so the blink can be seen, then
			// replaces this fragment in fg_replace_level3 with a new Level3Fragment, which reads
			// the index already advanced above.
			Thread background = new Thread() {
				public void run() {
					try {
						// Thread will sleep for 4 seconds
						sleep(4 * 1000);
						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager
								.beginTransaction();

						Level3Fragment fm = new Level3Fragment();
						transaction.replace(R.id.fg_replace_level3, fm,
								"Page-Replace");
						// commitAllowingStateLoss lets the swap go through even if the activity's
						// state has already been saved by then.
						transaction.commitAllowingStateLoss();
						getActivity().overridePendingTransition(
								R.anim.right_slide_in, R.anim.right_slide_out);
					} catch (Exception e) {
					}
				}
			};
			background.start();
		}
	}

	/**
	 * Same flow as showAlertCorrectAnswer but subtracts 5 and counts a wrong answer; the score can
	 * go negative, so a wrong first answer from 0 gives -5.
	 */
	public void showAlertWrongAnswer() {
		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countWrong++;
		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);
		scoreValue = scoreValue - 5;
		globalVariable.setScore_value(scoreValue);
		// The correct count is written back unchanged.
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: " + scoreValue);
		int nextQuestion = globalVariable.getQ_number();
		nextQuestion = nextQuestion + 1;
		globalVariable.setQ_number(nextQuestion);
		// Same end-of-level path: the index reaching 10 resets Beans and opens LevelComplete with
		// the pre-reset totals.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Complete", Toast.LENGTH_SHORT)
					.show();
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			Intent it = new Intent(globalVariable,
					LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFour");
			startActivity(it);
			getActivity().overridePendingTransition(R.anim.right_slide_in,
					R.anim.right_slide_out);
		} else {
			// Same four-second delayed swap to a new Level3Fragment as after a correct answer.
			Thread background = new Thread() {
				public void run() {
					try {
						// Thread will sleep for 4 seconds
						sleep(4 * 1000);
						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager
								.beginTransaction();
						Level3Fragment fm = new Level3Fragment();
						transaction.replace(R.id.fg_replace_level3, fm,
								"Page-Replace");
						transaction.commitAllowingStateLoss();
						getActivity().overridePendingTransition(
								R.anim.right_slide_in, R.anim.right_slide_out);
					} catch (Exception e) {
					}
				}
			};
			background.start(); // Start Thread
		}
	}

}
