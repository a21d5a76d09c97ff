/*
 * Lets the user pick one constellation from a set of check boxes, fetches that constellation's
 * reading for today, and saves it in the widget's style store. Each CheckBox tag holds a name. A
 * shared listener keeps at most one box checked, runs requestConstellation on the io scheduler,
 * and handles the result on the main thread. On success the reading is saved as JSON with its
 * date, and the name is passed to notifyStyle under constellation_name. onInit and onStyleChange
 * redraw the checks from that key.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.CheckBox
import android.widget.CompoundButton
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.data.Constellation
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureConstellationBinding
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import java.io.IOException
import unnamed.ConstellationApi
import unnamed.JsonStore
import unnamed.Logger
import unnamed.SingleCache
import unnamed.StyleStore
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class ConstellationFeature : AbsVBFeature<AppwidgetInterestingViewFeatureConstellationBinding>() {
    /**
     * Every CheckBox in flowLayout shares this one instance, and clearAllCheck and the redraw
     * methods reattach the same instance after their programmatic changes.
     */
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                Logger.log("isChecked=$isChecked")
                if (isChecked) {
                    // clearAllCheck also unchecks this box, so the box is checked again below with
                    // the listener detached, which keeps that change from re-entering this method.
                    clearAllCheck()
                    buttonView.setOnCheckedChangeListener(null)
                    buttonView.isChecked = true
                    buttonView.setOnCheckedChangeListener(this)
                    // The tag text is both the name sent to the API and the value passed under
                    // STYLE_KEY.
                    val name = buttonView.tag.toString()
                    // The fetch runs on the io scheduler and both callbacks run on the main
                    // thread, where the store update and the toasts happen.
                    SingleObserveOn(
                        requestConstellation(name).subscribeOn(Schedulers.io()),
                        AndroidSchedulers.mainThread()
                    )
                        .subscribe({ bean: Constellation ->
                            val style: StyleStore = store
                            saveConstellationData(style, bean)
                            // The name is passed to notifyStyle only after a successful fetch; on
                            // failure the error branch redraws the checks through onStyleChange
                            // instead.
                            notifyStyle(STYLE_KEY, name)
                            ToastUtils.showResource(R.string.data_update_success)
                        }) { throwable: Throwable ->
                            onStyleChange(style)
                            ToastUtils.showResource(R.string.data_update_fail)
                        }
                } else {
                    // Tapping a checked box does not uncheck it. The box is set back to checked
                    // with the listener off, so no request is sent.
                    buttonView.setOnCheckedChangeListener(null)
                    buttonView.isChecked = true
                    buttonView.setOnCheckedChangeListener(this)
                }
            }
        }

    /**
     * Unchecks every CheckBox child with its listener detached, so none of them starts a request;
     * other view types in flowLayout are skipped.
     */
    fun clearAllCheck() {
        val flowLayout = vb.flowLayout
        var i = flowLayout.childCount - 1
        while (i >= 0) {
            val view = flowLayout.getChildAt(i)
            if (view is CheckBox) {
                view.setOnCheckedChangeListener(null)
                view.isChecked = false
                view.setOnCheckedChangeListener(onCheckedChangeListener)
            }
            --i
        }
    }

    /**
     * Returns true as soon as any CheckBox child is checked, and false for an empty layout or when
     * none are checked.
     */
    fun hasCheck(): Boolean {
        val flowLayout = vb.flowLayout
        run {
            var i = flowLayout.childCount - 1
            while (i >= 0) {
                if (flowLayout.getChildAt(i) is CheckBox) {
                    val checkBox = flowLayout.getChildAt(i) as CheckBox
                    if (checkBox.isChecked) {
                        return true
                    }
                }
                --i
            }
        }
        return false
    }

    override fun onInit(style: JsonStore) {
        val constellationName = getConstellationName(style)
        val flowLayout = vb.flowLayout
        var i = flowLayout.childCount - 1
        while (i >= 0) {
            val view = flowLayout.getChildAt(i)
            if (view is CheckBox) {
                val checkBox = view
                // A null stored name matches no tag, so every box starts unchecked.
                checkBox.setChecked(checkBox.tag.toString() == constellationName)
                checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
            }
            --i
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val constellationName = getConstellationName(style)
        val flowLayout = vb.flowLayout
        var i = flowLayout.childCount - 1
        while (i >= 0) {
            val view = flowLayout.getChildAt(i)
            if (view is CheckBox) {
                val checkBox = view
                // Unlike onInit, this removes the listener first, because the boxes already carry
                // it here and a programmatic check would otherwise fire a new request.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.setChecked(checkBox.tag.toString() == constellationName)
                checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
            }
            --i
        }
    }

    companion object {
        const val STYLE_KEY = "constellation_name"

        @JvmStatic
        fun apply(style: JsonStore, constellationName: String?) {
            style.put(STYLE_KEY, constellationName)
        }

        @JvmStatic
        fun getConstellationName(style: JsonStore): String? {
            return style.getTyped(null, String::class.java, STYLE_KEY)
        }

        /**
         * Writes the whole reading as Gson JSON under data, and its date as text under
         * update_date.
         */
        fun saveConstellationData(sdkWidgetStore: StyleStore, bean: Constellation) {
            sdkWidgetStore.put("data", Gson().toJson(bean))

            // update_date
            sdkWidgetStore.put("update_date", bean.date.toString())
        }

        @Throws(IOException::class)
        private fun fetchConstellation(name: String?, callback: SingleEmitter<Constellation>) {
            // The response is read as soon as execute() returns, so the request completes on the
            // subscribing thread, which the listener sets to the io scheduler.
            val conResp = ConstellationApi.ServiceHolder.api
                .getConstellationToday(name, "today")
                .execute()
            // A non-successful response or a null body reports conResp.message(), while a body
            // with a non-zero code reports its msg. An IOException from execute() leaves the
            // SingleCreate lambda, and RxJava delivers it as an error.
            if (conResp.isSuccessful) {
                val resp = conResp.body()
                if (resp != null) {
                    if (resp.code == 0) {
                        val dto = resp.data
                        // The response fields are copied one by one into a new Constellation.
                        callback.onSuccess(
                            Constellation()
                                .setAll(dto.all)
                                .setColor(dto.color)
                                .setDate(dto.date)
                                .setDatetime(dto.datetime)
                                .setHealth(dto.health)
                                .setLove(dto.love)
                                .setMoney(dto.money)
                                .setWork(dto.work)
                                .setName(dto.name)
                                .setSummary(dto.summary)
                                .setNumber(dto.number)
                                .setQfriend(dto.qfriend)
                        )
                        return
                    }
                    callback.onError(Exception(resp.msg))
                    return
                }
            }
            callback.onError(Exception(conResp.message()))
        }

        @JvmStatic
        fun requestConstellation(conName: String?): Single<Constellation> {
            // The key includes the name, so each constellation gets its own entry; a null name
            // gives the key constellation_null.
            val key = "constellation_" + (conName ?: "null")
            return SingleCache.cache(
                key, SingleCreate<Constellation> { emitter ->
                    fetchConstellation(conName, emitter)
                }
            )
        }
    }
}
