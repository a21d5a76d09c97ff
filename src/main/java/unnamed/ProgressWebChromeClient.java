/*
 * WebView callbacks that drive a progress bar and the activity title; the bar stays visible while
 * loading and is hidden once progress reaches 100.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 内置网页的加载进度条，加载完（100）后隐藏；收到网页标题后作为页面标题（替换「加载中...」）。
 */
public final class ProgressWebChromeClient extends WebChromeClient {
    public final Activity activity;
    public final ProgressBar progressBar;

    public ProgressWebChromeClient(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // Any value below 100 makes the bar visible again, so a later page load after completion
        // brings it back.
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The reported title is handed straight to setTitle.
        activity.setTitle(title);
    }
}
