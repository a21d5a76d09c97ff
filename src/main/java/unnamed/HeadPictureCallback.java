/*
 * Handles taps on a list of head picture files for CommHeadPictureFeature. A click applies the
 * tapped file to the feature at once. A long click logs the file's path, loads it with Glide,
 * centre-cropped and with a placeholder while loading, into a preview binding, and shows that
 * preview in an alert. The alert's delete button goes to DoneClickListener with the feature and
 * the file; its close button goes to CancelClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;

import java.io.File;
import com.bumptech.glide.RequestBuilder;

public final class HeadPictureCallback implements ItemActionCallback, ItemClickCallback {

    public final CommHeadPictureFeature feature;

    public HeadPictureCallback(CommHeadPictureFeature commHeadPictureFeature) {
        this.feature = commHeadPictureFeature;
    }

    @Override
    public void onItemLongClick(Object item, View view, int position) {
        // item must be a File, or this cast throws ClassCastException.
        File file = (File) item;
        DebugLog.log(file.getAbsolutePath());
        CommHeadPictureFeature commFeature = this.feature;
        // The binding is inflated from the feature's context with no parent; its root becomes the
        // alert's custom view.
        CommViewFeatureHeadPictureDialogPreviewBinding inflate =
                CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(commFeature.getContext()));
        ((RequestBuilder) ((RequestBuilder) Glide.with(commFeature.getContext()).load(file).centerCrop()).placeholder(R.drawable.ic_tab_background)).
                into(inflate.img);
        // Cancelable and cancel-on-outside-touch are both true, so back or a tap outside closes
        // the preview without deleting anything.
        new com.jalnezo.comm.widget.global.dialog.CommAlertDialog(commFeature.getContext(), false).setCancelable(true).setCanceledOnTouchOutside(true).setView(inflate.getRoot()).setFirstBtnStyle(com.jalnezo.comm.widget.global.dialog.CommAlertDialog.BtnStyle.DELETE).setFirstBtn(R.string.delete, new DoneClickListener(commFeature, file, (byte) 9)).setSecondlyBtn(R.string.close, new CancelClickListener( (byte)11)).show();
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        CommHeadPictureFeature commHeadPictureFeature = feature;
        // Same File cast as the long-click path.
        File file = (File) item;
        commHeadPictureFeature.applyHeadFile(file);
    }

}
