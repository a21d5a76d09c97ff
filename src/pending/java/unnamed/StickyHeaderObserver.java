/*
 * Reacts to adapter notifications by posting a ViewRefreshTask on the header view after 64 ms.
 * Each of the four overridden callbacks posts the same kind of task.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;

// 适配器数据变化时延迟刷新吸顶头部
public final class StickyHeaderObserver extends RecyclerView.AdapterDataObserver {

  public final DiscoverStickyHeaderLayout header;

  public StickyHeaderObserver(DiscoverStickyHeaderLayout header) {
    this.header = header;
  }

  /**
   * Each call posts a new task, so several notifications in quick succession queue several delayed
   * refreshes on the header's thread.
   */
  @Override
  public final void ͳ(int positionStart, int itemCount) {
    header.postDelayed(new ViewRefreshTask((byte) 3, header), 64L);
  }

  @Override
  public final void Ͱ() {
    header.postDelayed(new ViewRefreshTask((byte) 3, header), 64L);
  }

  @Override
  public final void ͱ() {
    header.postDelayed(new ViewRefreshTask((byte) 3, header), 64L);
  }

  @Override
  public final void ͷ(int positionStart, int itemCount) {
    header.postDelayed(new ViewRefreshTask((byte) 3, header), 64L);
  }
}
