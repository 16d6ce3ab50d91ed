/*
 * Plays looping test tones from six bundled clips, one per toggle button, so that at most one tone
 * sounds at a time. onCreate loads every clip into one single-stream SoundPool, binds the six
 * toggles and progress bars, and reads the music volume. The onToggleClicked handlers then start
 * or stop a clip. currentStreamId holds the stream of the tone last started and is shared by every
 * handler and by resetToggles, which clears all indicators and stops that stream before a new tone
 * starts.
 */
package pelralix.hearingtestfree.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.analytics.tracking.android.EasyTracker;

public class MainActivity extends Activity {

	private SoundPool soundPool;
	/**
	 * Stream ID returned by the last play call, and 0 until a tone starts. Every stop call uses
	 * it, whichever toggle is turned off.
	 */
	private int currentStreamId = 0;
	/**
	 * Passed to play as both the left and right volume. onCreate overwrites it with the music
	 * stream's volume index.
	 */
	private float volume = 1f;

	private SoundClip clip8000;
	private SoundClip clip12000;
	private SoundClip clip15000;
	private SoundClip clip16000;
	private SoundClip clip17000;
	private SoundClip clip18000;

	private Context appContext;
	private ToggleButton toggleButton1;
	private ToggleButton toggleButton2;
	private ToggleButton toggleButton3;
	private ToggleButton toggleButton4;
	private ToggleButton toggleButton5;
	private ToggleButton toggleButton6;

	private ProgressBar progressBar1;
	private ProgressBar progressBar2;
	private ProgressBar progressBar3;
	private ProgressBar progressBar4;
	private ProgressBar progressBar5;
	private ProgressBar progressBar6;

	/**
	 * Sends the launcher's INSTALL_SHORTCUT broadcast for a home-screen icon named after app_name
	 * that opens this activity with ACTION_MAIN. onCreate calls it each time the activity is
	 * created.
	 */
	private void createShortcut() {
		Intent shortcutIntent = new Intent(
				getApplicationContext() , MainActivity.class );
		shortcutIntent.setAction(Intent.ACTION_MAIN);
		Intent addIntent = new Intent();
		addIntent
		.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(getApplicationContext(),
						R.drawable.ic_launcher));
		addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT") ;
		getApplicationContext().sendBroadcast( addIntent );
	}

	/**
	 * Puts every toggle in its off state by hiding all six bars, unchecking all six buttons and
	 * stopping the current stream. All clips share one pool, so each of the six stop calls passes
	 * the same stream ID to the same pool.
	 */
	private void resetToggles() {
		progressBar1.setVisibility(View.GONE);
		progressBar2.setVisibility(View.GONE);
		progressBar3.setVisibility(View.GONE);
		progressBar4.setVisibility(View.GONE);
		progressBar5.setVisibility(View.GONE);
		progressBar6.setVisibility(View.GONE);

		toggleButton1.setChecked(false);
		toggleButton2.setChecked(false);
		toggleButton3.setChecked(false);
		toggleButton4.setChecked(false);
		toggleButton5.setChecked(false);
		toggleButton6.setChecked(false);

		clip8000.stop( currentStreamId );
		clip12000.stop( currentStreamId );
		clip15000.stop( currentStreamId );
		clip16000.stop( currentStreamId );
		clip17000.stop( currentStreamId );
		clip18000.stop( currentStreamId );
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		.build());

		// Limits the pool to one stream on the music channel. All six clips are loaded into this
		// one pool.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		appContext = getApplicationContext();

		// load returns a sample ID at once while decoding continues in the background, and each
		// SoundClip keeps that ID for play.
		clip8000 = new SoundClip( soundPool, soundPool.load(appContext, R.raw.s8000hzs, 1) );
		clip12000 = new SoundClip( soundPool, soundPool.load(appContext, R.raw.s12000hzs, 1) );
		clip15000 = new SoundClip( soundPool, soundPool.load(appContext, R.raw.s15000hzs, 1) );
		clip16000 = new SoundClip( soundPool, soundPool.load(appContext, R.raw.s16000hzs, 1) );
		clip17000 = new SoundClip( soundPool, soundPool.load(appContext, R.raw.s17000hzs, 1) );
		clip18000 = new SoundClip( soundPool, soundPool.load(appContext, R.raw.s18000hzs, 1) );

		toggleButton1 = (ToggleButton)findViewById(R.id.ToggleButton1);
		toggleButton2 = (ToggleButton)findViewById(R.id.ToggleButton2);
		toggleButton3 = (ToggleButton)findViewById(R.id.ToggleButton3);
		toggleButton4 = (ToggleButton)findViewById(R.id.ToggleButton4);
		toggleButton5 = (ToggleButton)findViewById(R.id.ToggleButton5);
		toggleButton6 = (ToggleButton)findViewById(R.id.ToggleButton6);

		progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
		progressBar2 = (ProgressBar)findViewById(R.id.progressBar2);
		progressBar3 = (ProgressBar)findViewById(R.id.progressBar3);
		progressBar4 = (ProgressBar)findViewById(R.id.progressBar4);
		progressBar5 = (ProgressBar)findViewById(R.id.progressBar5);
		progressBar6 = (ProgressBar)findViewById(R.id.progressBar6);

		AudioManager mgrAudio = (AudioManager) getSystemService(AUDIO_SERVICE);
		// getStreamVolume returns the music stream's integer volume index, which is stored as a
		// float and used as the play volume.
		volume = mgrAudio.getStreamVolume(AudioManager.STREAM_MUSIC);

		createShortcut();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items, so the menu is empty.
		return true;
	}

	@Override
	public void onDestroy() {
		// Releasing the pool stops any looping tone and frees its native resources.
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
	    super.onStart();

	    // Starts analytics tracking for this activity; onStop makes the matching activityStop
	    // call.
	    EasyTracker.getInstance(this).activityStart(this);
	  }

	@Override
	public void onStop() {
	    super.onStop();

	    EasyTracker.getInstance(this).activityStop(this);
	  }

	/**
	 * When the toggle turns on, resetToggles clears everything and also unchecks this button, so
	 * it is checked again here before its bar is shown and its clip starts looping; the new stream
	 * ID is then saved. For example, with toggle 1 playing, turning on toggle 3 stops toggle 1's
	 * stream, unchecks and hides toggle 1, then plays clip15000. When the toggle turns off, the
	 * bar is hidden and currentStreamId is stopped.
	 */
	public void onToggleClicked1(View aView) {
		// Is the toggle on?
		boolean on = ((ToggleButton) aView).isChecked();
		if ( on ) {
			resetToggles();
			toggleButton1.setChecked(true);
			progressBar1.setVisibility(View.VISIBLE);
			currentStreamId = clip8000.play(volume);
		} else {
			progressBar1.setVisibility(View.GONE);
			clip8000.stop( currentStreamId );
		}
	}

	/**
	 * Same steps as onToggleClicked1, using toggleButton2, progressBar2 and clip12000.
	 */
	public void onToggleClicked2(View aView) {
		// Is the toggle on?
		boolean on = ((ToggleButton) aView).isChecked();
		if ( on ) {
			resetToggles();
			toggleButton2.setChecked(true);
			progressBar2.setVisibility(View.VISIBLE);
			currentStreamId = clip12000.play(volume);
		} else {
			progressBar2.setVisibility(View.GONE);
			clip12000.stop( currentStreamId );
		}
	}

	/**
	 * Same steps as onToggleClicked1, using toggleButton3, progressBar3 and clip15000.
	 */
	public void onToggleClicked3(View aView) {
		// Is the toggle on?
		boolean on = ((ToggleButton) aView).isChecked();
		if ( on ) {
			resetToggles();
			toggleButton3.setChecked(true);
			progressBar3.setVisibility(View.VISIBLE);
			currentStreamId = clip15000.play(volume);
		} else {
			progressBar3.setVisibility(View.GONE);
			clip15000.stop( currentStreamId );
		}
	}

	/**
	 * Same steps as onToggleClicked1, using toggleButton4, progressBar4 and clip16000.
	 */
	public void onToggleClicked4(View aView) {
		// Is the toggle on?
		boolean on = ((ToggleButton) aView).isChecked();
		if ( on ) {
			resetToggles();
			toggleButton4.setChecked(true);
			progressBar4.setVisibility(View.VISIBLE);
			currentStreamId = clip16000.play(volume);
		} else {
			progressBar4.setVisibility(View.GONE);
			clip16000.stop( currentStreamId );
		}
	}

	/**
	 * Same steps as onToggleClicked1, using toggleButton5, progressBar5 and clip17000.
	 */
	public void onToggleClicked5(View aView) {
		// Is the toggle on?
		boolean on = ((ToggleButton) aView).isChecked();
		if ( on ) {
			resetToggles();
			toggleButton5.setChecked(true);
			progressBar5.setVisibility(View.VISIBLE);
			currentStreamId = clip17000.play(volume);
		} else {
			progressBar5.setVisibility(View.GONE);
			clip17000.stop( currentStreamId );
		}
	}

	/**
	 * Same steps as onToggleClicked1, using toggleButton6, progressBar6 and clip18000.
	 */
	public void onToggleClicked6(View aView) {
		// Is the toggle on?
		boolean on = ((ToggleButton) aView).isChecked();
		if ( on ) {
			resetToggles();
			toggleButton6.setChecked(true);
			progressBar6.setVisibility(View.VISIBLE);
			currentStreamId = clip18000.play(volume);
		} else {
			progressBar6.setVisibility(View.GONE);
			clip18000.stop( currentStreamId );
		}
	}

}
