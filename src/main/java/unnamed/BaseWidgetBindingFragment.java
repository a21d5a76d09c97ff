package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A widget's page fragment (SDKFunctionActivity): bound to the widget like BaseDialogFragment,
 * with the ViewBinding named by the subclass's type argument inflated in onCreateView, and onInit
 * run once the view exists.
 */
public abstract class BaseWidgetBindingFragment<VB extends ViewBinding> extends BaseDialogFragment {

    protected VB vb;

    public abstract void onInit();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vb = (VB) DeviceUtils.inflateBinding(getClass(), inflater, container);
        return vb.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
    }
}
