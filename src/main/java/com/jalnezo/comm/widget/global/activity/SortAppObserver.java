/*
 * Waits for the app-loading observable to complete on the main thread and only then builds the
 * list: a new adapter, an AsyncListUtil with tiles of four items backed by the activity's items, a
 * scroll listener that refreshes the loaded range, and the adapter set on the RecyclerView. onNext
 * ignores emitted values, because the loader reads activity.items directly. An error shows its
 * message and closes the activity.
 */
package com.jalnezo.comm.widget.global.activity;

import androidx.annotation.NonNull;

import com.jalnezo.comm.widget.global.databinding.ActivitySortMultipleAppLayoutBinding;
import com.dalsatec.core.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observer;

public final class SortAppObserver implements Observer<Object> {

    public final SortMultipleAppActivity activity;

    public SortAppObserver(SortMultipleAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.adapter = activity.new AppAdapter();

        SortMultipleAppActivity.AppAsyncList loader = new SortMultipleAppActivity.AppAsyncList(SortMultipleAppActivity.AppItem.class, 4,
                new AppDataCallback(activity),
                new AppViewCallback(activity));
        // Assigned before setAdapter below, because the adapter's getItemCount and
        // onBindViewHolder read activity.loader.
        activity.loader = loader;

        ((ActivitySortMultipleAppLayoutBinding) SortMultipleAppActivity.getListBinding(activity)).appListView.addOnScrollListener(new AppScrollListener(loader));

        ((ActivitySortMultipleAppLayoutBinding) SortMultipleAppActivity.getBinding(activity)).appListView.setAdapter(activity.adapter);
    }

    @Override
    public final void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
        activity.finish();
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // Kept so onDestroy can dispose the subscription if the screen closes before loading ends.
        activity.disposable = d;
    }

    @Override
    public final void onNext(Object list) {

    }

}
