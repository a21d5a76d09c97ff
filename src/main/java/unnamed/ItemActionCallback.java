package unnamed;

import android.view.View;

/**
 * Long click on a row of an ItemBindingAdapter: the row's item, its view and its position.
 */
public interface ItemActionCallback<T> {
    void onItemLongClick(T item, View view, int position);
}
