/*
 * Pairs a pool with one loaded sample so that sample can be started looping and stopped by stream
 * ID.
 */
package pelralix.hearingtestfree.com;

import android.media.SoundPool;

public class SoundClip {
	SoundPool soundPool;
	int sampleId;

	public SoundClip( SoundPool aPool, int aId ) {
		soundPool = aPool;
		sampleId = aId;
	}

	public int play( float aVolume ) {
		// A loop value of -1 repeats until stopped; the returned stream ID is 0 if playback fails.
		return soundPool.play(sampleId, aVolume, aVolume, 1, -1, 1f);
	}

	public void stop( int aStreamId ) {
		soundPool.stop( aStreamId );
	}
}
