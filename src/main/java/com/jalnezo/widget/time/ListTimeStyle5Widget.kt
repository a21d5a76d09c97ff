/*
 * Renders a list-style countdown widget whose header, background and tint come from the design
 * config and whose rows come from stored countdown items. onUpdateView builds the outer views and
 * binds the list under an adapter name, onCreateRemoteViewsFactory returns MyAdapter, and
 * MyAdapter loads, sorts and draws each row. A row tap carries the item id into onItemClick, which
 * opens the edit dialog, while onClick handles the add and refresh buttons. The design preview
 * wraps MyAdapter in PreviewRemoteViewsAdapter, so the editor builds its rows with the same code
 * as the placed widget.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.bean.TimeListItem
import com.jalnezo.widget.time.fragment.TimeListAddFragment
import com.jalnezo.widget.time.fragment.TimeListEditFragment
import java.util.Collections
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(widgetId = 40, widgetName = "倒计时#5", tags = ["倒计时"], previewWidth = 4, previewHeight = 2, widgetDescription = "")
@DesignBinding(ListTimeStyle5Design::class)
class ListTimeStyle5Widget(context: Context, widgetSerialId: String) : ListTimeBaseWidget(context, widgetSerialId) {

    /**
     * Supplies one row per stored countdown item; it declares no fields of its own, and a new
     * instance is made both for the live list and for the design preview.
     */
    inner class MyAdapter : WidgetListAdapter<TimeListItem>() {
        /**
         * Sorts the loaded items in place with a comparator built from the current config, so a
         * changed sort option shows on the next reload; when the result is empty, the list shows
         * the refresh button that onUpdateView set as its empty view.
         */
        override fun onDataSetChanged(res: WidgetRenderResource): List<TimeListItem> {
            val data = getData(res.getStoredData())
            val comparator = createComparator(res.config)
            Collections.sort(data, comparator)
            return data
        }

        /**
         * All three text sizes come from one configured base that defaults to 14: with the
         * default, the title is 14 dp, the day count 20 dp and the day label 10 dp. All three
         * texts use the template colour, alpha included.
         */
        override fun assign(res: WidgetRenderResource, pos: Int, item: TimeListItem): WidgetRemoteViews {
            val itemViews = StyleRemoteViews(res, R.layout.appwidget_time_style_5_list_item, pos)
            val templateColor = FontColorUtils.getFontColor(res)
            val config = res.config
            val fontSize = CommFontSizeFeature.getFontSize(config, 14)
            itemViews.setTextColor(R.id.time_title_tv, templateColor)
            itemViews.setTextColor(R.id.day_num_tv, templateColor)
            itemViews.setTextColor(R.id.day_tv, templateColor)
            itemViews.setTextViewTextSize(R.id.time_title_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            itemViews.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize + 6).toFloat())
            itemViews.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 4).toFloat())
            itemViews.setTextViewText(R.id.time_title_tv, item.title)
            itemViews.setTextViewText(R.id.day_num_tv, item.dayNum.toString())
            // The item id travels in the click intent so that onItemClick can open the edit dialog
            // for this row; day_tv gets a colour and size here but no text, so it keeps whatever
            // text the row layout gives it.
            itemViews.setOnClickListener(R.id.time_item_layout, Intent().putExtra("id", item.id))
            return itemViews
        }
    }

    /**
     * The adapter name is not consulted; each request gets a new MyAdapter.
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

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_time_style_5_list)
        // The background container is cleared before the rounded image is added, so repeated
        // updates replace the background instead of adding another one.
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, radiusImage)


        //正方形布局 布局
        remoteViews.setGravity(R.id.wgt_view_layout, gravity)
        remoteViews.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)


        //主题颜色
        val templateColor = FontColorUtils.getFontColor(res)
        // The tint is forced fully opaque and the alpha is applied on its own through
        // setImageAlpha; for example, a template colour of 0x80FF0000 gives ft = 0xFFFF0000 and an
        // image alpha of 128.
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
        // The scroll position is reset to the top before the adapter is bound under the name
        // "time".
        remoteViews.setListAdapter(R.id.time_list, "time")
        notifyWidgetListView(res.widgetId, R.id.time_list)
        // When the adapter returns no rows, the refresh button stands in for the list, and tapping
        // it reaches forceRefreshWidget through onClick.
        remoteViews.setEmptyView(R.id.time_list, R.id.time_item_refresh_btn)


        // These intents carry no extras; onClick tells the taps apart by view id, and
        // parent_layout has no branch there, so a tap on it does nothing in this class.
        remoteViews.setOnClickListener(R.id.time_item_refresh_btn, Intent())
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        remoteViews.setOnClickListener(R.id.time_item_add_btn, Intent())

        return remoteViews
    }

    /**
     * The designer preview is an ordinary ListView, so its rows come from a new MyAdapter wrapped
     * in PreviewRemoteViewsAdapter; load() is called before the adapter is attached.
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
        imageView.setImageResource(R.drawable.appwidget_time_img_listtimestyle5widget_40_preview)
        return imageView
    }

    /**
     * Only taps on a row's time_item_layout are handled; the intent still holds the "id" extra put
     * there in assign, and the edit dialog receives it.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        when (viewId) {
            R.id.time_item_layout -> {
                SDKFunctionActivity.launchDialogFragment(context, intent, TimeListEditFragment::class.java)
            }
        }
    }

    /**
     * The add button opens the add dialog, and the refresh button forces a redraw; the refresh
     * button also serves as the empty-list view.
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
}
