/*
 * Renders countdown list style 8, where each row shows a title, the day count and the date of the
 * next occurrence, and the list ends with an add row. onUpdateView builds the header, background
 * and tints and binds the list under the name "time". MyAdapter loads and sorts the stored items,
 * appends a blank placeholder and draws each item with one of two layouts, chosen by whether its
 * id is null. Taps on the add row or the add button open the add dialog, a tap on a normal row
 * opens the edit dialog with that row's id, and the refresh button forces a redraw. The
 * companion's getData turns the stored JSON list into items.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.bean.TimeListItem
import com.jalnezo.widget.time.feature.CountdownCalc
import com.jalnezo.widget.time.fragment.TimeListAddFragment
import com.jalnezo.widget.time.fragment.TimeListEditFragment
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.StyleStore
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(widgetId = 146, widgetName = "倒计时#8", tags = ["倒计时"], previewWidth = 4, previewHeight = 2, widgetDescription = "")
@DesignBinding(ListTimeStyle8Design::class)
class ListTimeStyle8Widget(context: Context, widgetSerialId: String) : ListTimeBaseWidget(context, widgetSerialId) {

    inner class MyAdapter : WidgetListAdapter<TimeListItem>() {
        /**
         * Two view types, because each row uses either the add layout or the countdown layout.
         */
        override fun getViewTypeCount(): Int {
            return 2
        }

        /**
         * The placeholder is appended after sorting, so the add row always comes last; the list
         * therefore never has zero rows, and the empty view set in onUpdateView does not appear
         * for this style.
         */
        override fun onDataSetChanged(res: WidgetRenderResource): MutableList<TimeListItem> {
            val data = getData(res.getStoredData())
            val comparator = createComparator(res.config)
            Collections.sort(data, comparator)
            data.add(TimeListItem())
            return data
        }

        override fun assign(res: WidgetRenderResource, pos: Int, item: TimeListItem): WidgetRemoteViews {
            // The placeholder is told apart from stored items only by its null id, so any item
            // whose id is null is drawn as an add row.
            if (item.id == null) {
                val itemViews = StyleRemoteViews(res, R.layout.appwidget_time_style_8_list_add_item, pos)

                val views = HashMap<Int, Any>()
                val addImg = RVImageView(itemViews, R.id.add_img)
                views[R.id.add_img] = addImg
                // The add row's intent carries flag "add" instead of an id, and onItemClick checks
                // that flag before the view id.
                addImg.setOnClickListener(Intent().putExtra("flag", "add"))
                return itemViews
            } else {
                val itemViews = StyleRemoteViews(res, R.layout.appwidget_time_style_8_list_item, pos)

                //按控件 id 登记条目中的视图
                val views = HashMap<Int, Any>()
                val timeItemLayout = RVRelativeLayout(itemViews, R.id.time_item_layout)
                views[R.id.time_item_layout] = timeItemLayout
                val bottomLineImg = RVImageView(itemViews, R.id.tv_bottom_line_img)
                views[R.id.tv_bottom_line_img] = bottomLineImg
                val timeTitleTv = RVTextView(itemViews, R.id.time_title_tv)
                views[R.id.time_title_tv] = timeTitleTv
                val targetTimeTv = RVTextView(itemViews, R.id.target_time_tv)
                views[R.id.target_time_tv] = targetTimeTv
                views[R.id.tail_layout] = RVRelativeLayout(itemViews, R.id.tail_layout)
                val dayNumBgImg = RVImageView(itemViews, R.id.day_num_bg_img)
                views[R.id.day_num_bg_img] = dayNumBgImg
                views[R.id.day_num_layout] = RVLinearLayout(itemViews, R.id.day_num_layout)
                val dayNumTv = RVTextView(itemViews, R.id.day_num_tv)
                views[R.id.day_num_tv] = dayNumTv
                val dayTv = RVTextView(itemViews, R.id.day_tv)
                views[R.id.day_tv] = dayTv

                val templateColor = FontColorUtils.getFontColor(res)
                val config = res.config
                // With the default base size of 16, the title and day count are 16 dp, and the
                // target date and day label are 12 dp.
                val fontSize = CommFontSizeFeature.getFontSize(config, 16)
                // Row spacing defaults to 8 dp and is converted to pixels, then used as equal top
                // and bottom padding on each row; a value of 0 leaves no extra gap between rows.
                val padding = CommTemplateProgress0Feature.getProgress(config, 8)
                // The accent colour falls back to red_400 and tints both the day-count badge and
                // the row's bottom line.
                val border = CommTemplateColor0Feature.getColor(
                    config,
                    this@ListTimeStyle8Widget.context.getColor(R.color.red_400)
                )
                val padd = DimensionUtils.dpToPx(this@ListTimeStyle8Widget.context, padding)
                itemViews.setTextColor(R.id.time_title_tv, templateColor)
                itemViews.setTextColor(R.id.day_tv, templateColor)
                itemViews.setTextColor(R.id.target_time_tv, templateColor)
                itemViews.setTextColor(R.id.day_num_tv, templateColor)
                dayNumBgImg.setColorFilter(border)
                bottomLineImg.setColorFilter(border)
                timeTitleTv.setTextSizeDp(fontSize.toFloat())
                dayNumTv.setTextSizeDp(fontSize.toFloat())
                targetTimeTv.setTextSizeDp((fontSize - 4).toFloat())
                dayTv.setTextSizeDp((fontSize - 4).toFloat())
                timeItemLayout.setPadding(0, padd, 0, padd)
                itemViews.setTextViewText(R.id.time_title_tv, item.title)
                itemViews.setTextViewText(R.id.day_num_tv, item.dayNum.toString())
                // The date shown is nextTrigger from CountdownCalc, computed from repeat type,
                // date type, target, weekday and month day, and it is treated as epoch
                // milliseconds.
                val nextTrigger =
                    CountdownCalc.calcItem(item.repeatType, item.dateType, item.target, item.week, item.monthDay)
                        .nextTrigger
                // A new formatter is made for each row, using the device's default locale and time
                // zone.
                val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                itemViews.setTextViewText(R.id.target_time_tv, dateFormat.format(Date(nextTrigger)))
                // The row id goes into the click intent so that the edit dialog knows which item
                // to open.
                itemViews.setOnClickListener(R.id.time_item_layout, Intent().putExtra("id", item.id))
                return itemViews
            }
        }
    }

    /**
     * The adapter name is ignored; each request gets a new MyAdapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        //检测是否设置为正方形
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        // Gravity falls back to top-left when the config holds none.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)


        // 绘制图片
        val radiusImage = RadiusImageWidget(res, false, true)
        radiusImage.imageView.setBackground(res, isSquare)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_time_style_8_list)
        // The background container is cleared first, so each update replaces the rounded
        // background instead of adding another.
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, radiusImage)


        //正方形布局 布局
        remoteViews.setGravity(R.id.wgt_view_layout, gravity)
        // The square marker view is shown only while the square shape is on.
        remoteViews.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)


        //主题颜色
        val templateColor = FontColorUtils.getFontColor(res)
        // The alpha is stripped from the tint and applied through setImageAlpha instead; for
        // example, 0x4D112233 gives ft = 0xFF112233 and an image alpha of 77.
        val ft = (0xff shl 24) or (templateColor and 0x00ff_ffff.toInt())
        remoteViews.setColorFilter(R.id.time_img, ft)
        remoteViews.setImageAlpha(R.id.time_img, Color.alpha(templateColor))
        remoteViews.setTextColor(R.id.time_title, templateColor)
        remoteViews.setColorFilter(R.id.time_item_refresh_btn, ft)
        remoteViews.setImageAlpha(R.id.time_item_refresh_btn, Color.alpha(templateColor))
        remoteViews.setColorFilter(R.id.time_item_add_btn, ft)
        remoteViews.setImageAlpha(R.id.time_item_add_btn, Color.alpha(templateColor))


        //时间
        val textContent = config.getTyped(context.getString(R.string.count_down), String::class.java, "text_content")
        val isBold = CommFontBoldFeature.isBold(config)
        remoteViews.setTextViewTextWithBold(R.id.time_title, textContent, isBold)

        //列表初始化
        remoteViews.setScrollPosition(R.id.time_list, 0)
        // After the scroll is reset to the top, the list is bound under the name "time".
        remoteViews.setListAdapter(R.id.time_list, "time")
        notifyWidgetListView(res.widgetId, R.id.time_list)
        // Because the add row is always present, this empty view is not reached for this style;
        // the refresh button stays reachable through onClick.
        remoteViews.setEmptyView(R.id.time_list, R.id.time_item_refresh_btn)


        // These intents carry no extras; onClick branches on the view id, and parent_layout has no
        // branch there.
        remoteViews.setOnClickListener(R.id.time_item_refresh_btn, Intent())
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        remoteViews.setOnClickListener(R.id.time_item_add_btn, Intent())

        return remoteViews
    }

    /**
     * The designer preview fills its ListView from a new MyAdapter, so it shows the appended add
     * row as well; load() is called before the adapter is attached.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val view = super.onDesignPreviewView(res)
        val timeList = view.findViewById<ListView>(R.id.time_list)
        val adapter = PreviewRemoteViewsAdapter(res, MyAdapter())
        adapter.load()
        timeList.setAdapter(adapter)
        return view
    }

    /**
     * Shows a fixed drawable in the widget picker instead of rendering the widget.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(res.context)
        imageView.setImageResource(R.drawable.appwidget_time_img_listtimestyle8widget_146_preview)
        return imageView
    }

    /**
     * The flag is checked before the view id, so a tap on the add row opens the add dialog
     * whatever view id it reports; any other tap opens the edit dialog only when it comes from
     * time_item_layout.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        when (intent.getStringExtra("flag")) {
            "add" -> {
                SDKFunctionActivity.launchDialogFragment(context, intent, TimeListAddFragment::class.java)
            }

            else -> {
                when (viewId) {
                    R.id.time_item_layout -> {
                        SDKFunctionActivity.launchDialogFragment(context, intent, TimeListEditFragment::class.java)
                    }
                }
            }
        }
    }

    /**
     * The add button opens the add dialog, and the refresh button forces a redraw.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.time_item_add_btn -> {
                SDKFunctionActivity.launchDialogFragment(context, intent, TimeListAddFragment::class.java)
            }

            R.id.time_item_refresh_btn -> {
                forceRefreshWidget()
            }
        }
    }

    companion object {
        /**
         * Reads the "time_list" JSON string and parses it with Gson into items. A missing key
         * yields a null string, which Gson parses to null, and malformed JSON throws, which
         * runCatching turns into null; both cases end as a new empty mutable list, so a caller can
         * always add to the result.
         */
        fun getData(store: StyleStore): MutableList<TimeListItem> {
            val data: MutableList<TimeListItem>? = runCatching {
                val json = store.getString("time_list", null)
                val typeToken = object : TypeToken<List<TimeListItem>>() {}
                Gson().fromJson<MutableList<TimeListItem>>(json, typeToken.type)
            }.getOrNull()
            return data ?: mutableListOf<TimeListItem>()
        }
    }
}
