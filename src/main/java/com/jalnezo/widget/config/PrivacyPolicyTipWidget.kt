/*
 * Renders a tip widget whose tap opens the app's main activity. onUpdateView chooses a horizontal
 * or a vertical layout by comparing the widget height with 100dp. It then wraps the layout's views
 * through nested FeatureDialogHandler calls that all share one map. Finally it binds a
 * PendingIntent to the root view; the intent carries this widget's system ID, serial key and meta
 * widget ID.
 */
package com.jalnezo.widget.config

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKDefaultWidget
import unnamed.FeatureDialogHandler
import unnamed.IncrementalIdGenerator
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    widgetId = -3,
    widgetName = "隐私政策提示",
    widgetDescription = "隐私政策提示"
)
class PrivacyPolicyTipWidget(context: Context, widgetSerialId: String) : SDKDefaultWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val size = res.widgetSize
        val context = res.context
        //高度不足 100dp 时使用横向布局
        val layoutId = if (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100f,
                context.resources.displayMetrics
            ) > size.y
        ) {
            // Horizontal when 100dp in pixels exceeds the height, e.g. at density 2.75, 275 px >
            // 250 px picks this layout.
            R.layout.widget_config_privacy_policy_tip_hor
        } else {
            R.layout.widget_config_privacy_policy_tip
        }
        val remoteViews = StyleRemoteViews(res, layoutId)
        val mutableMap = HashMap<Int, Any?>()
        val rvParent = RVRelativeLayout(remoteViews, R.id.parent_layout)

        // The calls run innermost first: parent_layout, wgt_view_layout, bg_img, tip_title_tv,
        // tip_tv, then wgt_top_layout. Each call takes the previous ID, the shared map and the
        // previous wrapper, and returns the next wrapper. The outermost result is the top frame
        // layout.
        val rvWgtTop: RVFrameLayout = FeatureDialogHandler.newFrameAfterText(
            R.id.tip_tv,
            mutableMap,
            FeatureDialogHandler.newTextAfterImage(
                R.id.tip_title_tv,
                mutableMap,
                FeatureDialogHandler.newImageAfterImage(
                    R.id.bg_img,
                    mutableMap,
                    FeatureDialogHandler.newImageAfterRelative(
                        R.id.wgt_view_layout,
                        mutableMap,
                        FeatureDialogHandler.newRelativeAfterRelative(
                            R.id.parent_layout,
                            mutableMap,
                            rvParent,
                            remoteViews,
                            R.id.wgt_view_layout
                        ),
                        remoteViews,
                        R.id.bg_img
                    ),
                    remoteViews,
                    R.id.tip_title_tv
                ),
                remoteViews,
                R.id.tip_tv
            ),
            remoteViews,
            R.id.wgt_top_layout
        )
        mutableMap[R.id.wgt_top_layout] = rvWgtTop

        //点击后打开主页面
        val intent = Intent().apply {
            // The activity is named by a class-name string, so the tap only works while a class
            // with that exact name exists.
            setComponent(ComponentName(context, "com.example.raccoon.dialogwidget.app.activity.main.MainActivity"))
            // These extras let the launched activity tell which placed widget was tapped.
            putExtra("_system_widget_id", res.widgetId)
            putExtra("_widget_serial_id", res.key)
            putExtra("_widget_id", res.widgetInfo.widgetId)
            // NEW_TASK is needed because the activity starts from a widget click, not from an
            // activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added there; UPDATE_CURRENT refreshes extras of a matching intent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The request code comes from IncrementalIdGenerator.nextId(). Distinct codes keep
        // PendingIntents that differ only in extras from being merged.
        rvParent.setOnClickListener(PendingIntent.getActivity(context, IncrementalIdGenerator.nextId(), intent, flags))
        return remoteViews
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
