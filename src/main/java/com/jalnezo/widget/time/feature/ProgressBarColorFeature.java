/*
 * Keeps five color buttons in btnWrap in step with the stored "progress_bar_color" string. onInit
 * gives every child of btnWrap a ViewClickHandler built with code 18 and this feature, and
 * onStyleChange deselects all children before selecting the button whose name matches the stored
 * value.
 */
package com.jalnezo.widget.time.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureProgressBarColorBinding;

import unnamed.JsonStore;
import unnamed.ViewClickHandler;

public class ProgressBarColorFeature extends AbsVBFeature<AppwidgetTimeViewFeatureProgressBarColorBinding> {

    @Override
    public final void onInit(JsonStore jsonStore) {
        for (int i = vb.btnWrap.getChildCount() - 1; i >= 0; i--) {
            vb.btnWrap.getChildAt(i).setOnClickListener(new ViewClickHandler((byte) 18, this));
        }
    }

    /**
     * Covers every child of btnWrap, whether or not it is one of the five named buttons.
     */
    public final void clearAllSelect(){
        for (int i = vb.btnWrap.getChildCount() - 1; i >= 0; i--) {
            vb.btnWrap.getChildAt(i).setSelected(false);
        }
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        String progressBarColor = jsonStore.getTyped("teal", String.class,"progress_bar_color");
        // Runs first so an earlier selection never stays beside the new one; a value matching none
        // of the five strings, such as "Teal" under case-sensitive equals, leaves nothing
        // selected.
        clearAllSelect();
        if("teal".equals(progressBarColor)){
            vb.teal.setSelected(true);
        } else if("blue".equals(progressBarColor)){
            vb.blue.setSelected(true);
        } else if("red".equals(progressBarColor)){
            vb.red.setSelected(true);
        } else if("white".equals(progressBarColor)){
            vb.white.setSelected(true);
        } else if("grey".equals(progressBarColor)){
            vb.grey.setSelected(true);
        }
    }
}
