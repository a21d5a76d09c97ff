/*
 * Binds a square/normal radio group to the boolean "shape_type" style value. When nothing is
 * stored, the constructor's square flag decides which option is checked. onInit syncs the group
 * with its listener detached, then attaches a RadioCheckedListener so later user choices are
 * reported. onStyleChange can then be called again whenever the style changes.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSquareBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

/**
 * 是否固定为正方形组件尺寸
 */
public class CommSquareFeature extends AbsVBFeature<CommViewFeatureSquareBinding> {

    /**
     * 是否为正方形尺寸
     */
    public static boolean isSquareShape(JsonStore style) {
        // Uses false as the fallback, while isSquareShapeOr takes the fallback from the caller.
        return (boolean) style.getTyped(false, boolean.class, "shape_type") == true;
    }


    /**
     * 是否为正方形尺寸，若没找到则取默认
     */
    public static boolean isSquareShapeOr(JsonStore style, boolean defaultValue) {
        Object shapeType = style.getTyped(defaultValue, boolean.class, "shape_type");
        return (boolean) shapeType == true;
    }


    /**
     * 标题
     */
    public int titleRes;

    /**
     * Fallback for onStyleChange when the style has no "shape_type"; the no-argument constructor
     * leaves it false.
     */
    public boolean square; // 默认样式

    public CommSquareFeature() {
    }

    /**
     * @param square 是否是正方形样式
     */
    public CommSquareFeature(boolean square) {
        // Only this constructor sets the title resource that onInit passes to setText.
        this.titleRes = R.string.fixed_to_square;
        this.square = square;
    }

    @Override
    public final void onInit(final JsonStore style) {
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);
        vb.squareRb.setText(titleRes);
        // Detaching before the sync keeps the initial check() from firing the listener; the
        // listener is attached again once the state matches the style.
        vb.squareToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.squareToggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 18));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        // For example, new CommSquareFeature(true) with no stored value checks square_rb, and a
        // stored false still checks normal_rb.
        if (isSquareShapeOr(style, square)) {
            vb.squareToggleGroup.check(R.id.square_rb);
        } else {
            vb.squareToggleGroup.check(R.id.normal_rb);
        }
    }
}
