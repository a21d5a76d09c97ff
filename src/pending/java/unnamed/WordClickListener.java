/*
 * Forwards each word clicked in a word pool layout to one of two static selection handlers on a
 * search activity, choosing the handler by a byte fixed when the listener is built.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;

/**
 * Type 0 routes to the hot-word handler. Every other value routes to the history handler.
 */
public final class WordClickListener implements WordPoolLayout.OnWordClickListener {
    public final byte type;
    public final SearchActivity activity;

    public WordClickListener(SearchActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onWordClick(String word) {
        switch (this.type) {
            case 0:
                // The handlers are static, so the stored activity is passed in explicitly along
                // with the clicked word.
                SearchActivity.onHotWordSelected(this.activity, word);
                return;
            default:
                SearchActivity.onHistoryWordSelected(this.activity, word);
                return;
        }
    }
}
