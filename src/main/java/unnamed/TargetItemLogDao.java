package unnamed;

import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.util.List;

/**
 * target_item_log: the progress added to a goal.
 */
public abstract class TargetItemLogDao {

    public abstract List<TargetItemLog> getLogsByTargetId(String targetId);

    /*目标操作页用：记一次进度、清空一个目标的进度记录*/
    public abstract void insert(TargetItemLog log);

    public abstract void deleteByTargetId(String targetId);
}
