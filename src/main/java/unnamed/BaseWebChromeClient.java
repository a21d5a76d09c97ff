package unnamed;

import android.app.Activity;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client bound to its activity and WebView. A page that opens a new window (window.open,
 * target=_blank) loads it in the same WebView; onDestroy drops both references.
 */
public class BaseWebChromeClient extends WebChromeClient {
    public Activity activity;
    public WebView webView;

    public BaseWebChromeClient(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (webView == null || activity == null || activity.isFinishing()) {
            return false;
        }
        // The new window is a throwaway WebView whose first navigation is loaded in the main one.
        WebView window = new WebView(activity);
        window.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView newWindow, android.webkit.WebResourceRequest request) {
                if (webView != null) {
                    webView.loadUrl(request.getUrl().toString());
                }
                newWindow.destroy();
                return true;
            }
        });
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(window);
        resultMsg.sendToTarget();
        return true;
    }

    /**
     * Called by WKWebView.destroy.
     */
    public void onDestroy() {
        activity = null;
        webView = null;
    }
}
