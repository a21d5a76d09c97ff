/*
 * Renders a one-row widget with a head image and a text, and routes taps by view id. A tap on the
 * head image runs its launch command only if one is set. A tap on the text runs its own command,
 * or opens QuickEditContextFragment with the default text. Rendering is handed to DispatchHandler,
 * which builds the remote views returned to the host.
 */
package com.jalnezo.widget.text

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.text.dialog.QuickEditContextFragment
import unnamed.DesignBinding
import unnamed.DispatchHandler
import unnamed.ScanQrcodeWidget
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    widgetId = 9, widgetName = "桌面文字#2",
    previewWidth = 4, previewHeight = 1,
    widgetDescription = ""
)
@DesignBinding(ChipTextDesign::class)
class ChipTextWidget(
    context: Context, widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    companion object {
        const val DEF_CONTENT_TEXT = "拼搏奋斗，励志笃行。"
    }

    /**
     * Any other viewId does nothing. Unlike the text, a head tap with no command has no dialog
     * fallback.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.head_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
                return
            }
        } else if (viewId == R.id.content_tv) {
            val cmd = CommLaunchFeature0.readLaunchStyle(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
                return
            }
            intent.putExtra("def_context_text", DEF_CONTENT_TEXT)
            SDKFunctionActivity.launchDialogFragment(context, intent, QuickEditContextFragment::class.java)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val dispatcher = DispatchHandler(res)
        // Falls back to DEF_CONTENT_TEXT when "text_content" is unset.
        val textContent = style.getTyped(DEF_CONTENT_TEXT, String::class.java, "text_content") as String
        dispatcher.setBoldText(textContent)
        // The cast fails with an exception if dispatcher.second is not a ScanQrcodeWidget. Both of
        // its boxes get click listeners with an empty Intent; onClick then tells them apart by
        // viewId.
        val holder = dispatcher.second as ScanQrcodeWidget
        (holder.firstBox as RVImageView).setOnClickListener(Intent())
        (holder.secondBox as RVTextView).setOnClickListener(Intent())
        // The remote views come from the holder, not from dispatcher or res.
        return holder.context
    }

}
