/*
 * Previews a widget the user already placed, backed by a RunningWidgetData in widgetInfo. The
 * cache key combines serial id, size, density tag and a hash of the stored style JSON. The live
 * view is the widget's own design preview, rendered under the current theme at the requested size,
 * with click listeners stripped from ViewGroup results. createPreviewView also needs widgetContext
 * to be set.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.RunningWidgetData;
import com.jalnezo.comm.widget.sdk.WidgetRenderType;
import com.jalnezo.comm.widget.sdk.utils.WidgetUtils;

import java.util.Locale;

import unnamed.DebugLog;
import unnamed.DesignDefaults;
import unnamed.JsonStore;
import unnamed.Logger;
import unnamed.WidgetInfo;
import unnamed.WidgetRenderResource;

public class AddedWidgetViewer extends AbsPreviewViewer {

    public RunningWidgetData widgetInfo;

    /**
     * Context passed into the render resource; createPreviewView returns null while it is unset.
     */
    public Context widgetContext;


    // ==================== 构造 ====================

    public AddedWidgetViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(R.layout.view_widget_viewer_added);
        // Unlike the base reset, construction leaves the placeholder hidden.
        placeholder.setVisibility(GONE); // 占位图默认隐藏
    }

    public AddedWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(R.layout.view_widget_viewer_added);
        placeholder.setVisibility(GONE); // 占位图默认隐藏
    }

    public AddedWidgetViewer(Context context) {
        super(context);
        inflateLayout(R.layout.view_widget_viewer_added);
        placeholder.setVisibility(GONE); // 占位图默认隐藏
    }

    // ==================== 模板方法实现 ====================

    /**
     * 包含 widgetId + 尺寸 + 屏幕密度 + 样式 hash，确保：
     * 1. 改 JSON 样式后 cacheKey 变化，旧缓存自动失效
     * 2. 不同尺寸/不同设备密度不共享缓存
     */
    @Override
    public final String buildCacheKey(int width, int height) {
        // widgetInfo must be non-null. With serial id 7 and a 300×150 size, the key is
        // "fav_7_300_150_<density>_<style hash>".
        JsonStore style = AppWidgetCenter.get().getWidgetStyle(widgetInfo.serialId);
        // Hashing the style JSON text changes the key whenever the style changes, so old cached
        // bitmaps stop matching; Locale.US keeps the numbers in ASCII digits.
        return String.format(Locale.US, "fav_%s_%d_%d_%s_%d",
                widgetInfo.serialId, width, height, DesignDefaults.getDensityTag(), style.json.toString().hashCode());
    }

    @Override
    public final void clearData() {
        widgetInfo = null;
    }

    @Override
    public final boolean hasData() {
        return widgetInfo != null;
    }

    @Override
    public final View createPreviewView(int width, int height) {
        // Returning null covers both a missing widget and a missing context.
        if (widgetInfo == null) return null;
        Context ctx = widgetContext;
        if (ctx == null) {
            DebugLog.log("widgetContext is required for RemoteViews preview");
            return null;
        }
        try {
            JsonStore style = AppWidgetCenter.get().getWidgetStyle(widgetInfo.serialId);
            WidgetRenderResource resource = new WidgetRenderResource(
                    WidgetRenderType.FAVORITE, ctx, widgetInfo.widgetInfo,
                    widgetInfo.serialId, -1,
                    new JsonStore(style.json.toString())
            );
            // Theme and size are applied to the resource before the widget renders from it.
            AppWidgetCenter.get().getComponentAdapter().applyCurrentTheme(resource);
            resource.setWidgetSize(width, height);
            View view = widgetInfo.widget.onDesignPreviewView(resource);
            if (view instanceof ViewGroup) {
                WidgetUtils.clearClickListeners((ViewGroup) view);
            }
            return view;
        } catch (Exception e) {
            Logger.error("load favorite view", e.getLocalizedMessage());
            new ReportTool().generateCustomLog(e, "load_favorite_view");
            return null;
        }
    }

    @Override
    public final boolean isLargeSize() {
        // widgetInfo must be non-null here; only a preview size of exactly 2 wide by 1 high counts
        // as large.
        WidgetInfo info = widgetInfo.widgetInfo;
        return info.previewWidth == 2
                && info.previewHeight == 1;
    }

    @Override
    public final boolean isScrollable() {
        return widgetInfo.widgetInfo.previewAnimated;
    }
}
