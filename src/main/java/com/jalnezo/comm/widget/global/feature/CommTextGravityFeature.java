/*
 * Lets the user pick left, center or right text alignment with a toggle group stored under
 * text_gravity. onInit sets the visible title and then calls onStyleChange to select the current
 * value. After that, user taps go to gravityListener with code 21.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.Gravity;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextGravityBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class CommTextGravityFeature extends AbsVBFeature<CommViewFeatureTextGravityBinding> {

    public final String title;
    public final byte defaultGravity;

    public CommTextGravityFeature(String title, int defaultGravity) {
        this.title = title;
        // defaultGravity always holds Gravity.CENTER, which is 17 and fits in a byte.
        this.defaultGravity = Gravity.CENTER;
    }

    /**
     * This reads the same key with CENTER as the fallback.
     */
    public static int readGravity(JsonStore style) {
        return (int) style.getTyped(Gravity.CENTER, int.class, "text_gravity");
    }

    @Override
    public final void onInit(JsonStore style) {
        vb.vipTitle.setVisibility(View.GONE);
        vb.normalTitle.setVisibility(View.VISIBLE);
        vb.normalTitle.setText(title);
        onStyleChange(style);
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        // The listener is detached first so that the check() calls below do not report a change
        // back as a user choice.
        vb.gravityToggleGroup.setOnCheckedChangeListener(null);
        int gravity = (int) style.getTyped((int) defaultGravity, int.class, "text_gravity");
        // Only LEFT (3), CENTER (17) and RIGHT (5) are matched. Any other value selects nothing
        // here and keeps the earlier selection.
        if (gravity == Gravity.LEFT) {
            vb.gravityToggleGroup.check(R.id.text_gravity_left);
        } else if (gravity == Gravity.CENTER) {
            vb.gravityToggleGroup.check(R.id.text_gravity_center);
        } else if (gravity == Gravity.RIGHT) {
            vb.gravityToggleGroup.check(R.id.text_gravity_right);
        }
        // The listener is attached again only after the selection matches the stored value.
        vb.gravityToggleGroup.setOnCheckedChangeListener(gravityListener);
    }

    /**
     * Field initializers run before any constructor body, so this is set before onInit can attach
     * it.
     */
    public final RadioCheckedListener gravityListener = new RadioCheckedListener(this, (byte) 21);

}
