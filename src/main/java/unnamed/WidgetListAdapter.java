/*
 * A base RemoteViewsFactory for list widgets. It keeps the current render resource and item list,
 * and leaves item data and views to subclasses. The SDK must call onSdkCreate with the instance id
 * first; until then onDataSetChanged leaves the empty initial list in place. Each refresh fetches
 * the stored resource from AppWidgetCenter and lets the component adapter apply the theme to it.
 * It then asks the subclass for the new list, which getCount, getItem and getViewAt read.
 */
package unnamed;

import android.widget.RemoteViews;
import android.widget.RemoteViewsService.RemoteViewsFactory;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List模式内嵌组件适配器基类
 * <p>
 * 实现 {@link RemoteViewsFactory} 的生命周期与数据绑定方法
 * <p>
 * 填写ListView的item布局：{@link #assign(WidgetRenderResource, int, Object) assign} <br>
 *
 * @param <T> 数据对象
 */
public abstract class WidgetListAdapter<T> implements RemoteViewsFactory {
    private static final String TAG = "SDKWidgetListAdapter";
    /**
     * Both fields are volatile and are replaced as whole objects here, so readers see either the
     * old or the new object.
     */
    private volatile WidgetRenderResource mRes = WidgetRenderResource.DEFAULT;
    private volatile List<T> mData = new ArrayList<>();
    private String mSerialId;
    // 标记 当前进程是否执行过onSdkCreate
    private boolean isOnSdkCreatedFlag = false;

    /**
     * 界面数据更新回调
     *
     * @param RES 数据界面共享数据
     */
    public abstract List<T> onDataSetChanged(WidgetRenderResource RES);

    /**
     * list数据条目界面组件
     *
     * @param RES 数据界面共享数据
     * @param pos 当前数据条目位置
     * @param data 当前数据条目
     */
    public abstract WidgetRemoteViews assign(WidgetRenderResource RES, int pos, T data);

    /**
     * 加载填充视图
     *
     * @param RES 数据界面共享数据
     */
    public RemoteViews getLoadingView(WidgetRenderResource RES) {
        return null;
    }

    /**
     * SDK框架触发onCreate生命周期
     * @param serialId 组件实例唯一id
     */
    public void onSdkCreate(String serialId) {
        this.isOnSdkCreatedFlag = true;
        this.mSerialId = serialId;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDataSetChanged() {
        // Without an id there is no stored resource to look up, so the refresh is skipped.
        if (this.mSerialId == null) {
            return;
        }
        // 获取SDK保存的 SDKRenderResource
        this.mRes = AppWidgetCenter.get().getWidgetRes(this.mSerialId, -1);
        // 将renderResource交给组件适配器处理
        AppWidgetCenter.get().getComponentAdapter().applyCurrentTheme(this.mRes);
        // 获取最新的数据源
        this.mData = onDataSetChanged(this.mRes);
    }

    @Override
    public int getCount() {
        return this.mData.size();
    }

    @Override
    public RemoteViews getViewAt(int pos) {
        // A position at or past the current list size gets a log entry and a null view instead of
        // an index error.
        if (pos >= getCount()) {
            // 数据与适配器数据不一致时
            Logger.log(TAG, 5, "getViewAt pos=" + pos + " count=" + getCount(), null);
            return null;
        }
        // 根据子类实现的assign 解析填充组件
        WidgetRemoteViews remote = assign(mRes, pos, getItem(pos));
        // A view whose position was never set (negative) is reported and discarded, so subclasses
        // must set the position in assign.
        if (remote.getPosition() < 0) {
            ButtonClickAction.report("item RemoteViews not set 'pos'");
            return null;
        }
        return remote;
    }

    /**
     * 返回加载中
     */
    @Override
    public RemoteViews getLoadingView() {
        return getLoadingView(this.mRes);
    }

    /**
     * 返回view类型个数
     */
    @Override
    public int getViewTypeCount() {
        // Tells the host that every row shares a single view type.
        return 1;
    }

    public ViewInflater<T> getInflater() {
        return this.inflater;
    }

    /**
     * 条目填充器
     */
    private final ViewInflater<T> inflater = new ViewInflater<T>() {

    };

    public T getItem(int index) {
        return this.mData.get(index);
    }

    @Override
    public long getItemId(int pos) {
        // Ids equal positions and are declared stable, so an id follows the row position rather
        // than the item itself.
        return pos;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public boolean isOnSdkCreatedFlag() {
        return this.isOnSdkCreatedFlag;
    }

    /**
     * 样式更新结果赋值
     *
     * @param res 当前组件使用的样式数据
     */
    public void updateStyle(WidgetRenderResource res) {
        // Builds a new resource with a copied params map, so later changes to the caller's map do
        // not reach mRes; the other fields are shared.
        this.mRes = new WidgetRenderResource(res.renderType, res.context, res.widgetInfo, res.key, res.widgetId, res.config, new HashMap<>(res.params));
    }

    public abstract static class ViewInflater<T> {
    }

    private final DataChangeCallback<T> onDataChange = new DataChangeCallback<T>() {
    };

    public DataChangeCallback<T> getOnDataChange() {
        return this.onDataChange;
    }

    public abstract static class DataChangeCallback<T> {
    }
}
