package com.jalnezo.widget.todo.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantActivityEditTitleBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

import java.util.Collections;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.ChangeObserver;
import unnamed.JsonStore;
import unnamed.Logger;
import unnamed.MenuClickListener;
import unnamed.QuadrantTodoItem;
import unnamed.ViewClickHandler;

public class QuadrantTitleEditActivity extends BaseAppActivity<AppwidgetTodoQuadrantActivityEditTitleBinding> {
    public CommDesignViewModel designViewModel;
    public String serialId;

    public List<QuadrantTodoItem> items;

    /**
     * -1 when the extra is missing; then no title key matches in saveTitle or showTitle.
     */
    public int quadrant = -1;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.setup(getContext(),true);

        designViewModel = getApplicationScopeViewModel(CommDesignViewModel.class);
        serialId = getIntent().getStringExtra("serial_id");

        quadrant = getIntent().getIntExtra("quadrant", -1);
        Logger.log("quadrant " + quadrant);
        // The menu is emptied, then given one always-visible done item with a black-tinted icon
        // and an empty title, handled by MenuClickListener code 2.
        vb.toolbar.getMenu().clear();
        Drawable drawable = getContext().getDrawable(R.drawable.ic_done_white_24dp);
        drawable.setTint(getContext().getColor(R.color.black));
        MenuItem item = vb.toolbar.getMenu().add("");
        item.setIcon(drawable);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new MenuClickListener(this,(byte)2));
        vb.toolbar.setNavigationOnClickListener(new ViewClickHandler((byte) 23, this));

        designViewModel.style.observe(this, new ChangeObserver((byte) 3,this));
        WidgetTodoDatabase db = WidgetTodoDatabase.getDatabase();
        // Loads only items of this quadrant that belong to this widget's serial id, then puts them
        // in the order QuadrantWidget.sort gives before binding.
        items = db.getQuadrantTodoDao().getItemsByQuadrant(quadrant,serialId);
        QuadrantWidget.sort(items);

        QuadrantTitleEditActivityAdapter adapter = new QuadrantTitleEditActivityAdapter(getContext());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //获取支持的拖动方向的flag
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                final int fromPosition = viewHolder.getAdapterPosition();
                final int toPosition = target.getAdapterPosition();
                // Keeps items in the on-screen order, which saveTitle turns into listSort values.
                Collections.swap(items, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        itemTouchHelper.attachToRecyclerView(vb.recyclerView);

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        vb.recyclerView.setAdapter(adapter);
        // The empty label depends on the count at creation; the shown code only ever makes it
        // visible.
        if (items.size() == 0){
            vb.emptyTv.setVisibility(View.VISIBLE);
        }
        adapter.initList(items);

    }

    public void saveTitle() {
        JsonStore store = designViewModel.style.getValue();
        if (store != null) {
            String title = vb.txtEt.getText().toString();

            // Any quadrant other than 0 to 3 writes no title, but the store is still reposted and
            // item order still saved.
            if (quadrant == 0) {
                store.put("quadrant_title_0", title);
            } else if (quadrant == 1) {
                store.put("quadrant_title_1", title);
            } else if (quadrant == 2) {
                store.put("quadrant_title_2", title);
            } else if (quadrant == 3) {
                store.put("quadrant_title_3", title);
            }
            designViewModel.style.postValue(store);

            // 保存todo排序
            int size = items.size();
            // Order numbers are 1-based by row, e.g. three rows get listSort 1, 2, 3.
            for (int i = 0; i < size; i++) {
                QuadrantTodoItem temp = items.get(i);
                temp.listSort = i+1;
            }
            WidgetTodoDatabase db = WidgetTodoDatabase.getDatabase();
            db.getQuadrantTodoDao().updateAll(items);

        }
        // RESULT_OK is set and the activity finishes even when no store was available and nothing
        // was saved.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void showTitle(JsonStore store){
        if (quadrant == 0) {
            vb.txtEt.setText(QuadrantFeature.getTitle0(store));
        } else if (quadrant == 1) {
            vb.txtEt.setText(QuadrantFeature.getTitle1(store));
        } else if (quadrant == 2) {
            vb.txtEt.setText(QuadrantFeature.getTitle2(store));
        } else if (quadrant == 3) {
            vb.txtEt.setText(QuadrantFeature.getTitle3(store));
        }
    }
}
