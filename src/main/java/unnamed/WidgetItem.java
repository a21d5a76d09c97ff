package unnamed;

/**
 * 小组件布局的视图持有者：持有一个 StyleRemoteViews 布局及其中的视图。
 */
public interface WidgetItem {
    StyleRemoteViews getRoot();
}
