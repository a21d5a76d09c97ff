package unnamed;

import android.view.View;

/**
 * Click on a row of an ItemBindingAdapter: the row's item, its view and its position.
 */
public interface ItemClickCallback<T> {
    void onItemClick(T item, View view, int position);
}
