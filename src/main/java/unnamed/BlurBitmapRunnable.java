/*
 * Post-processes a bitmap and saves it through the design activity, in two passes of this runnable
 * chosen by mode. Mode 0 runs a blocking Glide request that center-crops the bitmap at its own
 * size with corners of radius 38. It then posts a new instance in mode 1 to the main thread. Any
 * other mode calls saveAndShowImage with the bitmap, the format and the current widget data.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalsatec.core.BaseApplication;

public final class BlurBitmapRunnable implements Runnable {

    public final byte mode;

    public final Bitmap bitmap;

    public final Bitmap.CompressFormat format;

    public final WidgetDesignActivity activity;

    public BlurBitmapRunnable(WidgetDesignActivity activity, Bitmap bitmap, Bitmap.CompressFormat format, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.bitmap = bitmap;
        this.format = format;
    }

    @Override
    public void run() {
        Bitmap.CompressFormat format = this.format;
        Bitmap bitmap = this.bitmap;
        WidgetDesignActivity activity = this.activity;

        Activity context = null;
        switch (mode) {
            default:
                // getValue() on LiveData can return null, so the data must already be set before
                // this pass runs.
                activity.saveAndShowImage(bitmap, format, activity.viewModel.data.getValue().widgetData);
                return;
            case 0:
                activity.getClass();

                try {
                    // get() blocks until Glide finishes, so mode 0 must run off the main thread;
                    // Integer.MIN_VALUE asks for the original size.
                    context = activity.getContext();
                    // Transform the bitmap synchronously, then hand the result back on the main thread
                    BaseApplication.postMain(new BlurBitmapRunnable(activity, com.bumptech.glide.Glide.with(context)
                            .asBitmap().override(bitmap.getWidth(), bitmap.getHeight())
                            .transform(new CenterCrop(), new RoundedCorners(38)).load(bitmap).submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get(), format, (byte) 1));
                } catch (Exception e) {
                    // On any failure, including an interrupted request, only a log entry is
                    // written and no image is saved.
                    Logger.error("WidgetDesignActivity", "err ", e);
                }
        }
    }
}
