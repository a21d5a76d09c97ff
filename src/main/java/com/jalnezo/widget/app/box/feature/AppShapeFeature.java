/*
 * Shows the app shape choice as radio buttons whose tags hold shape strings, marking the one that
 * matches the style's app_shape entry with a teal background tint. onInit picks which title view
 * is visible from vipMode, draws the tints, then attaches a RadioCheckedListener built with this
 * feature and code 5. onShapeSelected stores the picked tag through notifyStyle. When vipMode is
 * on and ButtonClickAction.isAllowed returns false, it redraws from the current style instead.
 */
package com.jalnezo.widget.app.box.feature;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RadioButton;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureAppShapeBinding;

import unnamed.ButtonClickAction;
import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

/**
 * app形状
 */
public class AppShapeFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureAppShapeBinding> {

    // 是否vip功能
    public final boolean vipMode;

    public AppShapeFeature() {
        vipMode = true;
    }

    public static String get(JsonStore style) {
        return style.getTyped("block", String.class, "app_shape");
    }

    @Override
    public final void onInit(JsonStore style) {
        // vipMode is set to true by the only constructor, so featureTitleTvVip is shown and
        // featureTitleTvNormal is hidden.
        vb.featureTitleTvVip.setVisibility(vipMode ? View.VISIBLE : View.GONE);
        vb.featureTitleTvNormal.setVisibility(!vipMode ? View.VISIBLE : View.GONE);
        vb.appShapeToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.appShapeToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 5));
    }

    @Override
    public final void onStyleChange(JsonStore style) {

        String shape = get(style);

        int childCount = vb.appShapeToggleGroup.getChildCount();
        // Every child is cast to RadioButton and must carry a tag. Matching is by tag text, not by
        // checked state. Example: with app_shape "block", only the child tagged block gets the
        // teal_500 tint and every other child has its tint cleared.
        for (int i = 0; i < childCount; i++) {
            RadioButton radioButton = (RadioButton) vb.appShapeToggleGroup.getChildAt(i);
            String tag = radioButton.getTag().toString();
            if (shape.equals(tag)) {
                radioButton.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.teal_500)));
            } else {
                radioButton.setBackgroundTintList(null);
            }
        }
    }

    // 形状选中
    public final void onShapeSelected(int id) {
        RadioButton rb = vb.appShapeToggleGroup.findViewById(id);
        String shape = rb.getTag().toString();
        // Redrawing from getStyle puts the tint back on the stored shape, so a refused pick
        // changes no tint and writes nothing.
        if (vipMode && !ButtonClickAction.isAllowed(getContext())) {
            onStyleChange(getStyle());
        } else {
            notifyStyle("app_shape", shape);
        }
    }
}
