/*
 * Base activity that, when created, sets the screen orientation by device size, builds a
 * separately themed widget context and then calls AppWidgetCenter's widgetClickVibrator with
 * itself. Its static helpers rescale a context's display density so that the screen's pixel width
 * spans a chosen number of dp. applyDpi measures a host context and goes on only when the screen
 * is not wider than tall. setCustomDensityByWidth derives the density as pixels per dp, and
 * setDensity writes that value into the display metrics and the resource configuration. The widget
 * context is kept in a field and read through getWidgetContext.
 */
package com.jalnezo.comm.widget.global.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.dalsatec.core.activity.BaseVBActivity;

import unnamed.AppContextHolder;
import unnamed.ThemedContext;
import unnamed.ViewBinding;

public class BaseAppActivity<VB extends ViewBinding> extends BaseVBActivity<VB> {

    private final static String TAG = "BaseAppActivity";
    private Context mWidgetContext;


    /**
     * The density is measured on contextOfEmbeddingHost but written to contextOfEmbeddingOverlay.
     * For a 1080 by 2340 host and designedDp 360, the overlay gets density 3.0, while a 2340 by
     * 1080 host leaves it unchanged.
     */
    public static void applyDpi(Context contextOfEmbeddingHost, Context contextOfEmbeddingOverlay, float designedDp) {
        int width = contextOfEmbeddingHost.getResources().getDisplayMetrics().widthPixels;
        int height = contextOfEmbeddingHost.getResources().getDisplayMetrics().heightPixels;

        // 仅在竖向（高不小于宽）时调整密度
        if (height < width) {
            return;
        }
        // Width, not height, is passed, so designedDp is the dp width the whole screen should
        // span.
        setCustomDensityByWidth(contextOfEmbeddingOverlay, width, designedDp);
    }

    /**
     * 锁定手机的竖屏，Pad 屏不锁定
     */
    private void applyPhonePortraitLock() {
        // smallestScreenWidthDp is the smaller screen side in dp and does not change with
        // rotation, so a device at 411 is always locked to portrait and one at 800 is always left
        // free.
        int smallestScreenWidthDp = getResources().getConfiguration().smallestScreenWidthDp;
        if ( smallestScreenWidthDp < 600) {
            // 锁定 Phone 的竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Pad 横竖屏都可以
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }



    /**
     * 按给定宽度和基准 dp 计算并设置密度
     */
    public static void setCustomDensityByWidth(Context context, int width, final float baseDp) {
        final DisplayMetrics appDisplayMetrics = context.getResources().getDisplayMetrics();
        // Pixels per dp: 1080 px with baseDp 360 gives 3.0. baseDp must be positive, because float
        // division by zero gives infinity rather than an exception.
        float targetDensity = width / baseDp;
        setDensity(context, appDisplayMetrics, targetDensity);
    }

    /**
     * Sets {@link DisplayMetrics#density} and {@link DisplayMetrics#densityDpi} to provided value.
     */
    private static void setDensity(Context context, DisplayMetrics displayMetrics, float targetDensity) {
        // sp units get the same factor as dp units, because scaledDensity is set equal to density.
        float targetScaleDensity = targetDensity;
        // Android's baseline is 160 dpi at density 1.0. The cast truncates, so 3.0 gives 480 and
        // 2.75 gives 440.
        int targetDensityDpi = (int) (160 * targetDensity);

        displayMetrics.scaledDensity = targetScaleDensity;
        displayMetrics.density = targetDensity;
        displayMetrics.densityDpi = targetDensityDpi;

        // Update the density of application Resources
        final DisplayMetrics appDisplayMetrics = context.getResources().getDisplayMetrics();
        // The metrics are fetched again from context.getResources() and written a second time, so
        // the values land there even if the passed object is a different instance.
        appDisplayMetrics.scaledDensity = targetScaleDensity;
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // Update the configuration of the context Resources
        Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();
        configuration.densityDpi = targetDensityDpi;
        // The new densityDpi and metrics are pushed into the Resources, so later resource lookups
        // on this context use the new density.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public Context createContext() {
        Context originContext = AppContextHolder.getContext();
        Resources originRes = originContext.getResources();
        // The new Resources object is built from the application context's assets, display metrics
        // and configuration, so it is a separate object from the application's own Resources.
        Resources r = new Resources(originContext.getAssets(), originRes.getDisplayMetrics(), originRes.getConfiguration());
        // The application context is wrapped with the Theme_DialogWidgetX style, its class loader
        // and the new Resources.
        Context themeContext = new ThemedContext(originContext, R.style.Theme_DialogWidgetX, originContext.getClassLoader(), r);
        return themeContext;
    }



    public Context getWidgetContext() {
        // Returns null until onCreate has run createContext.
        return mWidgetContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate, so it is already in place when the
        // base class does its setup.
        applyPhonePortraitLock();

        // Assigned before super.onCreate, so getWidgetContext already returns a non-null context
        // while the superclass is being created.
        mWidgetContext = createContext();

        super.onCreate(savedInstanceState);
        AppWidgetCenter.get().widgetClickVibrator(this);
    }



}
