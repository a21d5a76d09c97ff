package com.jalnezo.comm.widget.global.remoteviews;

import android.graphics.Color;
import android.util.TypedValue;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import unnamed.BgDefaults;
import unnamed.CommUtils;
import unnamed.RVLayout;
import unnamed.RenderResource;
import unnamed.WidgetStyle;

public class BlockWidthHeadRemoteViews extends StyleRemoteViews {

    public final RenderResource config;
    public final RVLayout parentLayout;
    public final RVTextView titleText;
    public final RVImageView headImage;

    public BlockWidthHeadRemoteViews(RenderResource config) {
        super(config, R.layout.comm_remoteviews_block);
        this.config = config;

        parentLayout = new RVLayout(this, R.id.parent_layout);
        titleText = new RVTextView(this, R.id.title_tv);
        headImage = new RVImageView(this, R.id.head_img);

        new RVImageView(this, R.id.block_bg_img);
        WidgetStyle globalConfig = config.style;
        // The color's own alpha is passed alongside BG_ALPHA as the fallback.
        setColorBackground(R.id.block_bg_img, globalConfig, config.bgColor, Color.alpha(config.bgColor), BgDefaults.BG_ALPHA);

        WidgetStyle style = config.style;
        titleText.setTextColor(CommUtils.resolveTextColor(style, config.textColor));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommFontSizeFeature.getFontSize(style, 14));
        // show_head defaults to true, and the head key defaults to an empty string.
        boolean showHead = (boolean)style.get(true, boolean.class, "show_head");
        if (showHead) {
            headImage.setViewVisible();
            headImage.setHeadImg((String) style.get("", String.class, "head"), R.drawable.img_raccoon);
        } else {
            headImage.setViewGone();
        }
        // The padding centres the head inside a 48dp slot. For example, a 40dp head at density 2
        // gives (96 - 80) / 2 = 8px. A head larger than 48dp makes the padding negative.
        int headSize = CommHeadSizeFeature.getHeadSize(style, 48);
        int px = CommUtils.dp2px(getContext(), headSize);
        int padding = (int)((CommUtils.dp2px(getContext(), 48) - px) / 2.0f);
        headImage.setPadding(padding);
    }
}
