/*
 * Decides once, at construction, how a NestedScrollView reports scroll progress and scroll limits
 * for feedback. On devices at or above VANILLA_ICE_CREAM, calls are forwarded to the platform
 * ScrollFeedbackProvider. Below that, a no-op implementation takes the same calls, so callers
 * never need their own version checks.
 */
package unnamed;

import android.os.Build;
import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackHelper {
    public final ScrollFeedbackListener feedback;

    public ScrollFeedbackHelper(final NestedScrollView view) {
        super();
        // The platform ScrollFeedbackProvider class exists only from VANILLA_ICE_CREAM, so this
        // check must guard its creation.
        this.feedback = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) ? new ApiScrollFeedback(view) : new NoOpScrollFeedback();
    }

    /**
     * This is the shared surface for both variants. Axis, location, size and progress values are
     * passed on unchanged.
     */
    public interface ScrollFeedbackListener {
        void onScrollLimit(final int axis, final int limitLocation, final int size, final boolean isStart);
        void onScrollProgress(final int axis, final int progressLocation, final int size, final int progress);
    }

    public static final class ApiScrollFeedback implements ScrollFeedbackListener {
        public final ScrollFeedbackProvider provider;

        public ApiScrollFeedback(final NestedScrollView view) {
            super();
            // The provider is created once per helper and tied to the given view.
            this.provider = ScrollFeedbackProvider.createProvider(view);
        }

        @Override
        public final void onScrollLimit(final int axis, final int limitLocation, final int size, final boolean isStart) {
            provider.onScrollLimit(axis, limitLocation, size, isStart);
        }

        @Override
        public final void onScrollProgress(final int axis, final int progressLocation, final int size, final int progress) {
            provider.onScrollProgress(axis, progressLocation, size, progress);
        }
    }

    /**
     * Used below VANILLA_ICE_CREAM. Both methods ignore their arguments, so scrolling produces no
     * feedback there.
     */
    public static final class NoOpScrollFeedback implements ScrollFeedbackListener {
        @Override
        public final void onScrollLimit(final int axis, final int limitLocation, final int size, final boolean isStart) {}
        @Override
        public final void onScrollProgress(final int axis, final int progressLocation, final int size, final int progress) {}
    }
}
