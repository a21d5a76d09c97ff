/*
 * Handles all four picture and blur callbacks of one background-picture feature with a single
 * object. Item callbacks receive the list's File entries: a click passes the file to the feature,
 * and a long click opens a large preview dialog. That dialog's delete button is DoneClickListener
 * kind 9, which deletes the file and redraws the list from the current style. The slider reports
 * twice: every move only refreshes the number shown, and the stored blur value is written once,
 * when the slider settles.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.slider.Slider;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

import java.io.File;

/**
 * The picture list and blur slider of CommBgPictureFeature: a click makes the picture the
 * background, a long click shows it large with delete and close; moving the slider updates its
 * number, letting go stores "bg_picture_blur".
 */
public final class FeatureListener implements ItemClickCallback<Object>, ItemActionCallback<Object>,
        IconThumbSlider.OnValueSettledListener, IconThumbSlider.OnChangeListener {
    public final CommBgPictureFeature feature;

    public FeatureListener(CommBgPictureFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The item is cast to File, so the list adapter must supply File entries.
        feature.switchPicture((File) item);
    }

    @Override
    public void onItemLongClick(Object item, View view, int position) {
        File file = (File) item;
        // The preview layout is inflated without a parent because it becomes the dialog's content
        // view.
        CommViewFeatureHeadPictureDialogPreviewBinding preview =
                CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(feature.getContext()));
        // The placeholder is shown while Glide loads the file, and centerCrop fills the preview
        // without distorting the picture.
        Glide.with(feature.getContext()).load(file).centerCrop().placeholder(R.drawable.ic_tab_background).into(preview.img);
        new CommAlertDialog(feature.getContext(), false)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setView(preview.getRoot())
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                .setFirstBtn(R.string.delete, new DoneClickListener(feature, file, (byte) 9))
                .setSecondlyBtn(R.string.close, new CancelClickListener((byte) 11))
                .show();
    }

    @Override
    public void onValueSettled(float value) {
        // The cast drops the fraction, so a settled value of 12.7 is stored as 12.
        feature.notifyStyle("bg_picture_blur", (int) value);
    }

    @Override
    public void onChange(Slider slider, float value, boolean fromUser) {
        // Only the number shown changes here; nothing is stored until onValueSettled.
        feature.updateSliderNum(value);
    }
}
