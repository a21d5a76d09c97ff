/*
 * Orders notification extras by delegating to the adapter's post-time comparison.
 */
package com.jalnezo.widget.notification.box;

import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;

import java.util.Comparator;

public final class NotificationExtrasComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // Raw Comparator: both arguments are cast, so other element types throw.
        return NotificationBoxWidget.MyAdapter.compareByPostTime((CommNotificationListenerService.NotificationExtras) first, (CommNotificationListenerService.NotificationExtras) second);
    }
}
