/*
 * Builds or fetches one object per call, chosen by a byte fixed at construction, so one Function0
 * class can back many lazy initializers: API clients, MMKV stores, widget caches and stores, an
 * executor and an audio player. invoke() takes no argument and returns whatever the chosen factory
 * returns, typed as Object, so the caller must cast it. This class keeps no result between calls,
 * and each call runs the chosen factory again.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.appunion.AppUnionApi;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionClientId;
import com.jalnezo.comm.widget.global.extend.NetworkAudioPlayer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.news.todayonhistory.TodayOnHistoryAPI;
import com.jalnezo.widget.weather.WeatherAPI;
import com.jalnezo.widget.weather.WeatherBuiltMMKV;
import com.jalnezo.widget.weather.WeatherFutureMMKV;

import kotlin.jvm.functions.Function0;

// ============================================================================
// Supplier: () -> Any?
// ==========================================================================
public final class DispatchSupplier implements Function0<Object> {
    /**
     * Selects which factory invoke() calls. Callers create instances by number, so existing
     * numbers must keep their meaning.
     */
    public final byte kind;

    /**
     * No check of the kind is made on construction; an unmatched value only shows up as the
     * default factory's result.
     */
    public DispatchSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 8 has no case, so it also reaches WeatherFutureMMKV.openMmkv, like the values named
        // at the default.
        switch (this.kind) {
            case 0:
                return AppUnionApi.Companion.createApi();
            case 1:
                return AppUnionClientId.createMmkv();
            case 2:
                return AppWidgetCenter.createPreviewCache();
            case 3:
                return AppWidgetCenter.createItemPreviewCache();
            case 4:
                return AppWidgetCenter.createMappingManager();
            case 5:
                return AppWidgetCenter.createDataStore();
            case 6:
                return AppWidgetCenter.createWidgetGlobalStore();
            case 7:
                return AppWidgetCenter.createExecutorService();
            case 9:
                return NetworkAudioPlayer.getInstance2();
            case 10:
                return TodayOnHistoryAPI.Companion.createApi();
            case 11:
                return WeatherAPI.Companion.createApi();
            case 12:
                return WeatherBuiltMMKV.createMmkv();
            // Any kind above 12, including negative bytes, falls through to
            // WeatherFutureMMKV.openMmkv, so a new case needs its own number.
            default:
                return WeatherFutureMMKV.openMmkv();
        }
    }
}
