/*
 * Four-way picker for "left_right_top_bottom_direction", which holds an Android Gravity constant
 * and defaults to LEFT. onStyleChange maps the stored value to a child view id, and
 * highlightGravity swaps icons and colours so only that child looks checked. Clicks map the view
 * id back to a Gravity constant and hand it to notifyStyle, so the store drives the highlight and
 * never the click itself. The row order in gravityIcons must match the child order of
 * gravityLayout.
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
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLayoutGravityBinding;

import unnamed.JsonStore;

public class CommLayoutGravityFeature extends AbsVBFeature<CommViewFeatureLayoutGravityBinding> {
    /**
     * Row i holds the normal and checked icons for child i of gravityLayout, in the order left,
     * right, top, bottom.
     */
    public static final int[][] gravityIcons = new int[][]{
            {R.drawable.ic_bubble_layout_gravity_left, R.drawable.ic_bubble_layout_gravity_left_checked},
            {R.drawable.ic_bubble_layout_gravity_right, R.drawable.ic_bubble_layout_gravity_right_checked},
            {R.drawable.ic_bubble_layout_gravity_top, R.drawable.ic_bubble_layout_gravity_top_checked},
            {R.drawable.ic_bubble_layout_gravity_bottom, R.drawable.ic_bubble_layout_gravity_bottom_checked},
    };

    @Override
    public final void onInit(JsonStore store) {
        // The highlight is drawn before the click listeners exist, so the stored value shows from
        // the first frame.
        onStyleChange(store);
        GravityClickListener listener = new GravityClickListener();
        vb.left.setOnClickListener(listener);
        vb.right.setOnClickListener(listener);
        vb.top.setOnClickListener(listener);
        vb.bottom.setOnClickListener(listener);
    }

    @Override
    public final void onStyleChange(JsonStore store) {
        // Values other than the four handled below call no highlight, so whatever was checked
        // before stays checked.
        int gravity = store.getTyped(Gravity.LEFT,int.class,"left_right_top_bottom_direction");
        if (gravity == Gravity.LEFT) {
            highlightGravity(R.id.left);
        } else if (gravity == Gravity.RIGHT) {
            highlightGravity(R.id.right);
        } else if (gravity == Gravity.TOP) {
            highlightGravity(R.id.top);
        } else if (gravity == Gravity.BOTTOM) {
            highlightGravity(R.id.bottom);
        }
    }

    /**
     * Takes a view id, not a Gravity value. Each child must be a LinearLayout with an ImageView at
     * index 0 and a TextView at index 1, and there can be at most four children, or the icon
     * lookup goes out of bounds.
     */
    public final void highlightGravity(int gravity) {
        final int count = vb.gravityLayout.getChildCount();
        int colorPrimary = getContext().getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < count; i++) {
            // Matching is by the child's id, and the icon row by its position, so reordering the
            // layout needs reordering the table too.
            LinearLayout layout = (LinearLayout) vb.gravityLayout.getChildAt(i);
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

    /**
     * Returns the stored value unchecked, unlike the vertical variant, which clamps to its three
     * values.
     */
    public static int readGravityStyle(JsonStore store) {
        return store.getTyped(Gravity.LEFT, int.class, "left_right_top_bottom_direction");
    }

    public final class GravityClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            int id = view.getId();
            // Any id other than right, top or bottom falls back to LEFT. Example: tapping bottom
            // sends Gravity.BOTTOM, which is 80.
            int gravity = id == R.id.right ? Gravity.RIGHT :
                    (id == R.id.top ? Gravity.TOP :
                            (id == R.id.bottom ? Gravity.BOTTOM : Gravity.LEFT));
            notifyStyle("left_right_top_bottom_direction", gravity);
        }
    }
}
