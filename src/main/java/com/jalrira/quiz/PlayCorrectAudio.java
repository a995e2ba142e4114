package com.jalrira.quiz;

/**
 * Plays the right-answer sound once each time it is started, and releases it when stopped.
 */
public class PlayCorrectAudio extends PlayBackground {

	public PlayCorrectAudio() {
		super(R.raw.correct_sound, false);
	}
}
