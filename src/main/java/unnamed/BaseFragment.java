/*
 * Base fragment that keeps its host activity from onAttach and offers toast, Snackbar and
 * HTML-string helpers. It also creates ViewModelProviders lazily at fragment, activity and
 * application scope. Each provider is built on the first request and reused, so each scope returns
 * the same ViewModel instance for a class. The activity and application scopes read mActivity, so
 * onAttach must have run first. The host must be an AppCompatActivity, or the cast in onAttach
 * throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.snackbar.Snackbar;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.utils.ToastUtils;

public class BaseFragment extends Fragment {
    protected AppCompatActivity mActivity;
    private ViewModelProvider mFragmentProvider;
    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    /**
     * The host activity set in onAttach; null before the fragment is attached.
     */
    public AppCompatActivity getHostActivity() {
        return mActivity;
    }

    /**
     * Only logs a warning; it neither throws nor returns anything, so the caller carries on even
     * for a detached fragment.
     */
    private void checkActivity(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            DebugLog.warn("Can't create ViewModelProvider for detached fragment");
        }
    }

    /**
     * Returns the application as it is, null included, after logging the warning.
     */
    private Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            DebugLog.warn("Your activity/fragment is not yet attached to Application. "
                    + "You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    public void toast(String message) {
        ToastUtils.show(message);
    }

    /**
     * 用Snackbar展示
     */
    public void toast(String message, View view) {
        // The Snackbar finds its parent from view, and its background takes the colour DensityUtil
        // resolves for the custom_snackbar_background attribute.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView();
        Context context = getContext();
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(DensityUtil.getThemeColor(context, R.attr.custom_snackbar_background));
        snackbar.show();
    }

    public void toast(int stringId) {
        ToastUtils.show(getString(stringId));
    }

    public final CharSequence getHtmlString(int resId) {
        String string = getString(resId);
        // The resource text is parsed as HTML in legacy mode, so tags in the string become styled
        // spans or links.
        return Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
    }

    public final CharSequence getHtmlString(int resId, Object... formatArgs) {
        // formatArgs are substituted before parsing, so tags inside the substituted values are
        // parsed as markup too.
        String string = getString(resId, formatArgs);
        return Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
    }

    private ViewModelProvider.Factory getApplicationFactory(Activity activity) {
        checkActivity(this);
        Application application = checkApplication(activity);
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }

    /**
     * Keyed on the host activity's ViewModelStore, so all fragments of that activity share one
     * instance per class.
     */
    public <T extends BaseViewModel> T getActivityScopeViewModel(Class<T> viewModelClass) {
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(mActivity);
        }
        return mActivityProvider.get(viewModelClass);
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> viewModelClass) {
        if (mApplicationProvider == null) {
            // Uses the application as the ViewModelStoreOwner, so instances outlive any single
            // activity; this requires the application context to be a BaseApplication.
            mApplicationProvider = new ViewModelProvider((BaseApplication) mActivity.getApplicationContext(), getApplicationFactory(mActivity));
        }
        return mApplicationProvider.get(viewModelClass);
    }

    public <T extends BaseViewModel> T getFragmentScopeViewModel(Class<T> viewModelClass) {
        if (mFragmentProvider == null) {
            // Scoped to this fragment, so the ViewModel is cleared when the fragment is destroyed
            // for good.
            mFragmentProvider = new ViewModelProvider(this);
        }
        return mFragmentProvider.get(viewModelClass);
    }
}
