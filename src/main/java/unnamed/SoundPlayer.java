/*
 * Owns one SoundPool built with default settings and a load-complete listener, plus an
 * Integer-to-Integer map and a fixed 0.75 volume, all shared through one instance.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundPlayer {
    public final HashMap<Integer, Integer> loadedStreams;
    public final SoundPool soundPool;
    public final float volume;

    public SoundPlayer() {
        new HashMap();
        this.loadedStreams = new HashMap();
        this.volume = 0.75F;
        new AudioAttributes.Builder().setLegacyStreamType(1);
        this.soundPool = new SoundPool.Builder().build();
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener());
    }

    public static final class SingletonHolder {
        /**
         * Built once, on first access to this holder class, under the JVM's thread-safe class
         * initialization.
         */
        public static final SoundPlayer INSTANCE = new SoundPlayer();
    }
}
