/*
 * Only onNext does anything: it expects the emitted value to be a TimeZoneData and sets a new
 * TimeZoneAdapter on the activity's recycler view, with the activity as picker. Each emission
 * replaces the previous adapter.
 */
package com.jalnezo.comm.widget.global.activity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.jalnezo.comm.widget.global.databinding.ActivityTimezoneListBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observer;

/**
 * Installs the time zone adapter. Completion is ignored; errors are logged, and a failed load
 * leaves the list empty.
 */
public final class TimeZoneListObserver implements Observer {

    public final TimeZoneListActivity activity;

    public TimeZoneListObserver(TimeZoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        Log.e("TimeZoneListObserver", "Failed to load time zone list", e);
    }

    /**
     * The Disposable is not kept, so nothing here cancels the load.
     */
    @Override
    public final void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public final void onNext(Object list) {
        // Any other emitted type fails this cast with a ClassCastException.
        TimeZoneData data = (TimeZoneData) list;
        ((ActivityTimezoneListBinding) TimeZoneListActivity.getBinding(activity)).recyclerView.setAdapter(new TimeZoneAdapter(data, activity));
    }

}
