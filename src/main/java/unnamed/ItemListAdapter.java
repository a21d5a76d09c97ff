/*
 * Base RecyclerView adapter that shows a list of ItemData as rows of one layout and sets each
 * row's title text. The list is held by reference, so a change to it needs a notify call before
 * the view updates. ItemViewHolder keeps a per-holder SparseArray of child views keyed by id.
 */
package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import java.io.Serializable;
import java.util.List;

public abstract class ItemListAdapter<T extends ItemListAdapter.ItemData> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as given and read directly by getItemCount and onBindViewHolder.
     */
    public final List<T> items;

    public ItemListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType; attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_sort_layout, parent, false)
        );
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        // The cast above holds because onCreateViewHolder only ever returns ItemViewHolder.
        ItemData item = items.get(position);
        // Title view is looked up once and cached per holder
        SparseArray<View> views = holder.views;
        View view = views.get(R.id.title);
        if (view == null) {
            view = holder.rootView.findViewById(R.id.title);
            views.put(R.id.title, view);
        }
        ((TextView) view).setText(item.title);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final View rootView;
        public final SparseArray<View> views;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            views = new SparseArray<>();
        }
    }

    public static final class ItemData {
        public String title;
        public Serializable value;
    }
}
