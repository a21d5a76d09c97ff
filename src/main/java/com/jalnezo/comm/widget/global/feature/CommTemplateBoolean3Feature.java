/*
 * Reuses the single-checkbox layout of the boolean-0 template with a fixed title, binding it to
 * the "boolean_3" style value, which defaults to false. onInit syncs the checkbox before attaching
 * a CheckedChangeListener that gets action code 3, so the initial state is not reported.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean0Binding;

import unnamed.CheckedChangeListener;
import unnamed.JsonStore;

public class CommTemplateBoolean3Feature extends AbsVBFeature<CommViewFeatureBoolean0Binding> {

    public final String showMoreText = "显示更多日历事件";

    @Override
    public final void onInit(final JsonStore style) {

        vb.normalBooleanTitleTv.setText(showMoreText);
        vb.normalBooleanTitleTv.setVisibility(View.VISIBLE);
        vb.vipBooleanTitleTv.setVisibility(View.GONE);

        // Must come before the listener is attached, or setting the initial state could be
        // reported as a change.
        onStyleChange(style);

        vb.cbBoolean0.setOnCheckedChangeListener(new CheckedChangeListener(this, style, (byte) 3));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        // Any stored value other than true, including a missing key, leaves the box unchecked.
        boolean boolean0 = (boolean) style.getTyped(false, boolean.class, "boolean_3") == true;
        vb.cbBoolean0.setChecked(boolean0);
    }


}
