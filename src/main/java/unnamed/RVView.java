package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

/**
 * Handle for one view id inside a StyleRemoteViews; every setter is forwarded to the
 * RemoteViews call for viewId.
 */
public class RVView {

    protected final StyleRemoteViews remoteViews;
    protected final int viewId;

    public RVView(StyleRemoteViews rv, int viewId) {
        this.remoteViews = rv;
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }

    public Context getContext() {
        return remoteViews.getContext();
    }

    /**
     * {@link View#VISIBLE}, {@link View#INVISIBLE} or {@link View#GONE}
     */
    public void setVisibility(int visibility) {
        remoteViews.setViewVisibility(viewId, visibility);
    }

    /**
     * true shows the view, false makes it GONE.
     */
    public void setVisibility(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setViewVisible() {
        setVisibility(View.VISIBLE);
    }

    public void setViewInvisible() {
        setVisibility(View.INVISIBLE);
    }

    public void setViewGone() {
        setVisibility(View.GONE);
    }

    public void setGravity(int gravity) {
        remoteViews.setGravity(viewId, gravity);
    }

    /**
     * The same padding, in pixels, on all four sides.
     */
    public void setPadding(int padding) {
        remoteViews.setViewPadding(viewId, padding);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        remoteViews.setViewPadding(viewId, left, top, right, bottom);
    }

    public void setBackgroundColor(int color) {
        remoteViews.setBackgroundColor(viewId, color);
    }

    public void setBackgroundResource(int resId) {
        remoteViews.setInt(viewId, "setBackgroundResource", resId);
    }

    public void setContentDescription(CharSequence description) {
        remoteViews.setContentDescription(viewId, description);
    }

    /**
     * The intent goes through StyleRemoteViews.setOnClickListener, which adds the widget and view
     * ids, so the click comes back to the widget's onClick with this viewId.
     */
    public void setOnClickListener(Intent intent) {
        remoteViews.setOnClickListener(viewId, intent);
    }

    public void setOnClickListener(PendingIntent pendingIntent) {
        remoteViews.setOnClickListener(viewId, pendingIntent);
    }

    /**
     * Appends the child layout; call removeAllViews first to replace what is there.
     */
    public void addView(RemoteViews child) {
        remoteViews.addView(viewId, child);
    }

    public void removeAllViews() {
        remoteViews.removeAllViews(viewId);
    }

}
