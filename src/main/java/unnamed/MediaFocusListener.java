package unnamed;

/**
 * Listener a page's media focus changes would be reported to (WKWebView.setJsMediaFocusListener).
 * The web view keeps no such listener and the app registers none, so it declares nothing.
 */
public interface MediaFocusListener {
}
