/*
 * Holds a single MediaBrowserService.Result reference, fixed at construction, so it can be passed
 * along.
 */
package unnamed;

import android.service.media.MediaBrowserService;

public final class ResultHolder<T> {
    public final MediaBrowserService.Result result;

    public ResultHolder(MediaBrowserService.Result result) {
        this.result = result;
    }
}
