/*
 * Lets the user pick where square content sits: top-left, center or bottom-right. The selection is
 * shown in a radio-style group, and the whole row is shown or hidden through CommSquareFeature.
 * The gravity value is read from a numeric "square_gravity" code when present, otherwise from
 * "android_square_gravity". The constructor chosen sets both the fallback gravity and the fallback
 * visibility.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.Gravity;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAndroidSquareGravityBinding;

import unnamed.FeatureCheckListener;
import unnamed.JsonStore;

public class CommAndroidSquareGravityFeature extends AbsVBFeature<CommViewFeatureAndroidSquareGravityBinding> {

    public final boolean visible;
    /**
     * Fallback gravity used when neither key is stored. Both possible values fit in a byte: CENTER
     * is 17 and TOP|LEFT is 51.
     */
    public final byte gravity;

    // These variants default to centered gravity; the argument is ignored.
    public CommAndroidSquareGravityFeature(int ignored) {
        visible = true;
        gravity = Gravity.CENTER;
    }

    public CommAndroidSquareGravityFeature(Object ignored) {
        gravity = Gravity.CENTER;
        visible = true;
    }

    public CommAndroidSquareGravityFeature() {
        this(true);
    }

    /**
     * The no-argument constructor lands here with visible set to true, which gives a default of
     * top-left.
     */
    public CommAndroidSquareGravityFeature(boolean visible) {
        gravity = Gravity.TOP | Gravity.LEFT;
        this.visible = visible;
    }

    /**
     * "square_gravity" takes precedence when stored: 0 maps to CENTER, 2 to BOTTOM|RIGHT, and any
     * other number, such as 1, to TOP|LEFT. Only when it is absent is "android_square_gravity"
     * read, with v as the default.
     */
    public static int getSquareGravity(JsonStore jsonStore, int v) {
        Integer originGravity = jsonStore.getTyped(null, int.class, "square_gravity");
        if (originGravity != null) {
            if (originGravity == 0){
                return Gravity.CENTER;
            }
            if (originGravity == 2){
                return Gravity.BOTTOM | Gravity.RIGHT;
            }
            return Gravity.TOP | Gravity.LEFT;
        }

        return jsonStore.getTyped(v, int.class, "android_square_gravity");
    }

    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.featureTitleTvVip.setVisibility(View.GONE);
        vb.featureTitleTvNormal.setVisibility(View.VISIBLE);

        // Detached so that check() in onStyleChange does not reach the listener before it is
        // attached again below.
        vb.androidSquareGravityToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(jsonStore);
        vb.androidSquareGravityToggleGroup.setOnCheckedChangeListener(new FeatureCheckListener(this, jsonStore, (byte) 0));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        int squareGravity = getSquareGravity(jsonStore, gravity);

        // Only exact matches select a corner. Any other stored gravity value, not only CENTER,
        // selects the center button.
        if (squareGravity == (Gravity.TOP | Gravity.LEFT)) {
            vb.androidSquareGravityToggleGroup.check(R.id.android_top_let_rb);
        } else if (squareGravity == (Gravity.BOTTOM | Gravity.RIGHT)) {
            vb.androidSquareGravityToggleGroup.check(R.id.android_bottom_right_rb);
        } else {
            vb.androidSquareGravityToggleGroup.check(R.id.android_center_rb);
        }

        // The visible flag is the fallback passed to CommSquareFeature.isSquareShapeOr.
        vb.getRoot().setVisibility(CommSquareFeature.isSquareShapeOr(jsonStore, visible) ? View.VISIBLE : View.GONE);
    }

}
