/*
 * Routes a one-argument call to one of several static helpers, picked by a byte fixed at
 * construction, so a single Function1 class stands in for many separate lambdas. invoke(Object)
 * casts the argument to the type the chosen helper takes and returns that helper's result
 * unchanged. The only state is the final kind, so an instance behaves the same on every call and
 * can be reused.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewIdleUpgrader;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewPacker;
import com.example.raccoon.dialogwidget.app.activity.main.discover.PreviewShelfPacker;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteListPacker;
import com.example.raccoon.dialogwidget.app.activity.main.floatball.MainFloatBallFragment$pickAlbumIcon$1;
import com.jalnezo.comm.widget.global.music.MusicData;
import com.jalnezo.comm.widget.global.music.MusicDataManager;
import com.jalnezo.comm.widget.global.utils.FloatBallConfig;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.RunningWidgetData;
import com.jalnezo.widget.demo.DemoBubbleWidget;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    /**
     * Selects the target for invoke(Object). The argument is cast to the type that case expects,
     * so a mismatched argument throws ClassCastException.
     */
    public final byte kind;

    /**
     * No range check is made here; a kind without a case of its own is only noticed when invoke
     * runs the default branch.
     */
    public DispatchFunction1(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 8 through 13 have no case of their own, so, like the values named at the default,
        // they reach PreviewShelfPacker.valueText with the argument uncast.
        switch (this.kind) {
            case 0:
                return AppWidgetCenter.screenOffWidget((RunningWidgetData) obj);
            case 1:
                return DemoBubbleWidget.handleIntent((Intent) obj);
            case 2:
                return DiscoverPreviewIdleUpgrader.pauseViewer((PreviewItem) obj);
            case 3:
                return DiscoverPreviewIdleUpgrader.resumeViewer((PreviewItem) obj);
            case 4:
                return DiscoverPreviewIdleUpgrader.Companion.upgradeViewer((PreviewItem) obj);
            case 5:
                return DiscoverPreviewPacker.packPreview((DiscoverItem) obj);
            case 6:
                return DiscoverPreviewPacker.unpackPreview((DiscoverItem) obj);
            case 7:
                return FavoriteListPacker.widgetNameOf((RunningWidgetData) obj);
            case 14:
                return MainFloatBallFragment$pickAlbumIcon$1.withCustomIcon((FloatBallConfig) obj);
            case 15:
                return MusicDataManager.playingKey((MusicData) obj);
            case 16:
                return MusicDataManager.updateTimeKey((MusicData) obj);
            // Every kind above 16, and every negative byte, lands here, and the argument is passed
            // on uncast.
            default:
                return PreviewShelfPacker.valueText(obj);
        }
    }
}
