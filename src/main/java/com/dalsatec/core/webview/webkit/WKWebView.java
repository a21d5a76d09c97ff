/*
 * WebView subclass that applies one set of web settings in every constructor, registers a
 * JavaScript bridge for media focus messages, and remembers the WebViewClient and WebChromeClient
 * it is given. When the view is destroyed, those remembered clients get an onDestroy call if they
 * are BaseWebViewClient or BaseWebChromeClient instances. The bridge methods only log what the
 * page sends.
 */
package com.dalsatec.core.webview.webkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseWebChromeClient;
import unnamed.BaseWebViewClient;
import unnamed.Logger;
import unnamed.MediaFocusListener;

/**
 * 自定义类
 * 继承WebView
 */
public class WKWebView extends WebView {
  /**
   * Maps AudioManager focus-change codes to their constant names as readable labels.
   */
  private  final Map<Integer, String> AUDIO_FOCUS = new HashMap<Integer, String>() {
        {
            put(AudioManager.AUDIOFOCUS_GAIN, "AUDIOFOCUS_GAIN");
            put(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, "AUDIOFOCUS_GAIN_TRANSIENT");
            put(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
            put(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE, "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE");
            put(AudioManager.AUDIOFOCUS_LOSS, "AUDIOFOCUS_LOSS");
            put(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, "AUDIOFOCUS_LOSS_TRANSIENT");
            put(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
        }
    };
    private static final String TAG = "TxzCacheWebView";
    public WebViewClient webViewClient;
    public WebChromeClient webChromeClient;
    /**
     * Every constructor ends in configureSettings, so views built in code and views inflated from
     * XML get the same settings.
     */
    public WKWebView(Context context) {
        super(context);
        configureSettings();
    }
    public WKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings();
    }
    public WKWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings();
    }
    @Override
    public final void destroy() {
        super.destroy();
        // Runs after super.destroy; a client of another type, or one never set, gets no call.
        if (webViewClient != null && webViewClient instanceof BaseWebViewClient) {
            BaseWebViewClient webViewClient1 = (BaseWebViewClient) webViewClient;
            webViewClient1.onDestroy();
        }
        if (webChromeClient != null && webChromeClient instanceof BaseWebChromeClient) {
            BaseWebChromeClient webChromeClient1 = (BaseWebChromeClient) webChromeClient;
            webChromeClient1.onDestroy();
        }
    }
    @Override
    public void setWebViewClient( final WebViewClient client) {
        super.setWebViewClient(client);
        // Kept in a field so destroy can reach the client later; setting a new client replaces the
        // old reference.
        webViewClient = client;
    }
    @Override
    public void setWebChromeClient( WebChromeClient client) {
        super.setWebChromeClient(client);
        webChromeClient= client;
    }
    public void setJsMediaFocusListener(MediaFocusListener listener) {
    }
    @SuppressLint({"SetJavaScriptEnabled","AddJavascriptInterface"})
    public final void configureSettings() {
        WebSettings setting = getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // File access is on, while the two file-URL settings further down stay off, so pages
        // loaded from files cannot read other files or web origins.
        setting.setAllowFileAccess(true);
        setting = getSettings();
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
        setting.setSaveFormData(true);
        //支持缩放
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        //缓存模式(默认用缓存)
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        //调整到适合webView的大小
        setting.setUseWideViewPort(true);
        setting.setJavaScriptEnabled(true);
        setting.setBlockNetworkImage(false);
        //存储模式
        setting.setDomStorageEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置是否支持多窗口
        setting.setSupportMultipleWindows(true);
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setting.setTextZoom(100);//禁止系统文字变化影响
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        // Page scripts reach the bridge as window.clientMediaFocusCallback, e.g.
        // clientMediaFocusCallback.requestFocus('gain').
        addJavascriptInterface(new MediaFocusBridge(), "clientMediaFocusCallback");
    }
    public final class MediaFocusBridge {
        /**
         * Called from page JavaScript on a WebView background thread rather than the main thread;
         * type is logged exactly as the page sends it.
         */
        @JavascriptInterface
        public void requestFocus(String type) {
            Logger.d(TAG, "requestFocus type:" + type);
        }
        @JavascriptInterface
        public void releaseFocus() {
            Logger.d(TAG, "releaseFocus");
        }
    }
}
