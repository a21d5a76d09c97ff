/*
 * Turns a widget's list logic into an ordinary adapter. load asks the WidgetListAdapter for rows,
 * setData stores them and signals observers, and getView has the same WidgetListAdapter build each
 * row's RemoteViews and applies it against the shared render resource's context.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计页预览里的列表适配器：应用内没有 RemoteViewsService，直接用小部件的 WidgetListAdapter
 * 取数据，并把每一行的 RemoteViews 应用成 View。
 */
public class PreviewRemoteViewsAdapter<T> extends BaseAdapter {
    private final WidgetRenderResource mRes;
    private final WidgetListAdapter<T> mAdapter;
    /**
     * Starts empty so getCount is 0 before load; setData swaps a null list for a fresh empty one,
     * so mData is never null.
     */
    private List<T> mData = new ArrayList<>();

    public PreviewRemoteViewsAdapter(WidgetRenderResource res, WidgetListAdapter<T> adapter) {
        mRes = res;
        mAdapter = adapter;
    }

    /**
     * 向小部件的适配器要一次数据，与桌面列表刷新时相同。
     */
    public void load() {
        setData(mAdapter.onDataSetChanged(mRes));
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows may use different layouts, so each one is applied afresh rather than reapplied
        // onto convertView.
        WidgetRemoteViews row = mAdapter.assign(mRes, position, getItem(position));
        return row.apply(mRes.context, parent);
    }
}
