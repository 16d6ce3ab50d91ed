package pelralix.hearingtestfree.com;

import android.media.SoundPool;

/**
 * Binds one loaded sample ID to its pool.
 */
public class SoundClip {
	SoundPool soundPool;
	int streamId;

	public SoundClip( SoundPool aPool, int aId ) {
		soundPool = aPool;
		streamId = aId;
	}

	public int play( float aVolume ) {
		// Loop count -1 repeats the sample until stopped; rate 1 keeps its pitch.
		return soundPool.play(streamId, aVolume, aVolume, 1, -1, 1f);
	}

	public void stop( int aStreamId ) {
		soundPool.stop( aStreamId );
	}
}
