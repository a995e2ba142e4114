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

/**
 * Shows one question of level six per instance. The current question index is kept in the Beans
 * application object, not in the fragment, so each new instance continues where the last one
 * stopped. questionsArray, optionArraysDouble and ansKey are parallel: entry i of each belongs to
 * question i, and all three must keep the same length (ten here). Each ansKey entry must match one
 * option's text character for character, because answers are judged by the text of the tapped
 * button.
 */
public class Level6Fragment extends Fragment implements View.OnClickListener{
	
	private InterstitialAd mInterstitialAd;
	Button op1,op2,op3,op4;
	/**
	 * The blink buttons are only made visible together with their option. They get no text or
	 * listener here.
	 */
	Button op1_blink,op2_blink,op3_blink,op4_blink;
	
	TextView tv_questions;
	
	List<Integer> lllst= new ArrayList<Integer>();
	
	/* Questions array. Questions are shown in order.
	 * */
	String[] questionsArray={"Name the bridge on which the foster parents of Elena died in a car accident.", "When do Damon and Elena kiss for the first time?", "In Season 3, who is Caroline's date for the formal ball?", "For how many years  did Did Damon and Stefan didn't meet after he returned to Mystic Falls."
	                        ,"At the end of Season 3, whom does Elena choose to be with?", "What is Damon's favorite book?", "In Season 4, Who helps Elena transition from human to vampire?", 
			                "Name the episode where Damon kidnaps Elena.","In Season 4, who do we find out Conner really is?", "Why does Elena try to break up with Damon in Season4.?" };
	
	
	// Array way of adding options. Each question has 4 options for answers
	String[][] optionArraysDouble = {{"Mystic Bridge" , "Wickery Bridge" , "Whittier Bridge" , "Farley Bridge"}, {"After he compels Jeremy","At the Homecoming dance","While looking for Stefan's","At a football game"},
			{"Klaus","Damon","Matt","She goes alone"}, {"10","15","20","25"},{"Damon","Stefan","Klaus","None of These"},{"Call of the Wild","The Great Gatsby", "Moby-Dick","The Catcher in the Rye"},
														{"Matt allows her to feed off of him","Damon shows her how to kill animals", "Katherine teaches her everything","Stefan steals her blood from the hospital"},
														{"Unpleasantville","The Turning Point","Family Ties","Bloodlines"},{"The oiginal Werewolf","A mad scientist doing tests", "A legendry vampire hunter","Elena's brothers"},
														{"She finds out she is sired to him","She wants to get back together with Stefan","She needs to focus on Jeremy's problems","She is afraid he still loves Rebekah"}};

	/* String for answerkey. It has the option for the perfect answer for these questions above. These answers are sorted according to the questions 
	 * mentioned above			
	 * */
	String[] ansKey={"Wickery Bridge" , "After he compels Jeremy", "Klaus", "15" ,"Stefan", "Call of the Wild", "Matt allows her to feed off of him", "Bloodlines", "A legendry vampire hunter", "She finds out she is sired to him"};
	
	
	/**
	 * Stays empty until a button is tapped. onClick sets it before go2NextQuestion reads it.
	 */
	String ansValue=""; //variable for options entered for user and checked with the key answers
	int total_questions= 0 ;
	

	/**
	 * Reads the question index from Beans and fills the question text and up to four option
	 * buttons. An index of 10 or more shows no question and leaves the layout defaults in place.
	 */
	@Override
	   public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                            Bundle savedInstanceState) {

	          View v = inflater.inflate(R.layout.level_six_fragment, container, false);

				Beans beans=(Beans)getActivity().getApplicationContext();

				// qNumber is zero based, so the check below fires for indexes 1, 3, 5 and 7.
				int qNumber=beans.getQ_number();
				// show an interstitial ad on questions 2, 4, 6 and 8
				if((qNumber+1)==2|| (qNumber+1)==4||(qNumber+1)==6||(qNumber+1)==8)
				{
			
					System.out.println("xvallll:"+(qNumber+1));
					mInterstitialAd=new InterstitialAd(getActivity());
					mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
					AdRequest adRequest=new AdRequest.Builder().build();
					mInterstitialAd.loadAd(adRequest);
		
						// The ad is shown as soon as it loads, at whatever point the player has
						// reached in the question. If loading fails, no ad is shown.
						mInterstitialAd.setAdListener(new AdListener() 
						{
					public void onAdLoaded() {
						super.onAdLoaded();
						mInterstitialAd.show();
									
					}
						});
				}
	          
	          op1=(Button)v.findViewById(R.id.button1_level6);
	          op2=(Button)v.findViewById(R.id.button2_level6);
	          op3=(Button)v.findViewById(R.id.button3_level6);
	          op4=(Button)v.findViewById(R.id.button4_level6);
	          
	          op1_blink=(Button)v.findViewById(R.id.button1_blink_level6);
	          op2_blink=(Button)v.findViewById(R.id.button2_blink_level6);
	          op3_blink=(Button)v.findViewById(R.id.button3_blink_level6);
	          op4_blink=(Button)v.findViewById(R.id.button4_blink_level6);
	          
	          tv_questions=(TextView)v.findViewById(R.id.tv_quetions_level6);
	          
	          // Every option starts unselected. A wrong mark from an earlier answer is not carried
	          // over, since each question inflates a new view.
	          op1.setBackgroundResource(R.drawable.answerbox_unselect);
				op2.setBackgroundResource(R.drawable.answerbox_unselect);
				op3.setBackgroundResource(R.drawable.answerbox_unselect);
				op4.setBackgroundResource(R.drawable.answerbox_unselect);
				
				op1.setOnClickListener(this);
				op2.setOnClickListener(this);
				op3.setOnClickListener(this);
				op4.setOnClickListener(this);

				//global variable for counting questions number
				Beans globalVariable=(Beans)getActivity().getApplicationContext();

				int qval=globalVariable.getQ_number();
				System.out.println("qqqvall: "+qval);

				// Indexes at or past optionArraysDouble.length show no question.
				if(optionArraysDouble.length>qval){
					// The displayed number is one based. Index 0 shows "1.  Name the bridge...",
					// with two spaces after the dot.
					tv_questions.setText((qval+1)+". "+" "+questionsArray[qval]); // add questions in textview

					int i=qval;
					// Only the first four options reach a button. A question with fewer leaves the
					// remaining buttons as the layout sets them.
					for(int j=0;j<optionArraysDouble[i].length;j++)       //insert options according to the number of options in every question
					{
						System.out.println(optionArraysDouble[i][j]);

						// OPTIONS INSERTION IS HERE . OPTION 1 SHOWED AT POS 0, OPTION 2 IS AT ARRAY POSITION 1
						
						if(j==0) //check for j=0 because it is op1 from the optionArraysDouble row
						{
							op1.setText(optionArraysDouble[i][0]);
							op1.setVisibility(View.VISIBLE);
							op1_blink.setVisibility(View.VISIBLE);
						}
						if(j==1) //check for j=1 because it is op2 from the optionArraysDouble row
						{
							op2.setText(optionArraysDouble[i][1]);
							op2.setVisibility(View.VISIBLE);
							op2_blink.setVisibility(View.VISIBLE);
						}
						if(j==2) //check for j=2 because it is op3 from the optionArraysDouble row
						{
							op3.setText(optionArraysDouble[i][2]);
							op3.setVisibility(View.VISIBLE);
							op3_blink.setVisibility(View.VISIBLE);
						}
						if(j==3) //check for j=3 because it is op4 from the optionArraysDouble row
						{
							op4.setText(optionArraysDouble[i][3]);
							op4.setVisibility(View.VISIBLE);
							op4_blink.setVisibility(View.VISIBLE);
						}

					}
					System.out.println("********************");
				}
				else
				{
					System.out.println("Overlaps!!");
				}
	          
	          return v;
	   }
	
	
	/**
	 * All four cases follow one pattern. Store the tapped text in ansValue, then look for the
	 * option equal to ansKey at the current index. Make that button blink and stop the others.
	 * When that button is not the tapped one, the tapped one gets the wrong background.
	 * go2NextQuestion then scores the answer.
	 */
	@Override
	public void onClick(View v) {
		// This question is answered already; the next one follows after the pause.
		if (!ansValue.equals("")) return;
		Beans globalVariable=(Beans)getActivity().getApplicationContext();

		int ques_Position=globalVariable.getQ_number();
		
		 // One animation, loaded on each tap, is shared by whichever button blinks.
		 Animation alpha1 = AnimationUtils.loadAnimation(getActivity(), R.anim.light_blink);
		
		 switch (v.getId()) {
			case R.id.button1_level6:
				
				ansValue=op1.getText().toString(); //Answer Value contains the answer selected in op1
				
				if(op1.getText().toString().equals(ansKey[ques_Position])) // check if the value of option 1 and ansKey at that position are same
				{
					op2.clearAnimation();
					op3.clearAnimation();
					op4.clearAnimation();
					op1.startAnimation(alpha1);
					
				}
				else if(op2.getText().toString().equals(ansKey[ques_Position]))
				{
					op1.setBackgroundResource(R.drawable.answerbox_wrong);
					op1.clearAnimation();
					op3.clearAnimation();
					op4.clearAnimation();
					op2.startAnimation(alpha1);
				}
				else if(op3.getText().toString().equals(ansKey[ques_Position]))
				{
					op1.setBackgroundResource(R.drawable.answerbox_wrong);
					op1.clearAnimation();
					op2.clearAnimation();
					op4.clearAnimation();
					op3.startAnimation(alpha1);
				}
				else if(op4.getText().toString().equals(ansKey[ques_Position]))
				{
					op1.setBackgroundResource(R.drawable.answerbox_wrong);
					op1.clearAnimation();
					op3.clearAnimation();
					op2.clearAnimation();
					op4.startAnimation(alpha1);
				}
				
				go2NextQuestion();
				break;

			case R.id.button2_level6:
				ansValue=op2.getText().toString(); //Answer Value contains the answer selected in option 2
				
				if(op1.getText().toString().equals(ansKey[ques_Position])) // check if the value of option 1 and answer key at some location are same
				{
					op2.setBackgroundResource(R.drawable.answerbox_wrong);
					op2.clearAnimation();
					op3.clearAnimation();
					op4.clearAnimation();
					op1.startAnimation(alpha1);
				}

				else if(op2.getText().toString().equals(ansKey[ques_Position])) // check if the value of option 2 and answer key at that location are same
				{
					op1.clearAnimation();
					op3.clearAnimation();
					op4.clearAnimation();
					op2.startAnimation(alpha1);
				}
				else if(op3.getText().toString().equals(ansKey[ques_Position]))
				{
					op2.setBackgroundResource(R.drawable.answerbox_wrong);
					op1.clearAnimation();
					op2.clearAnimation();
					op4.clearAnimation();
					op3.startAnimation(alpha1);
				}
				
				else if(op4.getText().toString().equals(ansKey[ques_Position]))
				{
					op2.setBackgroundResource(R.drawable.answerbox_wrong);
					op1.clearAnimation();
					op3.clearAnimation();
					op2.clearAnimation();
					op4.startAnimation(alpha1);
				}

				go2NextQuestion(); //call go2nextquestion() method
				break;
				
				case R.id.button3_level6:
					ansValue=op3.getText().toString(); //Answer Value contains the answer selected in option 3
					
					if(op1.getText().toString().equals(ansKey[ques_Position])) // check if the value of option 1 and answer key at some location are same
					{
						op3.setBackgroundResource(R.drawable.answerbox_wrong);
						op3.clearAnimation();
						op2.clearAnimation();
						op4.clearAnimation();
						op1.startAnimation(alpha1);
					}
					else if(op2.getText().toString().equals(ansKey[ques_Position])) // check if the value of option 2 and answer key at that location are same
					{
						op3.setBackgroundResource(R.drawable.answerbox_wrong);
						op1.clearAnimation();
						op3.clearAnimation();
						op4.clearAnimation();
						op2.startAnimation(alpha1);
					}
					
					
					else if(op3.getText().toString().equals(ansKey[ques_Position]))
					{
						op1.clearAnimation();
						op2.clearAnimation();
						op4.clearAnimation();
						op3.startAnimation(alpha1);
					}
					
					else if(op4.getText().toString().equals(ansKey[ques_Position]))
					{
						op3.setBackgroundResource(R.drawable.answerbox_wrong);
						op1.clearAnimation();
						op2.clearAnimation();
						op3.clearAnimation();
						op4.startAnimation(alpha1);
					}

					go2NextQuestion(); //call go2nextquestion() method
					break;
					
					case R.id.button4_level6:
						ansValue=op4.getText().toString(); //Answer Value contains the answer selected in option 4
						
						if(op1.getText().toString().equals(ansKey[ques_Position])) // check if the value of option 1 and answer key at some location are same
						{
							op4.setBackgroundResource(R.drawable.answerbox_wrong);
							op4.clearAnimation();
							op2.clearAnimation();
							op3.clearAnimation();
							op1.startAnimation(alpha1);
						}
						else if(op2.getText().toString().equals(ansKey[ques_Position])) // check if the value of option 2 and answer key at that location are same
						{
							op4.setBackgroundResource(R.drawable.answerbox_wrong);
							op1.clearAnimation();
							op4.clearAnimation();
							op3.clearAnimation();
							op2.startAnimation(alpha1);
						}
						
						else if(op3.getText().toString().equals(ansKey[ques_Position]))
						{
							op4.setBackgroundResource(R.drawable.answerbox_wrong);
							op1.clearAnimation();
							op2.clearAnimation();
							op4.clearAnimation();
							op3.startAnimation(alpha1);
						}

						
						else if(op4.getText().toString().equals(ansKey[ques_Position]))
						{
							op1.clearAnimation();
							op2.clearAnimation();
							op3.clearAnimation();
							op4.startAnimation(alpha1);
						}

						go2NextQuestion(); //call go2nextquestion() method
						break;


			default:
				break;
			}
		
	}
	
	/**
	 * Scores the stored answer against ansKey at the current index. Does nothing once the index is
	 * past the last question.
	 */
	public void go2NextQuestion() {

		// global variable
		Beans globalVariable=(Beans)getActivity().getApplicationContext();

		int ques_Position=globalVariable.getQ_number();

		System.out.println("Answer Value: "+ansValue);
		if((optionArraysDouble.length)>ques_Position) {
			if(ansValue.equals(""))
				Toast.makeText(getActivity(), "Please Choose an Answer", Toast.LENGTH_SHORT).show(); //check if answer variable is empty, show a toast message
			else if(ansValue.equals(ansKey[ques_Position])) //check if the value of ansvalue and answer key at some location are same
			{
				showAlertCorrectAnswer();
			}

			else                       // the answer value and key value are not same. So its wrong answer
			{
				showAlertWrongAnswer();

			}
		}

	}// end of go to next question method

	/**
	 * Adds one to the correct count and 10 to the score, then moves to the next question. For
	 * example, 7 correct and 3 wrong end at 7*10 - 3*5 = 55. The score is not clamped, so 10 wrong
	 * answers end at -50.
	 */
	public void showAlertCorrectAnswer()
	{

		Beans globalVariable=(Beans)getActivity().getApplicationContext();

		int scoreValue=globalVariable.getScore_value();

		int countCorrect=globalVariable.getCountCorrectAnswer();
		int countWrong=globalVariable.getCountWrongAnswer();

		countCorrect=countCorrect+1;
		System.out.println("Correct: "+countCorrect+" Wrong:"+countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The wrong count is written back unchanged, so both counters are stored together.
		globalVariable.setCountWrongAnswer(countWrong);
		
		scoreValue=scoreValue+10;

		globalVariable.setScore_value(scoreValue);
		
		System.out.println("Current Score: "+scoreValue);
		int nextQuestion=globalVariable.getQ_number();

		nextQuestion=nextQuestion+1;

		// The index must advance before the completion check below, which compares the new value
		// with 10.
		globalVariable.setQ_number(nextQuestion);
		
		//get the number of questions in the array list. This value is fetched by the length of the options array
		if(globalVariable.getQ_number()==optionArraysDouble.length)
		{
			System.out.println("Completed Level");
			int final_score=globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);

			// The globals are reset before LevelComplete starts, so the extras use the local
			// copies taken before the reset.
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent it= new Intent(globalVariable,LevelComplete.class);
			
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelSeven");
			
			startActivity(it);
			getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		}
		else{

			// The next question replaces this fragment after a 4 second pause, so the blink stays
			// visible meanwhile. The new Level6Fragment reads the advanced index in onCreateView.
			Thread background = new Thread() {
				public void run() {

					try {
						// Thread will sleep for 4 seconds
						sleep(4*1000);

						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();
						Level6Fragment fm = new Level6Fragment();
						transaction.replace(R.id.fg_replace_level6, fm, "Page-Replace");
						transaction.commitAllowingStateLoss();
						getActivity().overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);

					} catch (Exception e) {


					}
				}
			};

			// start thread
			background.start();

		}



	}

	/**
	 * Mirrors showAlertCorrectAnswer: one more wrong answer and 5 off the score, then the same
	 * advance, completion and replacement steps.
	 */
	public void showAlertWrongAnswer()
	{

		Beans globalVariable=(Beans)getActivity().getApplicationContext();

		int scoreValue=globalVariable.getScore_value();
		int countCorrect=globalVariable.getCountCorrectAnswer();
		int countWrong=globalVariable.getCountWrongAnswer();
		countWrong=countWrong+1;

		System.out.println("Wrong:"+countWrong+" Correct:"+countCorrect);
		
		// Starting from 0, a wrong first answer leaves the score at -5.
		scoreValue=scoreValue-5;
		globalVariable.setScore_value(scoreValue);
		
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);

		System.out.println("Current Score: "+scoreValue);
		
		int nextQuestion=globalVariable.getQ_number();
		nextQuestion=nextQuestion+1;
		globalVariable.setQ_number(nextQuestion);
		
		//get the number of questions in the array list. This value is fetched by the length of the options array
		if(globalVariable.getQ_number()==optionArraysDouble.length)
		{
			System.out.println("Completed Level");
			int final_score=globalVariable.getScore_value();
			System.out.println("Final Score: "+final_score);

			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent it= new Intent(globalVariable,LevelComplete.class);
			
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelSeven");
						
			startActivity(it);
			getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

		}
		else{
			
			Thread background = new Thread() 
			{
				public void run() 
				{

					try {
						// Thread will sleep for 4 seconds
						sleep(4*1000);
						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();
						Level6Fragment fm = new Level6Fragment();
						transaction.replace(R.id.fg_replace_level6, fm, "Page-Replace");
						transaction.commitAllowingStateLoss();
						getActivity().overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);

					} catch (Exception e) {


					}
				}
			};

			// start thread
			background.start();

		}



	}
	
	

}
