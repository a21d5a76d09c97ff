/*
 * Serves widget actions by hosting a dialog-style or full-screen fragment, or by handing the
 * intent to the widget center. The two launch helpers set an action and the fragment class name on
 * a CyIntent and start this activity. onCreate then creates that class by reflection and picks a
 * theme before super.onCreate. On a fresh start it attaches the fragment, with the intent's extras
 * packed as JSON arguments. Any other action goes to AppWidgetCenter.invoke, and the activity
 * finishes at once.
 */
package com.jalnezo.comm.widget.sdk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.CommWidgetSdkActivityFunctionBinding
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.dalsatec.core.activity.BaseVBActivity
import unnamed.AppContextHolder
import unnamed.BaseDialogFragment
import unnamed.FeatureDialogHandler
import unnamed.JsonStore
import unnamed.Logger
import unnamed.ActivityStack

class SDKFunctionActivity : BaseVBActivity<CommWidgetSdkActivityFunctionBinding>() {
    
    companion object {
        const val ACTION_LAUNCH_DIALOG_FRAGMENT: String = "action_launch_dialog_fragment"

        const val ACTION_LAUNCH_FRAGMENT: String = "action_launch_fragment"

        const val ACTION_NULL_EVENT: String = "action_null_event"

        /**
         * Overwrites the intent's action and target class. The class name travels as the
         * "_class_name" extra, which onCreate reads back, so the class needs a public no-argument
         * constructor.
         */
        fun launchDialogFragment(
            context: Context,
            intent: CyIntent,
            clazz: Class<out BaseDialogFragment>
        ) {
            intent.action = ACTION_LAUNCH_DIALOG_FRAGMENT
            intent.setClass(AppContextHolder.getContext(), SDKFunctionActivity::class.java)
            intent.putExtra("_class_name", clazz.name)
            context.startActivity(intent)
        }

        /**
         * Same as launchDialogFragment, but onCreate gives the activity the full-screen no-title
         * theme instead of the dialog theme.
         */
        fun launchFragment(
            context: Context,
            intent: CyIntent,
            clazz: Class<out BaseDialogFragment>
        ) {
            intent.action = ACTION_LAUNCH_FRAGMENT
            intent.setClass(AppContextHolder.getContext(), SDKFunctionActivity::class.java)
            intent.putExtra("_class_name", clazz.name)
            context.startActivity(intent)
        }
    }

    /**
     * Returns null instead of throwing, and logs the error, when the class cannot be found or
     * instantiated or is not a BaseDialogFragment.
     */
    private fun createDialogFragment(className: String): BaseDialogFragment? {
        return try {
            Class.forName(className).newInstance() as BaseDialogFragment
        } catch (e: Exception) {
            Logger.error(
                "SDKFunctionActivity",
                "create BaseDialogFragment error ${e.message}",
                e
            )
            null
        }
    }

    private fun launchFragment(fragment: BaseDialogFragment?) {
        val cyIntent = CyIntent(intent)
        val from: String? = cyIntent.from
        val className = cyIntent.getStringExtra("_class_name")
        val systemWidgetId = cyIntent.systemWidgetId
        val serialId = cyIntent.widgetSerialId
        Logger.info("from=$from,className=$className,systemWidgetId=$systemWidgetId,serialId=$serialId")
        // Without a fragment, it only calls notifyWidget for the intent's system widget id and
        // adds nothing to the screen.
        if (null == fragment) {
            val widgetCenter = AppWidgetCenter.get()
            widgetCenter.notifyWidget(systemWidgetId)
            return
        }
        try {
            val jsonStore = JsonStore()
            // Every extra, including "_class_name", is copied into the JSON that the fragment
            // receives under "_extras".
            if (null != cyIntent.extras) {
                for (key: String in cyIntent.extras!!.keySet()) {
                    jsonStore.put(key, cyIntent.extras!!.get(key))
                }
            }
            Logger.info("extra json=$jsonStore")

            // 保存 widgetId
            val args = Bundle()
            args.putInt("_system_widget_id", systemWidgetId)
            args.putString("_widget_serial_id", serialId)
            args.putString("_extras", jsonStore.json.toString())
            fragment.setArguments(args)
            // 显示 fragment
            val fragmentManager: FragmentManager = getSupportFragmentManager()
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // The fragment is added into the R.id.fragment_layout container of this activity, with
            // no tag.
            transaction.add(R.id.fragment_layout, fragment, null)
            transaction.commit()
        } catch (e: Throwable) {
            Logger.error("SDKFunctionActivity","show BaseDialogFragment error ",e)
        }
    }
    
    override fun startActivity(intent: Intent) {
        // Adds FLAG_ACTIVITY_NEW_TASK to every intent started through this activity and keeps any
        // flags already set.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        val action = intent.action
        val component = intent.component
        val uri = intent.data
        val componentName = component?.className
        val uriString = uri?.toString()
        Logger.info("sdk function will startActivity action=$action,class=$componentName,uri=$uriString")
        try {
            super.startActivity(intent)
        } catch (e: Throwable) {
            Logger.error("SDKFunctionActivity","SDKFunctionActivity.startActivity error $e.message",e)
            // After logging, the failure is handed to FeatureDialogHandler.throwRuntime instead of
            // being swallowed.
            FeatureDialogHandler.throwRuntime(e.toString(), e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments: List<Fragment?> = getSupportFragmentManager().fragments
        // Passes the result on unchanged to every fragment in the support fragment manager and
        // skips null entries.
        for (i in fragments.indices) {
            val fragment: Fragment = fragments.get(i) ?: continue
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        var dialogFragment: BaseDialogFragment? = null
        val intent = CyIntent(intent)
        val from = intent.from
        val action = intent.action
        val className = intent.getStringExtra("_class_name")
        Logger.info("sdk function activity from=$from action=$action className=$className")
        // When the activity is opened from a PendingIntent, every activity in ActivityStack is
        // finished first and the widget click vibration plays.
        if (from == "PendingIntent") {
            val activities = ActivityStack.activities
            activities.forEach {
                it.finish()
            }
            val widgetCenter = AppWidgetCenter.get()
            widgetCenter.widgetClickVibrator(this)
        }
        // The theme is set before super.onCreate so that it applies to the window. A fragment
        // theme of 0 falls back to the SDK default: getTheme() returning 0 selects
        // CommWidgetSDK_DialogActivity here and CommWidgetSDK_AppTheme_NoTitle in the next branch.
        if (ACTION_LAUNCH_DIALOG_FRAGMENT == action) {
            // Both fragment actions require the "_class_name" extra, because the !! throws when it
            // is absent.
            dialogFragment = createDialogFragment(className!!)
            if (dialogFragment != null) {
                val theme = dialogFragment.getTheme()
                if (theme == 0) {
                    setTheme(R.style.CommWidgetSDK_DialogActivity)
                } else {
                    setTheme(theme)
                }
            }
        } else if (ACTION_LAUNCH_FRAGMENT == action) {
            dialogFragment = createDialogFragment(className!!)
            if (dialogFragment != null) {
                val theme = dialogFragment.getTheme()
                if (theme == 0) {
                    setTheme(R.style.CommWidgetSDK_AppTheme_NoTitle)
                } else {
                    setTheme(theme)
                }
            }
        }
        super.onCreate(savedInstanceState)
        if (ACTION_LAUNCH_DIALOG_FRAGMENT == action) {
            // The fragment is attached only when savedInstanceState is null, because after
            // recreation the fragment manager restores the fragment that was already added.
            if (savedInstanceState == null) launchFragment(dialogFragment)
        } else if (ACTION_LAUNCH_FRAGMENT == action) {
            if (savedInstanceState == null) launchFragment(dialogFragment)
        } else {
            // Any other action, ACTION_NULL_EVENT included, is passed with the wrapped intent to
            // AppWidgetCenter.invoke, and the activity closes right away.
            val sdkWidgetCenter = AppWidgetCenter.get()
            sdkWidgetCenter.invoke(this, intent)
            finish()
        }
    }
}
