package com.jalnezo.widget.mihoyo.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoActivityLoginBinding
import unnamed.AppInitializer
import unnamed.BaseWebChromeClient
import unnamed.BaseWebViewClient
import unnamed.MihoyoWebTask
import unnamed.ViewClickHandler

/**
 * Opens the miHoYo community site in a WebView, on the same page layout as the login screen. The
 * address of each loaded page is shown under the title.
 */
class MihoyoWebActivity : BaseAppActivity<AppwidgetMihoyoActivityLoginBinding>() {

    companion object {
        private const val HOME_URL = "https://www.miyoushe.com/"

        /**
         * The tips button: hides the tips and opens the community home page.
         */
        @JvmStatic
        fun onWebClick(activity: MihoyoWebActivity, view: View) {
            activity.vb.wrapTips.visibility = View.GONE
            activity.vb.webView.post(MihoyoWebTask(activity, HOME_URL, 0.toByte()))
        }

        @JvmStatic
        fun loadUrl(activity: MihoyoWebActivity, url: String) {
            activity.vb.webView.loadUrl(url)
        }

        @JvmStatic
        fun showUrl(activity: MihoyoWebActivity, url: String) {
            activity.vb.toolbar.subtitle = url
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.setup(this, true)
        setSupportActionBar(vb.toolbar)
        vb.toolbar.setNavigationIcon(R.drawable.ic_setting_back)
        vb.toolbar.setNavigationOnClickListener { finish() }

        vb.webView.setWebViewClient(object : BaseWebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                runOnUiThread(MihoyoWebTask(this@MihoyoWebActivity, url, 1.toByte()))
            }
        })
        // The page title becomes the screen title.
        vb.webView.setWebChromeClient(object : BaseWebChromeClient(this, vb.webView) {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                setTitle(title)
            }
        })
        vb.agree.setOnClickListener(ViewClickHandler(13.toByte(), this))
    }
}
