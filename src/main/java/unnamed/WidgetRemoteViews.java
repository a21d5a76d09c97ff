/*
 * Extends RemoteViews with the identity of one widget instance taken from a WidgetRenderResource,
 * and builds the click and list intents that send widget events to the SDK service and activity.
 * Nested WidgetRemoteViews are tracked as children so getListAdapter can gather list factories
 * from the whole tree. A pos of -1 marks a top-level view whose clicks get their own
 * PendingIntents; any other pos marks a list row whose clicks are fill-in intents merged into the
 * template that setListAdapter installs on the list.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService.RemoteViewsFactory;

import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.dalsatec.core.BaseApplication;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class WidgetRemoteViews extends RemoteViews {
    private final Context mContext;
    private final int mSystemWidgetId;
    private final String mWidgetSerialId;
    /**
     * List factories keyed by list view id; in this class it is filled only by merging children's
     * maps in getListAdapter.
     */
    private final SparseArray<RemoteViewsFactory> mListAdapter = new SparseArray<>();
    /**
     * A HashSet, so adding the same child twice keeps one entry, and iteration order over children
     * is unspecified.
     */
    private final Set<WidgetRemoteViews> children = new HashSet<>();
    /**
     * Row index inside a list, or -1 for a view that is not a list row.
     */
    private final int pos;

    public WidgetRemoteViews(WidgetRenderResource renderResource, int layoutId) {
        // Defaults pos to -1, the top-level case.
        this(renderResource, layoutId, -1);
    }

    protected WidgetRenderResource resource;

    public WidgetRemoteViews(WidgetRenderResource renderResource, int layoutId, int pos) {
        super(renderResource.context.getPackageName(), layoutId);
        this.resource = renderResource;
        this.mContext = renderResource.context;
        this.mSystemWidgetId = renderResource.widgetId;
        this.mWidgetSerialId = renderResource.key;
        this.pos = pos;
    }


    public void addChild(WidgetRemoteViews child) {
        children.add(child);
    }

    public <T> void append(SparseArray<T> array, SparseArray<T> arrayAppend) {
        // put replaces an existing key, so arrayAppend's values win: {3:A} appended with {3:B,
        // 5:C} becomes {3:B, 5:C}.
        for (int idx = arrayAppend.size() - 1; idx >= 0; idx--) {
            array.put(arrayAppend.keyAt(idx), arrayAppend.valueAt(idx));
        }
    }


    @Override
    public void addView(int viewId, RemoteViews nestedView) {
        super.addView(viewId, nestedView);
        // Only WidgetRemoteViews are tracked; plain RemoteViews cannot contribute list factories.
        if (nestedView instanceof WidgetRemoteViews) {
            children.add(((WidgetRemoteViews) nestedView));
        }
    }

    public Context getContext() {
        return mContext;
    }

    public SparseArray<RemoteViewsFactory> getListAdapter() {
        // Recurses through children, so grandchildren are merged too; results accumulate in this
        // object's map across calls, and when two children share a list id the one iterated last
        // wins.
        for (WidgetRemoteViews child : children) {
            append(mListAdapter, child.getListAdapter());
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


    public void setListAdapter(int listViewId, String name, Intent templateIntent) {
        // Putting process name, list id and serial id in the action makes each list's service
        // intent differ under Intent.filterEquals, which the system uses to tell remote adapters
        // apart.
        String action = "remote_view_service?_launch_id=" + BaseApplication.instance.processName + "&_list=" + listViewId + "&_widget_serial_id=" + getWidgetSerialId();
        Intent intent = new Intent(getContext(), SDKRemoteViewsService.class);
        intent.setAction(action);
        intent.putExtra("_system_widget_id", getSystemWidgetId());
        intent.putExtra("_widget_serial_id", getWidgetSerialId());
        intent.putExtra("_listview", listViewId);
        intent.putExtra("_adapter_name", name);
        setRemoteAdapter(listViewId, intent);

        // The caller's template keeps its own target component; only the action and the widget and
        // list ids are set here.
        templateIntent.setAction("action_widget_item_click");
        templateIntent.putExtra("_system_widget_id", getSystemWidgetId());
        templateIntent.putExtra("_listview", listViewId);
        // From Android 12 a PendingIntent must declare mutability, and the template has to be
        // mutable so row fill-in intents can be merged into it.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        }
        // A new request code per call keeps templates for different lists from resolving to one
        // PendingIntent, whose extras FLAG_UPDATE_CURRENT would otherwise overwrite.
        PendingIntent intentTemplate = PendingIntent.getActivity(getContext(), IncrementalIdGenerator.nextId(), templateIntent, flag);
        setPendingIntentTemplate(listViewId, intentTemplate);
    }

    public void setListAdapter(int listViewId, String name) {
        String action = "remote_view_service?_launch_id=" + BaseApplication.instance.processName + "&_list=" + listViewId + "&_widget_serial_id=" + getWidgetSerialId();
        Intent intent = new Intent(getContext(), SDKRemoteViewsService.class);
        intent.setAction(action);
        intent.putExtra("_system_widget_id", getSystemWidgetId());
        intent.putExtra("_widget_serial_id", getWidgetSerialId());
        intent.putExtra("_listview", listViewId);
        intent.putExtra("_adapter_name", name);
        setRemoteAdapter(listViewId, intent);

        // Without a caller template, row clicks go to SDKFunctionActivity with the widget ids and
        // list id.
        Intent templateIntent = new Intent(getContext(), SDKFunctionActivity.class);
        templateIntent.putExtra("_system_widget_id", getSystemWidgetId());
        templateIntent.putExtra("_widget_serial_id", getWidgetSerialId());
        templateIntent.putExtra("_listview", listViewId);
        templateIntent.putExtra("_from", "PendingIntent");
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent intentTemplate = PendingIntent.getActivity(getContext(), IncrementalIdGenerator.nextId(), templateIntent, flag);
        setPendingIntentTemplate(listViewId, intentTemplate);
    }


    public void setOnClickListener(int viewId, Intent intent) {
        if (pos == -1) {
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("action_widget_click");
            }
            int inc = IncrementalIdGenerator.nextId();
            // With widget id 42, serial id abc, view 7 and inc 3 the data becomes
            // action_widget_click?&_system_widget_id=42&_widget_serial_id=abc&_view_id=7&_inc=3,
            // so each view's intent differs and gets its own PendingIntent.
            intent.setData(Uri.parse(String.format(Locale.getDefault(),
                    "action_widget_click?&_system_widget_id=%d&_widget_serial_id=%s&_view_id=%d&_inc=%d",
                    getSystemWidgetId(), getWidgetSerialId(), viewId, inc)));
            intent.setClass(getContext(), SDKFunctionActivity.class);
            intent.putExtra("_system_widget_id", getSystemWidgetId());
            intent.putExtra("_widget_serial_id", resource.key);
            intent.putExtra("_view_id", viewId);
            intent.putExtra("_from", "PendingIntent");
            // Starting an activity from a context that is not an Activity, as happens on a widget
            // click, needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            }
            PendingIntent beforeCallPendingIntent = PendingIntent.getActivity(getContext(), inc, intent, flag);
            setOnClickPendingIntent(viewId, beforeCallPendingIntent);
        } else {
            // The caller's action is kept; a default is set only when it has none.
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("action_widget_item_click");
            }
            intent.putExtra("_view_id", viewId);
            intent.putExtra("_pos", pos);
            intent.putExtra("_from", "PendingIntent");
            // These extras are merged into the list's template PendingIntent when the row is
            // clicked; _pos tells the handler which row.
            setOnClickFillInIntent(viewId, intent);
        }
    }

    public void setOnClickListenerBroadcast(int viewId, Intent intent) {
        if (pos == -1) {
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("action_widget_click");
            }
            int inc = IncrementalIdGenerator.nextId();
            intent.setData(Uri.parse(String.format(Locale.getDefault(),
                    "action_widget_click?_system_widget_id=%d&_widget_serial_id=%s&_view_id=%d&_inc=%d",
                    getSystemWidgetId(), getWidgetSerialId(), viewId, inc)));
            // Same scheme as setOnClickListener, but the PendingIntent starts SDKWidgetService,
            // built from the AppContextHolder context with its own request code.
            intent.setClass(getContext(), SDKWidgetService.class);
            intent.putExtra("_system_widget_id", getSystemWidgetId());
            intent.putExtra("_widget_serial_id", resource.key);
            intent.putExtra("_view_id", viewId);
            intent.putExtra("_from", "PendingIntent");
            Context context = AppContextHolder.getContext();
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            }
            PendingIntent beforeCallPendingIntent = PendingIntent.getService(context, IncrementalIdGenerator.nextId(), intent, flag);
            setOnClickPendingIntent(viewId, beforeCallPendingIntent);
        } else {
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
     * Passes the PendingIntent through unchanged: pos is ignored and no widget ids are added.
     */
    public void setOnClickListener(int viewId, PendingIntent intent) {
        setOnClickPendingIntent(viewId, intent);
    }
}
