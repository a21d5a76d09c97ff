/*
 * Lets the user search for a city and return the chosen one as the activity result. A menu item
 * opens a text dialog, and its text goes to loadCityData. That method queries ApiClient on the io
 * scheduler, maps the response to either a QueryCityResp or an error, and on the main thread
 * builds an AsyncListUtil-backed list. Picking a row calls onGetCity, which puts the city's id and
 * names into the result intent and finishes. The shared state is the latest subscription, disposed
 * in onDestroy, and the current scroll listener, which each successful search replaces.
 */
package com.jalnezo.widget.weather.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.AsyncListUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.QueryCityResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.HandleException
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherActivityWeatherCityBinding
import com.dalsatec.core.activity.BaseVBActivity
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ApiClient
import unnamed.AppInitializer
import unnamed.CityDataCallback
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.RangeScrollListener
import unnamed.ViewFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer

open class WeatherCityActivity :
    BaseVBActivity<AppwidgetWeatherActivityWeatherCityBinding>(), Toolbar.OnMenuItemClickListener,
    CityListAdapter.OnCityClickListener {

    private var disposable: Disposable? = null
    private var scrollListener: RangeScrollListener? = null

    private fun showDialog() {
        // The dialog has an edit text. The confirm button passes its raw text, which may be empty,
        // to loadCityData before dismissing, and cancel only dismisses.
        CommAlertDialog(context, true)
            .setTitle("搜索")
            .showEditText(true)
            .setEditTextHint("输入城市名")
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setFirstBtn(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtn(R.string.done) { dialog, _ ->
                loadCityData(dialog.editText.text.toString())
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Null or empty input shows the tip and hides the list without sending a request. onCreate
     * uses this to set the initial screen. The method is open and can be overridden.
     */
    open fun loadCityData(city: String?) {
        if (TextUtils.isEmpty(city)) {
            vb.tipText.visibility = View.VISIBLE
            vb.cityListView.visibility = View.GONE
            return
        }
        vb.tipText.visibility = View.GONE
        vb.cityListView.visibility = View.VISIBLE
        // The loading dialog is shown in onSubscribe and dismissed in onError or onComplete, so it
        // stays up until the stream ends either way.
        val loadingDialog = LoadingDialog(context, null)
        loadingDialog.setMessage("正在查询相关城市...")
        ApiClient.instance.queryCity(city)
            .subscribeOn(Schedulers.io())
            .map { resp ->
                val response = resp.raw()
                // A non-200 HTTP status, or a 200 with no body, throws HandleException built from
                // the error body, and that exception reaches onError.
                if (response.code == 200 && resp.body() != null) {
                    resp.body()?.let { bean ->
                        if (bean.code == 0) {
                            return@map bean
                        } else {
                            // A non-zero business code is shown as a toast and falls through to
                            // the null-value error (as RxJava gives for a null) instead of passing
                            // the bean on.
                            ToastUtils.show(bean.msg)
                        }
                    }
                } else {
                    throw HandleException(resp.errorBody())
                }
                throw NullPointerException("The mapper function returned a null value.")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<QueryCityResp> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    loadingDialog.show()
                }

                override fun onNext(queryCityResp: QueryCityResp) {
                    // Each result builds a fresh AsyncListUtil with tiles of 8 items, fed by
                    // CityDataCallback over this response and ViewFactory over the list's layout
                    // manager. The old scroll listener is removed first, so only the current
                    // RangeScrollListener drives loading.
                    val layoutManager = vb.cityListView.getLayoutManager() as LinearLayoutManager
                    val action = CityDataCallback(queryCityResp)
                    val viewFactory = ViewFactory(layoutManager, vb.cityListView)
                    val listener =
                        AsyncListUtil(QueryCityResp.DataBean::class.java, 8, action, viewFactory)
                    scrollListener?.let { vb.cityListView.removeOnScrollListener(it) }
                    val rangeScrollListener = RangeScrollListener(listener)
                    scrollListener = rangeScrollListener
                    vb.cityListView.addOnScrollListener(rangeScrollListener)
                    // The adapter reads rows from the AsyncListUtil and reports clicks back to
                    // this activity through onGetCity.
                    val adapter = CityListAdapter(listener, this@WeatherCityActivity)
                    vb.cityListView.adapter = adapter
                }

                override fun onError(e: Throwable) {
                    // Any failure, including the NullPointerException raised for a non-zero
                    // business code, resets the screen to the tip state and shows the exception
                    // message.
                    vb.tipText.visibility = View.VISIBLE
                    vb.cityListView.visibility = View.GONE
                    Logger.error(
                        "WeatherCityActivity",
                        "error", e
                    )
                    ToastUtils.show(e.message)
                    loadingDialog.dismiss()
                }

                override fun onComplete() {
                    loadingDialog.dismiss()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.setup(this, true)
        setSupportActionBar(vb.toolbar)
        vb.toolbar.setOnMenuItemClickListener(this)
        // The list needs its vertical LinearLayoutManager before any result arrives, because
        // onNext casts the layout manager to LinearLayoutManager.
        val vertical = LinearLayoutManager(this)
        vertical.orientation = LinearLayoutManager.VERTICAL
        vb.cityListView.layoutManager = vertical
        loadCityData(null)
    }

    override fun onDestroy() {
        // Only the most recent subscription is held, so this cancels the last search if it is
        // still running.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.app_list_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Every menu item opens the search dialog, and returning false leaves the click
        // unconsumed.
        showDialog()
        return false
    }

    override fun onGetCity(dataBean: QueryCityResp.DataBean) {
        // The caller receives cityId, cityName and leaderName extras, taken from the picked
        // DataBean's id, cityzh and leaderzh.
        setResult(
            RESULT_OK, Intent()
                .putExtra("cityId", dataBean.id)
                .putExtra("cityName", dataBean.cityzh)
                .putExtra("leaderName", dataBean.leaderzh)
        )
        finish()
    }

    companion object {
        const val ENTRY_WEATHER_CITY = 0x1087
    }
}
