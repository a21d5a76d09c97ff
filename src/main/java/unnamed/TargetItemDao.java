package unnamed;

import com.jalnezo.widget.target.db.entities.TargetItem;

import java.util.List;

/**
 * target_item: the goals of the target widget, per widget serial id.
 */
public abstract class TargetItemDao {

    public abstract List<TargetItem> findByWidgetId(String widgetSerialId);

    /*目标操作页用：新增、修改、删除一个目标*/
    public abstract void insert(TargetItem item);

    public abstract void update(TargetItem item);

    public abstract void delete(String id);
}
