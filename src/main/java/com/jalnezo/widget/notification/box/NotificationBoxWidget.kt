/*
 * Shows the notifications that CommNotificationListenerService holds for this widget as a
 * scrolling list, newest first, with the relative day, the clock time, the icon, the title and the
 * text on each row. onUpdateView draws the frame, attaches the list to MyAdapter through the
 * "notification_box" adapter name, and fills an empty view whose text depends on whether
 * notification listener access is on. Clicks come back through onItemClick for rows and onClick
 * for the empty view, where a row is found by the key put in its click intent. onCreate,
 * onAttachToDesktop, onUpdateView and onDestroy keep the service's entry for widgetSerialId in
 * step with the widget's life and with the picked app set.
 */
package com.jalnezo.widget.notification.box

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService.NotificationExtras
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Date

import unnamed.FeatureDialogHandler
import unnamed.DesignBinding
import unnamed.DeviceUtils
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.FontColorUtils
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.AppContextHolder
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.DialogActionHandler

@WidgetMeta(previewHeight = 2, previewWidth = 4, widgetName = "通知盒子", widgetId = 28, widgetDescription = "")
@DesignBinding(NotificationBoxWidgetDesign::class)
internal class NotificationBoxWidget(context: Context, widgetSerialId: String) :
        SDKWidget(context, widgetSerialId) {
    /**
     * Row adapter for the list. Rows are read from the service on each data set change, not cached
     * in the widget.
     */
    inner class MyAdapter : WidgetListAdapter<CommNotificationListenerService.NotificationExtras>() {
        /**
         * Copies every value in the service's map for this widget, then sorts it. For example,
         * with post times 1000 and 2000 the comparator compares the second item against the first,
         * so 2000 comes first. An empty map gives an empty list, and the list's empty view then
         * shows.
         */
        override fun onDataSetChanged(res: WidgetRenderResource): List<NotificationExtras> {
            val results = ArrayList<NotificationExtras>()
            for (entry in CommNotificationListenerService.getNotification(widgetSerialId).entries) {
                results.add(entry.value)
            }
            // newest notifications first
            results.sortWith(Comparator { extras, extras1 -> extras1.postTime.compareTo(extras.postTime) })
            return results
        }

        /**
         * Builds one row. Each FeatureDialogHandler call is given the id and view made just before
         * it, so the views are made in layout order from the parent layout down to the content
         * text.
         */
        override fun assign(res: WidgetRenderResource, pos: Int, item: NotificationExtras): WidgetRemoteViews {
            val wgtView = StyleRemoteViews(res, R.layout.appwidget_notification_box_item, pos)
            val widgetViews = HashMap<Any, Any>()

            val parentLayout = RVLinearLayout(wgtView, R.id.parent_layout)

            val postTv = FeatureDialogHandler.newTextAfterLinear(R.id.parent_layout, widgetViews, parentLayout, wgtView, R.id.notification_post_time_tv)
            val iconLayout = FeatureDialogHandler.newFrameAfterText(R.id.notification_post_time_tv, widgetViews, postTv, wgtView, R.id.notification_icon_layout)
            val lineImg = FeatureDialogHandler.newImageAfterFrame(R.id.notification_icon_layout, widgetViews, iconLayout, wgtView, R.id.line_img)
            val roundImg = FeatureDialogHandler.newImageAfterImage(R.id.line_img, widgetViews, lineImg, wgtView, R.id.round_img)
            val iconImg = FeatureDialogHandler.newImageAfterImage(R.id.round_img, widgetViews, roundImg, wgtView, R.id.notification_icon_img)
            val contentLayout = FeatureDialogHandler.newLinearAfterImage(R.id.notification_icon_img, widgetViews, iconImg, wgtView, R.id.notification_content_layout)
            val titleTv = FeatureDialogHandler.newTextAfterLinear(R.id.notification_content_layout, widgetViews, contentLayout, wgtView, R.id.notification_title)
            val contentTv = FeatureDialogHandler.newTextAfterText(R.id.notification_title, widgetViews, titleTv, wgtView, R.id.notification_content)
            widgetViews[R.id.notification_content] = contentTv

            val colorTheme = FontColorUtils.getFontColor(res)
            // Tint for the round and line images, taken from the notifications-tab colour feature,
            // with 255 as the fallback alpha.
            val colorAlpha = CommTemplateColor0Feature.getColorWidthAlpha(res.config, res.lastWidth, 255)
            val fontSize = CommFontSizeFeature.getFontSize(res.config, 14)
            // Post time and content use a size 2 below the title. With the default of 14 that
            // gives 12.
            val fontSizeSmall = fontSize - 2

            // With DAY_IN_MILLIS as the smallest unit, Android gives day-level wording such as
            // today or yesterday rather than minutes or hours.
            val postTimeStr = DateUtils
                    .getRelativeTimeSpanString(item.postTime, Date().time, DateUtils.DAY_IN_MILLIS) as CharSequence
            // Only the clock time is shown, in 24-hour form, for example 14:05.
            val dateStr = DateUtils
                    .formatDateTime(context, item.postTime, DateUtils.FORMAT_24HOUR or DateUtils.FORMAT_SHOW_TIME)
            // Falls back to a bundled drawable when the notification has no small icon.
            if (item.smallIcon != null) {
                iconImg.setImageIcon(item.smallIcon!!)
            } else {
                iconImg.setImageResource(R.drawable.ic_send_white_24dp)
            }
            roundImg.setColorFilterWidthAlpha(colorAlpha)
            lineImg.setColorFilterWidthAlpha(colorAlpha)

            postTv.setTextColor(colorTheme)
            // trimIndent drops the shared indent and the blank first and last lines, leaving two
            // lines, for example the relative day above 14:05.
            postTv.setText("""
                ${postTimeStr}
                ${dateStr}
                """.trimIndent())
            postTv.setTextSize(fontSizeSmall)

            titleTv.setTextColor(colorTheme)
            titleTv.setText(item.title)
            titleTv.setTextSize(fontSize)

            contentTv.setTextColor(colorTheme)
            // TextUtils.isEmpty is true for both null and "", so bigText is used when the short
            // text is missing.
            contentTv.setText(if (TextUtils.isEmpty(item.text)) item.bigText else item.text)
            contentTv.setTextSize(fontSizeSmall)

            // The parent layout gets an intent with no key. onItemClick has no branch for
            // parent_layout, so tapping it does nothing.
            parentLayout.setOnClickListener(Intent())
            // All three intents carry the notification key. onItemClick uses the view id to pick
            // the action and the key to find the notification.
            postTv.setOnClickListener(Intent().putExtra(KEY, item.key))
            iconLayout.setOnClickListener(Intent().putExtra(KEY, item.key))
            contentLayout.setOnClickListener(Intent().putExtra(KEY, item.key))

            return wgtView
        }

    }

    /**
     * KEY names the intent extra that holds a notification's key between assign and onItemClick.
     */
    companion object {
        private const val KEY = "_key"
    }

    /**
     * adapterName is not checked, and a new MyAdapter is returned on every call.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }


    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Registers with the listener service, starting with an empty app set. AppWidgetCenter
        // creates every widget with -1 as its system id, desktop ones too.
        CommNotificationListenerService.add(widgetSerialId, HashSet())
    }

    /**
     * Fills the in-app design preview's list from a PreviewRemoteViewsAdapter that wraps a new
     * MyAdapter. It is loaded before it is set on the ListView.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val designView = super.onDesignPreviewView(res)
        val list = designView.findViewById<ListView>(R.id.notification_list)
        val adapter = PreviewRemoteViewsAdapter(res, MyAdapter())
        adapter.load()
        list.adapter = adapter
        return designView
    }

    /**
     * Draws the widget frame and list, and fills the empty view. The row data itself comes from
     * MyAdapter after notifyWidgetListView.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val widgetId = res.widgetId
        // Defaults are used when the config has no value: not square, and top-left gravity.
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        val bg = RadiusImageWidget(res, false, true)
        bg.imageView.setBackground(res)
        val wgtView = StyleRemoteViews(res, R.layout.appwidget_notification_box_default)
        val widgetViews = HashMap<Any, Any>()

        val parentLayout = RVRelativeLayout(wgtView, R.id.parent_layout)

        val wgtViewLayout = DialogActionHandler.newRelativeLayout(widgetViews, R.id.parent_layout, parentLayout, wgtView, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, widgetViews, wgtViewLayout, wgtView, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, widgetViews, square, wgtView, R.id.bg_layout)
        widgetViews[R.id.bg_layout] = bgLayout

        val notificationList = RVListView(wgtView, R.id.notification_list)
        widgetViews[R.id.notification_list] = notificationList

        // childViews holds the sample row's views, kept apart from widgetViews. The chain ends
        // with the empty view, which the list shows when it has no rows.
        val childViews = HashMap<Any, Any>()
        childViews[R.id.parent_layout] = RVLinearLayout(wgtView, R.id.parent_layout)
        val postTv = RVTextView(wgtView, R.id.notification_post_time_tv)
        val iconLayout = FeatureDialogHandler.newFrameAfterText(R.id.notification_post_time_tv, childViews, postTv, wgtView, R.id.notification_icon_layout)
        val lineImg = FeatureDialogHandler.newImageAfterFrame(R.id.notification_icon_layout, childViews, iconLayout, wgtView, R.id.line_img)
        val roundImg = FeatureDialogHandler.newImageAfterImage(R.id.line_img, childViews, lineImg, wgtView, R.id.round_img)
        val icon = FeatureDialogHandler.newImageAfterImage(R.id.round_img, childViews, roundImg, wgtView, R.id.notification_icon_img)
        val contentLayout = FeatureDialogHandler.newLinearAfterImage(R.id.notification_icon_img, childViews, icon, wgtView, R.id.notification_content_layout)
        val titleTv = FeatureDialogHandler.newTextAfterLinear(R.id.notification_content_layout, childViews, contentLayout, wgtView, R.id.notification_title)
        val contentTv = FeatureDialogHandler.newTextAfterText(R.id.notification_title, childViews, titleTv, wgtView, R.id.notification_content)
        val empty = FeatureDialogHandler.newLinearAfterText(R.id.notification_content, childViews, contentTv, wgtView, R.id.empty)



        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, widgetViews, RVFrameLayout(wgtView, R.id.wgt_top_layout), bgLayout, bg)

        wgtViewLayout.setGravity(gravity)

        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        val colorTheme = FontColorUtils.getFontColor(res)
        val colorAlpha = CommTemplateColor0Feature.getColorWidthAlpha(config, res.lastWidth, 255)
        // The sample row is stamped with the current time, so its relative day reads as today.
        val date = Date()
        val postTimeStr = DateUtils
                .getRelativeTimeSpanString(date.time, Date().time, DateUtils.DAY_IN_MILLIS) as CharSequence
        val dateStr = DateUtils
                .formatDateTime(context, date.time, DateUtils.FORMAT_24HOUR or DateUtils.FORMAT_SHOW_TIME)
        roundImg.setColorFilterWidthAlpha(colorAlpha)
        lineImg.setColorFilterWidthAlpha(colorAlpha)
        icon.setImageResource(R.drawable.ic_send_white_24dp)

        postTv.setTextColor(colorTheme)
        postTv.setText("""
            $postTimeStr
            $dateStr
            """.trimIndent())
        contentTv.setTextColor(colorTheme)
        titleTv.setTextColor(colorTheme)
        // The placeholder texts tell the user to wait for new notifications when listener access
        // is on, and to tap for the permission when it is off. onClick follows the same split.
        if (DeviceUtils.isNotificationListenerEnabled(context)) {
            titleTv.setText(context.getString(R.string.cur_not_has_notification))
            contentTv.setText(context.getString(R.string.wait_new_notification))
        } else {
            titleTv.setText(context.getString(R.string.not_has_notify_permissions))
            contentTv.setText(context.getString(R.string.click_me_get_notification_permissions))
        }

        // Resets the list to the top on each update, then binds the list and asks for its data to
        // be refreshed.
        notificationList.setScrollPosition(0)
        notificationList.setListAdapter("notification_box")
        notificationList.setEmptyView(empty)
        notifyWidgetListView(widgetId, notificationList.viewId)


        // The picked apps are pushed to the listener service only for non-negative widget ids, the
        // same rule as onAttachToDesktop.
        if (widgetId >= 0) {
            val apps = CommPickMultipleAppFeature.getPickedApps(config)
            CommNotificationListenerService.update(widgetSerialId, HashSet(apps))
        }

        // Both views get plain intents. Only a tap on the empty view is handled, in onClick.
        parentLayout.setOnClickListener(Intent())
        empty.setOnClickListener(Intent())
        return wgtView
    }

    /**
     * Row actions by tapped view. Tapping the time clears all of this widget's stored
     * notifications. Tapping the icon passes the key to remoteNotification. Both of these redraw
     * the widget. Tapping the content sends the stored notification if the key still matches one,
     * and does nothing if it does not.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (R.id.notification_post_time_tv == viewId) {
            CommNotificationListenerService.clearData(widgetSerialId)
            notifyWidget()
        } else if (R.id.notification_icon_layout == viewId) {
            val key = intent.getStringExtra(KEY)
            CommNotificationListenerService.remoteNotification(widgetSerialId, key)
            notifyWidget()
        } else if (R.id.notification_content_layout == viewId) {
            val key = intent.getStringExtra(KEY)
            val notification = CommNotificationListenerService.getNotification(widgetSerialId)[key]
            notification?.send()
        }
    }

    /**
     * With access on, a tap on the empty view only redraws the widget. With access off, it opens
     * the design screen on the tab titled design_notifications, where the permission feature sits.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (R.id.empty == viewId) {
            if (DeviceUtils.isNotificationListenerEnabled(context)) {
                notifyWidget()
            } else {
                startDesignActivityCheckTab(context, context.getString(R.string.design_notifications))
            }
        }
    }

    /**
     * Registers again with an empty app set once the widget has a real system id. The picked apps
     * are filled in later by onUpdateView.
     */
    override fun onAttachToDesktop(systemWidgetId: Int) {
        super.onAttachToDesktop(systemWidgetId)
        // Negative ids are skipped.
        if (systemWidgetId < 0) {
            return
        }
        CommNotificationListenerService.add(widgetSerialId, HashSet())
    }

    /**
     * Passes widgetSerialId to the service's remote after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommNotificationListenerService.remote(widgetSerialId)
    }

    /**
     * Static picture for the widget picker. When res.dirty is true, the night variant is used.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val view = ImageView(AppContextHolder.getContext())
        view.setImageResource(if (res.dirty) R.drawable.appwidget_notification_box_img_preview_night else R.drawable.appwidget_notification_box_img_preview)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return view
    }
}
