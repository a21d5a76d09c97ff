/*
 * Maps stored paper background style names to drawable resources and keeps a row of three image
 * options in sync with the "paper_style_bg" value in a JsonStore. The static lookup turns a style
 * name into a drawable for callers. On the instance side, the image whose tag equals the stored
 * name is marked selected, and a tapped image reports its tag back as the new value. onInit must
 * fill bgViews before the first onStyleChange, because that method loops over the array.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePaperBgBinding;

import java.util.HashMap;

import unnamed.FeatureDialogHandler;
import unnamed.JsonStore;

/**
 * 纸张背景样式
 */
public class CommPaperBgFeature extends AbsVBFeature<CommViewFeaturePaperBgBinding> {


    /**
     * Raw map from style name to drawable id, filled once in the static block below.
     * getPaperBgResource casts each value it reads to Integer.
     */
    public static final HashMap styleResources = new HashMap(); // 样式资源映射

    static {
        FeatureDialogHandler.putPair(R.drawable.img_paper_bg_1,styleResources, "grid", R.drawable.img_paper_bg_4,"crease");
        styleResources.put("point",R.drawable.img_paper_bg_5);
    }

    /**
     * 获取纸张背景资源
     */
    public static int getPaperBgResource(JsonStore style, String defaultStyle) {
        String achromatic = style.getTyped(defaultStyle, String.class, "paper_style_bg");
        // A missing or unknown name yields null here, and so does null itself, since HashMap
        // accepts null keys. For example, "point" gives img_paper_bg_5, while an unmapped name
        // such as "wave" falls back to img_paper_bg_1.
        Integer integer = (Integer) styleResources.get(achromatic);
        if (integer == null) {
            return R.drawable.img_paper_bg_1;
        }
        return integer;
    }

    public ImageView[] bgViews;


    @Override
    public final void onInit(final JsonStore style) {
        // Fixed order of grid, crease, point; nothing reads the index, only each view's tag.
        bgViews = new ImageView[3];
        bgViews[0] = vb.gridImg;
        bgViews[1] = vb.creaseImg;
        bgViews[2] = vb.pointImg;
        // Runs before the click listeners are attached, so the initial selection is never reported
        // through notifyStyle.
        onStyleChange(style); // 样式适配

        // 设置图片的点击事件
        for (final ImageView bgView : bgViews) {
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the value written to the store, so layout tags have to match the
                    // names onStyleChange compares against.
                    String styleName = bgView.getTag().toString(); // 获取当前纸张样式
                    notifyStyle("paper_style_bg", styleName); // 通知数值变更的样式
                }
            });
        }
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        // 通知图片的视觉切换
        String achromatic = style.getTyped("grid", String.class, "paper_style_bg");
        for (ImageView bgView : bgViews) {
            // When the stored name equals a tag, exactly that view is selected; an unrecognised
            // name leaves all three unselected.
            bgView.setSelected(achromatic.equals(bgView.getTag().toString()));
        }
    }

}
