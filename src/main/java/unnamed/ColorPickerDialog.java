/*
 * A full-screen dialog for picking a colour in two steps: a grid of colour groups taken from
 * ColorPalette.groups, and a list of the chosen group's colours. Tapping a group card stores it in
 * selectedColor, points the list adapter at that group's items and refreshes both views so the
 * highlight moves. Tapping a colour in the list parses its string to an int, hands it to the
 * listener and dismisses the dialog. onCreate builds colorListAdapter before the grid is attached,
 * which GroupClickListener relies on.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;
import com.jalnezo.comm.widget.global.databinding.CommDialogMdColorBinding;

import java.util.ArrayList;

public final class ColorPickerDialog extends BaseBindingDialog<CommDialogMdColorBinding> {

    public final Context context;
    public final OnColorSelectedListener listener;
    public ColorGroupAdapter colorGroupAdapter;
    public ColorListAdapter colorListAdapter;
    /**
     * Starts as the "red" group; onCreate fills the list from red's items too, so the highlighted
     * card and the shown list agree when the dialog opens.
     */
    public IndexedItems selectedColor = ColorPalette.groups.get("red");

    public interface OnColorSelectedListener {

        void onColorSelected(int i);


    }

    public ColorPickerDialog(Context context, OnColorSelectedListener listener) {
        super(context, R.style.CommDialogFull);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.setup(getContext(), true);
        // 处理系统窗口边距
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new CancelClickListener((byte) 13));
        ViewCompat.requestApplyInsets(binding.getRoot());

        // 设置标题栏返回按钮
        Drawable mIcon =
                getContext().getResources().getDrawable(R.drawable.ic_arrow_back_grey600_24dp, getContext().getTheme());
        mIcon.setTint(Color.BLACK);
        binding.toolbar.setNavigationIcon(mIcon);
        binding.toolbar.setNavigationOnClickListener(new SharedActionClickListener((byte) 27, this));

        // 设置默认选中项
        colorListAdapter = new ColorListAdapter(ColorPalette.groups.get("red").items);
        binding.colorItemListView.setAdapter(colorListAdapter);
        // 设置颜色组
        this.colorGroupAdapter = new ColorGroupAdapter();
        // 6 columns in portrait, 10 otherwise; the orientation comes from the system configuration
        // via Resources.getSystem(), not from the dialog's context.
        int colCount = 6;
        if (Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            colCount = 10;
        }
        binding.colorGroupRecyclerView.setLayoutManager(new GridLayoutManager(context, colCount));
        binding.colorGroupRecyclerView.setAdapter(colorGroupAdapter);
    }

    public static final class ColorGroupHolder extends RecyclerView.ViewHolder {

        public final MaterialCardView card;

        public ColorGroupHolder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.color_item);
        }
    }

    public final class GroupClickListener implements View.OnClickListener {

        public final IndexedItems group;

        public GroupClickListener(IndexedItems group) {
            this.group = group;
        }

        @Override
        public void onClick(View view) {
            // selectedColor drives the stroke in onBindViewHolder and colors feeds getView, so
            // each adapter needs its own notify to redraw.
            selectedColor = group;
            colorListAdapter.colors = group.items;
            colorListAdapter.notifyDataSetChanged();
            colorGroupAdapter.notifyDataSetChanged();
        }
    }

    public final class ColorGroupAdapter extends RecyclerView.Adapter {

        /**
         * Keys are copied once when the adapter is built; grid positions map to groups through
         * this list, so card order follows the iteration order of ColorPalette.groups.
         */
        public final ArrayList keys = new ArrayList<>(ColorPalette.groups.keySet());

        @Override
        public int getItemCount() {
            return keys.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ColorGroupHolder colorGroupHolder = (ColorGroupHolder) holder;
            // A null group skips the card, leaving whatever the recycled holder last showed.
            IndexedItems group = ColorPalette.groups.get(keys.get(position));
            if (group != null) {
                MaterialCardView cardView = colorGroupHolder.card;
                // middleLabel must be a colour string Color.parseColor accepts, such as "#RRGGBB",
                // or it throws IllegalArgumentException.
                cardView.setCardBackgroundColor(Color.parseColor(group.middleLabel));
                cardView.setOnClickListener(new GroupClickListener(group));
                // Identity comparison: only the exact object held in selectedColor gets the 4dp
                // stroke; every other card is reset to 0 so a recycled card drops an old
                // highlight.
                if (group == selectedColor) {
                    cardView.setStrokeWidth(DimensionUtils.dpToPx(context, 4f));
                } else {
                    cardView.setStrokeWidth(DimensionUtils.dpToPx(context, 0f));
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.item_color_group_layout, null);
            return new ColorGroupHolder(view);
        }
    }

    public final class ColorListAdapter extends BaseAdapter {

        /**
         * Not final because GroupClickListener swaps in another group's items before calling
         * notifyDataSetChanged.
         */
        public ArrayList colors;

        public final class ColorItemHolder {

            public TextView valueText;
            public FrameLayout itemLayout;
        }

        public ColorListAdapter(ArrayList colors) {
            this.colors = colors;
        }

        @Override
        public int getCount() {
            return this.colors.size();
        }

        @Override
        public Object getItem(int position) {
            return this.colors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, final ViewGroup viewGroup) {
            ColorItemHolder holder;
            // A new row inflates and caches its two views in the tag; a recycled row reads them
            // back, so the tag always holds a ColorItemHolder.
            if (view == null) {
                holder = new ColorItemHolder();
                view = View.inflate(viewGroup.getContext(), R.layout.item_colo_item_layout, null);
                holder.itemLayout = view.findViewById(R.id.color_item_layout);
                holder.valueText = view.findViewById(R.id.color_val_tv);
                view.setTag(holder);
            } else {
                holder = (ColorItemHolder) view.getTag();
            }
            // Each entry must be a ListItem; name "A" with color "#FF0000" shows as "A  #FF0000"
            // on a red background.
            final ListItem item = (ListItem) this.colors.get(position);
            holder.valueText.setText(item.name + "  " + item.color);
            holder.valueText.setBackgroundColor(Color.parseColor(item.color));
            // A new listener per bind captures this position's item, so a recycled row never keeps
            // the previous item's colour.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the parsed int rather than the string, then closes the dialog, so one
                    // tap delivers one colour.
                    listener.onColorSelected(Color.parseColor(item.color));
                    dismiss();
                }
            });
            return view;
        }
    }

}
