/*
 * Declares only the calls; the order of onShown, onHidden and snapshot scheduling is up to each
 * implementer.
 */
package unnamed;

/**
 * 发现列表里实时小部件预览视图的约定：滑入、滑出时显示或暂停实时预览，并能安排一次快照。
 */
public interface PreviewItem {
    void setLiveAllowed(boolean allowed);

    void scheduleSnapshot();

    void onShown();

    void onHidden();
}
