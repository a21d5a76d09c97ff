/*
 * Base fragment for widget settings dialogs. onCreate reads the system widget id, the serial id
 * and the extras from the fragment arguments, then loads that widget's style and style store from
 * AppWidgetCenter. Subclasses read these through the getters and push changes back with
 * notifyStyle or notifyWidget. With no arguments the fields keep their defaults: id -1, an empty
 * style, and null stores and extras. Until onCreate has run, the getters return those defaults.
 */
package unnamed;

import android.os.Bundle;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

public abstract class BaseDialogFragment extends BaseFragment {
    private static final String TAG = "BaseDialogFragment";

    /*系统小部件id*/
    private int mSystemWidgetId = -1;
    /*小部件id*/
    private String mWidgetSerialId;
    /*小部件全局共享数据*/
    private WidgetGlobalStore mWidgetGlobalStore;
    /*当前小部件数据*/
    private StyleStore mWidgetStore;
    /*小部件样式*/
    private JsonStore mStyle = new JsonStore();
    /*额外附加参数*/
    private JsonStore extras;

    public JsonStore getExtras() {
        return extras;
    }

    public JsonStore getStyle() {
        return mStyle;
    }

    //小部件系统id
    public int getSystemWidgetId() {
        return mSystemWidgetId;
    }

    /**
     * Returns 0 here; the method is not final, so a subclass can return its own theme.
     */
    public int getTheme() {
        return 0;
    }

    public WidgetGlobalStore getWidgetGlobalStore() {
        return mWidgetGlobalStore;
    }

    //小部件id
    public String getWidgetSerialId() {
        return mWidgetSerialId;
    }

    public StyleStore getWidgetStore() {
        return mWidgetStore;
    }

    //通知小部件style改变
    public void notifyStyle(String styleKey, Object styleValue) {
        // The style is saved by serial id but the redraw is requested by system id, so both ids
        // must have come from the arguments.
        mStyle.put(styleKey, styleValue);
        AppWidgetCenter.get().setWidgetStyle(mWidgetSerialId, mStyle);
        AppWidgetCenter.get().notifyWidget(getSystemWidgetId());
    }

    //通知更新小部件
    public void notifyWidget() {
        AppWidgetCenter.get().notifyWidget(mWidgetSerialId, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt gives 0, not -1, when the key is absent, so a bundle without this key leaves
            // the id at 0 and the global store is still fetched below.
            mSystemWidgetId = bundle.getInt("_system_widget_id");
            mWidgetSerialId = bundle.getString("_widget_serial_id");
            extras = new JsonStore(bundle.getString("_extras"));
            Logger.info(TAG, "create dialog fragment systemWidgetId=" + mSystemWidgetId + ",serialId=" + mWidgetSerialId);
            // Replaces the empty JsonStore from the field initialiser with the style stored for
            // this serial id.
            mStyle = AppWidgetCenter.get().getWidgetStyle(mWidgetSerialId);
            mWidgetStore = AppWidgetCenter.get().getDataStore().getStyleStore(mWidgetSerialId);

            if (mSystemWidgetId != -1)
                mWidgetGlobalStore = AppWidgetCenter.get().getWidgetGlobalStore();
        } else {
            Logger.warn("create dialog fragment arguments=null");
        }
    }
}
