/*
 * Edits the text and target date of the second template slot, in the same way as the first slot.
 * It uses template_t_a_d_text_2 and template_t_a_d_date_2 and click code 16, so the two slots keep
 * separate stored values. onInit wires the controls once. onStyleChange redraws the text and the
 * date line from the JsonStore after every change, including a change made by the picker.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.chenying.huawei.dialogwidget.R;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateTextAndDateBinding;

import unnamed.AppClickListener;
import unnamed.JsonStore;

public class CommTemplateTextAndDate2Feature extends AbsVBFeature<CommViewFeatureTemplateTextAndDateBinding> {

    public final String title;
    public final String hint;
    public final String defaultText;
    public final Long defaultDate = 0L;


    public CommTemplateTextAndDate2Feature(String title, String hint, String defaultText) {
        this.title = title;
        this.hint = hint;
        this.defaultText = defaultText;
    }

    @Override
    public final void onInit(JsonStore style) {
        vb.featureTitleTv.setText(title);

        // A null or empty hint keeps the hint defined in the layout.
        if (!TextUtils.isEmpty(hint)) {
            vb.textContent.setHint(hint);
        }

        vb.textContent.setOnClickListener(new AppClickListener(this, style, (byte) 16));

        vb.clickLayout.setOnClickListener(view -> {
            // A new builder is made on each tap, so every dialog reads the newest stored date.
            CardDatePickerDialog.Builder builder = new CardDatePickerDialog.Builder(getContext())
                    .setTitle(getString(R.string.pick_target_time))
                    .setChooseDateModel(1)
                    .setDisplayType(0, 1, 2)
                    .setOnChoose(getString(R.string.done), it -> {
                        // The key here must match the one read in onStyleChange; otherwise a
                        // picked date would never be shown.
                        notifyStyle("template_t_a_d_date_2", it);
                        return null;
                    });
            // With no stored date, the current time is passed as the fallback for the picker's
            // start value.
            builder.setDefaultTime(style.getTyped(System.currentTimeMillis(), Long.class, "template_t_a_d_date_2")).build().show();
        });

    }

    @Override
    public final void onStyleChange(JsonStore style) {

        vb.textContent.setText((String) style.getTyped(defaultText, String.class, "template_t_a_d_text_2"));

        // A value of 0 means no date has been picked, and the row then shows the "click to set"
        // prompt.
        if ((long) style.getTyped(0L, Long.class, "template_t_a_d_date_2") == 0) {
            vb.detailTv.setText(R.string.click_set_target_date);
        } else {
            // For example, a stored non-zero millisecond value is shown as its date only, with no
            // time of day, because only FORMAT_SHOW_DATE is set.
            vb.detailTv.setText(DateUtils.formatDateTime(getContext(), style.getTyped(defaultDate, Long.class, "template_t_a_d_date_2"), DateUtils.FORMAT_SHOW_DATE));
        }
    }
}
