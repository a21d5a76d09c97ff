/*
 * Supplies the titles of the four quadrants and attaches a click handler to the feature's wrap
 * view. Each title getter reads its own key, quadrant_title_0 to quadrant_title_3, and returns the
 * matching string resource instead when the stored value is null or empty. The view keeps no
 * style-driven state, so onStyleChange has nothing to update.
 */
package com.jalnezo.widget.todo.feature;

import android.text.TextUtils;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantFeatureBinding;

import unnamed.AppContextHolder;
import unnamed.JsonStore;
import unnamed.ViewClickHandler;

public class QuadrantFeature extends AbsVBFeature<AppwidgetTodoQuadrantFeatureBinding> {

    /**
     * The resource string is passed as the fallback and is also returned on an empty result. So an
     * explicitly stored "" for quadrant 0 still yields the resource title rather than a blank.
     */
    public static String getTitle0(JsonStore style){
        String defTitle0 = AppContextHolder.getContext().getString(R.string.appwidget_todo_quadrant_title_0);
        String title0 = style.getTyped(defTitle0, String.class, "quadrant_title_0");
        if (TextUtils.isEmpty(title0)){
            return defTitle0;
        }
        return title0;
    }
    public static String getTitle1(JsonStore style){
        String defTitle1 = AppContextHolder.getContext().getString(R.string.appwidget_todo_quadrant_title_1);
        String title1 = style.getTyped(defTitle1, String.class, "quadrant_title_1");
        if (TextUtils.isEmpty(title1)){
            return defTitle1;
        }
        return title1;
    }
    public static String getTitle2(JsonStore style){
        String defTitle2 = AppContextHolder.getContext().getString(R.string.appwidget_todo_quadrant_title_2);
        String title2 = style.getTyped(defTitle2, String.class, "quadrant_title_2");
        if (TextUtils.isEmpty(title2)){
            return defTitle2;
        }
        return title2;
    }
    public static String getTitle3(JsonStore style){
        String defTitle3 = AppContextHolder.getContext().getString(R.string.appwidget_todo_quadrant_title_3);
        String title3 = style.getTyped(defTitle3, String.class, "quadrant_title_3");
        if (TextUtils.isEmpty(title3)){
            return defTitle3;
        }
        return title3;
    }


    @Override
    public final void onInit(JsonStore style) {
        vb.wrap.setOnClickListener(new ViewClickHandler((byte) 22, this));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
    }
}
