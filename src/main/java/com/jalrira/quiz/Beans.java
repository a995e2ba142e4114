/*
 * Application subclass holding quiz progress for the whole process: question number, score and
 * counts of right and wrong answers, each starting at zero. Activities reach it by casting
 * getApplicationContext(); this class does not persist the values.
 */
package com.jalrira.quiz;

import android.app.Application;

public class Beans extends Application{

    private int q_number=0;
    private int score_value=0;
 	 
    private int countWrongAnswer=0;
    private int countCorrectAnswer=0;
    
    public int getCountCorrectAnswer() {
		return countCorrectAnswer;
	}
	public void setCountCorrectAnswer(int countCorrectAnswer) {
		this.countCorrectAnswer = countCorrectAnswer;
	}

	public int getCountWrongAnswer() {
		return countWrongAnswer;
	}
	public void setCountWrongAnswer(int countWrongAnswer) {
		this.countWrongAnswer = countWrongAnswer;
	}

	public int getScore_value() {
		return score_value;
	}
	public void setScore_value(int score_value) {
		this.score_value = score_value;
	}

	public int getQ_number() {
		return q_number;
	}
	public void setQ_number(int q_number) {
		this.q_number = q_number;
	}    
}
