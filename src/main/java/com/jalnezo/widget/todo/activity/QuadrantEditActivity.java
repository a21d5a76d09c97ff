/*
 * Lists the four quadrants in their stored order, lets the user reorder them by vertical drag, and
 * writes the order back to the style store's "sort" entry. The items list is shared state: the
 * adapter binds it, the drag callback swaps entries in it, and saveSort reads it. loadQuadrants
 * rebuilds items from the store. The order is saved on back press, and also when a child activity
 * returns RESULT_OK for request code 1; in that case it is saved first and then reloaded.
 */
package com.jalnezo.widget.todo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantActivityEditBinding;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantActivityEditItemBinding;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppInitializer;
import unnamed.ItemBindingAdapter;
import unnamed.JsonStore;
import unnamed.MultiTypeListener;
import unnamed.ViewBinding;
import unnamed.ViewClickHandler;

public class QuadrantEditActivity extends BaseAppActivity<AppwidgetTodoQuadrantActivityEditBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays null until onCreate, and both loadQuadrants and saveSort dereference it, so neither
     * may run before onCreate.
     */
    public CommDesignViewModel designViewModel = null;
    public String serialId;

    /**
     * Row order here is the display order; stays null until loadQuadrants finds a store, which
     * makes saveSort do nothing.
     */
    public ArrayList<QuadrantItem> items;
    public final ItemBindingAdapter adapter = new ItemBindingAdapter<Object, AppwidgetTodoQuadrantActivityEditItemBinding>(getContext()) {
        @Override
        public void assign(int position, AppwidgetTodoQuadrantActivityEditItemBinding vb, Object obj) {
            AppwidgetTodoQuadrantActivityEditItemBinding b = vb;
            QuadrantItem d = (QuadrantItem) obj;
            b.title.setText(d.title);
            b.subTitle.setText(d.subTitle);

            // The quadrant number indexes both four-entry tables directly, so it must be 0 to 3;
            // for example quadrant 2 gets ic_roman_num_3 tinted with quadrant_color3.
            int romReId = new int[]{
                    R.drawable.ic_roman_num_1,
                    R.drawable.ic_roman_num_2,
                    R.drawable.ic_roman_num_3,
                    R.drawable.ic_roman_num_4
            }[d.quadrant];
            b.tag.setImageResource(romReId);

            int colorId = new int[]{
                    R.color.appwidget_todo_quadrant_color1,
                    R.color.appwidget_todo_quadrant_color2,
                    R.color.appwidget_todo_quadrant_color3,
                    R.color.appwidget_todo_quadrant_color4
            }[d.quadrant];
            b.tag.setImageTintList(ColorStateList.valueOf(QuadrantEditActivity.this.getContext().getColor(colorId)));
        }
    };

    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only up and down drags are allowed and swipe flags are 0, so onSwiped is never
            // reached and rows cannot be removed.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            final int fromPosition = viewHolder.getAdapterPosition();
            final int toPosition = target.getAdapterPosition();
            // Swapping in items as the view moves keeps the list matching what the user sees, so
            // saveSort records the dragged order; without it the drag would only be visual.
            Collections.swap(items, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.setup(this, true);

        setSupportActionBar(vb.toolbar);
        vb.toolbar.setNavigationOnClickListener(new ViewClickHandler((byte) 21, this));

        designViewModel = getApplicationScopeViewModel(CommDesignViewModel.class);
        serialId = getIntent().getStringExtra("serial_id");

        // RecyclerView
        adapter.setOnBaseItemClickListener(new MultiTypeListener((byte) 4, this));
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        vb.recyclerView.setAdapter(adapter);
        itemTouchHelper.attachToRecyclerView(vb.recyclerView);

        // Data
        loadQuadrants();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Saves before reloading because loadQuadrants rebuilds items from the store's sort, which
        // would drop an unsaved drag. The reload then picks up any titles now in the store.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            saveSort();
            loadQuadrants();
        }
    }

    public void loadQuadrants() {
        final JsonStore store = designViewModel.style.getValue();
        // With no store, items keeps its previous value, which may still be null.
        if (store == null) return;
        items = new ArrayList<>();
        // The array index equals the quadrant number, so sort values can address it directly;
        // titles come from the store, subtitles from string resources.
        QuadrantItem[] localItems = new QuadrantItem[]{
                new QuadrantItem(0, QuadrantFeature.getTitle0(store), getString(R.string.appwidget_todo_quadrant_title_0_sub)),
                new QuadrantItem(1, QuadrantFeature.getTitle1(store), getString(R.string.appwidget_todo_quadrant_title_1_sub)),
                new QuadrantItem(2, QuadrantFeature.getTitle2(store), getString(R.string.appwidget_todo_quadrant_title_2_sub)),
                new QuadrantItem(3, QuadrantFeature.getTitle3(store), getString(R.string.appwidget_todo_quadrant_title_3_sub)),
        };
        // sort[j] is the quadrant shown at row j, e.g. {2,0,1,3} puts quadrant 2 first and
        // quadrant 0 second; four entries, each 0 to 3, are assumed.
        int[] sort = QuadrantWidget.getSortIndex(store);
        for (int j = 0; j < 4; j++) {
            items.add(localItems[sort[j]]);
        }
        adapter.initList(items);
    }

    @Override
    public void onBackPressed() {
        // Saves before super finishes the activity so the dragged order is written first.
        saveSort();
        super.onBackPressed();
    }

    public void saveSort() {
        if (items == null) return;
        // Builds the same row-to-quadrant shape that getSortIndex is read as, e.g. rows showing
        // quadrants 3,1,0,2 give {3,1,0,2}; exactly four rows are read.
        int[] sort = new int[4];
        for (int j = 0; j < 4; j++) {
            QuadrantItem d = items.get(j);
            sort[j] = d.quadrant;
        }
        JsonStore store = designViewModel.style.getValue();
        if (store != null) {
            store.put("sort", sort);
            // postValue republishes the same store object so observers of style see the new order.
            designViewModel.style.postValue(store);
        }
    }

    /**
     * Immutable row for one quadrant; the quadrant number is narrowed to a byte.
     */
    public static final class QuadrantItem {
        public final byte quadrant;//只读
        public final String title;//只读
        public final String subTitle;//只读

        public QuadrantItem(int quadrant, String title, String subTitle) {
            this.quadrant = (byte) quadrant;
            this.title = title;
            this.subTitle = subTitle;
        }
    }
}
