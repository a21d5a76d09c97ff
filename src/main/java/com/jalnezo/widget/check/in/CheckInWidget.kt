/*
 * Renders the main check-in widget: a header with a configurable caption and add and sync buttons,
 * above a scrolling list with one row per stored check-in item. onUpdateView only configures the
 * header and binds the list to the adapter name check_in. Rows come from MyAdapter:
 * onDataSetChanged loads every item with its logs and works out whether today is checked and the
 * total check count, and assign turns each state into a row. Taps on header buttons reach onClick,
 * and taps on row views reach onItemClick, with each row intent carrying the item's uid.
 */
package com.jalnezo.widget.check.`in`

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInLog
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInBinding
import com.jalnezo.widget.check.`in`.fragment.CheckInAddFragment
import com.jalnezo.widget.check.`in`.fragment.CheckInDetailFragment
import java.util.Calendar
import java.util.Locale
import unnamed.AlphaConverter
import unnamed.CheckInItemState
import unnamed.ClickTracker
import unnamed.CheckInLoadFragment
import unnamed.DesignBinding
import unnamed.LoginDialogFragment
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(widgetId = 38, widgetName = "打卡小部件", widgetDescription = "", previewWidth = 4, previewHeight = 2, tags = ["打卡"])
@DesignBinding(CheckInDesign::class)
class CheckInWidget(appContext: Context, widgetSerialId: String): CheckInBaseWidget(appContext, widgetSerialId) {

    /**
     * Both buttons require login. If the user is not logged in, the add button opens the login
     * dialog, and the sync button first shows a toast. Other view ids, such as the parent layout,
     * are ignored here.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.check_in_add_btn) {
            if (RaccoonComm.isLogin()) {
                SDKFunctionActivity.launchDialogFragment(context, intent,  CheckInAddFragment::class.java)
            } else {
                SDKFunctionActivity.launchDialogFragment(context, intent,  LoginDialogFragment::class.java)
            }
        }else if (viewId == R.id.check_in_sync_btn) {
            if (RaccoonComm.isLogin()) {
                syncAllList(widgetSerialId)
            } else {
                toast(R.string.please_login)
                SDKFunctionActivity.launchDialogFragment(context, intent,  LoginDialogFragment::class.java)
            }
        }
    }

    /**
     * A new adapter is created for each factory request, and the adapter name is not checked.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * The design preview reuses the inflated layout and fills its list through a preview adapter
     * wrapping another MyAdapter, so it reads the same database rows as the live widget.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val view = super.onDesignPreviewView(res)
        val binding = AppwidgetCheckInBinding.bind(view)
        binding.checkInList.adapter = PreviewRemoteViewsAdapter(
            res,
            this@CheckInWidget.MyAdapter()
        ).apply {
            load()
        }
        return view
    }

    /**
     * Both row views carry the item uid set in assign, and the launched fragments receive it
     * through the intent.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, viewPosition: Int) {
        if (viewId == R.id.check_in_status_icon) {
            SDKFunctionActivity.launchDialogFragment(context, intent,  CheckInLoadFragment::class.java)
        }else if (viewId == R.id.check_in_title_layout) {
            SDKFunctionActivity.launchFragment(context, intent,  CheckInDetailFragment::class.java)
        }
    }


    override fun onItemPreviewView(context: WidgetRenderResource): View {
        // 返回当前 item 的预览
        val iconView = ImageView(context.context)
        iconView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The preview drawable switches on res.dirty between two images.
        iconView.setImageResource(if(context.dirty) R.drawable.appwidget_check_in_img_preview_night else R.drawable.appwidget_check_in_img_preview)
        return iconView
    }



    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Config defaults are no square frame and top-left gravity; the caption falls back to the
        // today_check string when text_content is unset.
        val squareShape = CommSquareFeature.isSquareShapeOr(config, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        val textColor: Int = FontColorUtils.getFontColor(res)
        val text: String = config.getTyped(context.getString(R.string.today_check), String::class.java, "text_content")

        val widgetView = StyleRemoteViews(res, R.layout.appwidget_check_in)
        // 注册所有视图ID
        val idMap = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(widgetView, R.id.parent_layout).also { idMap[R.id.parent_layout] = it }
        val wgtViewLayout = RVRelativeLayout(widgetView,R.id.wgt_view_layout).also { idMap[R.id.wgt_view_layout] = it }
        val square = RVImageView(widgetView,R.id.square).also { idMap[R.id.square] = it }
        val bgLayout = RVRelativeLayout(widgetView, R.id.bg_layout).also { idMap[R.id.bg_layout] = it }

        val actionLayout = RVRelativeLayout(widgetView, R.id.action_layout).also { idMap[R.id.action_layout] = it }
        val checkInImg = RVImageView(widgetView,R.id.check_in_img).also { idMap[R.id.check_in_img] = it }
        val checkInTv= RVTextView(widgetView,R.id.check_in_tv).also { idMap[R.id.check_in_tv] = it }
        val checkInSyncBtn = RVImageButton(widgetView,R.id.check_in_sync_btn).also { idMap[R.id.check_in_sync_btn] = it }
        val checkInAddBtn = RVImageButton(widgetView,R.id.check_in_add_btn).also { idMap[R.id.check_in_add_btn] = it }

        val dividingLine = RVFrameLayout(widgetView,R.id.dividing_line).also { idMap[R.id.dividing_line] = it }

        val checkInList = RVListView(widgetView,R.id.check_in_list).also { idMap[R.id.check_in_list] = it }
        val wgtTopLayout = RVFrameLayout(widgetView, R.id.wgt_top_layout).also { idMap[R.id.wgt_top_layout] = it }

        //Image作为Shape背景
        val coverView = RadiusImageWidget(res, false, true)
        coverView.imageView.setBackground(res)

        // 生成背景图
        bgLayout.removeAllViews()
        bgLayout.addView(coverView)

        wgtViewLayout.setGravity(squareGravity)
        // GONE rather than INVISIBLE takes the square view out of the layout when the square shape
        // is off.
        square.setVisibility(if (squareShape) View.VISIBLE else View.GONE)

        // The header icons are tinted with the same colour as the caption text.
        checkInImg.setColorFilterWidthAlpha(textColor)
        checkInSyncBtn.setColorFilterWidthAlpha(textColor)
        checkInAddBtn.setColorFilterWidthAlpha(textColor)

        checkInTv.setTextColor(textColor)
        checkInTv.setText(text)


        // 当item为空时显示
        checkInList.setEmptyView(checkInSyncBtn)
        // The sync button doubles as the list's empty view, so the list area shows it only while
        // there are no rows.
        checkInList.setListAdapter("check_in")
        // 这里类似 ListView 设置位置为 0
        checkInList.setScrollPosition(0)
        // 通知数据变化
        checkInList.notifyDataSetChanged()

        // Empty intents make these views clickable, and onClick then tells them apart by viewId
        // alone.
        parentLayout.setOnClickListener(Intent())
        checkInAddBtn.setOnClickListener(Intent())
        checkInSyncBtn.setOnClickListener(Intent())
        return widgetView
    }


    inner class MyAdapter : WidgetListAdapter<CheckInItemState>() {

        /**
         * Runs on each list refresh and reads the database directly, with one findLogs query per
         * item.
         */
        override fun onDataSetChanged(res: WidgetRenderResource): List<CheckInItemState> {
            val allItems =
                CheckInDatabase.getInstance().checkInDao().allItems()

            // Calendar.MONTH is zero-based while DAY_OF_MONTH starts at 1. On the fifth of March,
            // month is 2 and day is 5.
            val now = Calendar.getInstance()
            val year = now.get(Calendar.YEAR)
            val month = now.get(Calendar.MONTH)
            val day = now.get(Calendar.DAY_OF_MONTH)

            var data = ArrayList<CheckInItemState>()

            allItems.forEach { item ->
                val cs = CheckInItemState()


                cs.item = item
                val allLogs = CheckInDatabase.getInstance().checkInDao().findLogs(item.uid)
                var curLog: CheckInLog? = null
                var itemCount: Long = 0
                // curLog ends up as the last row whose year matches, while the count sums checks
                // over every row of every year.
                allLogs.forEach {
                    if (it.year == year) {
                        curLog = it
                    }
                    itemCount += AlphaConverter.countChecks(it.log)
                }
                // Without a log row for this year, checked keeps the CheckInItemState default.
                if (curLog != null) {
                    val logString = curLog!!.log.split(",")
                    // The zero-based month indexes the comma-separated monthly entries directly,
                    // and the day of month picks the character compared with CHECK_IN. For
                    // example, March 5 reads character 5 of entry 2.
                    val log = logString[month]
                    val isChecked = log.toCharArray()[day] == CheckInLog.CHECK_IN
                    cs.checked = isChecked

                }
                // timestamp holds the summed check count, which assign prints in the detail line.
                cs.timestamp = itemCount
                data.add(cs)
            }

            // sortBy on a Boolean puts false before true, so items not yet checked today come
            // first. The sort is stable, so items in the same state keep the DAO order.
            if (data.size > 1) {
                data.sortBy {
                    it.checked
                }
            }
            return data
        }

        override fun assign(
            res: WidgetRenderResource,
            position: Int,
            data: CheckInItemState
        ): WidgetRemoteViews {

            // The list position is passed to the row's remote views, so each index gets its own
            // row.
            val widgetView = StyleRemoteViews(res, R.layout.appwidget_check_in_item, position)
            // 注册所有视图ID
            val idMap = HashMap<Int, Any>()

            val checkInTitleLayout = RVLinearLayout(widgetView,R.id.check_in_title_layout).also { idMap[R.id.check_in_title_layout] = it }

            val checkInTitleTv = RVTextView(widgetView,R.id.check_in_title_tv).also { idMap[R.id.check_in_title_tv] = it }
            val checkInDetailTv = RVTextView(widgetView,R.id.check_in_detail_tv).also { idMap[R.id.check_in_detail_tv] = it }
            val checkInStatusIcon = RVImageView(widgetView,R.id.check_in_status_icon).also { idMap[R.id.check_in_status_icon] = it }

            // Colour and size are read per row from the same config as the header, so rows follow
            // the widget's font settings.
            val textColor: Int = FontColorUtils.getFontColor(res)
            val fontSize = CommFontSizeFeature.getFontSize(res.config, 14)

            checkInTitleTv.setText(data.item.title)
            checkInTitleTv.setTextColor(textColor)
            checkInTitleTv.setTextSize(fontSize)
            checkInDetailTv.setText(String.format(Locale.getDefault(),context.getString(R.string.check_count_format), data.timestamp))
            checkInDetailTv.setTextColor(textColor)
            // Detail text is 2 smaller than the title, so a size of 14 gives 12.
            checkInDetailTv.setTextSize(fontSize - 2)

            // The status icon swaps between checked and unchecked drawables and is then tinted
            // with the font colour, so both states share one colour.
            if(data.checked){
                //已签到
                checkInStatusIcon.setImageResource(R.drawable.ic_rb_checked_true)
            }else{
                checkInStatusIcon.setImageResource(R.drawable.ic_rb_checked_false)
            }
            checkInStatusIcon.setColorFilterWidthAlpha(textColor)



            // 点击事件
            checkInStatusIcon.setOnClickListener(Intent().putExtra("check_in_uid", data.item.uid))
            // Both intents carry the item uid, so the fragments opened by onItemClick know which
            // item to show.
            checkInTitleLayout.setOnClickListener(Intent().putExtra("check_in_uid", data.item.uid))

            return widgetView
        }



    }
}
