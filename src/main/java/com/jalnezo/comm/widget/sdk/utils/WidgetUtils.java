/*
 * Static widget helpers that share no state: clearing click listeners across a view tree, sizing a
 * widget preview in pixels from WidgetInfo spans, switching a service component off and back on,
 * and opening a URI through a VIEW intent. Each helper reads only its arguments or the context
 * from AppContextHolder.
 */
package com.jalnezo.comm.widget.sdk.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalnezo.comm.widget.sdk.service.SDKForceRefreshWidgetService;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.AppContextHolder;
import unnamed.Logger;
import unnamed.WidgetInfo;
import unnamed.DimensionUtils;

public final class WidgetUtils {

    /**
     * AdapterView throws if setOnClickListener is called on it, so its item listener is cleared
     * instead; nested ViewGroups recurse through the same check, and leaf views are cleared
     * directly.
     */
    public static void clearClickListeners(ViewGroup viewGroup) {
        if (viewGroup instanceof AdapterView) {
            ((AdapterView<?>) viewGroup).setOnItemClickListener(null);
        } else {
            viewGroup.setOnClickListener(null);
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearClickListeners((ViewGroup) child);
            } else {
                child.setOnClickListener(null);
            }
        }
    }

    public static Point getWidgetSize(WidgetInfo widgetInfo, Context context) {
        int spanX = widgetInfo.previewWidth;
        int spanY = widgetInfo.previewHeight;

        int fullWidth = Math.round(DimensionUtils.dpToPx(context, 340f));
        int twoBoost = fullWidth / 2;

        try {

            // If cardSize throws IllegalArgumentException for these spans, the cell-based fallback
            // below is used instead.
            PreviewAspect.Size sizeMm = PreviewAspect.cardSize(spanX, spanY, fullWidth, twoBoost);
            return new Point(sizeMm.getWidth(), sizeMm.getHeight());
        } catch (IllegalArgumentException ignore) {
            // 尺寸不合法 → 落到兜底
        }

        // 兜底：每格按 80dp 计算宽/高
        int minCell = DimensionUtils.dpToPx(context, 80f);
        // Example: spans 0 and 2 give a size of 1 by 2 cells, because Math.max raises any span
        // below 1 to 1.
        return new Point(Math.max(1, spanX) * minCell, Math.max(1, spanY) * minCell);
    }

    public static void forceRefreshWidget() {
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        ComponentName componentName = new ComponentName(AppContextHolder.getContext(), SDKForceRefreshWidgetService.class);
        // The component is disabled first and then enabled, so it ends enabled; swapping the two
        // calls would leave it disabled. DONT_KILL_APP keeps the process alive through both
        // changes.
        pm.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
        pm.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    public static void openRssItem(Context context, String data, String fallbackHint) {
        // data must be non-null, because concat runs outside the try and its failure would not
        // reach the fallback.
        Logger.info("rss item url:".concat(data));
        try {
            Intent intent = new Intent();
            // This flag lets the start succeed from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(data);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Throwable t) {
            Logger.error("CommWidgetUtils", "rss startWeb error", t);
            // Failures, such as no app handling the URI, are logged; a toast appears only when the
            // hint is non-empty.
            if (!TextUtils.isEmpty(fallbackHint)) {
                ToastUtils.show(fallbackHint);
            }
        }
    }

}
