/*
 * Wraps the app-union API calls: each public method first looks up the current platform, builds a
 * request with HOST_ID and, for reports, the client id, then enqueues it with its own Retrofit
 * callback. Network results pass through postMain, so load callbacks run on the main looper. A
 * failure, non-2xx status, null body or hidden flag all turn into null. refreshRecommend takes an
 * AppUnionInfoResp, such as one from loadInfo, and bundles it with the items into
 * AppUnionPanelData. Impression and click reports ignore the outcome, and only the click gives the
 * caller a completion hook.
 */
package com.example.raccoon.dialogwidget.app.appunion

import android.os.Handler
import android.os.Looper
import okhttp3.ResponseBody
import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response
import unnamed.Logger
import java.util.UUID

class AppUnionRepository {

    private val api = AppUnionApi.api
    /**
     * Read once when the repository is built and reused in every report request.
     */
    private val clientId = AppUnionClientId.get()
    /**
     * Lets postMain move callback work onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadInfo(onResult: (AppUnionInfoResp?) -> Unit) {
        // With no platform the info call is skipped, but null still goes through postMain, so the
        // caller sees it on the main thread.
        if (AppUnionPlatform.currentOrNull() == null) {
            postMain { onResult(null) }
            return
        }
        api.getInfo(HOST_ID).enqueue(InfoCallback(this, onResult))
    }

    private class InfoCallback(
        private val repository: AppUnionRepository,
        private val onResult: (AppUnionInfoResp?) -> Unit,
    ) : Callback<AppUnionInfoResp> {
        override fun onResponse(call: Call<AppUnionInfoResp>, response: Response<AppUnionInfoResp>) {
            // A body is delivered only if the status is 2xx, it is non-null and hidden is false;
            // every other case yields null.
            repository.postMain { onResult(response.body().takeIf { response.raw().isSuccessful && it != null && !it.hidden }) }
        }

        override fun onFailure(call: Call<AppUnionInfoResp>, t: Throwable) {
            Logger.log(TAG, "load info failed: ${t.message}")
            repository.postMain { onResult(null) }
        }
    }

    fun loadDetail(appId: String, onResult: (AppUnionDetailItem?) -> Unit) {
        // Unlike loadInfo, this null is delivered at once on the caller's thread, not through
        // postMain.
        val platform = AppUnionPlatform.currentOrNull() ?: run {
            onResult(null)
            return
        }
        api.getAppDetail(appId, HOST_ID, platform).enqueue(DetailCallback(this, onResult))
    }

    private class DetailCallback(
        private val repository: AppUnionRepository,
        private val onResult: (AppUnionDetailItem?) -> Unit,
    ) : Callback<AppUnionDetailResp> {
        override fun onResponse(call: Call<AppUnionDetailResp>, response: Response<AppUnionDetailResp>) {
            // The body is read on the callback thread, then checked inside the posted block.
            val resp = response.body()
            repository.postMain { deliverDetail(response, resp, onResult) }
        }

        override fun onFailure(call: Call<AppUnionDetailResp>, t: Throwable) {
            Logger.log(TAG, "load detail failed: ${t.message}")
            repository.postMain { onResult(null) }
        }

        private companion object {
            inline fun deliverDetail(
                response: Response<AppUnionDetailResp>,
                resp: AppUnionDetailResp?,
                crossinline onResult: (AppUnionDetailItem?) -> Unit,
            ) {
                // Rejects the same cases as the info call: non-2xx, no body, or hidden.
                if (!response.raw().isSuccessful || resp == null || resp.hidden) {
                    onResult(null); return
                }
                onResult(resp.item)
            }
        }
    }

    fun refreshRecommend(info: AppUnionInfoResp, onResult: (AppUnionPanelData?) -> Unit) {
        // Same as loadDetail: with no platform, null is delivered synchronously on the caller's
        // thread.
        val platform = AppUnionPlatform.currentOrNull() ?: run {
            onResult(null)
            return
        }
        fetchRecommend(platform, info, onResult)
    }

    private fun fetchRecommend(
        platform: String,
        info: AppUnionInfoResp,
        onResult: (AppUnionPanelData?) -> Unit,
    ) {
        api.getRecommend(HOST_ID, platform).enqueue(FetchRecommendCallback(this, onResult, info))
    }

    private class FetchRecommendCallback(
        private val repository: AppUnionRepository,
        private val onResult: (AppUnionPanelData?) -> Unit,
        private val info: AppUnionInfoResp,
    ) : Callback<AppUnionRecommendResp> {
        override fun onResponse(call: Call<AppUnionRecommendResp>, response: Response<AppUnionRecommendResp>) {
            val resp = response.body()
            repository.postMain {
                if (!response.raw().isSuccessful || resp == null || resp.hidden) {
                    onResult(null)
                    return@postMain
                }
                // A missing list counts as empty, and an empty list yields null rather than an
                // AppUnionPanelData with no items.
                val items = resp.items.orEmpty()
                if (items.isEmpty()) {
                    onResult(null)
                    return@postMain
                }
                // The info passed to refreshRecommend travels in the callback so it can be paired
                // with the fetched items here.
                onResult(AppUnionPanelData(info, items))
            }
        }

        override fun onFailure(call: Call<AppUnionRecommendResp>, t: Throwable) {
            Logger.log(TAG, "load recommend failed: ${t.message}")
            repository.postMain { onResult(null) }
        }
    }

    fun reportImpression(appId: String) {
        // With no platform the impression is dropped without logging.
        val platform = AppUnionPlatform.currentOrNull() ?: return
        val req = AppUnionImpressionReq(
            platform = platform,
            client_id = clientId,
            impressions = listOf(
                AppUnionImpression(
                    app_id = appId,
                    idempotency_key = UUID.randomUUID().toString(),
                    visible = true,
                ),
            ),
        )
        api.reportImpressions(HOST_ID, req).enqueue(emptyCallback("impression"))
    }

    fun reportClick(appId: String, onDone: () -> Unit) {
        val platform = AppUnionPlatform.currentOrNull() ?: run {
            // onDone still runs, so a caller waiting on the click can continue without a platform.
            onDone()
            return
        }
        val req = AppUnionClickReq(
            platform = platform,
            client_id = clientId,
            app_id = appId,
            idempotency_key = UUID.randomUUID().toString(),
        )
        // onDone is called straight from the Retrofit callback, not through postMain.
        api.reportClick(HOST_ID, req).enqueue(ReportClickCallback(onDone))
    }

    /**
     * Only logs whether the report got a 2xx status or failed; nothing reaches the caller.
     */
    private fun emptyCallback(tag: String): Callback<ResponseBody> = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Logger.log(TAG, "$tag accepted=${response.raw().isSuccessful}")
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Logger.log(TAG, "$tag failed: ${t.message}")
        }
    }

    // Completes the click either way; the outcome of the report is not checked.
    private class ReportClickCallback(private val onDone: () -> Unit) : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            onDone()
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            onDone()
        }
    }

    private fun postMain(block: () -> Unit) {
        // On the main looper the block runs inline with no extra hop; otherwise it is queued on
        // the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    companion object {
        private const val TAG = "AppUnionRepository"
        private const val HOST_ID = "YOUR_APP_UNION_HOST_ID"
    }
}
