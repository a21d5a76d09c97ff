/*
 * On initialisation, puts click listeners on the binding's notification-entry and clear buttons;
 * the title view and the extras passed to onInit are left untouched.
 */
package com.jalnezo.widget.notification.box.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.notification.box.databinding.AppwidgetNotificationBoxViewFeatureNotificationOptionBinding;

import unnamed.ClearClickListener;
import unnamed.FeatureClickListener;
import unnamed.JsonStore;

public class NotificationFeature extends AbsVBFeature<AppwidgetNotificationBoxViewFeatureNotificationOptionBinding> {

    @Override
    public final void onInit(JsonStore extras) {
        vb.entryNotificationBtn.setOnClickListener(new FeatureClickListener(this, (byte) 6));
        vb.clearBtn.setOnClickListener(new ClearClickListener(26, this));
    }
}
