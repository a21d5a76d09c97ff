/*
 * Base for check-in widgets that adds shared lifecycle behaviour and static network and database
 * helpers. Instances redraw when the system date changes and clear the local check-in tables when
 * they receive a logout event. The companion wraps each blocking Retrofit call in an Rx `Single`.
 * Each one fails on a non-2xx status, on a body code other than 0, or on a null body.
 * `syncAllList` chains the download, the conversion in `wrapDownRespData` and the table
 * replacement in `saveDownData`. It then reports the item count and asks `AppWidgetCenter` to
 * redraw the widget.
 */
package com.jalnezo.widget.check.`in`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.app.bean.CheckInAddV2Req
import com.jalnezo.comm.widget.global.app.bean.CheckInEditV2Req
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.widget.check.`in`.data.bean.CheckInAddResp
import com.jalnezo.widget.check.`in`.data.bean.CheckInDownloadReps
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInLog
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import unnamed.AppContextHolder
import unnamed.CheckInApi
import unnamed.WidgetRenderResource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

abstract class CheckInBaseWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onCreate(renderResource: WidgetRenderResource) {
        super.onCreate(renderResource)
        // Listens for `ACTION_DATE_CHANGED` and redraws the widget, so any per-day content is
        // refreshed at midnight without user action.
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { intent: Intent -> this.notifyWidget() }
    }

    override fun onEvent(action: String, bundle: Bundle) {
        // On logout both the item and log tables are emptied, so the next account does not see the
        // previous account's check-ins. Every other action is ignored.
        if ("ACTION_LOGOUT" == action) {
            CheckInDatabase.getInstance().checkInDao().deleteAllItems()
            CheckInDatabase.getInstance().checkInDao().deleteAllLogs()
        }
    }

    companion object {
        /** ============================= 联网请求api  ============================= */
        /** * 添加新的打卡（V2 版本）  */
        @JvmStatic
        fun checkInAddV2ReqSinge(
            date: Long,
            title: String,
            subTitle: String,
            emoji: String
        ): Single<CheckInAddResp> {
            // `execute()` blocks the thread that subscribes, so callers must subscribe on a
            // background scheduler as `syncAllList` does. An exception thrown by `execute()`
            // inside `Single.create` is delivered as `onError`.
            return Single.create { emitter: SingleEmitter<CheckInAddResp> ->
                val result =
                    CheckInApi.ApiHolder.api.addCheckInV2(
                        CheckInAddV2Req(
                            date,
                            title,
                            subTitle,
                            emoji
                        )
                    ).execute()
                val response = result.raw()
                // For a non-2xx HTTP status the error text is the raw response's `toString()`, and
                // no body is read.
                if (!response.isSuccessful) {
                    emitter.onError(Throwable(response.toString()))
                    return@create
                }
                val body = result.body() as CheckInAddResp?
                if (body != null) {
                    // A code of 0 in the body means success. Any other code fails the `Single`
                    // with the server's `msg` text.
                    if (body.code == 0) {
                        emitter.onSuccess(body)
                    } else {
                        emitter.onError(Throwable(body.msg))
                    }
                } else {
                    // A successful status with a null body fails with the HTTP status message.
                    emitter.onError(Throwable(response.message))
                }
            }
        }

        @JvmStatic
        fun checkInAppReqSinge(title: String, date: Long): Single<CheckInAddResp> {
            return Single.create { emitter: SingleEmitter<CheckInAddResp> ->
                val result =
                    CheckInApi.ApiHolder.api.addCheckIn(date, title).execute()
                // `run` only groups the error call and the labelled return. It behaves like a
                // plain if-block.
                if (!result.raw().isSuccessful) run {
                    emitter.onError(Throwable(result.raw().toString()))
                    return@create
                }
                val body = result.body() as CheckInAddResp?
                if (body != null) {
                    if (body.code == 0) {
                        emitter.onSuccess(body)
                    } else {
                        emitter.onError(Throwable(body.msg))
                    }
                } else {
                    emitter.onError(Throwable(result.raw().message))
                }
            }
        }

        /** * 下载全部打卡事件  */
        @JvmStatic
        fun checkInDownloadRespSinge(): Single<CheckInDownloadReps> {
            // Fetches every item and log in one call. The result is consumed by `syncAllList`.
            return Single.create { emitter: SingleEmitter<CheckInDownloadReps> ->
                val result = CheckInApi.ApiHolder.api.downloadCheckIns().execute()
                if (!result.raw().isSuccessful) run {
                    emitter.onError(Throwable(result.raw().toString()))
                    return@create
                }
                val body = result.body() as CheckInDownloadReps?
                if (body != null) {
                    if (body.code == 0) {
                        emitter.onSuccess(body)
                    } else {
                        emitter.onError(Throwable(body.msg))
                    }
                } else {
                    emitter.onError(Throwable(result.raw().message))
                }
            }
        }

        /** * 修改打卡事件中的部分信息（V2 版本）  */
        @JvmStatic
        fun checkInEditV2ReqSinge(
            itemId: String,
            title: String,
            subTitle: String,
            emoji: String
        ): Single<BaseResp> {
            // Edits the title, subtitle and emoji of the item identified by `itemId`. Success
            // yields the generic `BaseResp` rather than a check-in payload.
            return Single.create { emitter: SingleEmitter<BaseResp> ->
                val result = CheckInApi.ApiHolder.api.editV2(
                    CheckInEditV2Req(
                        itemId,
                        title,
                        subTitle,
                        emoji
                    )
                ).execute()
                if (!result.raw().isSuccessful) run {
                    emitter.onError(Throwable(result.raw().toString()))
                    return@create
                }
                val body = result.body() as BaseResp?
                if (body != null) {
                    if (body.code == 0) {
                        emitter.onSuccess(body)
                    } else {
                        emitter.onError(Throwable(body.msg))
                    }
                } else {
                    emitter.onError(Throwable(result.raw().message))
                }
            }
        }

        /** * 删除打卡事件  */
        @JvmStatic
        fun deleteCheckInRespSinge(itemId: String): Single<BaseResp> {
            // Deletes one item by its id, with the same status and code checks as the other
            // helpers.
            return Single.create { emitter: SingleEmitter<BaseResp> ->
                val result = CheckInApi.ApiHolder.api.deleteCheckIn(itemId).execute()
                if (!result.raw().isSuccessful) run {
                    emitter.onError(Throwable(result.raw().toString()))
                    return@create
                }
                val body = result.body() as BaseResp?
                if (body != null) {
                    if (body.code == 0) {
                        emitter.onSuccess(body)
                    } else {
                        emitter.onError(Throwable(body.msg))
                    }
                } else {
                    emitter.onError(Throwable(result.raw().message))
                }
            }
        }

         /** * 把 下载 的内容保存到数据库  */
        @JvmStatic
        fun saveDownData(
            checkInItemList: List<CheckInItem>,
            checkInLogList: List<CheckInLog>
        ) {
            // Both tables are cleared before inserting, so the local data mirrors the download
            // exactly and nothing stale remains. The writes run on the caller's thread, which in
            // `syncAllList` is the IO scheduler.
            CheckInDatabase.getInstance().checkInDao().deleteAllItems()
            CheckInDatabase.getInstance().checkInDao().deleteAllLogs()
            CheckInDatabase.getInstance().checkInDao().insertItems(checkInItemList)
            CheckInDatabase.getInstance().checkInDao().insertLogs(checkInLogList)
        }

        /**
         * 同步全部打卡数据
         * @param widgetSerialId 小组件ID
         */
        @JvmStatic
        fun syncAllList(widgetSerialId: String): Disposable {
            // The conversion and database replacement sit inside `map`, so with `subscribeOn(io)`
            // the network call and the writes both run off the main thread. The pair is passed on
            // for the result message.
            return checkInDownloadRespSinge().map { checkInDownloadReps: CheckInDownloadReps ->
                val pair = wrapDownRespData(checkInDownloadReps)
                saveDownData(pair.first, pair.second)
                pair
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair: Pair<List<CheckInItem>, List<CheckInLog>> ->
                    ToastUtils.show(
                        String.format(
                            Locale.getDefault(),
                            AppContextHolder.getContext().getString(R.string.sync_n_data_format),
                            pair.first.size
                        )
                    )
                    // The toast counts only items (`pair.first.size`), not logs. For example, 5
                    // items with 12 logs shows 5. The widget is redrawn after the database has
                    // been replaced.
                    AppWidgetCenter.get().notifyWidget(widgetSerialId)
                }) { throwable: Throwable ->
                    ToastUtils.show(
                        String.format(
                            AppContextHolder.getContext().getString(R.string.sync_check_fail_format),
                            throwable.message
                        )
                    )
                }
        }

        /** * 下载的数据转换  */
        @JvmStatic
        fun wrapDownRespData(resp: CheckInDownloadReps): Pair<List<CheckInItem>, List<CheckInLog>> {
            // Copies the server fields onto the database entities one by one. Each item's
            // `checkInItemId` becomes the item's `uid`.
            val checkInItemList: MutableList<CheckInItem> =
                ArrayList()
            val checkInLogList: MutableList<CheckInLog> =
                ArrayList()
            for (item in resp.data) {
                val checkInItem = CheckInItem()
                checkInItem.title = item.checkInTitle
                checkInItem.sub_title = item.checkInSubtitle
                checkInItem.emoji = item.checkInEmoji
                checkInItem.uid = item.checkInItemId
                checkInItem.status = item.checkInStatus
                checkInItem.createTime = item.checkInCreateTime
                checkInItem.finishTime = item.checkInFinishTime
                checkInItemList.add(checkInItem)
            }
            // Each log stores its own `checkInLogId` as `uid` and its item's `checkInItemId` as
            // `guid`. That link ties the log to the item converted above. For example, a log with
            // item id "A" and log id "L1" becomes guid "A" and uid "L1".
            for (item in resp.getLog()) {
                val checkInLog = CheckInLog()
                checkInLog.guid = item.checkInItemId
                checkInLog.uid = item.checkInLogId
                checkInLog.year = item.checkInYear
                checkInLog.log = item.checkInLog
                checkInLogList.add(checkInLog)
            }

            return Pair(
                checkInItemList,
                checkInLogList
            )
        }
    }
}
