/*
 * Hosts, inside an activity, a BaseDialogFragment subclass whose class name arrives in the
 * "_class_name" intent extra. onCreate builds the fragment by reflection and applies its theme
 * before super.onCreate; when the fragment has no theme, the intent action picks a default. It
 * then packs the widget id, the serial id and a JSON string of all intent extras into the
 * fragment's arguments, and adds the fragment to R.id.fragment_layout. createFragment is the
 * shared reflective factory. onActivityResult passes each result on to every fragment attached to
 * the activity.
 */
package com.jalnezo.comm.widget.sdk.dialogactivity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.ActivityWidgetDialogBinding;
import com.dalsatec.core.activity.BaseVBActivity;

import unnamed.BaseDialogFragment;
import unnamed.JsonStore;
import unnamed.Logger;

/**
 * dialog activity
 */
public class DialogActivity extends BaseVBActivity<ActivityWidgetDialogBinding> {

    /**
     * 分发onActivityResult给所有fragment
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every attached fragment gets the result, whatever its requestCode.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Stays null when the action is neither launch action, and is then created after
        // super.onCreate.
        BaseDialogFragment baseDialogFragment = null;

        Intent intent = getIntent();
        String action = intent.getAction();
        String className = intent.getStringExtra("_class_name");
        if ("action_launch_dialog_fragment".equals(action)) {
            baseDialogFragment = createFragment(className);
            int theme = baseDialogFragment.getTheme();
            // A theme of 0 means the fragment set none, so this action's default style is used
            // instead; setTheme runs before super.onCreate so it is in place before the activity
            // builds its views.
            if (theme == 0) {
                setTheme(R.style.CommWidgetSDK_DialogActivity);
            } else {
                setTheme(theme);
            }
        } else if ("action_launch_fragment".equals(action)) {
            baseDialogFragment = createFragment(className);
            int theme = baseDialogFragment.getTheme();
            if (theme == 0) {
                setTheme(R.style.CommWidgetSDK_AppTheme_NoTitle);
            } else {
                setTheme(theme);
            }
        }

        super.onCreate(savedInstanceState);
        Logger.info("");

        Intent dataIntent = getIntent();
        String dataClassName = dataIntent.getStringExtra("_class_name");
        // Defaults to -1 when the extra is absent.
        int systemWidgetId = dataIntent.getIntExtra("_system_widget_id", -1);
        String serialId = dataIntent.getStringExtra("_widget_serial_id");
        String extrasMapString = dataIntent.getStringExtra("_extras");
        Logger.info("className="+dataClassName+",systemWidgetId="+systemWidgetId+",serialId="+serialId+",extras="+extrasMapString);

        // The fragment built for the theme is reused; otherwise one is created here, outside the
        // try, so a bad or null class name makes onCreate throw a RuntimeException.
        BaseDialogFragment fragment = baseDialogFragment;
        if (fragment == null) {
            fragment = createFragment(dataClassName);
        }

        try {
            JsonStore extrasMap = new JsonStore(extrasMapString);
            // merge all intent extras into the extras map
            BaseBundle extras = dataIntent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    // Every extra is merged, including _class_name and _extras themselves.
                    extrasMap.put(key, value);
                }
            }
            Logger.info("extras="+extrasMap);

            // Only three arguments reach the fragment; every other extra travels inside the
            // "_extras" JSON string.
            Bundle bundle = new Bundle();
            bundle.putInt("_system_widget_id", systemWidgetId);
            bundle.putString("_widget_serial_id", serialId);
            bundle.putString("_extras", extrasMap.toString());
            fragment.setArguments(bundle);

            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transition = fragmentManager.beginTransaction();
            // When the activity is recreated, the FragmentManager restores the earlier fragment,
            // so the newly built one is not added and would otherwise appear twice.
            if (savedInstanceState == null) {
                transition.add(R.id.fragment_layout, fragment, null);
                transition.commit();
            }

        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error("show BaseDialogFragment error " + e.getMessage());
        }
    }

    public final BaseDialogFragment createFragment(String className) {
        try {
            // className must be fully qualified and name a class with an accessible no-argument
            // constructor; a lookup, construction or cast failure is rethrown as a
            // RuntimeException.
            Class<?> clazz = Class.forName(className);
            BaseDialogFragment fragment = ((BaseDialogFragment) clazz.newInstance());
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("create BaseDialogFragment error " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

}
