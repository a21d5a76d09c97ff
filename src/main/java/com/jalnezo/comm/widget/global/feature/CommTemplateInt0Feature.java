/*
 * Shows a titled text field with the integer stored under "int_0", using 22 as the default
 * argument, and wires clicks to WidgetActionClickListener with byte 8. getIntValue is the single
 * reader of that key. showRangeToast builds a toast whose wording depends on which bounds are
 * given.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateStringBinding;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

/**
 * 全局模板组件 整数类型
 */
public class CommTemplateInt0Feature extends AbsVBFeature<CommViewFeatureTemplateStringBinding> {

    public final String title;
    public final String hint;
    public final byte defaultValue;
    public final boolean isVisible;
    public final boolean isEnabled;

    public final byte maxValue;

    public CommTemplateInt0Feature(String title) {
        this.title = title;
        this.hint = "";
        // These are bytes; getIntValue widens the default to int when it is passed in.
        this.defaultValue = 22;
        this.isVisible = true;
        this.isEnabled = true;
        this.maxValue = 31;
    }

    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.featureTitleTv.setText(title);
        if (!TextUtils.isEmpty(hint)) {
            vb.textContent.setHint(hint);
        }
        vb.textContent.setOnClickListener(new WidgetActionClickListener((byte) 8, this));
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        // Concatenating with "" turns the int into text, so a value of 22 shows as "22".
        vb.textContent.setText("" + getIntValue(jsonStore, defaultValue));
    }

    /**
     * Because it is static, the value can be read from any store without an instance; the caller
     * supplies the default.
     */
    public static int getIntValue(JsonStore jsonStore, int defaultValue) {
        return jsonStore.getTyped(defaultValue, int.class, "int_0");
    }

    /**
     * 显示文本范围提示
     */
    public final void showRangeToast(int min, int max) {
        String message;

        // Integer.MIN_VALUE and Integer.MAX_VALUE stand for no bound on that side. Example: (1,
        // 31) gives the between message, (1, Integer.MAX_VALUE) the greater-or-equal one, and
        // (Integer.MIN_VALUE, 31) the less-or-equal one. If both sides are unbounded, the last
        // branch runs with max.
        if (min > Integer.MIN_VALUE && max < Integer.MAX_VALUE) {
            message =  getContext().getString(R.string.number_should_between_x_and_y, min, max);
        } else if (min > Integer.MIN_VALUE) {
            message =  getContext().getString(R.string.number_should_greater_than_or_equal_to_x, min);
        } else {
            message = getContext().getString(R.string.number_should_less_than_or_equal_to_x, max);
        }

        ToastUtils.show(message);
    }

}
