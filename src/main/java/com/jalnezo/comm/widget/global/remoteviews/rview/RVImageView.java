/*
 * Drives one image view inside a StyleRemoteViews, and most setters forward a single value under
 * this wrapper's view id. The setBackground overloads fill in defaults and converge on
 * StyleRemoteViews.setBackground. setColorBackground turns a colour from a JsonStore into a tinted
 * rounded drawable, and setImageScheme decodes a local file into a bitmap with Glide. Tint colours
 * are forced opaque, and translucency is carried by setImageAlpha.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;

import java.util.concurrent.ExecutionException;

import unnamed.ClickTracker;
import unnamed.DesignDefaults;
import unnamed.JsonStore;
import unnamed.Logger;
import unnamed.WidgetRenderResource;
import unnamed.StyleRemoteViews;
import unnamed.RVView;
import unnamed.ViewTintHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RVImageView extends RVView {

    /**
     * {@link android.R.styleable#ImageView_adjustViewBounds}
     */
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        remoteViews.setBoolean(viewId, "setAdjustViewBounds", adjustViewBounds);
    }

    /**
     * The float radiusDp is passed in the radiusAlpha position of the eight-argument overload. The
     * int radius position gets DesignDefaults.DEFAULT_RADIUS, with blend value 16777215
     * (0x00FFFFFF) and alpha 255 fixed.
     */
    public void setBackground(WidgetRenderResource bgKey, float radiusDp, int color, boolean autoSwitchMode) {
        setBackground(bgKey, 16777215, 255,
                DesignDefaults.DEFAULT_RADIUS, false, radiusDp, color, autoSwitchMode);
    }

    public void setBackground(WidgetRenderResource bgKey, boolean fill, float radiusDp, int color, boolean autoSwitchMode) {
        setBackground(bgKey, 16777215, 255,
                DesignDefaults.DEFAULT_RADIUS, fill, radiusDp, color, autoSwitchMode);
    }

    /**
     * Resolves through the (bgKey, fill, radiusDp, color) overload with fill false and colour 0,
     * then through the one above with autoSwitchMode false.
     */
    public void setBackground(WidgetRenderResource bgKey, float radiusDp) {
        setBackground(bgKey, false, radiusDp, 0);
    }

    public void setBackground(WidgetRenderResource bgKey, boolean fill, float radiusDp) {
        setBackground(bgKey, fill, radiusDp, 0);
    }

    public void setBackground(WidgetRenderResource bgKey, boolean fill, float radiusDp, int color) {
        setBackground(bgKey, fill, radiusDp, color, false);
    }

    public void setBackground(WidgetRenderResource bgKey, float radiusDp, int color) {
        setBackground(bgKey, false, radiusDp, color, false);
    }

    /**
     * This boolean named autoSwitchMode reaches the needFit position of the eight-argument
     * overload. That overload's own autoSwitchMode then ends up false, and colour is 0.
     */
    public void setBackground(WidgetRenderResource bgKey, int blendColor,
                              int alpha, int radiusDp, boolean autoSwitchMode, float radiusAlpha) {
        setBackground(bgKey, blendColor, alpha, radiusDp, autoSwitchMode, radiusAlpha, 0);
    }

    public void setBackground(WidgetRenderResource bgKey, int blendColor,
                              int alpha, int radiusDp, boolean autoSwitchMode, float radiusAlpha, int color) {
        setBackground(bgKey, blendColor, alpha, radiusDp, autoSwitchMode, radiusAlpha, color, false);
    }

    /**
     * Every setBackground overload except the (res, square) form ends in this call, so their real
     * behaviour lives in StyleRemoteViews.setBackground.
     */
    public void setBackground(WidgetRenderResource bgKey, int blendColor, int alpha, int radiusDp, boolean needFit, float radiusAlpha, int color, boolean autoSwitchMode) {
        remoteViews.setBackground(viewId, bgKey, blendColor, alpha, radiusDp, needFit, radiusAlpha, color, autoSwitchMode);
    }

    public void setBackground(WidgetRenderResource bgKey, int blendColor, int alpha, int radiusDp, boolean needFit) {
        setBackground(bgKey, blendColor, alpha, radiusDp, needFit, -1.0F);
    }

    public void setBackground(WidgetRenderResource bgKey, int blendColor, int alpha, int radiusDp) {
        setBackground(bgKey, blendColor, alpha, radiusDp, false, -1.0F);
    }

    public void setBackground(WidgetRenderResource res, boolean square) {
        remoteViews.setBackground(viewId, res, square);
    }

    public void setBackground(WidgetRenderResource bgKey) {
        setBackground(bgKey, 16777215, 255,
                DesignDefaults.DEFAULT_RADIUS, false);
    }

    /**
     * 读取配置中的 bg 颜色，设置对应圆角的资源并着色
     */
    public void setColorBackground(JsonStore bgKey, int defaultBgRes, int maskAlpha, int radiusDp) {
        String bgcolor = bgKey.getTyped("color://" + defaultBgRes, String.class, "bg");
        // Alpha and radius may be replaced by values the feature helpers read from the same store,
        // before either is used.
        maskAlpha = CommBgAlphaFeature.getAlpha(bgKey, maskAlpha);
        radiusDp = CommBgRadiusFeature.getRadius(bgKey, radiusDp);
        if (bgcolor.startsWith("color://#")) {
            bgcolor = bgcolor.substring(8);
            int mask = 16777215;// 16进制实现透明 XX+RGB -> XXRRGGBB ->其中XX用来进制透明度
            // If parsing fails, mask keeps 16777215, and the OR below turns it into 0xFFFFFFFF.
            try {
                mask = Color.parseColor(bgcolor);
            } catch (Exception ignore) {
            }
            setImageResource(ClickTracker.getRoundDrawableRes(radiusDp));
            // OR-ing 0xFF000000 forces full opacity, so 0x80FF0000 becomes 0xFFFF0000. Any alpha
            // in the string is dropped, and only maskAlpha controls translucency.
            setColorFilter(mask | 0xFF000000);
        } else if (bgcolor.startsWith("color://")) {
            int mask = Integer.parseInt(bgcolor.substring(8));
            setImageResource(ClickTracker.getRoundDrawableRes(radiusDp));
            setColorFilter(mask | 0xFF000000);
        }
        // Runs for both branches and also when neither prefix matches, in which case only the
        // image alpha changes.
        setImageAlpha(maskAlpha);
    }

    /**
     * Callers in this class OR in 0xFF000000 first, so the filter colour they send is opaque.
     */
    public void setColorFilter(int mask) {
        float[] colorAdjust = new float[3];
        colorAdjust[0] = Float.parseFloat("218");
        colorAdjust[1] = Float.parseFloat("0.59");
        colorAdjust[2] = Float.parseFloat("0.7");
        Color.colorToHSV(mask, colorAdjust);
        remoteViews.setInt(viewId, "setColorFilter", mask);
    }

    public RVImageView(StyleRemoteViews rv, int viewId) {
        super(rv, viewId);
    }

    public void setColorBackground(JsonStore bgKey) {
        remoteViews.setColorBackground(viewId, bgKey, 16777215, 255, DesignDefaults.DEFAULT_RADIUS);
    }

    /**
     * Splits one ARGB colour: for 0x80FF0000 the filter becomes 0xFFFF0000 and the image alpha
     * becomes 128.
     */
    public void setColorFilterWidthAlpha(int color) {
        setColorFilter(0xFF000000 | color);
        setImageAlpha(Color.alpha(color));
    }

    /**
     * 设置头像
     *
     * @param avatarId 头像id
     * @param defaultRes 默认资源
     */
    public void setHeadImg(String avatarId, int defaultRes) {
        remoteViews.setHeadImg(viewId, avatarId, defaultRes);
    }

    public void setImageAlpha(int alpha) {
        remoteViews.setInt(viewId, "setImageAlpha", alpha);
    }

    public void setImageBitmap(Bitmap bitmap) {
        remoteViews.setImageViewBitmap(viewId, bitmap);
    }

    public void setImageIcon(Icon icon) {
        remoteViews.setImageViewIcon(viewId, icon);
    }

    public void setImageLevel(int level) {
        remoteViews.setInt(viewId, "setImageLevel", level);
    }

    public void setImageResource(int res) {
        remoteViews.setImageViewResource(viewId, res);
    }

    /**
     *
     * @param imageScheme 图片地址
     * @param defaultImage 默认资源
     * @param radiusDp 圆角
     */
    public void setImageScheme(String imageScheme, int defaultImage, int maskAlpha, int radiusDp) {
        if (TextUtils.isEmpty(imageScheme)) {
            setImageResource(defaultImage);
            return;
        }
        if (imageScheme.startsWith("file://")) {
            final String assign = imageScheme.substring(7);
            final String local = remoteViews.getRenderResource().getRenderFile().getAbsolutePath() + "/" + assign;
            try {
                // get() blocks until Glide finishes, and Glide rejects that blocking call on the
                // main thread, so callers must be on a background thread. RoundedCorners needs a
                // radius above zero, which is why 0 becomes 1, and the value is taken as pixels.
                // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image keeps its own
                // size.
                final Bitmap bitmap = Glide.with(getContext()).asBitmap().load(local)
                        .placeholder(defaultImage).error(defaultImage)
                        .transform(new RoundedCorners(radiusDp == 0 ? 1 : radiusDp))
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                setImageBitmap(bitmap);
            } catch (ExecutionException | InterruptedException e) {
                Logger.error("RVImageView", "error", e);
                setImageResource(defaultImage);
            }
        } else {
            setImageResource(defaultImage);
        }
    }

    public void setImageTintBlendMode(BlendMode blendMode) {
        ViewTintHelper.setBlendMode(remoteViews, viewId, blendMode);
    }

    public void setImageTintList(ColorStateList tint) {
        ViewTintHelper.setTintList(remoteViews, viewId, tint);
    }

    public void setImageURI(Uri uri) {
        remoteViews.setUri(viewId, "setImageURI", uri);
    }

    public void setImg(String avatarId, int defaultRes) {
        remoteViews.setImg(viewId, avatarId, defaultRes);
    }

    public void setMaxHeight(int maxHeight) {
        remoteViews.setInt(viewId, "setMaxHeight", maxHeight);
    }

    public void setMaxWidth(int maxWidth) {
        remoteViews.setInt(viewId, "setMaxWidth", maxWidth);
    }

}
