package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that keeps the ViewBinding of its row; the row view is the binding's root.
 */
public class BaseBindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public final VB vb;

    public BaseBindingViewHolder(VB vb) {
        super(vb.getRoot());
        this.vb = vb;
    }
}
