/*
 * Shows a tappable entry for choosing several apps and decodes the chosen package names from the
 * "pick_multiple_app" style value. The value is a JSON array of strings, which getPickedApps
 * parses with Gson. onInit sets the title and the click handler. onStyleChange does nothing, so
 * the view never refreshes from the style.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePickMultipleAppBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

/**
 * 多选 App 微件 功能
 */
public class CommPickMultipleAppFeature extends AbsVBFeature<CommViewFeaturePickMultipleAppBinding> {

    /**
     * 文本标题
     */
    public String title;

    public CommPickMultipleAppFeature() {
    }

    /**
     * Get all picked applications package.
     */
    public static List<String> getPickedApps(JsonStore style) {
        // The empty-string default makes Gson return null rather than a list. The stored form is a
        // JSON array such as ["com.example.a","com.example.b"].
        String apps = style.getTyped("", String.class, "pick_multiple_app");
        List<String> listOfString = (List<String>) new Gson().fromJson(apps, new TypeToken<List<String>>() {
        }.getType());
        // Turns the null from empty input into an empty mutable list, so callers never get null.
        if (listOfString == null) {
            return new ArrayList<>();
        }
        return listOfString;
    }

    @Override
    public final void onInit(JsonStore style) {
        // 设置标题
        vb.normalTitleTv.setVisibility(View.VISIBLE);
        vb.vipTitleTv.setVisibility(View.GONE);
        // title has to be assigned before onInit; if it is null or empty, the layout's own text
        // stays.
        if (!TextUtils.isEmpty(this.title)) {
            vb.normalTitleTv.setText(title);
            vb.vipTitleTv.setText(title);
        }

        // 添加点击事件
        vb.pickAppsLayout.setOnClickListener(new WidgetActionClickListener((byte) 1, this));
    }

    @Override
    public final void onStyleChange(JsonStore src) {
    }

    public CommPickMultipleAppFeature(int i) {
    }

}
