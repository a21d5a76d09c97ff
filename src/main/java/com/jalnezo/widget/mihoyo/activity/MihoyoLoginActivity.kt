/*
 * Runs a web login in an embedded WebView and turns the resulting cookies into a stored credential
 * string. onCreate clears existing cookies and waits for the agree button before loading the login
 * page. After each page finishes loading, the cookie jar is checked; the first time it holds a
 * login ticket or an account id, getMultiTokenByLoginTicket parses the cookies. With no ticket the
 * raw cookie is saved at once. With a ticket, two chained network calls fetch stoken and ltoken
 * and then a cookie token, which are appended to the cookie before it is saved under
 * "mihoyo_cookie". Every path of the exchange sets RESULT_OK or RESULT_CANCELED and finishes the
 * activity.
 */
package com.jalnezo.widget.mihoyo.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.CookieTokenResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.MultiTokenResp
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoActivityLoginBinding

import unnamed.ApiClient
import unnamed.AppInitializer
import unnamed.BaseWebChromeClient
import unnamed.BaseWebViewClient
import retrofit2.Call
import unnamed.ConfigStore
import retrofit2.Response
import unnamed.JsBridge
import unnamed.LoadingDialog
import unnamed.Logger
import retrofit2.Callback

class MihoyoLoginActivity : BaseAppActivity<AppwidgetMihoyoActivityLoginBinding>() {

    companion object {
        private const val TAG: String = "MihoyoLoginActivity"
    }

    var loadingDialog: LoadingDialog? = null

    /**
     * Set on the first page load whose cookie carries a login marker, so later loads such as
     * post-login redirects do not start the token exchange a second time.
     */
    private var loginStarted = false

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInitializer.setup(this, true)
        setSupportActionBar(vb.toolbar)
        vb.toolbar.setNavigationIcon(R.drawable.ic_setting_back)
        vb.toolbar.setNavigationOnClickListener {
            finish()
        }

        //设置安卓cookies
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(vb.webView, true);
        // Clearing every cookie before the login page is opened means a login marker found later
        // comes from this session, not from an earlier stored login.
        cookieManager.removeAllCookies { }
        cookieManager.flush()

        //页面加载完成后，检查cookie中是否已有登录凭证
        val webViewClient = object : BaseWebViewClient() {
            // Runs after each page load; a missing or empty cookie for the URL just defers to the
            // base handler.
            override fun onPageFinished(view: WebView, url: String) {
                val cookie: String? = cookieManager.getCookie(url)
                if (cookie.isNullOrEmpty()) {
                    super.onPageFinished(view, url)
                    return
                }
                cookie?.apply {
                    // Either marker counts as signed in; matching is by substring on the whole
                    // cookie string, so the name only has to appear somewhere in it.
                    if (!loginStarted && (contains("login_ticket=") || contains("account_id_v2"))) {
                        loginStarted = true
                        Logger.debug("mihoyo login success")
                        val cookie = cookieManager.getCookie(url)
                        getMultiTokenByLoginTicket(cookie)
                    }
                }
                super.onPageFinished(view, url)
            }
        }

        //重写WebChromeClient，用网页标题作为页面标题
        val wrc = object : BaseWebChromeClient(this, vb.webView) {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                setTitle(title)
            }
        }

        //设置WebViewClient和WebChromeClient
        vb.webView.setWebViewClient(webViewClient)
        vb.webView.setWebChromeClient(wrc)

        //注册JS接口，收到的脚本在主线程中执行
        vb.webView.addJavascriptInterface(JsBridge { script ->
            runOnUiThread {
                vb.webView.evaluateJavascript(script) { }
            }
        }, "MiHoYoJSInterface")
        vb.webView.addJavascriptInterface(JsBridge { script ->
            runOnUiThread {
                vb.webView.evaluateJavascript(script) { }
            }
        }, "MiHoYoSDKInvoke")


        // The login page opens only after the user accepts the tips panel, which is hidden at that
        // moment.
        vb.agree.setOnClickListener {
            vb.wrapTips.setVisibility(View.GONE)
            vb.webView.loadUrl("https://user.miyoushe.com/login-platform/index.html?platform=5&app_id=YOUR_APP_ID&app_version=2.49.1&token_type=4&game_biz=bbs_cn&redirect_url=https%253A%252F%252Fm.miyoushe.com%252Fys%252F%2523%252Fhome%252F0&st=https%253A%252F%252Fm.miyoushe.com%252Fys%252F%2523%252Fhome%252F0&succ_back_type=redirect&fail_back_type=&sync_login_status=redirect&ux_mode=redirect#/login")
        }
    }

    /**
     * Splits the cookie header into a name-to-value map and decides how to finish. Example: "a=1;
     * login_ticket=T; account_id_v2=42" gives ticket T and mid 42, so the ticket exchange runs;
     * the same string without login_ticket is stored unchanged with RESULT_OK.
     */
    fun getMultiTokenByLoginTicket(cookieStr: String) {
        val paramMap: MutableMap<String, String> = HashMap<String, String>()
        if (!TextUtils.isEmpty(cookieStr)) {
            val sarry = cookieStr.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in sarry.indices) {
                val s1 = sarry[i].trim()
                // Entries with no '=' or a leading '=' (index <= 0) are dropped; only the first
                // '=' splits, so a value may contain more. A repeated name keeps its last value.
                val index = s1.indexOf('=')
                if (index > 0) {
                    val key = s1.substring(0, index)
                    val value = s1.substring(index + 1)
                    paramMap[key] = value
                }
            }
        }

        val loginTicket = paramMap["login_ticket"]

        // account_id_v2 is preferred and login_uid is the fallback. If neither is present, the
        // login ends as cancelled.
        var mid = paramMap["account_id_v2"]
        if (mid == null) {
            mid = paramMap["login_uid"]
        }
        if (mid == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            toast("登录失败")
            return
        }

        // An id but no ticket: the cookie is taken as complete and stored as it is, without any
        // network call.
        if (TextUtils.isEmpty(loginTicket)) {
            ConfigStore.configStore.putString("mihoyo_cookie", cookieStr)
            setResult(Activity.RESULT_OK)
            finish()
            toast("登录成功")
            return
        }
        val mid2: String = mid

        loadingDialog = LoadingDialog(this)
        // Asynchronous; the activity stays open until one of the callbacks below finishes it.
        ApiClient.MihoyoApiClient.api.getMultiTokenByLoginTicket(loginTicket, "3", mid).enqueue(object : Callback<BaseMihoyoResp<MultiTokenResp>> {
            override fun onResponse(call: Call<BaseMihoyoResp<MultiTokenResp>>, response: Response<BaseMihoyoResp<MultiTokenResp>>) {
                try {
                    // A missing body throws on !! and lands in the catch, so it is reported the
                    // same way as a network failure.
                    val multiTokenResp = response.body()!!
                    val resp = multiTokenResp.data

                    var stoken: String? = null
                    var ltoken: String? = null
                    // Tokens are picked by name from the returned list; a missing entry leaves its
                    // variable null, and a repeated name keeps the last one.
                    resp.list.forEach {
                        if ("stoken" == it.name) {
                            stoken = it.token
                        } else if ("ltoken" == it.name) {
                            ltoken = it.token
                        }
                    }
                    getCookieAccountInfoBySToken(cookieStr, mid2, stoken, ltoken)
                } catch (e: Exception) {
                    Logger.error(TAG, "error", e)
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                    toast("登录失败")
                    loadingDialog!!.dismiss()
                }
            }

            override fun onFailure(call: Call<BaseMihoyoResp<MultiTokenResp>>, throwable: Throwable) {
                setResult(Activity.RESULT_CANCELED)
                finish()
                toast("登录失败")
                loadingDialog!!.dismiss()
            }
        })
    }

    /**
     * Second step of the exchange: trades the stoken for a cookie token, then builds and stores
     * the final cookie.
     */
    private fun getCookieAccountInfoBySToken(cookieStr: String, mid: String, stoken: String?, ltoken: String?) {
        ApiClient.MihoyoApiClient.api.getCookieTokenBySToken(stoken, mid).enqueue(object : Callback<BaseMihoyoResp<CookieTokenResp>> {
            override fun onResponse(call: Call<BaseMihoyoResp<CookieTokenResp>>, response: Response<BaseMihoyoResp<CookieTokenResp>>) {
                try {
                    val cookieInfoResp = response.body()!!
                    val resp = cookieInfoResp.data
                    val cookieToken = resp.cookieToken
                    // Appends to the original cookie text. With cookieStr "a=1", mid 42 and tokens
                    // S, L, C, the stored value is "a=1; ltuid=42; stoken=S; ltoken=L;
                    // cookie_token=C". A null token is written as the text null by the string
                    // template.
                    var cookie = "$cookieStr; ltuid=$mid"
                    cookie = "$cookie; stoken=$stoken"
                    cookie = "$cookie; ltoken=$ltoken"
                    cookie = "$cookie; cookie_token=$cookieToken"
                    ConfigStore.configStore.putString("mihoyo_cookie", cookie)
                    setResult(Activity.RESULT_OK)
                    finish()
                    toast("登录成功")
                    loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    Logger.error(TAG, "error", e)
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                    toast("登录失败")
                    loadingDialog!!.dismiss()
                }
            }

            override fun onFailure(call: Call<BaseMihoyoResp<CookieTokenResp>>, throwable: Throwable) {
                setResult(Activity.RESULT_CANCELED)
                finish()
                toast("登录失败")
                loadingDialog!!.dismiss()
            }
        })
    }

    /**
     * Releases the WebView together with the activity; the blank page replaces the login page
     * before destroy is called, and the view is then detached from its parent layout.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.vb.webView.loadUrl("about:blank")
        this.vb.webView.destroy()
        this.vb.webView.removeAllViews()
        this.vb.parentLayout.removeView(vb.webView)
    }
}
