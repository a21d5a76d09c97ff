package unnamed;

import android.content.Intent;
import android.graphics.Color;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.SDKWidget;
import com.jalnezo.widget.config.ConfigWidget;

import java.util.HashMap;

/**
 * Applies theme colors to a widget's config and adds the shared top-layout overlays
 * (VIP tip, edit mode) and the view padding to its remote views.
 */
public abstract class WidgetStyler {

    /**
     * 列表小部件的 RemoteViewsService
     */
    public abstract Class<?> getAppWidgetService();

    /**
     * 接收小部件点击的服务
     */
    public abstract Class<?> getAppCoreService();

    /**
     * Picks fixed dark or light colors depending on {@code ctx.dirty}; when the dark theme is
     * active they are written into the config at full alpha.
     */
    public void applyDefaultTheme(WidgetRenderResource ctx) {
        // retryCount holds the background color and lastWidth the font color, as the writes into
        // config below show. ctx.dirty picks the dark pair when true and the light pair when
        // false.
        JsonStore config = ctx.config;
        if (ctx.dirty) {
            ctx.retryCount = 0xFF1A1A1B;  // near-black
            ctx.lastWidth = Color.WHITE;
        } else {
            String themeTag = DesignDefaults.TAG;
            ctx.retryCount = 0xFFFFFFFF;  // pure white
            ctx.lastWidth = 0xFF263238;
        }
        // Both branches set the context colors, but config is written only in dark mode. Outside
        // dark mode the config keeps whatever colors it already had.
        if (DesignDefaults.isDarkMode()) {
            CommBgColorFeature.apply(config, ctx.retryCount);
            CommBgAlphaFeature.apply(config, 255);
            config.put("font_color", ctx.lastWidth);
            CommFontAlphaFeature.apply(config, 255);
        }
    }

    /**
     * Copies the current theme's colors into the context and, when the dark theme is active,
     * into the config as well.
     */
    public void applyCurrentTheme(WidgetRenderResource ctx) {
        // Saves whether dark mode is on, so a later applyDefaultTheme picks the matching fixed
        // colors.
        ctx.dirty = DesignDefaults.isDarkMode();
        JsonStore config = ctx.config;
        ctx.retryCount = DesignDefaults.isDarkMode()
                ? DesignDefaults.defaultBgColor
                : Color.WHITE;
        ctx.lastWidth = DesignDefaults.defaultFontColor();
        if (DesignDefaults.isDarkMode()) {
            CommBgColorFeature.apply(config, ctx.retryCount);
            // The background alpha comes from the color's own alpha byte, where applyDefaultTheme
            // always forces 255. For example, an alpha byte of 0x80 gives 128.
            CommBgAlphaFeature.apply(config, Color.alpha(ctx.retryCount));
            config.put("font_color", ctx.lastWidth);
            // The font alpha is always 255, whatever the alpha of the font color.
            CommFontAlphaFeature.apply(config, 255);
        }
    }

    /**
     * Rebuilds the top layout with the VIP tip and the edit-mode overlay when they apply,
     * then sets the configured padding on the widget view.
     */
    public WidgetRemoteViews decorateTopLayout(WidgetRenderResource ctx, WidgetRemoteViews views) {
        WidgetInfo info = ctx.widgetInfo;
        // This is an exact class match, so subclasses of ConfigWidget are still decorated.
        if (info.clazz == ConfigWidget.class) {
            return views;  // the config widget gets no top layout or padding
        }
        // Clearing first keeps repeated calls from stacking overlays.
        views.removeAllViews(R.id.wgt_top_layout);

        // The VIP tip needs both the vipOnly flag and a true result from needVipTips.
        if (info.needVip && SDKWidget.Companion.needVipTips(1, ctx.key)) {
            StyleRemoteViews wrap = new StyleRemoteViews(ctx, R.layout.comm_remoteviews_need_vip_tip);
            HashMap<Integer, RVView> refs = new HashMap<>();
            RVView vipTips = new RVLinearLayout(wrap, R.id.wrap_vip_tips);
            refs.put(R.id.wrap_vip_tips, vipTips);
            vipTips.setOnClickListener(new Intent()
                    .setAction("action_widget_comm_click")
                    .putExtra("_tag", "vip_tips"));
            // The VIP tip is added before the edit-mode overlay, so it comes first in the top
            // layout.
            views.addView(R.id.wgt_top_layout, wrap);
        }

        // The edit overlay appears only when this preference is true; it defaults to false.
        if (FloatBallSettings.prefs.getBoolean("change_tip_widget", false)) {
            StyleRemoteViews wrap = new StyleRemoteViews(ctx, R.layout.comm_remoteviews_widget_edit_mode);
            HashMap<Integer, RVView> refs = new HashMap<>();
            RVImageView closeBtn = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_edit_mode_layout, refs,
                    new RVRelativeLayout(wrap, R.id.wgt_edit_mode_layout),
                    wrap, R.id.close_btn);
            RVImageView pickType = FeatureDialogHandler.newImageAfterImage(R.id.close_btn, refs, closeBtn,
                    wrap, R.id.choose_btn);
            RVView edit = FeatureDialogHandler.newImageAfterImage(R.id.choose_btn, refs, pickType,
                    wrap, R.id.edit_btn);
            refs.put(R.id.edit_btn, edit);
            // All three buttons send the same action and differ only in the "_tag" extra.
            closeBtn.setOnClickListener(new Intent()
                    .setAction("action_widget_comm_click")
                    .putExtra("_tag", "close_mode"));
            edit.setOnClickListener(new Intent()
                    .setAction("action_widget_comm_click")
                    .putExtra("_tag", "edit_style"));
            pickType.setOnClickListener(new Intent()
                    .setAction("action_widget_comm_click")
                    .putExtra("_tag", "choose_type"));
            views.addView(R.id.wgt_top_layout, wrap);
        }

        // The all-zero array is the fallback. Indices 0 to 3 go to left, top, right and bottom in
        // setViewPadding.
        int[] padding = CommWgtPaddingFeature.Companion.getDP(
                ctx.context, ctx.config, new int[]{0, 0, 0, 0});
        views.setViewPadding(R.id.wgt_view_layout, padding[0], padding[1], padding[2], padding[3]);
        return views;
    }
}
