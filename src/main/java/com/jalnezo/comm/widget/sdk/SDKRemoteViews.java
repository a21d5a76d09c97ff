/*
 * Extends RemoteViews with a widget's identity (system widget id, serial key and context, taken
 * from a WidgetRenderResource) and uses it to wire up clicks and collection adapters. The click
 * setters pick a path by pos. A view built with pos -1 gets its own PendingIntent, aimed at
 * SDKFunctionActivity or at the core service. A view built with any other pos is treated as a list
 * row and only sets a fill-in intent, which the system merges into the template that
 * setListAdapter registered on the list. Nested views added through addView or addChild are kept
 * in a set, so getListAdapter can merge their adapter maps into this one, recursively.
 */
package com.jalnezo.comm.widget.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.dalsatec.core.BaseApplication;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.AppContextHolder;
import unnamed.WidgetRenderResource;
import android.widget.RemoteViewsService.RemoteViewsFactory;
import unnamed.IncrementalIdGenerator;

public class SDKRemoteViews extends RemoteViews {

    /**
     * 系统给我们分配的Widget id
     */
    private final int mSystemWidgetId;
    /**
     * 此次创建桌面widget的唯一ID
     */
    private final String mWidgetSerialId;
    /**
     * setOnClickListener 即 widget 中的点击事件位置
     */
    private final int pos;

    /**
     * 上下文
     */
    private final Context mContext;

    /**
     * ListView 适配器缓存，通过 {@link #getListAdapter()} 获取
     */
    private final SparseArray<RemoteViewsFactory> mListAdapter = new SparseArray<>();

    /**
     * 资源情况，比如 系统分配的Widget id，唯一ID
     */
    protected WidgetRenderResource resource;

    /**
     * 当前创建的 subview ， 其实就是所有 addChild 与 addView 添加的 view
     */

    private final Set<SDKRemoteViews> children = new HashSet<>();


    /**
     * Passing -1 marks a view that is not a list row, so the click setters build standalone
     * PendingIntents for it.
     */
    public SDKRemoteViews(WidgetRenderResource resource, int layoutId) {
        this(resource, layoutId, -1);
    }


    /**
     * Any pos other than -1 sends the click setters down the fill-in path, and the value is sent
     * as the "_pos" extra.
     */
    public SDKRemoteViews(WidgetRenderResource resource, int layoutId, int pos) {
        // The layout is inflated from the package of the resource's context.
        super(resource.context.getPackageName(), layoutId);

        this.resource = resource;
        this.mContext = resource.context;
        this.mSystemWidgetId = resource.widgetId;
        this.mWidgetSerialId = resource.key;
        this.pos = pos;
    }


    /**
     * 建议调用 {@link SDKRemoteViews#setListAdapter(int, String, Intent)} 方法
     * 通过 intent 方式传递进去的数据比较方便，进行数据传递
     */
    public <T> void setListAdapter(int viewId, String adapterName) {

        // The action embeds the process name, list view id and serial id. Lists in different
        // widgets or processes therefore get service intents that differ under
        // Intent.filterEquals, so the host does not treat their adapters as the same one.
        String data = "remote_view_service?_launch_id=" + BaseApplication.instance.processName + "&_list=" + viewId + "&_widget_serial_id=" + getWidgetSerialId();
        // The service class comes from AppWidgetCenter's component adapter, not from this class.
        Intent serviceIntent = new Intent(getContext(), AppWidgetCenter.get().getComponentAdapter().getAppWidgetService());
        serviceIntent.setAction(data);
        serviceIntent.putExtra("_system_widget_id", getSystemWidgetId());
        serviceIntent.putExtra("_widget_serial_id", getWidgetSerialId());
        serviceIntent.putExtra("_listview", viewId);
        serviceIntent.putExtra("_adapter_name", adapterName);
        setRemoteAdapter(viewId, serviceIntent);


        // This intent is the template that row clicks merge their fill-in intents into, and it
        // launches SDKFunctionActivity.
        Intent pendingIntent = new Intent(getContext(), SDKFunctionActivity.class);
        pendingIntent.putExtra("_system_widget_id", getSystemWidgetId());
        pendingIntent.putExtra("_widget_serial_id", getWidgetSerialId());
        pendingIntent.putExtra("_listview", viewId);
        pendingIntent.putExtra("_from", "PendingIntent");
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From API 31 a PendingIntent must declare its mutability. It has to be mutable here so
        // that row fill-in intents can be merged into the template at click time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE | flags;
        }
        // A fresh request code each call gives a distinct PendingIntent, so FLAG_UPDATE_CURRENT
        // does not overwrite one made for another list.
        PendingIntent pi = PendingIntent.getActivity(getContext(), IncrementalIdGenerator.nextId(), pendingIntent, flags);
        setPendingIntentTemplate(viewId, pi);

    }

    /**
     * In this overload the caller's intent becomes the template. Its action is always overwritten,
     * its target component is left as the caller set it, and only the system widget id and list id
     * are added.
     */
    public <T> void setListAdapter(int viewId, String adapterName, Intent intent) {

        String data = "remote_view_service?_launch_id=" + BaseApplication.instance.processName + "&_list=" + viewId + "&_widget_serial_id=" + getWidgetSerialId();
        Intent serviceIntent = new Intent(getContext(), AppWidgetCenter.get().getComponentAdapter().getAppWidgetService());
        serviceIntent.setAction(data);
        serviceIntent.putExtra("_system_widget_id", getSystemWidgetId());
        serviceIntent.putExtra("_widget_serial_id", getWidgetSerialId());
        serviceIntent.putExtra("_listview", viewId);
        serviceIntent.putExtra("_adapter_name", adapterName);
        setRemoteAdapter(viewId, serviceIntent);


        intent.setAction("action_widget_item_click");
        intent.putExtra("_system_widget_id", getSystemWidgetId());
        intent.putExtra("_listview", viewId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE | flags;
        }
        setPendingIntentTemplate(viewId, PendingIntent.getActivity(getContext(), IncrementalIdGenerator.nextId(), intent, flags));
    }

    /**
     * A direct pass-through: it adds no extras and ignores pos.
     */
    public void setOnClickListener(int viewId, PendingIntent pendingIntent) {
        setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * 设置 View 点击事件
     */
    public void setOnClickListener(int viewId, Intent intent) {
        if (pos == -1) {
            // The default action is set only if the caller left none, so a caller's own action is
            // kept.
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("action_widget_click");
            }

            // 每次使用新的 requestCode，避免覆盖之前的 PendingIntent
            int requestCode = IncrementalIdGenerator.nextId();
            // The request code goes into the data URI as _inc, which makes every click intent
            // distinct. For example, widget 12, serial "a", view 7 and code 40 give
            // "action_widget_click?&_system_widget_id=12&_widget_serial_id=a&_view_id=7&_inc=40".
            intent.setData(Uri.parse(String.format(Locale.getDefault(), "action_widget_click?" +
                            "&_system_widget_id=%d&_widget_serial_id=%s&_view_id=%d&_inc=%d",
                    getSystemWidgetId(), getWidgetSerialId(), viewId, requestCode)));
            // setClass replaces any component the caller put on the intent.
            intent.setClass(getContext(), SDKFunctionActivity.class);
            intent.putExtra("_system_widget_id", getSystemWidgetId());
            intent.putExtra("_widget_serial_id", resource.key);
            intent.putExtra("_view_id", viewId);
            intent.putExtra("_from", "PendingIntent");
            // setFlags replaces every flag the caller set. NEW_TASK is needed because the activity
            // starts from outside an activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_MUTABLE | flags;
            }
            PendingIntent pi = PendingIntent.getActivity(getContext(), requestCode,
                    intent, flags);
            setOnClickPendingIntent(viewId, pi);
        } else { // 列表项点击
            // A list row cannot own a PendingIntent. These extras take effect only when merged
            // into the template set by setListAdapter on the enclosing list, and _pos tells the
            // receiver which row was clicked.
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("action_widget_item_click");
            }
            intent.putExtra("_view_id", viewId);
            intent.putExtra("_pos", pos);
            intent.putExtra("_from", "PendingIntent");
            setOnClickFillInIntent(viewId, intent);
        }

    }

    /**
     * 设置 View 点击事件，点击后启动前台服务处理
     */
    public void setOnClickListenerBroadcast(int viewId, Intent intent) {
        if (pos == -1) {
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("action_widget_click");
            }

            // 每次使用新的 requestCode，避免覆盖之前的 PendingIntent
            int requestCode = IncrementalIdGenerator.nextId();
            intent.setData(Uri.parse(String.format(Locale.getDefault(), "action_widget_click?" +
                            "_system_widget_id=%d&_widget_serial_id=%s&_view_id=%d&_inc=%d",
                    getSystemWidgetId(), getWidgetSerialId(), viewId, requestCode)));
            // Same pattern as setOnClickListener, but the target is the core service class from
            // the component adapter.
            intent.setClass(getContext(), AppWidgetCenter.get().getComponentAdapter().getAppCoreService());
            intent.putExtra("_system_widget_id", getSystemWidgetId());
            intent.putExtra("_widget_serial_id", resource.key);
            intent.putExtra("_view_id", viewId);
            intent.putExtra("_from", "PendingIntent");
            // The PendingIntent is created with the application context from AppContextHolder, not
            // with mContext.
            Context context = AppContextHolder.getContext();
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_MUTABLE | flags;
            }

            // A foreground-service PendingIntent starts the service with startForegroundService,
            // so that service has to enter the foreground promptly after it starts.
            PendingIntent pi = PendingIntent.getForegroundService(context, IncrementalIdGenerator.nextId(), intent, flags);
            setOnClickPendingIntent(viewId, pi);
        } else { // 列表项点击
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("action_widget_item_click");
            }
            intent.putExtra("_view_id", viewId);
            intent.putExtra("_pos", pos);
            intent.putExtra("_from", "PendingIntent");
            setOnClickFillInIntent(viewId, intent);
        }

    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 返回本 view 及其子 view 的 ListView 适配器
     */
    public SparseArray<RemoteViewsFactory> getListAdapter() {
        // 若存在子 view ，则将子 view 重新设置进来
        for (SDKRemoteViews childView : children) {
            // The recursion lets each child merge its own children first, so adapters from any
            // depth bubble up. On a key clash the entry merged last wins, and HashSet iteration
            // order is unspecified. The merged entries stay in mListAdapter after the call.
            append(mListAdapter, childView.getListAdapter());
        }
        return mListAdapter;
    }

    public int getPosition() {
        return pos;
    }

    public WidgetRenderResource getRenderResource() {
        return resource;
    }

    public int getSystemWidgetId() {
        return mSystemWidgetId;
    }

    public String getWidgetSerialId() {
        return mWidgetSerialId;
    }

    /**
     * Copies every entry of src into target and overwrites keys that already exist. Keys in src
     * are unique, so the downward loop order does not change the result.
     */
    public <T> void append(SparseArray<T> target, SparseArray<T> src) {
        for (int i = src.size() - 1; i >= 0; i--) {
            target.put(src.keyAt(i), src.valueAt(i));
        }
    }

    /**
     * 将嵌套的 {@link SDKRemoteViews} 存放到集合中，在 {@link #getListAdapter()} 中汇总
     */
    public void addChild(SDKRemoteViews sdkRemoteViews) {
        // Use this for SDKRemoteViews nested some other way than addView, so their adapters are
        // still collected.
        children.add(sdkRemoteViews);
    }

    @Override
    public void addView(int viewId, RemoteViews nestedView) {
        // The view is nested first. Only SDKRemoteViews children are tracked, and other
        // RemoteViews contribute no adapters.
        super.addView(viewId, nestedView);
        if (nestedView instanceof SDKRemoteViews) {
            children.add((SDKRemoteViews) nestedView);
        }
    }
}
