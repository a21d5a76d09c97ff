/*
 * Shows the check-in items stored in the local database as a scrolling list, and lets the user
 * add, delete or re-download items through server calls, then reload the list and refresh the
 * home-screen widget. `loadLocalData` fills `mCheckInItemList` under its lock and calls
 * `mAsyncListUtil.refresh()`. `AsyncListUtil` then reads that list on a background thread, turns
 * each item into a `CheckInItemState` with its summed log count, and the adapter binds whatever
 * tiles have loaded. Server requests run on the IO scheduler and deliver on the main thread. Each
 * request is held in `disposables`, which `onDestroy` clears.
 */
package com.jalnezo.widget.check.`in`.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.AsyncListUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.check.`in`.CheckInBaseWidget
import com.jalnezo.widget.check.`in`.data.bean.CheckInAddResp
import com.jalnezo.widget.check.`in`.data.bean.CheckInDownloadReps
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInActivityCheckInManagerBinding
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInItemCheckInManagerItemBinding
import com.jalnezo.widget.check.`in`.fragment.CheckInDetailFragment
import com.dalsatec.core.activity.BaseVBActivity
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Objects
import unnamed.BaseBindingViewHolder
import unnamed.CheckInItemState
import unnamed.EditTextUtil
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.AlphaConverter
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.DialogInputHelper
import unnamed.AppInitializer

/**
 * Open so subclasses can extend each row's binding and row clicks through the two empty hooks, and
 * can replace the add and delete dialogs.
 */
open class CheckInManagerActivity : BaseVBActivity<AppwidgetCheckInActivityCheckInManagerBinding>(), Toolbar.OnMenuItemClickListener {
    /**
     * Taken from the `_widget_serial_id` extra, which `start` puts in. It identifies the widget to
     * notify after each change and is passed to the detail screen.
     */
    lateinit var widgetSerialId: String
    /**
     * Assigned in `onCreate` before the adapter is created, and the adapter's `getItemCount` reads
     * it.
     */
    private lateinit var mAsyncListUtil: AsyncListUtil<CheckInItemState>

    /**
     * Holds the latest download request; it is also added to `disposables`, so `onDestroy` cancels
     * it.
     */
    private var subscribe: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Shared between the main thread (`loadLocalData`) and the `AsyncListUtil` worker thread
     * (`fillData`, `refreshData`), so every access locks on the list itself.
     */
    private val mCheckInItemList: MutableList<CheckInItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Becomes an empty string when the activity was started without the extra.
        widgetSerialId = intent.getStringExtra("_widget_serial_id").orEmpty()
        AppInitializer.setup(context, true)
        menuInflater.inflate(R.menu.appwidget_check_in_check_in_manager_menu, vb.toolbar.menu)
        vb.toolbar.setOnMenuItemClickListener(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        vb.checkInFinishList.layoutManager = layoutManager
        // Loads rows in tiles of 4 items. `fillData` runs on a background thread, which is why it
        // can query the database directly.
        mAsyncListUtil = AsyncListUtil(CheckInItemState::class.java, 4, object : AsyncListUtil.DataCallback<CheckInItemState>() {
            override fun fillData(data: Array<CheckInItemState>, startPosition: Int, itemCount: Int) {
                for (i in 0 until itemCount) {
                    val state = CheckInItemState()
                    // Stops filling the tile if the list shrank after `refreshData` reported its
                    // size, so the remaining slots of `data` are left unwritten.
                    val checkInItem = synchronized(mCheckInItemList) { mCheckInItemList.getOrNull(startPosition + i) } ?: break
                    state.item = checkInItem
                    // The row total is the sum of AlphaConverter.countChecks over all logs of this item.
                    // For example, three logs parsing to 1, 1 and 2 show "4次".
                    var spend = 0L
                    // One log query per item, run on the `AsyncListUtil` worker thread.
                    for (checkInLog in CheckInDatabase.getInstance().checkInDao().findLogs(checkInItem.uid)) {
                        spend += AlphaConverter.countChecks(checkInLog.log)
                    }

                    // Despite its name, `timestamp` carries the summed check count that
                    // `onBindViewHolder` shows as the row total.
                    state.timestamp = spend
                    data[i] = state
                }
            }

            // The list size at this moment becomes the item count that `AsyncListUtil` reports.
            override fun refreshData(): Int {
                return synchronized(mCheckInItemList) { mCheckInItemList.size }
            }
        }, object : AsyncListUtil.ViewCallback() {
            // Tells `AsyncListUtil` which rows are visible so it loads those tiles first. With any
            // other layout manager, `outRange` is left unchanged.
            override fun getItemRangeInto(outRange: IntArray) {
                val layoutManager1 = vb.checkInFinishList.layoutManager
                if (layoutManager1 is LinearLayoutManager) {
                    val linearLayoutManager = layoutManager1 as LinearLayoutManager
                    outRange[0] = linearLayoutManager.findFirstVisibleItemPosition()
                    outRange[1] = linearLayoutManager.findLastVisibleItemPosition()
                }
            }

            // The adapter check matters because the adapter is only attached at the end of
            // `onCreate`.
            override fun onDataRefresh() {
                if (vb.checkInFinishList.adapter != null) {
                    vb.checkInFinishList.adapter!!.notifyDataSetChanged()
                }
            }

            override fun onItemLoaded(position: Int) {
                if (vb.checkInFinishList.adapter != null) {
                    vb.checkInFinishList.adapter!!.notifyItemChanged(position)
                }
            }
        })
        val adapter: RecyclerView.Adapter<CheckInFinishVH> = object : RecyclerView.Adapter<CheckInFinishVH>() {
            override fun getItemCount(): Int {
                // The count comes from `AsyncListUtil`, not from the list, so it only changes
                // after a refresh completes.
                return mAsyncListUtil.itemCount
            }

            override fun onBindViewHolder(holder: CheckInFinishVH, position: Int) {
                // `getItem` returns null while the row's tile is still loading. The row is then
                // left as it was, until `onItemLoaded` triggers `notifyItemChanged` for it.
                val data = mAsyncListUtil.getItem(position)
                if (data == null) {
                    return
                }

                val checkInItem = data.item
                // Status 0 is shown as unfinished: the finish time is masked, the delete icon is
                // visible, and a row tap goes to the hook. Because holders are recycled, both
                // branches reset the icon visibilities and the row click listener.
                if (checkInItem.status == 0) {
                    (holder.vb as AppwidgetCheckInItemCheckInManagerItemBinding).checkInFinishTime.text = "***"
                    holder.vb.finishedImg.visibility = View.GONE
                    holder.vb.deleteImg.visibility = View.VISIBLE
                    holder.vb.root.setOnClickListener { onCheckInItemViewClick(checkInItem) }
                } else {
                    (holder.vb as AppwidgetCheckInItemCheckInManagerItemBinding).checkInFinishTime.text = DateUtils.formatDateTime(context, checkInItem.finishTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
                    holder.vb.finishedImg.visibility = View.VISIBLE
                    holder.vb.deleteImg.visibility = View.GONE
                    holder.vb.root.setOnClickListener(null)
                }
                holder.vb.checkInTitle.text = checkInItem.title
                // For example, a total of 4 is shown as "4次".
                holder.vb.checkInCountDay.text = data.timestamp.toString() + "次"
                holder.vb.checkInCreateTime.text = DateUtils.formatDateTime(context, checkInItem.createTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
                // Set for every row, although the icon is hidden on finished rows.
                holder.vb.deleteImg.setOnClickListener { showDelCheckInDialog(checkInItem) }
                holder.vb.analyticsImg.setOnClickListener {
                    // Opens `CheckInDetailFragment` for this row, passing the item's uid under
                    // `check_in_uid` along with the widget id.
                    val params = CyIntent()
                    params.from = "ui"
                    params.widgetSerialId = widgetSerialId
                    params.putExtra("check_in_uid", checkInItem.uid)
                    SDKFunctionActivity.launchFragment(context, params, CheckInDetailFragment::class.java)
                }
                // Called after the default binding, so a subclass can overwrite any view set
                // above.
                onCheckInBindViewHolder(holder, data)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInFinishVH {
                return CheckInFinishVH(Objects.requireNonNull(AppwidgetCheckInItemCheckInManagerItemBinding.inflate(LayoutInflater.from(context))))
            }
        }
        vb.checkInFinishList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll asks `AsyncListUtil` to load tiles for the newly visible range.
                mAsyncListUtil.onRangeChanged()
            }
        })
        vb.checkInFinishList.adapter = adapter
    }

    open fun onCheckInBindViewHolder(holder: CheckInFinishVH, checkInData: CheckInItemState) {}
    open fun onCheckInItemViewClick(checkInItem: CheckInItem) {}
    /**
     * Returns false in every case, including after handling add or refresh.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_btn -> showAddCheckInDialog()
            R.id.refresh_btn -> loadServerData()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Rereads the database each time the activity comes back to the foreground.
        loadLocalData()
    }

    override fun onDestroy() {
        // Disposing pending requests stops their callbacks from touching dialogs or views after
        // destruction.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Replaces the list with all stored items, sorted oldest first by `createTime`. The database
     * read runs on the calling thread. `refresh()` then re-queries the size through `refreshData`
     * and reloads tiles.
     */
    fun loadLocalData() {
        synchronized(mCheckInItemList) {
            mCheckInItemList.clear()
            mCheckInItemList.addAll(CheckInDatabase.getInstance().checkInDao().allItems)
            mCheckInItemList.sortBy { it.createTime }
        }
        mAsyncListUtil.refresh()
    }

    /**
     * Shows a loading dialog and downloads the data on the IO scheduler. On success it converts
     * the response into items and logs, saves them, reloads the list, shows the server message and
     * notifies the widget. On failure it only dismisses the dialog and shows the error text.
     */
    private fun loadServerData() {
        val loadingDialog = LoadingDialog(context, "正在从云端获取数据")
        loadingDialog.show()
        subscribe = CheckInBaseWidget.Companion.checkInDownloadRespSinge().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ down: CheckInDownloadReps ->
            val (checkInItems, checkInLogs) = CheckInBaseWidget.Companion.wrapDownRespData(down)
            CheckInBaseWidget.Companion.saveDownData(checkInItems, checkInLogs)
            loadLocalData()
            loadingDialog.dismiss()
            ToastUtils.show(down.msg)
            AppWidgetCenter.get().notifyWidget(widgetSerialId)
        }, { throwable: Throwable ->
            loadingDialog.dismiss()
            ToastUtils.show(throwable.localizedMessage)
        })
        subscribe?.let { disposables.add(it) }
    }

    open fun showAddCheckInDialog() {
        val addDialog = CommAlertDialog(context, true)
        addDialog.setCancelable(true)
        addDialog.setTitle(R.string.check_add)
        addDialog.showEditText(true)
        // Titles are capped at 12 characters.
        addDialog.getEditText().setFilters(arrayOf(InputFilter.LengthFilter(12)))
        addDialog.getEditText().setText("")
        addDialog.setFirstBtn(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        addDialog.setSecondlyBtn(R.string.add) { _, _ ->
            val content = DialogInputHelper.getInputText(addDialog)
            // Empty input keeps the dialog open and shows a toast. `addCheckIn` dismisses the
            // dialog only on success, so after a failed request the text is still there to retry.
            if (!TextUtils.isEmpty(content)) {
                addCheckIn(addDialog, content)
            } else {
                toast(R.string.please_input_context)
            }
        }
        addDialog.show()
        EditTextUtil.showKeyboard(addDialog.editText)
    }

    /**
     * call server api
     */
    private fun addCheckIn(addDialog: CommAlertDialog, title: String) {
        val loadingDialog = LoadingDialog(context, null)
        loadingDialog.show()
        // The creation time sent to the server is the device's current time in milliseconds.
        disposables.add(CheckInBaseWidget.Companion.checkInAppReqSinge(title, System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ resp: CheckInAddResp ->
            val checkInData = resp.data
            // The local row is built from the server reply, with only `uid`, `createTime` and
            // `title` set. The insert runs on the main thread because results are observed there.
            val item = CheckInItem()
            item.uid = checkInData.checkInItemId
            item.createTime = checkInData.checkInCreateTime
            item.title = checkInData.checkInTitle
            CheckInDatabase.getInstance().checkInDao().insert(item)
            loadingDialog.dismiss()
            ToastUtils.show(resp.msg)
            addDialog.dismiss()
            loadLocalData()
            AppWidgetCenter.get().notifyWidget(widgetSerialId)
        }) { throwable: Throwable ->
            loadingDialog.dismiss()
            ToastUtils.show(throwable.localizedMessage)
        })
    }

    /**
     * The confirmation dialog closes as soon as the delete starts; a separate loading dialog
     * covers the request.
     */
    open fun showDelCheckInDialog(checkInItem: CheckInItem) {
        val delDialog = CommAlertDialog(context, false)
        delDialog.setTitleText(R.string.delete_check).setMsgText(R.string.check_in_del_tips).setFirstBtnText(R.string.cancel).setFirstBtnOnClickEvent { dialog, _ -> dialog.dismiss() }
                .setSecondlyBtnText(R.string.delete_check).setSecondlyBtnOnClickEvent { dialog, _ ->
                    delCheckIn(checkInItem)
                    dialog.dismiss()
                }.show()
    }

    /**
     * call server api
     *
     * @param checkInItem delete item
     */
    private fun delCheckIn(checkInItem: CheckInItem) {
        val loadingDialog = LoadingDialog(context, null)
        loadingDialog.show()
        // Throws before any request is made if the item has no uid.
        val uid = checkInItem.uid!!
        disposables.add(CheckInBaseWidget.Companion.deleteCheckInRespSinge(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ resp: BaseResp ->
            CheckInDatabase.getInstance().checkInDao().delete(checkInItem)
            CheckInDatabase.getInstance().checkInDao().deleteLogs(checkInItem.uid)
            ToastUtils.show(resp.msg)
            loadingDialog.dismiss()
            loadLocalData()
            AppWidgetCenter.get().notifyWidget(widgetSerialId)
        }) { throwable: Throwable ->
            Logger.e("CheckInManagerActivity", "error", throwable)
            ToastUtils.show(throwable.message)
            loadingDialog.dismiss()
        })
    }

    class CheckInFinishVH(binding: AppwidgetCheckInItemCheckInManagerItemBinding) : BaseBindingViewHolder<AppwidgetCheckInItemCheckInManagerItemBinding>(binding)

    companion object {
        /**
         * `FLAG_ACTIVITY_NEW_TASK` lets this be called with a Context that is not an Activity.
         */
        @JvmStatic
        fun start(context: Context, widgetSerialId: String) {
            val intent = Intent(context, CheckInManagerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("_widget_serial_id", widgetSerialId)
            context.startActivity(intent)
        }
    }
}
