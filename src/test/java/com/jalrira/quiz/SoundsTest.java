/*
 * Checks the sound services. PlayBackground loops the background tune on one MediaPlayer that is
 * kept across starts and released on destroy. PlayCorrectAudio and PlayWrongAudio each play their
 * own sound without looping and are released the same way. The tests read each service's
 * package-private player field.
 */
package com.jalrira.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundsTest {

	@Before
	public void soundsPlayForOneTenthOfASecond() {
		// Robolectric's MediaPlayer needs media info for a source before it can be prepared; here
		// each source lasts 100 ms and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	private static DataSource sound(int rawId) {
		// Builds an android.resource URI from the package name and raw id, the form that is
		// compared against the player's recorded source.
		return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				Uri.parse("android.resource://com.jalrira.quiz/" + rawId));
	}

	@Test
	public void backgroundTuneLoopsOnOnePlayerUntilStopped() {
		ServiceController<PlayBackground> service = Robolectric.buildService(PlayBackground.class).create()
				.startCommand(0, 1);
		MediaPlayer player = service.get().player;
		assertEquals(sound(R.raw.background_tune), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());

		service.startCommand(0, 2);
		// The second start reuses the player, since onStartCommand creates one only while player
		// is null.
		assertSame(player, service.get().player);
		service.destroy();
		// END is the state after release, which onDestroy calls after stop.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void answerSoundsPlayTheirOwnSoundOnceAndReleaseWhenStopped() {
		ServiceController<PlayCorrectAudio> correct = Robolectric.buildService(PlayCorrectAudio.class).create()
				.startCommand(0, 1);
		ServiceController<PlayWrongAudio> wrong = Robolectric.buildService(PlayWrongAudio.class).create()
				.startCommand(0, 1);
		assertEquals(sound(R.raw.correct_sound), shadowOf(correct.get().player).getDataSource());
		assertEquals(sound(R.raw.wrong_sound), shadowOf(wrong.get().player).getDataSource());
		MediaPlayer player = correct.get().player;
		assertTrue(player.isPlaying());
		assertFalse(player.isLooping());
		correct.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
