package com.jalrira.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shown after the last level. Its Play More button leads back to the level list.
 */
public class PlayMore extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.play_more);
	}

	// ------------------------------------------------------------------
	// -> Play More Button
	// ------------------------------------------------------------------
	public void onClickPlayMore(View view) {
		Intent it = new Intent(getApplicationContext(), AllLevels.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}
}
