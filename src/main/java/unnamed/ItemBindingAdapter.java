package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are the ViewBinding named by the subclass's second type argument.
 * Subclasses fill a row in assign; clicks and long clicks reach the listeners with the row's item.
 */
public abstract class ItemBindingAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<BaseBindingViewHolder<VB>> {
    private final Context mContext;
    /*当前列表，initList 传入的对象本身，调用方改动它后再 notify 即可*/
    public List<T> list = new ArrayList<>();
    private ItemClickCallback<? super T> mItemClickListener;
    private ItemActionCallback<? super T> mItemLongClickListener;

    public ItemBindingAdapter(Context context) {
        mContext = context;
    }

    public abstract void assign(int position, VB binding, T item);

    public void initList(List<T> items) {
        list = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void setOnBaseItemClickListener(ItemClickCallback<? super T> listener) {
        mItemClickListener = listener;
    }

    public void setOnBaseItemLongClickListener(ItemActionCallback<? super T> listener) {
        mItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public BaseBindingViewHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        VB binding = (VB) DeviceUtils.inflateBinding(getClass(), LayoutInflater.from(mContext), parent);
        BaseBindingViewHolder<VB> holder = new BaseBindingViewHolder<>(binding);
        // The position is read at click time, so rows moved after binding report where they are now.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(list.get(position), v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mItemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            mItemLongClickListener.onItemLongClick(list.get(position), v, position);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder<VB> holder, int position) {
        assign(position, holder.vb, list.get(position));
    }
}
