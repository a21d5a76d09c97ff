/*
 * Renders a four-quadrant to-do widget whose rows live in WidgetTodoDatabase, with one remote list
 * per quadrant. onUpdateView builds the outer layout, titles and colours, and gives each list an
 * adapter name. onCreateRemoteViewsFactory maps that name to one of four MySDKWidgetListAdapter
 * instances, each of which loads one quadrant's rows, sorts them and renders them through assign.
 * The stored "sort" array, read by getSortIndex, decides which quadrant each screen slot shows, so
 * titles, colours and list contents all index through it. Clicks return through onClick and
 * onItemClick, which open dialogs or toggle an item in the database and then call notifyWidget;
 * onTimeline deletes or reopens items finished on earlier days.
 */
package com.jalnezo.widget.todo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantBinding
import com.jalnezo.widget.todo.db.WidgetTodoDatabase
import com.jalnezo.widget.todo.feature.QuadrantFeature
import com.jalnezo.widget.todo.feature.QuadrantTextLineFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.text.ParseException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutionException
import unnamed.AppContextHolder
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.JsonStore
import unnamed.PreviewRemoteViewsAdapter
import unnamed.QuadrantTodoItem
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.TodoDetailDialogFragment
import unnamed.QuadrantTodoAddDialogFragment
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetId = 101,
    widgetName = "四象限待办",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 4,
    needVip = true,
    tags = ["TODO"]
)
@DesignBinding(QuadrantWidgetDesign::class)
class QuadrantWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Helpers shared by the widget and its list adapters; they keep no state of their own between
     * calls.
     */
    companion object {
        /**
         * Maps each screen slot to a quadrant number: position 0 is the right-top slot, 1
         * left-top, 2 left-bottom and 3 right-bottom, matching the four factories below. A missing
         * array, or one whose length is not 4, falls back to the order 0, 1, 2, 3. The entries are
         * not range-checked, and callers use them as indexes into four-element arrays, so each
         * must lie in 0..3.
         */
        @JvmStatic
        fun getSortIndex(config: JsonStore): IntArray {
            val sort: IntArray? = config.getTyped(null, IntArray::class.java, "sort")
            if (sort != null && sort.size == 4) return sort
            return intArrayOf(0, 1, 2, 3)
        }

        /**
         * Sorts the list in place with compareTodoItems, so the list passed in is itself reordered
         * and must be mutable; each factory passes the DAO result straight in.
         */
        @JvmStatic
        fun sort(data: List<QuadrantTodoItem>) {
            val comparator = { item1: QuadrantTodoItem, item2: QuadrantTodoItem -> compareTodoItems(item1, item2) }
            Collections.sort(data, comparator)
        }

        // 排序：未完成在前，同状态按优先级，再按时间倒序
        private fun compareTodoItems(item1: QuadrantTodoItem, item2: QuadrantTodoItem): Int {
            val status1 = item1.status
            val status2 = item2.status
            if (status1 != status2) {
                // A lower status sorts first, so open items (0) come before finished ones; for
                // example, statuses 1 and 0 return 1, which puts the finished item after the open
                // one.
                return if (status1 > status2) 1 else -1
            }
            val priority1 = item1.listSort
            val priority2 = item2.listSort
            if (priority1 != priority2) {
                // listSort ascending breaks ties between items of equal status; the time checks
                // below run only when both status and listSort match.
                return priority1.compareTo(priority2)
            }
            if (status1 == 0) {
                // The statuses are equal here, so both items are open and the newest updateTime
                // comes first. Items reopened from the widget carry a negative updateTime. With
                // times 500, 0, -300 and -900 the order is 500, 0, -300, -900, so the most
                // recently reopened of them comes last.
                return item2.updateTime.compareTo(item1.updateTime)
            }
            // This is reached only when both statuses are equal and non-zero, so two finished
            // items are ordered by updateTime, newest first; onItemClick stores the finishing time
            // there.
            if (status2 == 1) {
                return item2.updateTime.compareTo(item1.updateTime)
            }
            // Any other shared status falls back to createTime, newest first.
            return item2.createTime.compareTo(item1.createTime)
        }

        /**
         * Returns the resolved colour for a quadrant number. pos must be 0..3, or the array lookup
         * throws. Callers pass entries of getSortIndex, so a colour follows the quadrant rather
         * than the screen slot.
         */
        @JvmStatic
        fun getColor(pos: Int): Int {
            val colors = intArrayOf(
                R.color.appwidget_todo_quadrant_color1,
                R.color.appwidget_todo_quadrant_color2,
                R.color.appwidget_todo_quadrant_color3,
                R.color.appwidget_todo_quadrant_color4
            )
            return AppContextHolder.getContext().getColor(colors[pos])
        }
    }

    /**
     * Row renderer shared by the four quadrant lists. Subclasses supply only onDataSetChanged to
     * choose which quadrant's rows to load, and assign builds one row view per item.
     */
    abstract inner class MySDKWidgetListAdapter : WidgetListAdapter<QuadrantTodoItem>() {
        override fun assign(res: WidgetRenderResource, pos: Int, entity: QuadrantTodoItem): WidgetRemoteViews {
            // Each row uses appwidget_todo_quadrant_item. viewMap collects the views created here
            // and is passed, with the preceding view, to each FeatureDialogHandler helper.
            val srv = StyleRemoteViews(res, R.layout.appwidget_todo_quadrant_item, pos)
            val viewMap = HashMap<Int, Any>()
            val todoItemStatusIcon = RVImageView(srv, R.id.todo_item_status_icon)
            val todoContentLayout = FeatureDialogHandler.newFrameAfterImage(R.id.todo_item_status_icon, viewMap, todoItemStatusIcon, srv, R.id.todo_content_layout)
            viewMap.put(R.id.todo_content_layout, todoContentLayout)
            // 创建 XML 中的子 View
            val todoItemTitle = RVTextView(srv, R.id.todo_item_title)
            val delLineTv = FeatureDialogHandler.newTextAfterText(R.id.todo_item_title, viewMap, todoItemTitle, srv, R.id.del_line_tv)
            viewMap.put(R.id.del_line_tv, delLineTv)
            // 1. 计算字体颜色 (原始色，以及已完成时使用的半透明色)
            val color = FontColorUtils.getFontColor(res)
            // Caps the opacity of finished rows at alpha 0x7f. For example, 0xFF202020 becomes
            // 0x7F202020, while a colour already at alpha 0x40 is kept, so done rows are never
            // more than about half opaque.
            val doneColor = if (Color.alpha(color) > 0x7f) color and 0xffffff or 0x7f000000 else color

            // 2. 获取字号与最大行数
            val fontSize = CommFontSizeFeature.getFontSize(res.config, 14)

            val textMaxLine = QuadrantTextLineFeature.getSelectedValue(res.config)

            // 3. 应用设置
            todoItemTitle.setText(entity.title)
            todoItemTitle.setTextSizeDp(fontSize.toFloat())

            // del_line_tv gets the same title and text size as the title view, so the two stay in
            // step; it is shown only for finished items, with doneColor as its background.
            delLineTv.setText(entity.title)
            delLineTv.setTextSizeDp(fontSize.toFloat())

            // Only status 0 counts as open; every other value is drawn as finished, with the faded
            // colour and the checked icon.
            if (entity.status == 0) {
                todoItemTitle.setTextColor(color)
                todoItemStatusIcon.setColorFilterWidthAlpha(color)
                todoItemStatusIcon.setImageResource(R.drawable.appwidget_todo_ic_check_box_outline_blank_black_24dp)
                delLineTv.setViewGone()
            } else {
                todoItemTitle.setTextColor(doneColor)
                todoItemStatusIcon.setColorFilterWidthAlpha(doneColor)
                todoItemStatusIcon.setImageResource(R.drawable.appwidget_todo_ic_check_box_black_24dp)
                delLineTv.setBackgroundColor(doneColor)
                delLineTv.setViewVisible()
            }
            // Both click intents carry the item id, which onItemClick reads back to find the row
            // in the database or to open the detail dialog.
            todoItemStatusIcon.setOnClickListener(Intent().putExtra("id", entity.id))
            todoContentLayout.setOnClickListener(Intent().putExtra("id", entity.id))

            todoItemTitle.setMaxLines(textMaxLine)
            return srv
        }
    }

    /**
     * Screen slot 0, the right-top list, shows the quadrant stored at position 0 of the sort
     * array. The query takes this widget's widgetSerialId as well as the quadrant number.
     */
    private val factoryRightTop: MySDKWidgetListAdapter = object : MySDKWidgetListAdapter() {
        override fun onDataSetChanged(res: WidgetRenderResource): MutableList<QuadrantTodoItem> {
            val sortIndex = getSortIndex(res.config)[0]
            val items = WidgetTodoDatabase.getDatabase().getQuadrantTodoDao()
                .getItemsByQuadrant(sortIndex, widgetSerialId)
            sort(items)
            return items
        }
    }

    /**
     * Same as factoryRightTop, but for slot 1, the left-top list.
     */
    private val factoryLeftTop: MySDKWidgetListAdapter = object : MySDKWidgetListAdapter() {
        override fun onDataSetChanged(res: WidgetRenderResource): MutableList<QuadrantTodoItem> {
            val sortIndex = getSortIndex(res.config)[1]
            val items = WidgetTodoDatabase.getDatabase().getQuadrantTodoDao()
                .getItemsByQuadrant(sortIndex, widgetSerialId)
            sort(items)
            return items
        }
    }

    /**
     * Same pattern for slot 2, the left-bottom list.
     */
    private val factoryLeftBottom: MySDKWidgetListAdapter = object : MySDKWidgetListAdapter() {
        override fun onDataSetChanged(res: WidgetRenderResource): MutableList<QuadrantTodoItem> {
            val sortIndex = getSortIndex(res.config)[2]
            val items = WidgetTodoDatabase.getDatabase().getQuadrantTodoDao()
                .getItemsByQuadrant(sortIndex, widgetSerialId)
            sort(items)
            return items
        }
    }

    /**
     * Same pattern for slot 3, the right-bottom list.
     */
    private val factoryRightBottom: MySDKWidgetListAdapter = object : MySDKWidgetListAdapter() {
        override fun onDataSetChanged(res: WidgetRenderResource): MutableList<QuadrantTodoItem> {
            val sortIndex = getSortIndex(res.config)[3]
            val items = WidgetTodoDatabase.getDatabase().getQuadrantTodoDao()
                .getItemsByQuadrant(sortIndex, widgetSerialId)
            sort(items)
            return items
        }
    }

    /**
     * Resolves the names that onUpdateView sets with setListAdapter. A null or unrecognised name
     * gets factoryRightBottom, just as "right_bottom" does, so renaming a list in onUpdateView
     * without changing this switch shows the right-bottom quadrant in that list.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory? {
        return when (adapterName) {
            "right_top" -> factoryRightTop
            "left_top" -> factoryLeftTop
            "left_bottom" -> factoryLeftBottom
            else -> factoryRightBottom
        }
    }

    /**
     * Login and logout both force a redraw through notifyWidget, after the base class has handled
     * the event.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        if ("ACTION_LOGIN" == action || "ACTION_LOGOUT" == action) {
            notifyWidget()
        }
    }

    /**
     * Fills the in-app preview's four lists with PreviewRemoteViewsAdapter instances over the same
     * factories the live widget uses, so preview rows come from the same query and assign code.
     * load is called on each adapter before it is attached.
     */
    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val view = super.onDesignPreviewView(res)
        val binding = AppwidgetTodoQuadrantBinding.bind(view)
        val adapter1 = PreviewRemoteViewsAdapter(res, factoryRightTop)
        adapter1.load()
        binding.rightTopList.adapter = adapter1
        val adapter2 = PreviewRemoteViewsAdapter(res, factoryLeftTop)
        adapter2.load()
        binding.leftTopList.adapter = adapter2
        val adapter3 = PreviewRemoteViewsAdapter(res, factoryLeftBottom)
        adapter3.load()
        binding.leftBottomList.adapter = adapter3
        val adapter4 = PreviewRemoteViewsAdapter(res, factoryRightBottom)
        adapter4.load()
        binding.rightBottomList.adapter = adapter4
        return view
    }

    /**
     * A static picker image: res.dirty chooses between two bundled drawables, which are shown
     * center-cropped.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ScalableImageView(res.context)
        imageView.setImageResource(if (res.dirty) R.drawable.appwidget_todo_img_quadrantwidget_960x960_1747878775219_preview else R.drawable.appwidget_todo_img_quadrantwidget_960x960_1747878734103_preview)
        imageView.setScalableType(ScalableType.CENTER_CROP)
        return imageView
    }

    /**
     * Builds the whole widget for one update; the list rows are filled separately, by the
     * factories that onCreateRemoteViewsFactory returns for the names set below.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val color = FontColorUtils.getFontColor(res)
        // Empty-state text uses the font colour capped at alpha 0x99. The literal is a Long in
        // Kotlin, so toInt keeps the same bit pattern as a negative Int. For example, 0xFFFFFFFF
        // becomes 0x99FFFFFF, while 0x80FFFFFF is unchanged.
        val textColor = run { val value = color; if (Color.alpha(value) > 0x99) value and 0xffffff or 0x99000000.toInt() else value }
        val text =
            CommTextContentFeature.resolveText(res.config, "四象限")
        val square = CommSquareFeature.isSquareShapeOr(res.config, false)
        val squareGravity =
            CommAndroidSquareGravityFeature.getSquareGravity(res.config, Gravity.TOP or Gravity.LEFT)

        // sortIndex is read once and used for both titles and title colours, so each slot's title
        // and colour describe the same quadrant; the titles array itself is indexed by quadrant
        // number, not by slot.
        val sortIndex = getSortIndex(res.config)
        val titles = arrayOf<String?>(
            QuadrantFeature.getTitle0(res.config),
            QuadrantFeature.getTitle1(res.config),
            QuadrantFeature.getTitle2(res.config),
            QuadrantFeature.getTitle3(res.config)
        )

        // Views are created in layout order. Chained ones come from FeatureDialogHandler helpers
        // that take the preceding view and viewMap; the rest are built directly and put into
        // viewMap by id.
        val srv = StyleRemoteViews(res, R.layout.appwidget_todo_quadrant)
        val viewMap = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(srv, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parentLayout, srv, R.id.wgt_view_layout)
        val shape = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, viewMap, wgtViewLayout, srv, R.id.shape)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.shape, viewMap, shape, srv, R.id.bg_layout)
        viewMap.put(R.id.bg_layout, bgLayout)
        val todoImg = FeatureDialogHandler.newImageAfterRelative(R.id.action_layout, viewMap, RVRelativeLayout(srv, R.id.action_layout), srv, R.id.todo_img)
        val todoAdd = FeatureDialogHandler.newImageAfterImage(R.id.todo_img, viewMap, todoImg, srv, R.id.todo_add)
        val todoTitle = FeatureDialogHandler.newTextAfterImage(R.id.todo_add, viewMap, todoAdd, srv, R.id.todo_title)
        val actionDivider = FeatureDialogHandler.newTextAfterText(R.id.todo_title, viewMap, todoTitle, srv, R.id.action_divider)
        val dividerHor = FeatureDialogHandler.newTextAfterText(R.id.action_divider, viewMap, actionDivider, srv, R.id.divider_hor)
        val dividerVer = FeatureDialogHandler.newTextAfterText(R.id.divider_hor, viewMap, dividerHor, srv, R.id.divider_ver)
        viewMap.put(R.id.divider_ver, dividerVer)
        val wrapRightTop = RVRelativeLayout(srv, R.id.wrap_right_top)
        viewMap.put(R.id.wrap_right_top, wrapRightTop)
        val rightTopTitle = RVTextView(srv, R.id.right_top_title)
        val emptyTvRightTop = FeatureDialogHandler.newTextAfterText(R.id.right_top_title, viewMap, rightTopTitle, srv, R.id.empty_tv_right_top)
        viewMap.put(R.id.empty_tv_right_top, emptyTvRightTop)
        val rightTopList = RVListView(srv, R.id.right_top_list)
        viewMap.put(R.id.right_top_list, rightTopList)
        val wrapLeftTop = RVRelativeLayout(srv, R.id.wrap_left_top)
        viewMap.put(R.id.wrap_left_top, wrapLeftTop)
        val leftTopTitle = RVTextView(srv, R.id.left_top_title)
        val emptyTvLeftTop = FeatureDialogHandler.newTextAfterText(R.id.left_top_title, viewMap, leftTopTitle, srv, R.id.empty_tv_left_top)
        viewMap.put(R.id.empty_tv_left_top, emptyTvLeftTop)
        val leftTopList = RVListView(srv, R.id.left_top_list)
        viewMap.put(R.id.left_top_list, leftTopList)
        val wrapLeftBottom = RVRelativeLayout(srv, R.id.wrap_left_bottom)
        viewMap.put(R.id.wrap_left_bottom, wrapLeftBottom)
        val leftBottomTitle = RVTextView(srv, R.id.left_bottom_title)
        val emptyTvLeftBottom = FeatureDialogHandler.newTextAfterText(R.id.left_bottom_title, viewMap, leftBottomTitle, srv, R.id.empty_tv_left_bottom)
        viewMap.put(R.id.empty_tv_left_bottom, emptyTvLeftBottom)
        val leftBottomList = RVListView(srv, R.id.left_bottom_list)
        viewMap.put(R.id.left_bottom_list, leftBottomList)
        val wrapRightBottom = RVRelativeLayout(srv, R.id.wrap_right_bottom)
        viewMap.put(R.id.wrap_right_bottom, wrapRightBottom)
        val rightBottomTitle = RVTextView(srv, R.id.right_bottom_title)
        val emptyTvRightBottom = FeatureDialogHandler.newTextAfterText(R.id.right_bottom_title, viewMap, rightBottomTitle, srv, R.id.empty_tv_right_bottom)
        viewMap.put(R.id.empty_tv_right_bottom, emptyTvRightBottom)
        val rightBottomList = RVListView(srv, R.id.right_bottom_list)
        viewMap.put(R.id.right_bottom_list, rightBottomList)
        val wgtTopLayout = RVFrameLayout(srv, R.id.wgt_top_layout)
        viewMap.put(R.id.wgt_top_layout, wgtTopLayout)
        // The background is rebuilt on every update. bg_layout is emptied before the new
        // RadiusImageWidget is added, so repeated updates leave only one background child.
        val backgroundRemoteViews = RadiusImageWidget(res, false, true)
        backgroundRemoteViews.imageView.setBackground(res, if (square) 1f else -1f)
        bgLayout.removeAllViews()
        bgLayout.addView(backgroundRemoteViews)
        // The shape view is visible only in square mode. The gravity is applied in both modes and
        // defaults to top-left when config gives none.
        shape.setVisibility(if (square) View.VISIBLE else View.GONE)
        wgtViewLayout.setGravity(squareGravity)
        todoTitle.setTextColor(color)
        todoTitle.setText(text)
        todoImg.setColorFilterWidthAlpha(color)
        todoAdd.setColorFilterWidthAlpha(color)
        emptyTvRightTop.setTextColor(textColor)
        emptyTvLeftTop.setTextColor(textColor)
        emptyTvLeftBottom.setTextColor(textColor)
        emptyTvRightBottom.setTextColor(textColor)
        // Slot k shows titles[sortIndex[k]]. With a stored sort of [2, 0, 1, 3], the right-top
        // slot shows the third title in appwidget_todo_quadrant_color3, and factoryRightTop loads
        // quadrant 2.
        rightTopTitle.setText(titles[sortIndex[0]])
        leftTopTitle.setText(titles[sortIndex[1]])
        leftBottomTitle.setText(titles[sortIndex[2]])
        rightBottomTitle.setText(titles[sortIndex[3]])
        rightTopTitle.setTextColor(getColor(sortIndex[0]))
        leftTopTitle.setTextColor(getColor(sortIndex[1]))
        leftBottomTitle.setTextColor(getColor(sortIndex[2]))
        rightBottomTitle.setTextColor(getColor(sortIndex[3]))
        // Each list is reset to the top, given its empty-state view, bound to an adapter name and
        // told its data changed. The name must match a case in onCreateRemoteViewsFactory.
        rightTopList.setScrollPosition(0)
        rightTopList.setEmptyView(emptyTvRightTop)
        rightTopList.setListAdapter("right_top")
        rightTopList.notifyDataSetChanged()
        leftTopList.setScrollPosition(0)
        leftTopList.setEmptyView(emptyTvLeftTop)
        leftTopList.setListAdapter("left_top")
        leftTopList.notifyDataSetChanged()
        leftBottomList.setScrollPosition(0)
        leftBottomList.setEmptyView(emptyTvLeftBottom)
        leftBottomList.setListAdapter("left_bottom")
        leftBottomList.notifyDataSetChanged()
        rightBottomList.setScrollPosition(0)
        rightBottomList.setEmptyView(emptyTvRightBottom)
        rightBottomList.setListAdapter("right_bottom")
        rightBottomList.notifyDataSetChanged()
        // The click intents are empty; onClick tells them apart by view id alone, and it has no
        // branch for parent_layout.
        val intent: Intent = Intent()
        parentLayout.setOnClickListener(intent)
        todoAdd.setOnClickListener(Intent())
        wrapRightTop.setOnClickListener(Intent())
        wrapLeftTop.setOnClickListener(Intent())
        wrapLeftBottom.setOnClickListener(Intent())
        wrapRightBottom.setOnClickListener(Intent())
        return srv
    }

    // 非当天完成的事项：1 删除，其他则重置为未完成
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        // quadrant_auto_del is read with 0 as its default. 0 turns the cleanup off and returns
        // false without touching the database, 1 deletes stale finished items, and any other value
        // reopens them.
        val autoDel = res.config.getTyped(0, Int::class.java, "quadrant_auto_del")
        if (autoDel == 0) return false
        val toDele = WidgetTodoDatabase.getDatabase().getQuadrantTodoDao().getAllItems(widgetSerialId)
        for (quadrantTodoItem in toDele) {
            // Only finished items whose updateTime is non-zero and not today are affected. Open
            // items, including those reopened with a negative time, are skipped. For example, an
            // item finished yesterday is handled, while one finished earlier today is kept.
            if (quadrantTodoItem.status == 0) continue
            if (quadrantTodoItem.updateTime == 0L) continue
            if (DateUtils.isToday(quadrantTodoItem.updateTime)) continue
            if (autoDel == 1) {
                WidgetTodoDatabase.getDatabase().getQuadrantTodoDao().delete(quadrantTodoItem)
            } else {
                // Reset items get updateTime 0. In compareTodoItems they therefore sort after open
                // items with positive times and before items reopened from the widget with
                // negative times.
                quadrantTodoItem.status = 0
                quadrantTodoItem.updateTime = 0L
                WidgetTodoDatabase.getDatabase().getQuadrantTodoDao().update(quadrantTodoItem)
            }
        }
        // Redraws whenever cleanup is enabled, even if no item matched.
        notifyWidget()
        return true
    }

    /**
     * The header add button and the four quadrant areas open QuadrantTodoAddDialogFragment. The
     * "quadrant" extra is the fixed slot number 0..3 of the tapped area, the same numbering as the
     * getSortIndex positions. Any other view id does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.todo_add) {
            // This opens the add dialog without a "quadrant" extra, on the first quadrant.
            SDKFunctionActivity.launchDialogFragment(context, intent, QuadrantTodoAddDialogFragment::class.java)
            return
        }
        if (viewId == R.id.wrap_right_top) {
            intent.putExtra("quadrant", 0)
            SDKFunctionActivity.launchDialogFragment(context, intent, QuadrantTodoAddDialogFragment::class.java)
            return
        }
        if (viewId == R.id.wrap_left_top) {
            intent.putExtra("quadrant", 1)
            SDKFunctionActivity.launchDialogFragment(context, intent, QuadrantTodoAddDialogFragment::class.java)
            return
        }
        if (viewId == R.id.wrap_left_bottom) {
            intent.putExtra("quadrant", 2)
            SDKFunctionActivity.launchDialogFragment(context, intent, QuadrantTodoAddDialogFragment::class.java)
            return
        }
        if (viewId == R.id.wrap_right_bottom) {
            intent.putExtra("quadrant", 3)
            SDKFunctionActivity.launchDialogFragment(context, intent, QuadrantTodoAddDialogFragment::class.java)
            return
        }
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        // The status icon toggles the item whose id was set in assign. Every non-zero status is
        // reopened. A missing item changes nothing, but the widget is still redrawn.
        if (viewId == R.id.todo_item_status_icon) {
            val item = WidgetTodoDatabase.getDatabase().getQuadrantTodoDao()
                .getItemById(intent.getStringExtra("id"))
            if (item != null) {
                if (item.status == 0) {
                    item.status = 1
                    // For example, finishing at time 1000 stores 1000, and reopening later at 2000
                    // stores -2000. Among open items, a later reopen therefore gives a smaller
                    // value.
                    item.updateTime = System.currentTimeMillis()
                    WidgetTodoDatabase.getDatabase().getQuadrantTodoDao().update(item)
                } else {
                    item.status = 0
                    item.updateTime = -System.currentTimeMillis()
                    WidgetTodoDatabase.getDatabase().getQuadrantTodoDao().update(item)
                }
            }
            notifyWidget()
            return
        }
        if (viewId == R.id.todo_content_layout) {
            SDKFunctionActivity.launchDialogFragment(context, intent, TodoDetailDialogFragment::class.java)
            return
        }
    }
}
