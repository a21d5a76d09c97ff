/*
 * Empty abstract RecyclerView adapter with a type parameter T; subclasses supply every adapter
 * method.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GenericRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
