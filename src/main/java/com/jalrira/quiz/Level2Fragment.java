/*
 * Shows one question of level two per fragment instance and scores the answer. onCreateView reads
 * the current zero-based question index from the application-wide Beans object and fills the
 * question text and four option buttons from three parallel arrays. A click records the chosen
 * text, blinks the button holding the key answer and marks a wrong choice, then go2NextQuestion
 * picks the correct or wrong handler. Each handler updates score, counters and index in Beans.
 * After the last question it resets Beans and opens LevelComplete; otherwise, after a pause, it
 * swaps in a fresh fragment that reads the advanced index.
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

public class Level2Fragment extends Fragment implements View.OnClickListener{
	
	/**
	 * Created only for the questions picked in onCreateView, and shown as soon as it finishes
	 * loading.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * op1 to op4 are the clickable choices; each _blink button is made visible alongside its
	 * choice when that choice gets text.
	 */
	Button op1,op2,op4,op3,op1_blink,op2_blink,op3_blink,op4_blink;
	TextView tv_questions;

	

	List<Integer> lllst = new ArrayList<Integer>();
	
	/**
	 * Index i here, row i of optionArraysDouble and entry i of ansKey all describe the same
	 * question, and all three arrays hold ten entries, so the Beans question index must stay in 0
	 * to 9 while a question is shown.
	 */
	String[] questionsArray = {
			"What is the real name of Stefan Salvatore?",
			"What is Damon Salvatore actually called?",
			"What is Elena Gilbert originally known?",
			"Whom did Damon turn into a vampire?",
			"What state is Mystic Falls in?",
			"Name Stefan Salvatore's hometown.",
			"Who is Katherine?",
			"What was Elena's decision after she came to know Stefan is a Vampire?",
			"By whom was Damon locked in the basement of the mansion?",
			"In Season 1, how does Vicki die?" };
	
	/**
	 * Column j of each row goes to button op(j+1); only columns 0 to 3 are placed, so a longer row
	 * would have its extra choices ignored.
	 */
	String[][] optionArraysDouble = {
			{ "Ian Somerhalder", 
				"Steven Mc Queen",
				"Zach Roerig",
				"Paul Wesley" },
			{ "Steven Mc Queen",
				"Ian Somerhalder",
				"Paul Wesley",
				"Zach Roerig" },
			{ "Katerina Graham",
				"Candice Accola",
				"Kayla  Ewell",
				"Nina Dobrev" },
			{ "Vicki",
				"Caroline",
				"Bonnie",
					"Elena" },
			{ "Virginia",
				"Texas",
				"Pennsylvania",
				"Tennessee" },
			{ "Georgia",
				"Mystic Falls",
				"Vancouver",
				"Great Falls" },
			{ "Damon's wife",
				"Stefan's Old time girlfriend",
				"A girl that both Stefan and Damon loved",
				"None" },
			{ "Love him all the more",
				"Not to see him again",
				"Angry with him",
				"Looked at him in anger" },
			{ "Stefan and Zach",
				"Zach",
				"Stefan",
				"None of them" },
			{ "She gets in a Car Accident",
				"She doesn't, she's alive",
				"Stefan is forced to stake her",
				"None" } };

	/**
	 * Answers are matched by exact string equality against button text, so each entry must equal
	 * one choice in its row character for character; for question 0, "Paul Wesley" sits in column
	 * 3 and therefore on op4.
	 */
	String[] ansKey = {
			"Paul Wesley",
			"Ian Somerhalder",
			"Nina Dobrev",
			"Vicki",
			"Virginia",
			"Mystic Falls",
			"A girl that both Stefan and Damon loved",
			"Not to see him again",
			"Stefan and Zach",
			"Stefan is forced to stake her" };
	/**
	 * Empty means this fragment's question is still open; the first click fills it and blocks
	 * further clicks. A new fragment starts empty again, which reopens answering for the next
	 * question.
	 */
	String ansValue="";
	int total_questions=0;
	
	/**
	 * Builds the screen for the question whose index Beans currently holds; the fragment keeps no
	 * question number of its own.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
	   View v = inflater.inflate(R.layout.level_two_fragment, container, false);
		
       Beans beans = (Beans)getActivity().getApplicationContext();
  	   int qNumber = beans.getQ_number();
  	   
	   // Show an interstitial ad on every second question
	   if((qNumber+1==2) ||  (qNumber+1==4) || (qNumber+1==6) || (qNumber+1==8)){
	
	   
	   // qNumber is zero-based, so values 1, 3, 5 and 7 match and questions 2, 4, 6 and 8 get an
	   // interstitial, while question 10 (qNumber 9) gets none.
	   mInterstitialAd = new InterstitialAd(getActivity());
	   mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	   AdRequest adRequest = new AdRequest.Builder().
				build();
	   mInterstitialAd.loadAd(adRequest);
	    
	   // Showing from onAdLoaded means the ad appears whenever loading completes, which may be
	   // after the player has started reading the question.
	   mInterstitialAd.setAdListener(new AdListener()
	    {
	           public void onAdLoaded() 
	           {
	                  super.onAdLoaded();
	                  mInterstitialAd.show();
	           }
	     });
	   }
	
	   op1 = (Button) v.findViewById(R.id.button1_level2);
	   op2 = (Button) v.findViewById(R.id.button2_level2);
	   op3 = (Button) v.findViewById(R.id.button3_level2);
	   op4 = (Button) v.findViewById(R.id.button4_level2);

	   
	   op1_blink = (Button) v.findViewById(R.id.button1_blink_level2);
	   op2_blink = (Button) v.findViewById(R.id.button2_blink_level2);
	   op3_blink = (Button) v.findViewById(R.id.button3_blink_level2);
	   op4_blink = (Button) v.findViewById(R.id.button4_blink_level2);

	
	   tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level2);
	   
	   
	   
	   // Every new fragment resets all four backgrounds, so the wrong-answer marking from the
	   // previous question does not carry over.
	   op1.setBackgroundResource(R.drawable.answerbox_unselect);
	   op2.setBackgroundResource(R.drawable.answerbox_unselect);
	   op3.setBackgroundResource(R.drawable.answerbox_unselect);
	   op4.setBackgroundResource(R.drawable.answerbox_unselect);
	
	   
	   
	  
	   
	   // All four choices share this fragment's onClick, which tells them apart by view id.
	   op1.setOnClickListener(this);
	   op2.setOnClickListener(this);
	   op3.setOnClickListener(this);
	   op4.setOnClickListener(this);
	
	
		Beans globalVariable =(Beans) getActivity().getApplicationContext();
		
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: "+qval);

		
		// When the index is 10 or more, nothing is filled in and the view keeps its layout
		// defaults instead of indexing past the arrays.
		if (optionArraysDouble.length > qval)
		{
			int i;
			
			
			// For index 0 this shows "1.  What is the real name of Stefan Salvatore?", with two
			// spaces after the period because ". " and " " are both appended.
			tv_questions.setText(String.valueOf(qval+1)+". "+" "+questionsArray[qval]);
			
			i=qval;
			
				// Each pass handles one column, setting the text of the matching button and making
				// it and its blink partner visible.
				for(int j=0; j<optionArraysDouble[i].length; j++){
				System.out.println(optionArraysDouble[i][j]);
				
				if(j==0){
					op1.setText(optionArraysDouble[i][0]);
					op1.setVisibility(View.VISIBLE);
					op1_blink.setVisibility(View.VISIBLE);
					
				}
				if(j==1){
					op2.setText(optionArraysDouble[i][1]);
					op2.setVisibility(View.VISIBLE);
					op2_blink.setVisibility(View.VISIBLE);
					
				}
				if(j==2){
					op3.setText(optionArraysDouble[i][2]);
					op3.setVisibility(View.VISIBLE);
					op3_blink.setVisibility(View.VISIBLE);
					
				}
				if(j==3){
					op4.setText(optionArraysDouble[i][3]);
					op4.setVisibility(View.VISIBLE);
					op4_blink.setVisibility(View.VISIBLE);
					
				}
				
			}
		
				System.out.println("********************");
				
		}else
		{
			System.out.println("Overlaps!!");
		}
		
		return v;
	}

	/**
	 * Each case stores the clicked text, then checks op1 to op4 in order for the key answer,
	 * blinks that button and, when it is not the clicked one, gives the clicked one the wrong
	 * background. For question 0, clicking op1 ("Ian Somerhalder") marks op1 wrong and blinks op4
	 * ("Paul Wesley"). Every case ends in go2NextQuestion, which does the scoring.
	 */
	@Override
	public void onClick(View v) {
		// This question is answered already; the next one follows after the pause.
		if (!ansValue.equals("")) return;
		
		Beans globalVariable =(Beans) getActivity().getApplicationContext();
		
		int ques_Position = globalVariable.getQ_number();
		// Loaded on each click, so the blink always starts from its first frame.
		final Animation alpha1 = AnimationUtils.loadAnimation(
				getActivity(), R.anim.light_blink);
		// Views other than the four choices fall to default and are not scored; they still pass
		// the guard above, since ansValue stays empty.
		switch (v.getId()) {
		case R.id.button1_level2:

			ansValue = op1.getText().toString();
			if (op1.getText().toString().equals(ansKey[ques_Position]))
			{

				op2.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();

				op1.startAnimation(alpha1);

			} 
			else if (op2.getText().toString().equals(ansKey[ques_Position]))
			{

				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();

				op2.startAnimation(alpha1);

			} 
			else if (op3.getText().toString().equals(ansKey[ques_Position]))
			{

				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();

				op3.startAnimation(alpha1);

			} 
			else if (op4.getText().toString().equals(ansKey[ques_Position]))
			{

				op1.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op2.clearAnimation();

				op4.startAnimation(alpha1);

			}

			go2NextQuestion();

			break;
		case R.id.button2_level2:

			ansValue = op2.getText().toString();
			if (op1.getText().toString().equals(ansKey[ques_Position]))
			{

				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op2.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();

				op1.startAnimation(alpha1);

			} 
			else if (op2.getText().toString().equals(ansKey[ques_Position]))
			{

				op1.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();

				op2.startAnimation(alpha1);

			}
			else if (op3.getText().toString().equals(ansKey[ques_Position]))
			{

				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();

				op3.startAnimation(alpha1);

			} 
			else if (op4.getText().toString().equals(ansKey[ques_Position]))
			{

				op2.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op2.clearAnimation();

				op4.startAnimation(alpha1);

			}


			go2NextQuestion();

			break;
		case R.id.button3_level2:

			ansValue = op3.getText().toString();
			if (op1.getText().toString().equals(ansKey[ques_Position]))
			{

				op3.setBackgroundResource(R.drawable.answerbox_wrong);

				op3.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();

				op1.startAnimation(alpha1);

			} 
			else if (op2.getText().toString().equals(ansKey[ques_Position]))
			{

				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op3.clearAnimation();
				op4.clearAnimation();

				op2.startAnimation(alpha1);

			} 
			else if (op3.getText().toString().equals(ansKey[ques_Position]))
			{

				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();

				op3.startAnimation(alpha1);

			}
			else if (op4.getText().toString().equals(ansKey[ques_Position])) 
			{
				op3.setBackgroundResource(R.drawable.answerbox_wrong);
				op1.clearAnimation();
				op2.clearAnimation();
				op3.clearAnimation();

				op4.startAnimation(alpha1);

			}

			go2NextQuestion();

			break;
		case R.id.button4_level2:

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

			} else if (op3.getText().toString().equals(ansKey[ques_Position])) 
			{
				op4.setBackgroundResource(R.drawable.answerbox_wrong);

				op1.clearAnimation();
				op2.clearAnimation();
				op4.clearAnimation();

				op3.startAnimation(alpha1);

			}
			else if (op4.getText().toString().equals(ansKey[ques_Position])) 
			{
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
	 * Compares the stored choice with the key for the current index and passes control to one of
	 * the two handlers, which advance the index. An empty choice only shows a toast and leaves
	 * score and index unchanged.
	 */
	public void go2NextQuestion(){

	Beans globalVariable =(Beans) getActivity().getApplicationContext();
		
		int ques_Position = globalVariable.getQ_number() ;
	
		System.out.println("Answer Value: "+ansValue);

		// Keeps the ansKey lookup inside the ten entries when the index is already past the last
		// question.
		if (optionArraysDouble.length > ques_Position)
		{

			if (ansValue.equals(""))
			{

				Toast.makeText(getActivity(),
						"Please Choose an Answer",
						Toast.LENGTH_SHORT).show();

			} 
			else if (ansValue.equals(ansKey[ques_Position])) 

			{
				showAlertCorrectAnswer();

			} else 
			{
				showAlertWrongAnswer();
			}

		}

	}
	
	/*
	 *  Showing Correct Answer
	 * */
	public void showAlertCorrectAnswer(){
		
		
		// A correct answer adds 1 to the correct count and 10 to the score, then advances the
		// index. For example, a score of 20 with 2 correct becomes 30 with 3, and index 4 becomes
		// 5. The wrong count is read and written back unchanged.
		Beans globalVariable =(Beans) getActivity().getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		
		countCorrect = countCorrect + 1;
		System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
		
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		
		scoreValue = scoreValue + 10;
		
		globalVariable.setScore_value(scoreValue);
		System.out.println("Current Score: "+scoreValue);
		
		int nextQuestion = globalVariable.getQ_number();
		nextQuestion++;
		
		globalVariable.setQ_number(nextQuestion);
		
		// The index reaches 10 only after question 10 (index 9) is answered; any other value goes
		// to the delayed swap to the next question.
		if(globalVariable.getQ_number()==optionArraysDouble.length)
		{
			
			System.out.println("Completed Level");	
			
			
			
			Toast.makeText(getActivity(), "Level Complete", Toast.LENGTH_SHORT).show();
			
			int final_score = globalVariable.getScore_value();
			
			System.out.println("Final Score: "+final_score);
		
			   // Beans is cleared before LevelComplete starts, so a later return to this level
			   // begins at question 1 with zero score. The extras carry the local copies taken
			   // before the reset.
			   globalVariable.setQ_number(0);
			   globalVariable.setScore_value(0);
			   globalVariable.setCountWrongAnswer(0);
			   globalVariable.setCountCorrectAnswer(0);
			
			   Intent it = new Intent(globalVariable,LevelComplete.class);
			   // CLEAR_TOP closes any activities above an existing LevelComplete in the task, so
			   // it does not stack a second copy on top of them.
			   it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			   it.putExtra("correctAns", countCorrect);
			
			   it.putExtra("wrongAns", countWrong);
			   it.putExtra("totalscore", final_score);
			   // Passes the level that LevelComplete should offer next.
			   it.putExtra("startLevel", "startLevelThree");
			   
			   
			   startActivity(it);
			   
			
			   getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
			  
		}
		else
		{
			
			// The 4000 ms wait leaves time for the blink on the correct button before the next
			// question replaces this fragment, even if the screen stopped meanwhile. An exception,
			// met once the player has left the level, is caught and ignored.
			Thread background = new Thread()
			  {
				   public void run()
				   {
						try
						{
							sleep(4000);
								
							 FragmentManager manager = getFragmentManager();
							 FragmentTransaction transaction = manager.beginTransaction();
							 // The new instance reads the index that was already advanced in
							 // Beans, so it shows the following question and starts with an empty
							 // ansValue.
							 Level2Fragment fm = new Level2Fragment();
							 transaction.replace(R.id.fg_replace_level2, fm, "Page-Replace");
							 transaction.commitAllowingStateLoss();
							 
							 getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

								
								
						}catch(Exception e)
						{
							
						}
						
					}
				};
				
				background.start();						
				
			
		}
	}
	
	/*
	 * 	Wrong Answer section
	 * */
	
	
public void showAlertWrongAnswer(){
		
		
		// A wrong answer adds 1 to the wrong count and subtracts 5 from the score, then advances
		// the index. Nothing stops the score from going negative: a wrong first answer from 0
		// gives -5. The correct count is written back unchanged.
		Beans globalVariable =(Beans) getActivity().getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		
		countWrong = countWrong + 1;
		
		System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);
		
		scoreValue = scoreValue - 5;
		
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		
		System.out.println("Current Score: "+scoreValue);
		int nextQuestion = globalVariable.getQ_number();
		nextQuestion++;
		globalVariable.setQ_number(nextQuestion);
		
		
		// Same end-of-level test as the correct handler: reset Beans, then open LevelComplete with
		// the counts and the final score read before the reset.
		if(globalVariable.getQ_number()==optionArraysDouble.length)
		{
			System.out.println("Completed Level");	
		
		Toast.makeText(getActivity(), "Level Complete", Toast.LENGTH_SHORT).show();
		
		int final_score = globalVariable.getScore_value();
		
		System.out.println("Final Score: "+final_score);
		
		   globalVariable.setQ_number(0);
		   globalVariable.setScore_value(0);
		   globalVariable.setCountWrongAnswer(0);
		   globalVariable.setCountCorrectAnswer(0);
		
		   Intent it = new Intent(globalVariable,LevelComplete.class);
		   it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		   it.putExtra("correctAns", countCorrect);
		
		   it.putExtra("wrongAns", countWrong);
		   it.putExtra("totalscore", final_score);
		   it.putExtra("startLevel", "startLevelThree");

		   startActivity(it);
		
		   getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		  
		}
		else
		{
			
			 // Same 4000 ms delayed swap as the correct path, so the blink on the key answer is
			 // visible for the same time whichever way the player answered.
			 Thread background = new Thread()
			  {
				   public void run()
				   {
						try
						{
							sleep(4000);
												
		
							FragmentManager manager = getFragmentManager();
							 FragmentTransaction transaction = manager.beginTransaction();
							 Level2Fragment fm = new Level2Fragment();
							 transaction.replace(R.id.fg_replace_level2, fm, "Page-Replace");
							 transaction.commitAllowingStateLoss();
							 
							 getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

						
							
						}catch(Exception e)
						{
							
						}
						
					}
				};
				
				background.start();						
				
			
		}
	}
	

}
