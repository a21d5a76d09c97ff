/*
 * Shows one URL in an in-app WebView. start puts the URL in the launch intent, and onCreate reads
 * it back, sets up the toolbar and WebView, and loads it with a fixed Referer header. The back key
 * walks the WebView history before leaving the screen. The single overflow item hands the page
 * currently shown to an outside browser.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityDefWebBinding;

import java.util.HashMap;

import unnamed.SharedActionClickListener;
import unnamed.AppInitializer;
import unnamed.BaseWebViewClient;
import unnamed.Logger;
import unnamed.ProgressWebChromeClient;

public class BuiltInWebActivity extends BaseAppActivity<ActivityDefWebBinding> {
    /**
     * Built once when the class loads and shared by every instance; it is passed only to the first
     * loadUrl call in onCreate.
     */
    public static final HashMap<String, String> extraHeaders = new HashMap<>(1);

    static {
        extraHeaders.put("Referer", "https://web.widgets.example");
    }

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, BuiltInWebActivity.class);
        // NEW_TASK lets the launch work even when the caller's task should not hold this screen;
        // the "url" extra key must match the one read in onCreate.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public String url;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.setup(this, true);
        // May be null when the activity was started without the "url" extra, because start is the
        // only shown place that sets it.
        url = getIntent().getStringExtra("url");
        ProgressBar progressBar = vb.progressBar;
        setSupportActionBar(vb.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
            getSupportActionBar().setTitle("加载中...");
        }
        vb.toolbar.setNavigationOnClickListener(new SharedActionClickListener((byte) 10, this));

        vb.webView.getSettings().setJavaScriptEnabled(true);
        vb.webView.getSettings().setDomStorageEnabled(true);
        // Pages loaded from file URLs cannot read other files or reach other origins through
        // script, while JavaScript and DOM storage stay on for normal pages.
        vb.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        vb.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        vb.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        vb.webView.getSettings().setSupportZoom(true);
        vb.webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        vb.webView.getSettings().setDisplayZoomControls(false);

        vb.webView.setWebViewClient(new BaseWebViewClient());
        vb.webView.setWebChromeClient(new ProgressWebChromeClient(this, progressBar));
        // Runs last so the client, chrome client and settings above are already in place when the
        // first request goes out.
        vb.webView.loadUrl(url, extraHeaders);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "用系统浏览器打开")
                .setIcon(android.R.drawable.ic_menu_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key up, so a back press first steps back through the page history and closes
        // the screen only when no earlier page is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && vb.webView.canGoBack()) {
            vb.webView.goBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == Menu.FIRST) {
            // Reads the page currently shown, which can differ from the url field after in-page
            // navigation; it is null before any page has loaded.
            String url = vb.webView.getUrl();
            if (url != null) {
                Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(action);
                } catch (Exception e) {
                    Logger.e("BuiltInWebActivity", "error", e);
                }
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
