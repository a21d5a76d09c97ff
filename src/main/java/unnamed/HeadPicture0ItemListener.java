/*
 * Connects the head-picture list of CommTemplateHeadPicture0Feature to that feature. The list
 * hands each item over as an Object that is cast to File. A click passes the file to applyPicture.
 * A long click builds a preview dialog whose delete button gives the same file and feature to
 * DoneClickListener with kind 9, while its close button uses CancelClickListener with kind 11.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;

import java.io.File;

/**
 * The head pictures of CommTemplateHeadPicture0Feature: a click uses the picture, a long click
 * shows it large with delete and close buttons.
 */
public final class HeadPicture0ItemListener implements ItemClickCallback<Object>, ItemActionCallback<Object> {
    public final CommTemplateHeadPicture0Feature feature;

    public HeadPicture0ItemListener(CommTemplateHeadPicture0Feature feature) {
        this.feature = feature;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The item is cast to File, so the list must supply File items.
        feature.applyPicture((File) item);
    }

    @Override
    public void onItemLongClick(Object item, View view, int position) {
        File file = (File) item;
        CommViewFeatureHeadPictureDialogPreviewBinding preview =
                CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(feature.getContext()));
        // Glide loads the file into the preview centre-cropped and shows ic_tab_background until
        // the image is ready.
        Glide.with(feature.getContext()).load(file).centerCrop().placeholder(R.drawable.ic_tab_background).into(preview.img);
        // The dialog can be dismissed with back or by touching outside it, as well as with the
        // close button.
        new CommAlertDialog(feature.getContext(), false)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setView(preview.getRoot())
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                .setFirstBtn(R.string.delete, new DoneClickListener(feature, file, (byte) 9))
                .setSecondlyBtn(R.string.close, new CancelClickListener((byte) 11))
                .show();
    }
}
