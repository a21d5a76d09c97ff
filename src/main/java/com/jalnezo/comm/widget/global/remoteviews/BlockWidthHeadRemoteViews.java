/*
 * Builds the block layout: a colored background, a title whose color and size come from the style
 * store, and an optional head image padded to sit inside a 48 dp slot.
 */
package com.jalnezo.comm.widget.global.remoteviews;

import android.graphics.Color;
import android.util.TypedValue;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import unnamed.RVView;
import unnamed.WidgetRenderResource;
import unnamed.JsonStore;
import unnamed.StyleRemoteViews;
import unnamed.DimensionUtils;
import unnamed.FontColorUtils;
import unnamed.DesignDefaults;

public class BlockWidthHeadRemoteViews extends StyleRemoteViews {

    public final WidgetRenderResource config;
    public final RVView parentLayout;
    public final RVTextView titleText;
    public final RVImageView headImage;

    public BlockWidthHeadRemoteViews(WidgetRenderResource config) {
        super(config, R.layout.comm_remoteviews_block);
        this.config = config;

        parentLayout = new RVView(this, R.id.parent_layout);
        titleText = new RVTextView(this, R.id.title_tv);
        headImage = new RVImageView(this, R.id.head_img);

        new RVImageView(this, R.id.block_bg_img);
        JsonStore globalConfig = config.config;
        // The color's own alpha is the fallback alpha, with the default radius.
        setColorBackground(R.id.block_bg_img, globalConfig, config.retryCount, Color.alpha(config.retryCount), DesignDefaults.DEFAULT_RADIUS);

        JsonStore style = config.config;
        titleText.setTextColor(FontColorUtils.getFontColor(style, config.lastWidth));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommFontSizeFeature.getFontSize(style, 14));
        // show_head defaults to true, so a store without that key shows the head. The head value
        // defaults to an empty string and is passed together with R.drawable.img_raccoon.
        boolean showHead = (boolean)style.getTyped(true, boolean.class, "show_head");
        if (showHead) {
            headImage.setViewVisible();
            headImage.setHeadImg(style.getTyped("", String.class, "head"), R.drawable.img_raccoon);
        } else {
            headImage.setViewGone();
        }
        int headSize = CommHeadSizeFeature.getHeadSize(style, 48);
        int px = DimensionUtils.dpToPx(getContext(), headSize);
        // Centers the head in a 48 dp box by padding each side with half the difference. For
        // example, at density 2 a head size of 40 gives (96 − 80) / 2 = 8 px.
        int padding = (int)((DimensionUtils.dpToPx(getContext(), 48) - px) / 2.0f);
        headImage.setPadding(padding);
    }
}
