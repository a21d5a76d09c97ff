/*
 * Lets the user choose between the app icon and a custom head image. The static isAppHead reads
 * "is_app_head" so other code can query the choice without a feature instance. onStyleChange
 * mirrors that choice into a radio group, and onInit applies it with the listener detached before
 * attaching a StyleChoiceCheckListener tagged 8.
 */
package com.jalnezo.widget.usage.stats.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureShowHeadTypeBinding;

import unnamed.JsonStore;
import unnamed.StyleChoiceCheckListener;

/**
 * 头部显示应用图标或自定义头像，默认应用图标
 */
public class ShowHeadTypeFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureShowHeadTypeBinding> {

    public static boolean isAppHead(JsonStore viewJson) {
        // A missing key counts as showing the app icon.
        return viewJson.getTyped(true, boolean.class, "is_app_head");
    }

    @Override
    public void onInit(JsonStore jsonStore) {
        vb.showHeadGroup.setOnCheckedChangeListener(null);
        onStyleChange(jsonStore);
        vb.showHeadGroup.setOnCheckedChangeListener(new StyleChoiceCheckListener(this, (byte)8));
    }

    @Override
    public void onStyleChange(JsonStore viewJson) {
        boolean appHead = isAppHead(viewJson);
        if (appHead) {
            vb.showHeadGroup.check(R.id.rb_app_icon);
        } else {
            vb.showHeadGroup.check(R.id.rb_custom_head);
        }
    }

}
