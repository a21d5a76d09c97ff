/*
 * Supplies the app's RemoteConfig to a LiveData, first from local storage and then, at most once a
 * day, from the server. Two cold observables are built once in the constructor, and each call to
 * loadRemoteConfig subscribes to them again. The local one reads the JSON cached in MMKV under
 * REMOTE_CONFIG, or falls back to the bundled app_config.json asset. The remote one fetches,
 * caches and emits a fresh config. Both run on the io scheduler, and each emitted config is posted
 * to remoteConfigViewModelData on the main thread.
 */
package com.example.raccoon.dialogwidget.app.viewmodel

import android.text.format.DateUtils

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig
import com.jalnezo.comm.widget.global.app.bean.TempResp
import com.tencent.mmkv.MMKV

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate


import unnamed.ApiClient
import io.reactivex.rxjava3.core.Observable
import unnamed.AppContextHolder
import unnamed.BaseViewModel
import unnamed.ClickTracker
import unnamed.ConfigStore
import unnamed.Logger
import unnamed.ValueLiveData
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableEmitter

class AppViewModel : BaseViewModel() {

    /**
     * Starts null and receives the local config, and possibly a second value from the server, on
     * every loadRemoteConfig call.
     */
    var remoteConfigViewModelData: ValueLiveData<RemoteConfig> = ValueLiveData(null)
    private var reqRemoteConfigObservable: Observable<RemoteConfig>
    private var localRemoteConfigObservable: Observable<RemoteConfig>

    init {
        // ObservableCreate runs the lambda on each subscribe, so the store and network are read
        // again every time, and an exception thrown inside reaches the subscriber as an error.
        reqRemoteConfigObservable = ObservableCreate<RemoteConfig> { emitter -> fetchRemoteConfig(emitter) }
        localRemoteConfigObservable = ObservableCreate<RemoteConfig> { emitter -> loadLocalRemoteConfig(emitter) }
    }


    fun init() {}


    fun loadRemoteConfig() {
        val reqRemoteConfigObservable = this.reqRemoteConfigObservable
        val localRemoteConfigObservable = this.localRemoteConfigObservable
        // The locally stored config is emitted first, then the remote one
        val array = localRemoteConfigObservable.concatWith(reqRemoteConfigObservable)

        // concatWith subscribes to the remote source only after the local one completes, so an
        // error in the local source ends the chain before any fetch; errors are only logged.
        array.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { config: RemoteConfig ->
                    remoteConfigViewModelData.postValue(config)
                }
            ) { throwable: Throwable ->
                Logger.error("subscribe", throwable.localizedMessage, throwable)
            }

    }

    companion object {


        private const val TAG: String = "AppViewModel"

        private fun loadLocalRemoteConfigBody(u: ObservableEmitter<RemoteConfig>) {
            val configStore = ConfigStore.configStore
            // A missing key gives null, which Gson parses to null, so the asset fallback runs;
            // malformed JSON is swallowed with the same result.
            val configJson = configStore.getString("REMOTE_CONFIG", null)

            var obj: RemoteConfig? = null
            try {
                obj = Gson().fromJson<RemoteConfig>(configJson, RemoteConfig::class.java)
            } catch (e: Exception) {
            }

            if (obj == null) {
                val assets = AppContextHolder.getContext().assets
                val local = assets.open("app_config.json")
                val localJson = ClickTracker.readText(local)

                obj = Gson().fromJson(localJson, RemoteConfig::class.java)

                // Writes the asset config back so later loads read it from the store.
                ConfigStore.configStore
                    .putString("REMOTE_CONFIG", Gson().toJson(obj))
            }

            u.onNext(obj)
            u.onComplete()

        }

        private fun fetchRemoteConfigBody(u: ObservableEmitter<RemoteConfig>) {
            val configStore: MMKV = ConfigStore.configStore
            // The default of 0 means never fetched; that instant is not today, so the first call
            // goes to the network.
            val updateDate = configStore
                .getLong("SP_KEY_UPDATE_CONFIG_DATE", 0)

            // The remote config is requested at most once a day
            if (DateUtils.isToday(updateDate)) {
                // Completing without a value leaves the local config as the only emission.
                u.onComplete()
                return
            }

            // The stamp is written before the request, so a call that throws or returns no config
            // still counts as today's attempt.
            configStore.putLong(
                "SP_KEY_UPDATE_CONFIG_DATE",
                System.currentTimeMillis()
            )

            val app = ApiClient.instance.getAppConfig()
            // Runs on the io thread chosen by subscribeOn in loadRemoteConfig.
            val apiCall = app.execute()
            val apiResponse = apiCall.body() as TempResp?
            if (apiResponse != null) {
                val remoteConfig = apiResponse!!.data as RemoteConfig?
                if (remoteConfig != null) {
                    // Caching the fetched config makes it the local value emitted first on the
                    // next load.
                    configStore.putString(
                        "REMOTE_CONFIG",
                        Gson().toJson(remoteConfig)
                    )
                    u.onNext(remoteConfig)
                }
            }
            // Completes whether or not a config was emitted, so the concatenated stream
            // terminates.
            u.onComplete()
        }


        fun fetchRemoteConfig(u: ObservableEmitter<RemoteConfig>) {
            fetchRemoteConfigBody(u)
        }


        fun loadLocalRemoteConfig(u: ObservableEmitter<RemoteConfig>) {
            loadLocalRemoteConfigBody(u)
        }

    }
}
