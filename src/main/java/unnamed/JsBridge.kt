package unnamed

import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * JS interface of the login page. A page call arrives as a JSON message {method, payload,
 * callback}; the reply is a script that calls the page's mhyWebBridge(callback, data) back, which
 * [evaluate] runs in the WebView. The bridge has no data of its own to give, so every call is
 * answered with an empty successful result and the page goes on.
 */
class JsBridge(private val evaluate: (String) -> Unit) {

    @JavascriptInterface
    fun postMessage(message: String?) {
        val callback = try {
            JSONObject(message ?: return).optString("callback")
        } catch (e: Exception) {
            Logger.error("JsBridge", "bad message $message", e)
            return
        }
        // A call without a callback expects no answer.
        if (callback.isEmpty()) return
        val data = JSONObject().put("retcode", 0).put("message", "").put("data", JSONObject())
        evaluate("javascript:mhyWebBridge(${JSONObject.quote(callback)}, $data)")
    }
}
