/*
 * Runs one question of a ten-question multiple-choice quiz level and moves on after the player
 * taps an answer. The question index, score and answer counts live in the Beans application
 * object. Each fragment instance reads them in onCreateView and shows the matching row of the
 * three parallel arrays. On a tap, onClick highlights the answer, go2NextQuestion scores it, and
 * showAlertCorrectAnswer or showAlertWrongAnswer updates the totals and advances the index. After
 * four seconds a fresh Level5Fragment replaces this one and reads the new index; after the last
 * question LevelComplete starts instead.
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

/**
 * Registers itself as the click listener for the four answer buttons, so onClick tells them apart
 * by view id.
 */
public class Level5Fragment extends Fragment implements
        View.OnClickListener {

    /**
     * Created and loaded only when the displayed question number is 2, 4, 6 or 8; otherwise it
     * stays null.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The four answer buttons, each with a blink counterpart; only op1 to op4 get click listeners,
     * and the blink buttons are only made visible.
     */
    Button op1, op2, op3, op4, op1_blink, op2_blink, op3_blink, op4_blink;
    TextView tv_questions;
    List<Integer> lllst = new ArrayList<Integer>();

    /**
     * Row i of questionsArray, optionArraysDouble and ansKey belong to the same question, so the
     * three arrays must keep the same length and order; optionArraysDouble.length also serves as
     * the level's question count.
     */
    String[] questionsArray = {

            "In which episode did Elena understood that Damon is in love with her?",
            "In Season 3, how does Matt connect to Vicki's ghost?",
            "Why does Tyler finally tell his mother he's a werewolf?",
            "What powers does Elena's necklace have?",
            "In Season 2, why is Klaus tracking Elena?",
            "What dead girlfriend does Jeremy keep seeing at school?",
            "In which episode did Matt break up with Caroline?",
            "What was Elena's Age when she first started writing her Journal?",
            "In Season 3, Why doesn't Rebekah attend the homecoming dance at the last minute?",
            "Why does Elena ask Damon to compel Jeremy to leave town?"

    };

    /**
     * Each row holds four options, which fill op1 to op4 in order.
     */
    String[][] optionArraysDouble = {

            {"Children of the Damned", "Founder's Day", "Isobel", "The Return"},
            {"Bonnie has a s\u00e9ance", "Through Jeremy's new powers", "Through his dreams", "Using Vampire Compulsion"},
            {"To convince her to free Caroline", "She finds a video of him turning", "His dad will leave if he doesn't tell the truth", "Elena threatens to tell his mom"},
            {"It connects her to her parents", "It makes her immune to vampire compulsion", "It protects her against vampires", "It can contact the Original Witch"},
            {"He's in love with her", "He wants to get back at Stefan", "He wants to use her blood to create more hybrids", "None of These"},
            {"Katherine", "Anna", "Sarah", "Vicki"},
            {"Memory Lane", "Plan B", "Masquerade", "Bad Moon Rising"},
            {"7", "8", "10", "13"},
            {"She has nothing to wear", "Katherine threatens her", "Elena daggers her", "To avoid see Klaus"},
            {"So he finishes high school", "So he stops seeing his dead girlfriends", "To keep him safe", "To reunite Jeremy with his family"}
    };


    /**
     * Answers are compared by exact string equality with button text, so each entry must match one
     * option of its row character for character, for example "10" in row 7.
     */
    String[] ansKey = {
            "Isobel",
            "Through Jeremy's new powers",
            "To convince her to free Caroline",
            "It can contact the Original Witch",
            "He wants to use her blood to create more hybrids",
            "Anna",
            "Bad Moon Rising",
            "10",
            "Elena daggers her",
            "To keep him safe"

    };


    /**
     * Empty until the first tap, and onClick ignores further taps once it holds text; each
     * question gets a new fragment instance, so it starts empty again.
     */
    String ansValue = "";

    int total_questions = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.level_five_fragment, container,
                false);

        // q_number is the zero-based index of the question to show; it is read again further down
        // for the display.
        Beans beans = ((Beans) getActivity().getApplicationContext());
        int qNumber = beans.getQ_number();

        // Loads an interstitial before the second, fourth, sixth and eighth question: with qNumber
        // 3 the test sees 4 and loads an ad, while with qNumber 4 it sees 5 and skips it.
        if((qNumber + 1) == 2 || (qNumber + 1) == 4 || (qNumber + 1) == 6 || (qNumber + 1) == 8){
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            mInterstitialAd.loadAd(adRequest);

            // The listener shows the ad as soon as it finishes loading, so it appears over the
            // question without waiting for any user action.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mInterstitialAd.show();
                }
            });
        }

        op1 = (Button) v.findViewById(R.id.button1_level5);
        op2 = (Button) v.findViewById(R.id.button2_level5);
        op3 = (Button) v.findViewById(R.id.button3_level5);
        op4 = (Button) v.findViewById(R.id.button4_level5);
        op1_blink = (Button) v.findViewById(R.id.button1_blink_level5);
        op2_blink = (Button) v.findViewById(R.id.button2_blink_level5);
        op3_blink = (Button) v.findViewById(R.id.button3_blink_level5);
        op4_blink = (Button) v.findViewById(R.id.button4_blink_level5);
        tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level5);

        // Each question starts from the unselected background; onClick switches a wrongly tapped
        // button to answerbox_wrong.
        op1.setBackgroundResource(R.drawable.answerbox_unselect);
        op2.setBackgroundResource(R.drawable.answerbox_unselect);
        op3.setBackgroundResource(R.drawable.answerbox_unselect);
        op4.setBackgroundResource(R.drawable.answerbox_unselect);

        op1.setOnClickListener(this);
        op2.setOnClickListener(this);
        op3.setOnClickListener(this);
        op4.setOnClickListener(this);

        Beans globalVariable = (Beans) getActivity()
                .getApplicationContext();

        int qval = globalVariable.getQ_number();

        System.out.println("qqqvall: " + qval);

        // Guards the array reads: an index at or beyond the question count only prints a log line,
        // and the view is returned with the buttons as the layout defines them.
        if (optionArraysDouble.length > qval) {

            // Shows the index one-based, so for qval 0 the text reads "1.  In which episode..."
            // with two spaces after the dot.
            tv_questions.setText((qval + 1) + ". " + " "
                    + questionsArray[qval]);

            int questionIndex = qval;

            // Each j fills exactly one button and makes its blink partner visible, so a row
            // shorter than four would leave the remaining buttons as the layout defines them.
            for (int j = 0; j < optionArraysDouble[questionIndex].length; j++) {
                System.out.println(optionArraysDouble[questionIndex][j]);
                if (j == 0) {
                    op1.setText(optionArraysDouble[questionIndex][0]);
                    op1.setVisibility(View.VISIBLE);
                    op1_blink.setVisibility(View.VISIBLE);
                }

                if (j == 1) {
                    op2.setText(optionArraysDouble[questionIndex][1]);
                    op2.setVisibility(View.VISIBLE);
                    op2_blink.setVisibility(View.VISIBLE);
                }

                if (j == 2) {
                    op3.setText(optionArraysDouble[questionIndex][2]);
                    op3.setVisibility(View.VISIBLE);

                    op3_blink.setVisibility(View.VISIBLE);
                }

                if (j == 3) {
                    op4.setText(optionArraysDouble[questionIndex][3]);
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

        // The same index that onCreateView displayed, because only the answer handlers change it.
        int ques_Position = globalVariable.getQ_number();

        // load the animation
        Animation alpha1 = AnimationUtils.loadAnimation(getActivity(),
                R.anim.light_blink);

        // Each case first stores the tapped text, then finds which button carries the answer key
        // text. That button starts the light_blink animation and the other three have their
        // animations cleared. If the tapped button is not the correct one, its background becomes
        // answerbox_wrong. If no button matches, nothing is highlighted, but scoring still runs.
        switch (v.getId()) {
            case R.id.button1_level5:

                // ansValue is stored before any branch so go2NextQuestion scores the tapped text
                // whichever option is correct.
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

                // Scoring runs right after the highlight starts, so the blink and the four-second
                // pause in the handlers overlap.
                go2NextQuestion();
                break;

            case R.id.button2_level5:
                ansValue = op2.getText().toString();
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
            case R.id.button3_level5:

                ansValue = op3.getText().toString();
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
            case R.id.button4_level5:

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


                } else if (op4.getText().toString().equals(ansKey[ques_Position])) {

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
     * Scores ansValue against the answer key for the current index and hands over to the correct or
     * wrong handler.
     */
    public void go2NextQuestion() {

        // The index is read from Beans again rather than passed in; it still equals the one
        // onClick used, because only the handlers called below advance it.
        Beans globalVariable = (Beans) getActivity()
                .getApplicationContext();
        int ques_Position = globalVariable.getQ_number();

        System.out.println("Answer Value: " + ansValue);

        // An index past the question count does nothing, so no score or counter changes.
        if (optionArraysDouble.length > ques_Position) {

            // onClick always stores the tapped text first, so this branch is taken only when the
            // tapped button's text was empty.
            if (ansValue.equals("")) {
                Toast.makeText(getActivity(),
                        "Please Choose an Answer", Toast.LENGTH_SHORT).show();
            } else {
                if (ansValue.equals(ansKey[ques_Position])) {
                    showAlertCorrectAnswer();
                } else {
                    showAlertWrongAnswer();
                }
            }
        }
    }

    /**
     * Adds 10 points and one correct answer, advances the index, then either ends the level or
     * schedules the next question. countWrong is written back unchanged, so both counters go
     * through the same setters as in the wrong-answer path.
     */
    public void showAlertCorrectAnswer() {

        Beans globalVariable = (Beans) getActivity()
                .getApplicationContext();

        int scoreValue = globalVariable.getScore_value();
        int countCorrect = globalVariable.getCountCorrectAnswer();
        int countWrong = globalVariable.getCountWrongAnswer();
        countCorrect = countCorrect + 1;
        System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
        globalVariable.setCountCorrectAnswer(countCorrect);
        globalVariable.setCountWrongAnswer(countWrong);
        scoreValue = scoreValue + 10;
        globalVariable.setScore_value(scoreValue);
        System.out.println("Current Score: " + scoreValue);

        // The index advances here rather than in onClick, so the fragment created below reads the
        // following question.
        int nextQuestion = globalVariable.getQ_number();
        nextQuestion++;
        globalVariable.setQ_number(nextQuestion);

        // With ten questions, answering index 9 raises the index to 10 and ends the level; any
        // lower index takes the delayed replacement branch.
        if (globalVariable.getQ_number() == optionArraysDouble.length) {

            System.out.println("Completed Level");
            Toast.makeText(getActivity(), "Level Complete", Toast.LENGTH_SHORT).show();
            // The final score and the local counts are captured before the totals are reset to
            // zero, so the extras carry this level's results; for example, 8 correct and 2 wrong
            // give 8×10 − 2×5 = 70.
            int final_score = globalVariable.getScore_value();
            System.out.println("Final Score: " + final_score);

            // Modify to zero
            globalVariable.setQ_number(0);
            globalVariable.setScore_value(0);
            globalVariable.setCountWrongAnswer(0);
            globalVariable.setCountCorrectAnswer(0);

            // Built from the application context; FLAG_ACTIVITY_CLEAR_TOP clears activities above
            // an existing LevelComplete instance, and the startLevel extra is passed for
            // LevelComplete to read.
            Intent it = new Intent(globalVariable, LevelComplete.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.putExtra("correctAns", countCorrect);
            it.putExtra("wrongAns", countWrong);
            it.putExtra("totalscore", final_score);
            it.putExtra("startLevel", "startLevelSix");
            startActivity(it);
            getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

        } else {
            // The next fragment is created after a four-second sleep on a separate thread, which
            // leaves the highlighted answer on screen. This fragment keeps ansValue set during the
            // wait, so further taps are ignored.
            Thread background = new Thread() {
                public void run() {

                    try {
                        sleep(4 * 1000);
                        // The replacement uses the same container id and tag every time, so each
                        // question's fragment takes the previous one's place.
                        // commitAllowingStateLoss lets the commit go ahead even if the activity's
                        // state was saved during the sleep. Any exception here ends the thread
                        // without moving on.
                        FragmentManager manager = getFragmentManager();
                        FragmentTransaction transaction = manager
                                .beginTransaction();
                        Level5Fragment fm = new Level5Fragment();
                        transaction.replace(R.id.fg_replace_level5, fm,
                                "Page-Replace");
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
     * Works like showAlertCorrectAnswer but subtracts 5 points and counts one wrong answer; the
     * score has no floor, so three wrong answers from a score of 0 give −15.
     */
    public void showAlertWrongAnswer() {

        Beans globalVariable = (Beans) getActivity()
                .getApplicationContext();

        int scoreValue = globalVariable.getScore_value();
        int countCorrect = globalVariable.getCountCorrectAnswer();
        int countWrong = globalVariable.getCountWrongAnswer();
        countWrong = countWrong + 1;
        System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);
        scoreValue = scoreValue - 5;

        globalVariable.setScore_value(scoreValue);
        globalVariable.setCountCorrectAnswer(countCorrect);
        globalVariable.setCountWrongAnswer(countWrong);
        System.out.println("Current Score: " + scoreValue);

        // As in the correct-answer path, the index advances whether or not the answer was right,
        // so each question is asked once per pass.
        int nextQuestion = globalVariable.getQ_number();
        nextQuestion++;
        globalVariable.setQ_number(nextQuestion);

        if (globalVariable.getQ_number() == optionArraysDouble.length) {

            System.out.println("Completed Level");
            Toast.makeText(getActivity(), "Level Complete", Toast.LENGTH_SHORT).show();
            int final_score = globalVariable.getScore_value();
            System.out.println("Final Score: " + final_score);

            // Modify to zero
            globalVariable.setQ_number(0);
            globalVariable.setScore_value(0);
            globalVariable.setCountWrongAnswer(0);
            globalVariable.setCountCorrectAnswer(0);

            // Both handlers send the same extra keys and values, including startLevelSix, so
            // LevelComplete gets the same data whichever answer ended the level.
            Intent it = new Intent(globalVariable, LevelComplete.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.putExtra("correctAns", countCorrect);
            it.putExtra("wrongAns", countWrong);
            it.putExtra("totalscore", final_score);
            it.putExtra("startLevel", "startLevelSix");
            startActivity(it);
            getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

        } else {
            // The same four-second delayed replacement as after a correct answer, creating a fresh
            // fragment for the advanced index.
            Thread background = new Thread() {
                public void run() {
                    try {

                        sleep(4 * 1000);
                        FragmentManager manager = getFragmentManager();
                        FragmentTransaction transaction = manager
                                .beginTransaction();
                        Level5Fragment fm = new Level5Fragment();
                        transaction.replace(R.id.fg_replace_level5, fm,
                                "Page-Replace");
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
