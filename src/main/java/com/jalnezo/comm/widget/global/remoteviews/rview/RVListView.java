/*
 * Wraps a list view fed by a remote adapter service. The adapter, empty view and scroll position
 * are forwarded to StyleRemoteViews, and AppWidgetManager is asked to refresh list data for the
 * system widget id.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.appwidget.AppWidgetManager;

import unnamed.StyleRemoteViews;
import unnamed.RVView;

public class RVListView extends RVView {

    public RVListView(StyleRemoteViews rv, int viewId) {
        super(rv, viewId);
    }

    public void notifyDataSetChanged() {
        int id = remoteViews.getSystemWidgetId();
        // An id of -1 is skipped, so no data-changed notification is sent unless StyleRemoteViews
        // reports a real widget id.
        if (id != -1) {
            AppWidgetManager.getInstance(getContext())
                    .notifyAppWidgetViewDataChanged(id, viewId);
        }
    }

    public void setEmptyView(RVView emptyView) {
        remoteViews.setEmptyView(viewId, emptyView.getViewId());
    }

    public void setListAdapter(String service) {
        remoteViews.setListAdapter(viewId, service);
    }

    public void setScrollPosition(int position) {
        remoteViews.setScrollPosition(viewId, position);
    }

}
