package unnamed;

import android.media.SoundPool;

/**
 * SoundPool loads in the background; a failed load is logged, since the sound then stays silent.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status != 0) {
            Logger.error("SoundPlayer", "load sound failed sampleId=" + sampleId + ",status=" + status);
        } else {
            Logger.info("SoundPlayer", "sound loaded sampleId=" + sampleId);
        }
    }
}
