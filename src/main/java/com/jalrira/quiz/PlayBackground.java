package com.jalrira.quiz;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Loops the background tune from the first start until the service is stopped. PlayCorrectAudio
 * and PlayWrongAudio play their own sound once per start in the same way.
 */
public class PlayBackground extends Service {
	MediaPlayer player;
	private final int soundId;
	private final boolean looping;

	public PlayBackground() {
		this(R.raw.background_tune, true);
	}

	PlayBackground(int soundId, boolean looping) {
		this.soundId = soundId;
		this.looping = looping;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Later starts reuse the one player; start() on a player already playing changes nothing.
		if (player == null) {
			player = MediaPlayer.create(this, soundId);
			player.setLooping(looping);
		}
		player.start();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		super.onDestroy();
	}
}
