/*
 * Shows a preview of one discover widget inside the preview containers inherited from
 * AbsPreviewViewer. Callers assign widget and widgetContext; createPreviewView then looks the
 * widget up in AppWidgetCenter, builds a render resource themed from the current dark-mode flag,
 * sizes it and asks the SDK widget for its preview view. buildCacheKey, isLargeSize and
 * isScrollable all dereference widget without a null check, so they rely on hasData being true
 * first.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidget;
import com.jalnezo.comm.widget.sdk.WidgetRenderType;
import com.jalnezo.comm.widget.sdk.utils.WidgetUtils;

import java.util.HashMap;
import java.util.Locale;

import unnamed.ConfigProvider;
import unnamed.DebugLog;
import unnamed.DesignDefaults;
import unnamed.DiscoverItem;
import unnamed.JsonStore;
import unnamed.KeyValue;
import unnamed.Logger;
import unnamed.WidgetInfo;
import unnamed.WidgetRenderResource;

public class DiscoverWidgetViewer extends AbsPreviewViewer {

    /**
     * The item being previewed; null means no data, and clearData resets it to null.
     */
    public DiscoverItem widget;
    /**
     * Context handed to the render resource; when it is null createPreviewView logs a warning and
     * returns null instead of rendering.
     */
    public Context widgetContext;

    public DiscoverWidgetViewer(Context context) {
        super(context);
        inflateLayout(R.layout.view_discover_widget_viewer);
    }

    public DiscoverWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(R.layout.view_discover_widget_viewer);
    }

    public DiscoverWidgetViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(R.layout.view_discover_widget_viewer);
    }


    @Override
    public final boolean hasData() {
        return widget != null;
    }

    @Override
    public final void clearData() {
        widget = null;
    }

    @Override
    public final String buildCacheKey(int width, int height) {
        // Key is the widget class name, size and dark-mode flag, e.g. a class com.a.Clock at
        // 200x100 in dark mode gives "com.a.Clock_200_100_true", so light and dark renders at the
        // same size are cached apart.
        return String.format(
                Locale.getDefault(),
                "%s_%d_%d_%s",
                widget.getWidgetClass().getName(),
                width,
                height,
                DesignDefaults.isDarkMode()
        );
    }

    @Override
    public final void onLiveStateChanged(boolean isLive) {
        // Live mode lets the 2x1 container wrap its content; otherwise the main container is
        // stretched to fill its parent.
        if (isLive) {
            ViewGroup.LayoutParams params = previewContainer2x1.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            previewContainer2x1.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = previewContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            previewContainer.setLayoutParams(params);
        }
    }

    @Override
    public final View createPreviewView(int w, int h) {
        // Each failure path returns null rather than throwing: no widget, no widgetContext, or any
        // exception while rendering.
        if (widget == null) {
            return null;
        }

        if (widgetContext != null) {
            try {
                WidgetInfo widgetInfo = AppWidgetCenter.get().getWidgetInfo(widget.getWidgetClass());
                KeyValue keyValue = AppWidgetCenter.get().findItemPreviewWidget(widgetInfo);

                // The resource uses the FAVORITE render type, a fresh serial id from
                // ConfigProvider, and an empty JsonStore and map, so the preview starts from no
                // saved state.
                WidgetRenderResource renderResource = new WidgetRenderResource(
                        WidgetRenderType.FAVORITE,
                        widgetContext,
                        AppWidgetCenter.get().getWidgetInfoByWidgetId(widgetInfo.widgetId),
                        ConfigProvider.newSerialId(),
                        -1,
                        new JsonStore(),
                        new HashMap()
                );

                // Set before applyDefaultTheme, which picks the dark or light colours from this flag.
                renderResource.dirty = DesignDefaults.isDarkMode();
                AppWidgetCenter.get().getComponentAdapter().applyDefaultTheme(renderResource);

                // The size must be set before onItemPreviewView so the SDK widget builds its view
                // for w by h.
                renderResource.setWidgetSize(w, h);
                // keyValue.value is cast to SDKWidget; a null keyValue or another value type
                // throws and ends in the catch below.
                View view = ((SDKWidget) keyValue.value).onItemPreviewView(renderResource);
                // Only ViewGroup results go through clearClickListeners; a plain View is returned
                // unchanged.
                if (view instanceof ViewGroup) {
                    WidgetUtils.clearClickListeners((ViewGroup) view);
                }
                return view;
            } catch (Exception e) {
                // The error is both logged and reported under the "load_discover_preview" tag
                // before returning null.
                Logger.error("load discover preview", e.getLocalizedMessage());
                new ReportTool().generateCustomLog(e, "load_discover_preview");
                return null;
            }
        } else {
            DebugLog.warn("widgetContext is required for RemoteViews preview");
            return null;
        }
    }

    @Override
    public final boolean isLargeSize() {
        WidgetInfo widgetInfo = AppWidgetCenter.get().getWidgetInfo(widget.getWidgetClass());
        // True only for a preview declared exactly two cells wide and one high.
        return widgetInfo.previewWidth == 2 && widgetInfo.previewHeight == 1;
    }

    @Override
    public final boolean isScrollable() {
        WidgetInfo widgetInfo = AppWidgetCenter.get().getWidgetInfo(widget.getWidgetClass());
        return widgetInfo.previewAnimated;
    }
}
