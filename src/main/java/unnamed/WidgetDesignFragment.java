/*
 * Design page fragment that fills its container with the views of its widget helpers and ties
 * activity results to callbacks. onInit takes the view model from application scope, clears the
 * container and adds one view per helper, built from the view model's current style. onObserve
 * watches that style afterwards and relies on viewModel having been set in onInit.
 * startActivityForResultWith gives each launch a fresh request code and keeps its callback until
 * onActivityResult receives that code.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.databinding.CommWidgetDesignFragmentBinding;

public class WidgetDesignFragment extends BaseBindingFragment<CommWidgetDesignFragmentBinding> {
    public int systemWidgetId;
    public String serialId;
    public Drawable icon;
    public BaseFragmentHelper[] widgets;
    public CharSequence title;
    public DefaultDesignFragment decorator;
    public CommDesignViewModel viewModel;
    // Pending result callbacks keyed by request code
    public final SparseArray<ResultCallback<Integer, Intent>> callbacks = new SparseArray<>();

    @Override
    public final void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        // Codes with no stored callback, such as requests started through the plain
        // startActivityForResult, are passed to super and otherwise ignored.
        ResultCallback<Integer, Intent> callback = callbacks.get(code);
        if (callback != null) {
            callback.onResult(resultCode, data);
            // Removing after the call means each callback runs at most once per launch, and the
            // map does not keep completed requests.
            callbacks.remove(code);
        }
    }

    // 设计页不读自己的参数，小部件id由 PageBuilder 从宿主设计页带入
    @Override
    public String getSerialId() {
        return serialId;
    }

    @Override
    public int getSystemWidgetId() {
        return systemWidgetId;
    }

    @Override
    public final void onInit() {
        viewModel = getApplicationScopeViewModel(CommDesignViewModel.class);
        // Clearing first keeps repeated onInit calls from stacking duplicate widget views; a null
        // helper array leaves the container empty.
        vb.wrap.removeAllViews();
        BaseFragmentHelper[] baseFragmentHelperArr = this.widgets;
        if (baseFragmentHelperArr != null) {
            // Every helper receives the same style value read at this moment, and views are added
            // in array order.
            for (StyleableViewCreator styleableViewCreator : baseFragmentHelperArr) {
                vb.wrap.addView(styleableViewCreator.onCreateView(viewModel.style.getValue()));
            }
        }
    }

    @Override
    public final void onObserve() {
        // The observer is bound to this fragment as lifecycle owner and is built with mode byte 1.
        viewModel.style.observe(this, new ChangeObserver((byte) 1, this));
    }

    public final void startActivityForResultWith(
            Intent intent, ResultCallback<Integer, Intent> resultCallback) {
        // Each launch takes a new id from the shared generator, so two pending launches never
        // overwrite each other's callback in the map.
        int nextId = IncrementalIdGenerator.nextId();
        callbacks.put(nextId, resultCallback);
        super.startActivityForResult(intent, nextId);
    }
}
