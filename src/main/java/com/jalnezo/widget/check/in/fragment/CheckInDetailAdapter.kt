/*
 * Adapts a list of TimedEntry cells to a calendar grid for one check-in item. Each cell shows its
 * text and is coloured by its valid flag. Only days from the item's creation day up to now report
 * taps to OnClickDayListener.
 */
package com.jalnezo.widget.check.`in`.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInCardCalendarCellBinding

import unnamed.DateCalculator
import unnamed.TimedEntry

class CheckInDetailAdapter(
    var checkInItem: CheckInItem,
    private var checkInCalendarItemList: List<TimedEntry>,
    var onClickDayListener: OnClickDayListener
) : BaseAdapter() {
    override fun getCount(): Int {
        return checkInCalendarItemList.size
    }

    override fun getItem(position: Int): Any {
        return checkInCalendarItemList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is ignored and a new cell is inflated every time, so no listener or filter
     * carries over between positions.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = checkInCalendarItemList[position]
        val calendarCellBinding = AppwidgetCheckInCardCalendarCellBinding.inflate(
            LayoutInflater.from(
                parent.context
            )
        )
        // 仅创建当天起到现在的日期可点击
        if (item.timestamp <= System.currentTimeMillis() && item.timestamp >= DateCalculator.startOfDay(
                checkInItem.createTime
            ).time
        ) {
            // For an item created at 15:00 on some day, a cell stamped 00:00 that day passes
            // because of startOfDay, while a cell for tomorrow fails the check against the current
            // time.
            calendarCellBinding.root.setOnClickListener { onClickDayListener.onClickDay(item) }
        } else {
            calendarCellBinding.root.setOnClickListener(null)
        }
        calendarCellBinding.calendarDayTv.text = item.text
        // A valid cell is tinted teal_500 and any other cell grey_500, whether or not it can be
        // tapped.
        if (item.valid) {
            calendarCellBinding.calendarDayBgImg
                .setColorFilter(parent.context.getColor(R.color.teal_500))
        } else {
            calendarCellBinding.calendarDayBgImg
                .setColorFilter(parent.context.getColor(R.color.grey_500))
        }
        return calendarCellBinding.root
    }

    interface OnClickDayListener {
        fun onClickDay(checkInCalendarItem: TimedEntry)
    }
}
