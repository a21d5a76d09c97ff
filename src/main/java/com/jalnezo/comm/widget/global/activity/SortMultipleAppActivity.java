/*
 * Lets the user drag app tiles into a new order and returns that order. The launch intent gives
 * the column count (col, default 3) and the package names (apps), which are copied into
 * initialPackages. A background observable, observed on the main thread by SortAppObserver, then
 * builds the adapter and the AsyncListUtil that serves rows from items. ReorderCallback reorders
 * items in place during a drag and refreshes the loader when the drag ends. A toolbar menu click
 * returns the package names in their current order as RESULT_OK and finishes.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivitySortMultipleAppLayoutBinding;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.Logger;
import unnamed.MultiTypeListener;
import unnamed.StringUtils;
import unnamed.ViewBinding;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.recyclerview.widget.AsyncListUtil;

public class SortMultipleAppActivity extends BaseAppActivity<ActivitySortMultipleAppLayoutBinding> implements Toolbar.OnMenuItemClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Created by SortAppObserver.onComplete once loading completes.
     */
    public AppAdapter adapter;
    /**
     * Subscription of the loading observable, disposed in onDestroy if still active.
     */
    public Disposable disposable;
    public GridLayoutManager layoutManager;
    /**
     * Set by SortAppObserver together with the adapter; the adapter reads all rows and the item
     * count through it.
     */
    public AppAsyncList loader;
    /**
     * Package names from the launch intent in their given order; stays empty when the apps extra
     * is null or empty.
     */
    public final ArrayList<String> initialPackages = new ArrayList<>();
    /**
     * Backing list of the screen: AppDataCallback reads it by position, ReorderCallback reorders
     * it and onMenuItemClick builds the result from it.
     */
    public final ArrayList<AppItem> items = new ArrayList<>();

    // Binding access for the helper classes of this package
    public static ViewBinding getBinding(SortMultipleAppActivity activity) {
        return activity.vb;
    }

    /**
     * Returns the same binding as getBinding.
     */
    public static ViewBinding getListBinding(SortMultipleAppActivity activity) {
        return activity.vb;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Grid column count; 3 when the intent carries no col extra.
        int columns = getIntent().getIntExtra("col", 3);
        ArrayList<String> result = getIntent().getStringArrayListExtra("apps");

        // init

        layoutManager = new GridLayoutManager(this, columns);
        // Set up before loading starts, because AppViewCallback asks this layout manager for the
        // visible positions.
        vb.appListView.setLayoutManager(layoutManager);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ReorderCallback());
        itemTouchHelper.attachToRecyclerView(vb.appListView);

        setSupportActionBar(vb.toolbar);
        vb.toolbar.setOnMenuItemClickListener(SortMultipleAppActivity.this);

        if (result != null && !result.isEmpty()) {
            initialPackages.addAll(result);
        }

        // prepare data

        new ObservableCreate<>(new MultiTypeListener((byte) 9, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SortAppObserver(this));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(com.chenying.huawei.dialogwidget.R.menu.menu_sort_multiple_app, menu);

        MenuItem saveMenu = menu.findItem(com.chenying.huawei.dialogwidget.R.id.save_btn);
        // Tints the save icon black; SRC_ATOP keeps the icon's alpha shape and replaces its
        // colour.
        saveMenu.getIcon().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing stops the background load if the screen is destroyed first; an already
        // disposed subscription is left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Built from items rather than initialPackages, so it reflects the drags. Example: items
        // A, B, C with C dragged to the front gives the extra [C, A, B]. No item id is checked, so
        // any menu item saves.
        ArrayList<String> result = new ArrayList<>();
        for (AppItem appItem : items) {
            result.add(appItem.packageName);
        }
        // Logs the order joined with "&", e.g. "C&A&B".
        Logger.log(StringUtils.join(result, "&"));
        Intent intent = new Intent();
        intent.putExtra("apps", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return true;
    }


    /**
     * Allows drags in all four directions, since grid tiles also move sideways, and disables
     * swiping. Items are kept in step with the adapter's positions while a tile moves.
     */
    public final class ReorderCallback extends ItemTouchHelper.Callback {
        @Override
        public final int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public final boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

            final int fromPosition = viewHolder.getAdapterPosition();
            final int toPosition = target.getAdapterPosition();

            // Adjacent swaps shift the items in between instead of exchanging two items. Moving
            // from 1 to 3 swaps (1,2) and then (2,3), so the dragged item ends at 3 and the old
            // items 2 and 3 move up by one, matching notifyItemMoved.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        @Override
        public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // ignore
        }

        @Override
        public final void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Drop the loader's cached tiles so later binds read items in their new order.
            loader.refresh();
        }

    }

    /**
     * Holds the icon and title views of one tile.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            FrameLayout parentLayout = itemView.findViewById(com.chenying.huawei.dialogwidget.R.id.parent_layout);
            icon = itemView.findViewById(com.chenying.huawei.dialogwidget.R.id.app_icon_img);
            title = itemView.findViewById(com.chenying.huawei.dialogwidget.R.id.app_title_tv);

        }

    }

    public final class AppAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), com.chenying.huawei.dialogwidget.R.layout.item_sort_multiple_app_list_layout, null);

            return new AppViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final AppViewHolder h = (AppViewHolder) holder;
            // AsyncListUtil returns null while a row's tile is still loading; the row is left as
            // it is until onItemLoaded triggers a rebind.
            final AppItem info = loader.getItem(position);
            if (info == null) {
                return;
            }
            h.icon.setImageDrawable(info.icon);
            h.title.setText(info.label);


        }

        @Override
        public final int getItemCount() {
            // Count from the loader's last refreshData, i.e. items.size() at that time.
            return loader.getItemCount();
        }

    }

    /**
     * Subclass of AsyncListUtil typed to AppItem; it adds no behaviour.
     */
    public static final class AppAsyncList extends AsyncListUtil<AppItem> {

        public AppAsyncList(Class<AppItem> dataClass, int tileSize, AsyncListUtil.DataCallback<AppItem> dataCallback, AsyncListUtil.ViewCallback viewCallback) {
            super(dataClass, tileSize, dataCallback, viewCallback);
        }

    }

    /**
     * One tile: icon and label are shown, and packageName goes into the result.
     */
    public static final class AppItem {
        public Drawable icon;
        public String label, packageName;
    }

}
