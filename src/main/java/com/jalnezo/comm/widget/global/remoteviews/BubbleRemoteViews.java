/*
 * Builds a chat bubble from a rounded background with a tail, an avatar and a text, using one of
 * four layouts chosen by the style's horizontal gravity. Background and tail share the style color
 * and alpha. The avatar is padded to the head-size setting, and the wrapper's gravity is derived
 * from both the horizontal and vertical gravity settings. setChatText fills in the text later.
 */
package com.jalnezo.comm.widget.global.remoteviews;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature;
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import unnamed.RVView;
import unnamed.WidgetRenderResource;
import unnamed.JsonStore;
import unnamed.StyleRemoteViews;
import unnamed.DimensionUtils;
import unnamed.FontColorUtils;

public class BubbleRemoteViews extends StyleRemoteViews {
    public final WidgetRenderResource config;
    public final RVView parentLayout;
    public final RVImageView chatImage;
    public final RVTextView chatContent;


    public BubbleRemoteViews(WidgetRenderResource config, int bgAlpha) {
        // The gravity is read again for each test because the super call must come first, so no
        // local can hold it. RIGHT, TOP and BOTTOM each get their own layout; any other value,
        // LEFT included, gets the left one.
        super(config, CommLayoutGravityFeature.readGravityStyle(config.config) == Gravity.RIGHT ?
                R.layout.comm_remoteviews_bubble_right
                : CommLayoutGravityFeature.readGravityStyle(config.config) == Gravity.TOP ? R.layout.comm_remoteviews_bubble_top
                : CommLayoutGravityFeature.readGravityStyle(config.config)  == Gravity.BOTTOM ? R.layout.comm_remoteviews_bubble_bottom
                : R.layout.comm_remoteviews_bubble_left);

        this.config = config;

        JsonStore style = config.config;

        parentLayout = new RVView(this, R.id.parent_layout);
        RVView wgtViewLayout = new RVView(this, R.id.wgt_view_layout);
        RVImageView roundBgImg = new RVImageView(this, R.id.round_bg_img);
        RVImageView chatBubbleTail = new RVImageView(this, R.id.chat_bubble_tail);
        chatImage = new RVImageView(this, R.id.chat_img);
        chatContent = new RVTextView(this, R.id.chat_content);

        // 气泡
        roundBgImg.setColorBackground(style, config.retryCount, Color.alpha(config.retryCount), bgAlpha);
        // The tail is tinted with the same style color as the bubble, with the style alpha falling
        // back to the color's own alpha, so bubble and tail read as one shape.
        chatBubbleTail.setColorFilter(CommBgColorFeature.getColor(style, config.retryCount));
        chatBubbleTail.setImageAlpha(CommBgAlphaFeature.getAlpha(style, Color.alpha(config.retryCount)));

        // 内容
        chatContent.setTextColor(FontColorUtils.getFontColor(config));
        chatContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommFontSizeFeature.getFontSize(style, 14));
        chatImage.setHeadImg(style.getTyped("", String.class, "head"), R.drawable.img_avatar_16);

        int headSize = CommHeadSizeFeature.getHeadSize(style, 50);
        int px = DimensionUtils.dpToPx(getContext(), headSize);
        float viewSize = getContext().getResources().getDimension(R.dimen.head_size);
        // Centers the avatar in the head_size dimension, which getDimension returns in pixels. For
        // example, a 60 px view with a 50 dp head at density 1 gives (60 − 50) / 2 = 5 px.
        int padding = (int)((viewSize - px) / 2.0f);
        chatImage.setPadding(padding);
        int lval = CommLayoutGravityFeature.readGravityStyle(style);
        int vval = CommLayoutGravityVerFeature.readGravityStyle(style);

        // Side layouts pass the vertical gravity straight to the wrapper. A horizontal value that
        // is none of the four gravities uses the left layout but still takes the mapped branch
        // below.
        if (lval == Gravity.LEFT || lval == Gravity.RIGHT) {
            wgtViewLayout.setGravity(vval);
        } else {
        // In top and bottom layouts the vertical setting is mapped onto the horizontal axis: TOP
        // becomes LEFT, BOTTOM becomes RIGHT, and any other value is centered horizontally.
        int gravity;
        switch (vval) {
            case Gravity.TOP: gravity = Gravity.LEFT; break;
            case Gravity.BOTTOM: gravity = Gravity.RIGHT; break;
           default: gravity = Gravity.CENTER_HORIZONTAL;
        }
            wgtViewLayout.setGravity(gravity);
        }
    }

    /**
     * The bold flag is read on every call, so a style change takes effect on the next text set.
     */
    public final void setChatText(String content) {
        // bold
        boolean isBold = CommFontBoldFeature.isBold(config.config);
        chatContent.setTextWithBold(content, isBold);
    }
}
