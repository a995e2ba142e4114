package com.jalrira.quiz;

/**
 * Plays the wrong-answer sound once each time it is started, and releases it when stopped.
 */
public class PlayWrongAudio extends PlayBackground {

	public PlayWrongAudio() {
		super(R.raw.wrong_sound, false);
	}
}
