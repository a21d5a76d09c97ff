package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Dialog counterpart of BaseVBActivity: onCreate inflates the ViewBinding named by the subclass's
 * type argument and makes its root the content view.
 */
public abstract class BaseBindingDialog<VB extends ViewBinding> extends Dialog {
    protected VB binding;

    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (VB) DeviceUtils.inflateBinding(getClass(), getLayoutInflater(), null);
        setContentView(binding.getRoot());
    }
}
