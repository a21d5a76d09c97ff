package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment counterpart of BaseVBActivity: the ViewBinding named by the subclass's type argument
 * is inflated in onCreateView, then onInit and onObserve run once the view exists.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends BaseFragment {
    private static final String TAG = "BaseBindingFragment";

    protected VB vb;

    /*小部件id*/
    private String mSerialId;
    /*系统小部件id*/
    private int mSystemWidgetId = -1;
    /*额外附加参数*/
    private JsonStore mExtras = new JsonStore();
    /*界面重建时由宿主保存并交回的状态*/
    private Bundle mCustomState = new Bundle();

    public abstract void onInit();

    /**
     * Subclasses that watch LiveData register their observers here, after onInit.
     */
    public void onObserve() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vb = (VB) DeviceUtils.inflateBinding(getClass(), inflater, container);
        return vb.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
        onObserve();
    }

    /**
     * Reads the widget ids and the "_extra" JSON the host put into the arguments. Without
     * arguments the ids keep their defaults and the extras stay empty.
     */
    void loadData() {
        Bundle args = getArguments();
        if (args == null) {
            Logger.warn("load design fragment arguments=null");
            return;
        }
        mSerialId = args.getString("_widget_serial_id");
        mSystemWidgetId = args.getInt("_system_widget_id", -1);
        String extra = args.getString("_extra");
        if (extra != null) {
            mExtras = new JsonStore(extra);
        }
        Logger.info(TAG, "load design fragment serialId=" + mSerialId + ",systemWidgetId=" + mSystemWidgetId);
    }

    public JsonStore getExtras() {
        return mExtras;
    }

    //小部件id
    public String getSerialId() {
        return mSerialId;
    }

    //小部件系统id
    public int getSystemWidgetId() {
        return mSystemWidgetId;
    }

    public Bundle getCustomState() {
        return mCustomState;
    }

    /**
     * The host hands back, before the fragment is attached, the state onCustomSaveState wrote.
     */
    public void setCustomState(Bundle customState) {
        mCustomState = customState == null ? new Bundle() : customState;
    }

    /**
     * Called by the host before it replaces this fragment; subclasses write what they need to
     * restore into outState.
     */
    public void onCustomSaveState(Bundle outState) {
    }

    /**
     * Whether the host shows the login tip above this page.
     */
    public boolean needLoginTips() {
        return false;
    }

    /**
     * 恢复默认样式，由持有样式的子类实现。
     */
    public void resetStyle() {
    }
}
