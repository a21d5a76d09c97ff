/*
 * Plain holder: set targetItem, then call calculate, which copies the current count and derives
 * the capped percentage from it.
 */
package unnamed;

import com.jalnezo.widget.target.db.entities.TargetItem;

/**
 * 一个目标的完成进度：当前数量和百分比（0-100），由 {@link #calculate()} 按目标数量算出。
 */
public final class ProgressState {
    public TargetItem targetItem;
    public int currentNum;
    public int percent;

    /**
     * 须在设置 targetItem 之后调用；目标数量不大于 0 时百分比为 0，超过目标时按 100 计。
     */
    public void calculate() {
        currentNum = targetItem.currentNum;
        int targetNum = targetItem.targetNum;
        // The multiply is done in long to avoid int overflow; for example 3 of 8 gives 300 / 8 =
        // 37, truncated.
        percent = targetNum <= 0 ? 0 : Math.min(100, (int) (currentNum * 100L / targetNum));
    }
}
