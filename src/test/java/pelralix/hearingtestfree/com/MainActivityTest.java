/*
 * Robolectric tests that build MainActivity through its lifecycle and drive its six tone toggles
 * by clicking them. The tests check which progress bar shows and which sound clip plays, and they
 * read the activity's private SoundPool through its shadow. Other tests cover the shortcut
 * broadcast, the banner's ad request and the tracking session. The SoundPool shadow is swapped for
 * one that records stop and release calls into state that every test shares, so launch resets that
 * state first.
 */
package pelralix.hearingtestfree.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.widget.ToggleButton;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.StopRecordingSoundPool.class)
public class MainActivityTest {

	/** Robolectric's SoundPool, which also records the streams that are stopped and its release. */
	@Implements(SoundPool.class)
	public static class StopRecordingSoundPool extends ShadowSoundPool {
		/**
		 * Static, so it is shared by every pool the shadow covers and outlives a single test;
		 * launch clears it, and some tests clear it again so only the stops they cause are
		 * counted.
		 */
		static final List<Integer> stopped = new ArrayList<Integer>();
		/**
		 * Per-instance flag, read after destroy by casting the pool's shadow to this class.
		 */
		boolean released;

		@Implementation
		protected void stop(int streamId) {
			// Only records the stream id and does not call the base shadow, so the tests see
			// exactly which stream ids were stopped, in order.
			stopped.add(streamId);
		}

		@Implementation
		protected void release() {
			released = true;
		}
	}

	/**
	 * The three arrays run in parallel: the helpers take a 1-based toggle number n and read index
	 * n - 1, so toggle 3 maps to progressBar3 and the 15000 Hz clip.
	 */
	private static final int[] TOGGLES = { R.id.ToggleButton1, R.id.ToggleButton2, R.id.ToggleButton3,
			R.id.ToggleButton4, R.id.ToggleButton5, R.id.ToggleButton6 };
	private static final int[] BARS = { R.id.progressBar1, R.id.progressBar2, R.id.progressBar3,
			R.id.progressBar4, R.id.progressBar5, R.id.progressBar6 };
	private static final int[] CLIPS = { R.raw.s8000hzs, R.raw.s12000hzs, R.raw.s15000hzs,
			R.raw.s16000hzs, R.raw.s17000hzs, R.raw.s18000hzs };

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void launch() {
		StopRecordingSoundPool.stopped.clear();
		// Set before setup so the activity sees music volume 5 when it starts; the volume test
		// expects that 5 to be the playback's left volume, 5f.
		RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)
				.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private ToggleButton tap(int n) {
		ToggleButton toggle = activity.findViewById(TOGGLES[n - 1]);
		toggle.performClick();
		return toggle;
	}

	private boolean shown(int n) {
		return activity.findViewById(BARS[n - 1]).getVisibility() == View.VISIBLE;
	}

	private List<ShadowSoundPool.Playback> playbacks(int n) {
		// Reads the activity's private soundPool field by reflection; playbacks are then looked up
		// by the clip's raw resource id.
		SoundPool pool = ReflectionHelpers.getField(activity, "soundPool");
		return shadowOf(pool).getResourcePlaybacks(CLIPS[n - 1]);
	}

	@Test
	public void startsAndStopsWithItsTitle() {
		assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
		// The pool is taken before destroy so its shadow can still be checked for release
		// afterwards.
		SoundPool pool = ReflectionHelpers.getField(activity, "soundPool");
		tap(1);
		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
		assertTrue(((StopRecordingSoundPool) shadowOf(pool)).released);
	}

	@Test
	public void asksTheLauncherForAShortcut() {
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		Intent add = sent.get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", add.getAction());
		assertEquals(activity.getString(R.string.app_name), add.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = add.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals(activity.getResources().getResourceName(R.drawable.ic_launcher), icon.resourceName);
		Intent open = add.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Intent.ACTION_MAIN, open.getAction());
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void tappingAToggleLoopsItsToneAtTheMusicVolume() {
		assertTrue(tap(1).isChecked());
		assertTrue(shown(1));
		ShadowSoundPool.Playback played = playbacks(1).get(0);
		assertEquals(5f, played.leftVolume, 0f);
		// A loop count of -1 means the clip repeats until it is stopped.
		assertEquals(-1, played.loop);
		assertEquals(1f, played.rate, 0f);
	}

	@Test
	public void tappingAnotherToggleSwitchesTheTone() {
		ToggleButton first = tap(1);
		assertTrue(tap(2).isChecked());
		assertTrue(StopRecordingSoundPool.stopped.contains(1));
		assertFalse(first.isChecked());
		assertFalse(shown(1));
		assertTrue(shown(2));
		assertEquals(1, playbacks(2).size());
	}

	@Test
	public void tappingTheCheckedToggleStopsTheTone() {
		tap(1);
		// Clearing after the first tap leaves only the stop caused by the second tap.
		StopRecordingSoundPool.stopped.clear();
		assertFalse(tap(1).isChecked());
		assertFalse(shown(1));
		assertEquals(Arrays.asList(1), StopRecordingSoundPool.stopped);
	}

	@Test
	public void eachToggleDrivesOnlyItsOwnBarAndClip() {
		for (int n = 1; n <= 6; n++) {
			tap(n);
			for (int other = 1; other <= 6; other++) {
				assertEquals(n == other, ((ToggleButton) activity.findViewById(TOGGLES[other - 1])).isChecked());
				assertEquals(n == other, shown(other));
				// Playbacks build up across the loop because the pool lives for the whole test: at
				// n = 3, clips 1 to 3 have each played once and clips 4 to 6 not at all.
				assertEquals(other <= n ? 1 : 0, playbacks(other).size());
			}
			StopRecordingSoundPool.stopped.clear();
			tap(n);
			assertFalse(shown(n));
			assertEquals(Arrays.asList(1), StopRecordingSoundPool.stopped);
		}
	}

	@Test
	public void bannerGetsOneRequestWithBothTestDevices() {
		AdView banner = activity.findViewById(R.id.adView);
		// The ids must match in the order the activity added them to the builder.
		assertEquals(Arrays.asList(AdRequest.DEVICE_ID_EMULATOR, "B3EEABB8EE11C2BE770B684D95219ECB"), banner.request.testDevices);
	}

	@Test
	public void trackingSessionFollowsStartAndStop() {
		EasyTracker tracker = EasyTracker.getInstance(activity.getApplicationContext());
		assertTrue(tracker.open.contains(activity));
		controller.pause().stop();
		assertFalse(tracker.open.contains(activity));
		// restart takes the stopped activity back through onStart, which opens the session again.
		controller.restart();
		assertTrue(tracker.open.contains(activity));
	}
}
