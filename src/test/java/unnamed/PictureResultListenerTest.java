/*
 * Checks PictureResultListener on a single picked picture given only by its real path. A 3000x1500
 * PNG with limit 1000 must be saved at the target as 1000x500, and the target path must come back
 * as the compress path. A file holding plain text must give an empty result list and leave no file
 * at the target. The callback stores every result list in arrival order, so results.get(0) is the
 * first answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A picked picture is saved to the widget's file no larger than the limit; a broken one yields nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureResultListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ArrayList<LocalMedia>> results = new ArrayList<>();
    /**
     * onCancel records nothing, so a cancel would leave results empty and results.get(0) would
     * throw.
     */
    private final OnResultCallbackListener<LocalMedia> callback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            results.add(result);
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Fills only the real path, so that is all the listener has to locate the picture.
     */
    private ArrayList<LocalMedia> picked(File file) {
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return list;
    }

    @Test
    public void largePictureIsScaledToTheLimit() throws Exception {
        File source = new File(context.getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(3000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The test does not create the widget folder, so the saved file also shows that the
        // missing parent folder was made.
        File target = new File(context.getFilesDir(), "widget/bg.png");

        // The limit of 1000 against the 3000 width gives a factor of 1/3, so the 1500 height
        // becomes 500 and the 2:1 ratio is kept.
        new PictureResultListener(context, 1000, target, callback).onResult(picked(source));

        Bitmap saved;
        try (FileInputStream in = new FileInputStream(target)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(1000, saved.getWidth());
        assertEquals(500, saved.getHeight());
        assertEquals(target.getAbsolutePath(), results.get(0).get(0).getCompressPath());
    }

    @Test
    public void unreadablePictureGivesAnEmptyResult() throws Exception {
        File source = new File(context.getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // Bytes that no image decoder accepts, with the .png name unchanged.
            out.write("not a picture".getBytes());
        }
        File target = new File(context.getFilesDir(), "head.png");

        new PictureResultListener(context, 250, target, callback).onResult(picked(source));

        assertTrue(results.get(0).isEmpty());
        // A failed decode must leave no file behind at the target.
        assertFalse(target.exists());
    }
}
