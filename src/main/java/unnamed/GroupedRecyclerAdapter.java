/*
 * Lays groups out as one flat list in which each group takes one header position followed by its
 * children. It maps between flat positions and group or child indexes. Subclasses supply the
 * counts and the holders; the final methods work out item count, view type and bind coordinates by
 * walking the groups from the start on each call, so no layout is cached. For example, groups with
 * 2 and 3 children give header 0 at 0, children at 1–2, header 1 at 3, children at 4–6, and seven
 * items in all.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView分组适配器
 */
public abstract class GroupedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 分组视图类型
    protected static final int TYPE_GROUP = 1;
    // 子项视图类型
    protected static final int TYPE_CHILD = 2;

    /**
     * 获取组数量
     *
     * @return 组的数量
     */
    public abstract int getGroupCount();

    /**
     * 获取指定组中的子项数量
     *
     * @param groupPosition 组的位置
     * @return 子项数量
     */
    public abstract int getChildrenCount(int groupPosition);

    /**
     * 获取组的ViewHolder
     *
     * @param parent 父视图组
     * @return 组的RecyclerView.ViewHolder
     */
    public abstract RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent);

    /**
     * 绑定组的ViewHolder
     *
     * @param holder        RecyclerView.ViewHolder
     * @param groupPosition 组的位置
     */
    public abstract void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    /**
     * 获取子项的ViewHolder
     *
     * @param parent 父视图组
     * @return 子项的RecyclerView.ViewHolder
     */
    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent);

    /**
     * 绑定子项的ViewHolder
     *
     * @param holder        RecyclerView.ViewHolder
     * @param groupPosition 组的位置
     * @param childPosition 子项的位置
     */
    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    /**
     * 根据position获取所属组的position
     *
     * @param pos 在Adapter中的位置
     * @return 组的位置
     */
    public final int getGroupPositionForPosition(int pos) {
        int groupCount = getGroupCount();
        int itemCount = 0;
        for (int i = 0; i < groupCount; i++) {
            // Each group spans its children plus one header. With child counts 2 and 3, pos 4
            // fails [0,3), then falls in [3,7) and returns group 1.
            int itemCount1 = getChildrenCount(i) + 1;
            if (pos >= itemCount && pos < itemCount1 + itemCount) {
                return i;
            }
            itemCount += itemCount1;
        }
        // Reached when pos is negative or past the last item.
        return -1;
    }

    /**
     * 根据组的position获取Header在Adapter中的真实位置
     *
     * @param groupPosition 组的位置
     * @return 组的ViewHolder在Adapter中的真实位置
     */
    public final int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        // The bounds check above is needed because getGroupRealPosition does not check its
        // argument; any index past the end just sums every group.
        return getGroupRealPosition(groupPosition);
    }

    /**
     * 根据组的position获取其在adapter中的真实位置
     *
     * @param groupPosition 组的位置
     * @return 在Adapter中该组的位置
     */
    public final int getGroupRealPosition(int groupPosition) {
        int pos = 0;
        for (int j = 0; j < groupPosition; j++) {
            // Sums the spans of all earlier groups. For group 1 with counts 2 and 3, that is 0+2+1
            // = 3.
            pos += getChildrenCount(j) + 1;
        }
        return pos;
    }

    @Override
    public final int getItemCount() {
        int groupCount = getGroupCount();
        int total = 0;
        for (int i = 0; i < groupCount; i++) {
            total += getChildrenCount(i) + 1;
        }
        return total;
    }

    @Override
    public final int getItemViewType(int position) {
        int groupCount = getGroupCount();
        int itemCount = 0;
        for (int i = 0; i < groupCount; i++) {
            if (position == itemCount) {
                return TYPE_GROUP;
            }
            itemCount += getChildrenCount(i) + 1;
        }
        // Any position that is not a header start counts as a child, including out-of-range
        // positions.
        return TYPE_CHILD;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int groupPosition = getGroupPositionForPosition(position);
        if (getItemViewType(position) == TYPE_GROUP) {
            onBindGroupViewHolder(holder, groupPosition);
        } else {
            int positionForGroupHeader = getPositionForGroupHeader(groupPosition);
            // The child index is the offset after the header, e.g. position 4 with its header at 3
            // gives 4-3-1 = 0. If the position maps to no group, both indexes are -1.
            int childPosition = positionForGroupHeader < 0 ? -1 : (position - positionForGroupHeader) - 1;
            onBindChildViewHolder(holder, groupPosition, childPosition);
        }
    }
}
