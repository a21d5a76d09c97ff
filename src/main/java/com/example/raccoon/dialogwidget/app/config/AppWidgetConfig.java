/*
 * Holds the app's lists of widget provider classes and static helpers that act on them through the
 * package manager and AppWidgetManager. The extra providers can be switched on or off as
 * components, and they are the only ones hasAnyWidget looks at. notifyAllWidgets first collects
 * every placed widget id from all three lists into WidgetEntry records via collectWidgetIds, then
 * hands each one to AppWidgetCenter. The call it uses depends on whether a WidgetMeta id was
 * found. Each helper gets its context from AppContextHolder.getContext(), so that must return a
 * usable context before any call.
 */
package com.example.raccoon.dialogwidget.app.config;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraAWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraBWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraCWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraDWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraEWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraFWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraGWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraHWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraIWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraJWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraKWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraLWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraMWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraNWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraOWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraPWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraQWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraRWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraSWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraTWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraUWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraVWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraWWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraXWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraYWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraZWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;
import com.jalnezo.widget.chronometer.minu.MiuiChronometer2x2WidgetProvider;
import com.jalnezo.widget.picture.miui.MiuiPicture2x2WidgetProvider;
import com.jalnezo.widget.picture.miui.MiuiPicture4x2WidgetProvider;
import com.jalnezo.widget.picture.miui.MiuiPicture4x4WidgetProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.AppContextHolder;
import unnamed.ProviderBinding;
import unnamed.WidgetMeta;

public interface AppWidgetConfig {

    /**
     * One placed widget found by collectWidgetIds: the host-assigned id, plus the WidgetMeta id of
     * its provider's binding, or null when there is none. Being nested in an interface, it is
     * implicitly public and static.
     */
    final class WidgetEntry {
        public int appWidgetId;
        public Integer miuiWidgetId;
    }

    /**
     * Makers are stored in upper case because isSpecialManufacturer upper-cases Build.MANUFACTURER
     * before the lookup. As an interface field the reference is public, static and final, but the
     * set itself can still be changed.
     */
    Set<String> specialManufacturers = new HashSet<>() {{
        add("OPPO");
        add("REALME");
    }};

    /**
     * The order of these three arrays, and of the entries within them, sets the order in which
     * notifyAllWidgets refreshes widgets.
     */
    Class<? extends SDKWidgetProvider>[] mainWidgetProviders = new Class[]{
            FrameWorkWidget.class,
            AppWidget2x1Provider.class,
            AppWidget4x1Provider.class,
            AppWidget4x2Provider.class,
            AppWidget4x4Provider.class,
    };

    /**
     * The only providers that setExtraWidgetsEnabled toggles and hasAnyWidget inspects, so a
     * provider added here comes under both.
     */
    Class<? extends SDKWidgetProvider>[] extraWidgetProviders = new Class[]{
            ExtraAWidget.class,
            ExtraBWidget.class,
            ExtraCWidget.class,
            ExtraDWidget.class,
            ExtraEWidget.class,
            ExtraFWidget.class,
            ExtraGWidget.class,
            ExtraHWidget.class,
            ExtraIWidget.class,
            ExtraJWidget.class,
            ExtraKWidget.class,
            ExtraLWidget.class,
            ExtraMWidget.class,
            ExtraNWidget.class,
            ExtraOWidget.class,
            ExtraPWidget.class,
            ExtraQWidget.class,
            ExtraRWidget.class,
            ExtraSWidget.class,
            ExtraTWidget.class,
            ExtraUWidget.class,
            ExtraVWidget.class,
            ExtraWWidget.class,
            ExtraXWidget.class,
            ExtraYWidget.class,
            ExtraZWidget.class,
    };

    /**
     * Dedicated providers: each shows only the widget its ProviderBinding names.
     */
    Class<? extends SDKWidgetProvider>[] miuiWidgetProviders = new Class[]{
            MiuiPicture2x2WidgetProvider.class,
            MiuiPicture4x2WidgetProvider.class,
            MiuiPicture4x4WidgetProvider.class,
            MiuiChronometer2x2WidgetProvider.class,
    };

    /**
     * Applies one component state to every extra provider. Enabling sets
     * COMPONENT_ENABLED_STATE_DEFAULT, which returns each component to what its manifest declares
     * rather than forcing it on.
     */
    static void setExtraWidgetsEnabled(boolean enabled) {
        Context context = AppContextHolder.getContext();
        for (Class<? extends SDKWidgetProvider> widgetClass : extraWidgetProviders) {
            ComponentName componentName = new ComponentName(context, widgetClass.getName());
            // DONT_KILL_APP keeps the app's process running while the component state changes.
            context.getPackageManager().setComponentEnabledSetting(
                    componentName,
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
        }
    }


    /**
     * Refreshes every placed instance of every provider, main providers first, then extras, then
     * the dedicated ones.
     */
    static void notifyAllWidgets() {
        // All ids are gathered before any notification is sent, and each provider's ids keep the
        // order AppWidgetManager returns them in.
        var entries = new ArrayList<WidgetEntry>();
        var mainWidgets = mainWidgetProviders;
        var extraWidgets = extraWidgetProviders;

        collectWidgetIds(entries, mainWidgets);
        collectWidgetIds(entries, extraWidgets);
        collectWidgetIds(entries, miuiWidgetProviders);

        var widgetCenter = AppWidgetCenter.get();

        for (WidgetEntry entry : entries) {
            var miuiWidgetId = entry.miuiWidgetId;
            var appWidgetId = entry.appWidgetId;
            // A null id means the provider had no ProviderBinding, or its bound class had no
            // WidgetMeta. Such widgets get the plain notifyWidget; the rest get notifyMIUIWidget
            // with both ids.
            if (miuiWidgetId == null) {
                widgetCenter.notifyWidget(appWidgetId);
            } else {
                widgetCenter.notifyMIUIWidget(appWidgetId, miuiWidgetId);
            }
        }
    }

    /**
     * Returns true as soon as one extra provider has a placed instance. Main and dedicated
     * providers are not checked, so if only those are placed the result is false.
     */
    static boolean hasAnyWidget() {
        var context = AppContextHolder.getContext();
        var appWidgetManager = AppWidgetManager.getInstance(context);
        for (Class<? extends SDKWidgetProvider> widgetClass : extraWidgetProviders) {
            if (appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetClass.getName())).length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends one entry per placed instance to the caller's list and never clears it, so repeated
     * calls accumulate. A provider with no placed instances adds nothing.
     */
    static void collectWidgetIds(ArrayList<WidgetEntry> entries, Class<? extends SDKWidgetProvider>[] widgetClasses) {
        var context = AppContextHolder.getContext();
        var appWidgetManager = AppWidgetManager.getInstance(context);
        for (Class<? extends SDKWidgetProvider> widgetClass : widgetClasses) {
            // The WidgetMeta id is looked up once per provider, on the class named by
            // ProviderBinding.value(), and is shared by all of that provider's instances.
            ProviderBinding appWidget = widgetClass.getAnnotation(ProviderBinding.class);

            Integer miuiWidgetId = null;

            if (appWidget != null) {
                WidgetMeta sdkWidget = appWidget.value().getAnnotation(WidgetMeta.class);
                if (sdkWidget != null) {
                    miuiWidgetId = sdkWidget.widgetId();
                }
            }

            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetClass));
            for (int id : ids) {
                WidgetEntry entry = new WidgetEntry();
                entry.appWidgetId = id;
                entry.miuiWidgetId = miuiWidgetId;
                entries.add(entry);
            }
        }
    }


    static boolean isSpecialManufacturer() {
        // Locale.ROOT keeps the upper-casing independent of the device language. For example,
        // "realme" becomes "REALME" and matches; an unlisted maker gives false.
        return specialManufacturers.contains(Build.MANUFACTURER.toUpperCase(Locale.ROOT));
    }
}
