/*
 * Lets the user pick one of three body background images for style 1 and marks the current one.
 * onInit fills bodyBgImages, applies the stored choice through onStyleChange, then gives each
 * image a listener that sends its tag to notifyStyle under "time_style_1_body_bg", the same key
 * onStyleChange reads.
 */
package com.jalnezo.widget.time.feature;

import android.view.View;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeStyle1BodyBgFeatureBinding;

import java.util.HashMap;

import unnamed.JsonStore;

public class Style1BodyBgFeature extends AbsVBFeature<AppwidgetTimeStyle1BodyBgFeatureBinding> {

    /**
     * Maps a body background name to a drawable resource id, filled once in the static block and
     * shared by all instances.
     */
    public static final HashMap<String, Integer> bodyBgDrawables;

    static {
        bodyBgDrawables = new HashMap<>();
        bodyBgDrawables.put("grid", R.drawable.appwidget_time_style_1_paper_bg_1);
        bodyBgDrawables.put("crease", R.drawable.appwidget_time_style_1_paper_bg_4);
        bodyBgDrawables.put("point", R.drawable.appwidget_time_style_1_paper_bg_5);
    }

    public ImageView[] bodyBgImages;

    @Override
    public final void onInit(JsonStore jsonStore) {
        // Must be assigned before onStyleChange, which iterates this array and would throw
        // NullPointerException on a null field.
        bodyBgImages = new ImageView[]{
                vb.gridImg,
                vb.creaseImg,
                vb.pointImg
        };
        onStyleChange(jsonStore);
        for (ImageView imageView : bodyBgImages){
            imageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Each image needs a tag, since a null tag makes toString() throw here.
                    String newBgName = imageView.getTag().toString();
                    notifyStyle("time_style_1_body_bg", newBgName);
                }
            });
        }
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        String bodyBg = jsonStore.getTyped("grid", String.class,"time_style_1_body_bg");
        for (ImageView imageView : bodyBgImages){
            // Every image is set true or false in one pass; with stored value "point" only images
            // tagged "point" end up selected.
            imageView.setSelected(bodyBg.equals(imageView.getTag().toString()));
        }
    }

}
