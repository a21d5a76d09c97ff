/*
 * Three-way vertical alignment picker for "gravity_ver", which defaults to CENTER_VERTICAL.
 * onStyleChange picks the child to highlight, and highlightGravity draws the checked and plain
 * states. Clicks send TOP, BOTTOM or CENTER_VERTICAL through notifyStyle. readGravityStyle gives
 * other code the same value, limited to those three constants.
 */
package com.jalnezo.comm.widget.global.feature;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLayoutGravityVerBinding;

import unnamed.JsonStore;
import unnamed.Logger;

public class CommLayoutGravityVerFeature extends AbsVBFeature<CommViewFeatureLayoutGravityVerBinding> {
    /**
     * Rows line up with the children of verGravityLayout: top, center, bottom, each as a normal
     * and a checked icon.
     */
    public static final int[][] gravityIcons = new int[][]{
            {R.drawable.ic_bubble_layout_ver_gravity_top, R.drawable.ic_bubble_layout_ver_gravity_top_checked},
            {R.drawable.ic_bubble_layout_ver_gravity_center, R.drawable.ic_bubble_layout_ver_gravity_center_checked},
            {R.drawable.ic_bubble_layout_ver_gravity_bottom, R.drawable.ic_bubble_layout_ver_gravity_bottom_checked},
    };

    @Override
    public final void onInit(JsonStore store) {
        onStyleChange(store);
        VerGravityClickListener listener = new VerGravityClickListener();
        vb.verTop.setOnClickListener(listener);
        vb.verCenter.setOnClickListener(listener);
        vb.verBottom.setOnClickListener(listener);
    }

    @Override
    public final void onStyleChange(JsonStore store) {
        // Anything but TOP or BOTTOM highlights center, matching how readGravityStyle clamps.
        int gravity = store.getTyped(Gravity.CENTER_VERTICAL, int.class, "gravity_ver");
        if (gravity == Gravity.TOP) {
            highlightGravity(R.id.ver_top);
        } else if (gravity == Gravity.BOTTOM) {
            highlightGravity(R.id.ver_bottom);
        } else {
            highlightGravity(R.id.ver_center);
        }
    }

    /**
     * The argument is a view id. Children must be LinearLayouts with an image first and text
     * second, and no more than three of them, to fit gravityIcons.
     */
    public final void highlightGravity(int gravity) {
        final int count = vb.verGravityLayout.getChildCount();
        int colorPrimary = getContext().getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < count; i++) {
            LinearLayout layout = (LinearLayout) vb.verGravityLayout.getChildAt(i);
            ImageView img = (ImageView) layout.getChildAt(0);
            TextView textTv = (TextView) layout.getChildAt(1);
            int id = layout.getId();
            if (id == gravity) {
                img.setImageResource(gravityIcons[i][1]);
                textTv.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
                textTv.setTextColor(0xFFFFFFFF);
            } else {
                img.setImageResource(gravityIcons[i][0]);
                textTv.setBackgroundTintList(ColorStateList.valueOf(0xFFFFFF));
                textTv.setTextColor(0x99000000);
            }
        }
    }

    public static int readGravityStyle(JsonStore store) {
        // Clamps unknown values: a stored LEFT (3) comes back as CENTER_VERTICAL (16), while TOP
        // (48) and BOTTOM (80) pass through.
        int gravity = store.getTyped(Gravity.CENTER_VERTICAL, int.class, "gravity_ver");
        if (gravity != Gravity.TOP && gravity != Gravity.BOTTOM && gravity != Gravity.CENTER_VERTICAL) {
            gravity = Gravity.CENTER_VERTICAL;
        }
        return gravity;
    }

    public final class VerGravityClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            int id = view.getId();
            // Unmatched ids count as center, so the three views can only ever send TOP, BOTTOM or
            // CENTER_VERTICAL.
            int gravity = id == R.id.ver_top ? Gravity.TOP :
                    (id == R.id.ver_bottom ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
            Logger.debug("notify gravity=" + gravity);
            notifyStyle("gravity_ver", gravity);
        }
    }


}
