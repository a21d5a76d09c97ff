/*
 * Sits between the picture picker and callback. On a pick, it copies the first picked file to
 * target. Only when the copy succeeds does it pass the original list on, with that entry's
 * compress path pointing at the copy. A cancel is forwarded unchanged.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Copies the picked GIF unchanged to target (decoding would keep only its first frame), then
 * hands the result on; an empty list tells the callback nothing was saved.
 */
public final class GifSaveResultListener implements OnResultCallbackListener<LocalMedia> {
    public final Context context;
    public final File target;
    public final OnResultCallbackListener<LocalMedia> callback;

    public GifSaveResultListener(Context context, File target, OnResultCallbackListener<LocalMedia> callback) {
        this.context = context;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            callback.onResult(new ArrayList<>());
            return;
        }
        // Only the first entry is copied; any further entries stay in the list that is passed on,
        // untouched.
        LocalMedia media = result.get(0);
        try {
            File parent = target.getParentFile();
            // Missing parent directories are created first, so the copy has somewhere to write.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            ClickTracker.copyFile(new File(media.getRealPath()), target);
        } catch (Exception e) {
            Logger.error("GifSaveResultListener", "save gif failed", e);
            // A failed copy reports an empty list, the same signal as picking nothing, so the
            // callback never gets a path to a file that was not written.
            callback.onResult(new ArrayList<>());
            return;
        }
        // Setting the compress path lets the callback find the copy's location on the same
        // LocalMedia object it receives.
        media.setCompressPath(target.getAbsolutePath());
        callback.onResult(result);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }
}
