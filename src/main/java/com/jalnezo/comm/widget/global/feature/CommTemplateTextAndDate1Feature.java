/*
 * Edits the text and target date of the first template slot. onInit runs once: it sets the title
 * and hint and wires the two click targets. onStyleChange redraws both values from the JsonStore
 * whenever the style changes. The text row goes to an AppClickListener with code 15. The date row
 * opens a card date picker, and its chosen value goes to notifyStyle under template_t_a_d_date_1,
 * the key onStyleChange reads back.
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

public class CommTemplateTextAndDate1Feature extends AbsVBFeature<CommViewFeatureTemplateTextAndDateBinding> {

    public final String title;
    public final String hint;
    public final String defaultText;
    public final Long defaultDate = 0L;


    public CommTemplateTextAndDate1Feature(String title, String hint, String defaultText) {
        this.title = title;
        this.hint = hint;
        this.defaultText = defaultText;
    }

    @Override
    public final void onInit(JsonStore style) {
        vb.featureTitleTv.setText(title);

        // An empty or null hint leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(hint)) {
            vb.textContent.setHint(hint);
        }

        vb.textContent.setOnClickListener(new AppClickListener(this, style, (byte) 15));

        vb.clickLayout.setOnClickListener(view -> {
            // The picker's onChoose callback is a Kotlin-style lambda, so it must return null to
            // satisfy its return type.
            CardDatePickerDialog.Builder builder = new CardDatePickerDialog.Builder(getContext()).setTitle(getString(R.string.pick_target_time)).setChooseDateModel(1).setDisplayType(0, 1, 2).setOnChoose(getString(R.string.done), it -> {
                notifyStyle("template_t_a_d_date_1", it);
                return null;
            });
            // The picker starts from the stored date, with the current time passed as the
            // fallback.
            builder.setDefaultTime(style.getTyped(System.currentTimeMillis(), Long.class, "template_t_a_d_date_1")).build().show();
        });

    }

    @Override
    public final void onStyleChange(JsonStore style) {

        // The cast is needed because getTyped's result is not typed as String at this call.
        vb.textContent.setText((String) style.getTyped(defaultText, String.class, "template_t_a_d_text_1"));

        // Zero is both the fallback and the "not chosen" marker, so a zero date shows the prompt
        // string.
        if ((long) style.getTyped(0L, Long.class, "template_t_a_d_date_1") == 0) {
            vb.detailTv.setText(R.string.click_set_target_date);
        } else {
            // Only the date part is formatted, in the device locale; this branch is reached only
            // for a non-zero stored value.
            vb.detailTv.setText(DateUtils.formatDateTime(getContext(), style.getTyped(defaultDate, Long.class, "template_t_a_d_date_1"), DateUtils.FORMAT_SHOW_DATE));
        }
    }
}
