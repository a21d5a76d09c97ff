/*
 * Holds the spinner items in list and builds a fresh row binding for each getView call, then hands
 * it to the subclass's assign to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter whose rows are the ViewBinding named by the subclass's second type argument;
 * subclasses fill a row in assign.
 */
public abstract class CategorySpinnerAdapter<T, VB extends ViewBinding> extends BaseAdapter {
    public List<T> list = new ArrayList<>();

    public abstract void assign(int position, T item, VB binding);

    public void initList(List<T> items) {
        // Null becomes an empty list; a non-null list is kept by reference.
        list = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        VB binding = DeviceUtils.inflateBinding(getClass(), LayoutInflater.from(parent.getContext()), parent);
        assign(position, getItem(position), binding);
        return binding.getRoot();
    }
}
