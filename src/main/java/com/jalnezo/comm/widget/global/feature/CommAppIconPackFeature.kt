/*
 * Lets the user choose an installed launcher icon pack and records the chosen package name in the
 * widget style. Tapping the row runs loadIconPackList. It uses AsyncLoader to create an
 * IconPackListAdapter, whose constructor queries PackageManager for activities handling the
 * "org.adw.launcher.THEMES" intent. When loading finishes, the adapter marks the row of the
 * currently stored pack and is shown in a single-choice AlertDialog. Tapping a row or its radio
 * button updates the check flags and stores that row's package name under STYLE_KEY through
 * notifyStyle. Row 0 is always a built-in default entry, and the companion reads or writes the
 * same key directly on a JsonStore without a feature instance.
 */
package com.jalnezo.comm.widget.global.feature

import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAppIconPackBinding
import unnamed.AsyncLoader
import unnamed.IconPackManager
import unnamed.JsonStore
import unnamed.Logger
import java.util.ArrayList
import java.util.HashMap

/**
 * 通用IconPack
 */

class CommAppIconPackFeature : AbsVBFeature<CommViewFeatureAppIconPackBinding>() {

    companion object {

        const val DEFAULT_VAL: String = ""
        const val STYLE_KEY: String = "app_icon_pack"

        @JvmStatic
        fun getPackName(style: JsonStore): String? {
            // Reads the stored package name as a String, with null passed as the fallback
            // argument.
            return style.getTyped(null, String::class.java, STYLE_KEY)
        }

        fun apply(style: JsonStore, packName: String?) {
            // Writes straight into the given store rather than through notifyStyle.
            style.put(STYLE_KEY, packName)
        }
    }

    override fun onInit(style: JsonStore) {
        // A new adapter is built on every tap, so the list reflects packs installed since the last
        // opening.
        vb.setIconPackLayout.setOnClickListener {
            loadIconPackList()
        }
    }

    /**
     * Left empty; the current pack is looked up only when the dialog is built.
     */
    override fun onStyleChange(style: JsonStore) {
    }

    /**
     * Created inside the loader's onRun; its init does every PackageManager query, so constructing
     * it is the slow step.
     */
    inner class IconPackListAdapter : BaseAdapter() {
        private val iconPackInfoList = ArrayList<IconPackManager.AppInfo>()

        // pkg_name: app info
        private val map: Map<String, IconPackManager.AppInfo>
        /**
         * One flag per row, sized to iconPackInfoList after the list is filled; check() leaves
         * exactly one flag true.
         */
        private val checks: BooleanArray

        init {
            // key是包名， value是应用信息
            val map = HashMap<String, IconPackManager.AppInfo>(5)

            val packageManager = context.packageManager

            // 可以对Icon进行修改的Activity
            val themeResolves =
                packageManager.queryIntentActivities(Intent("org.adw.launcher.THEMES"), PackageManager.GET_META_DATA)

            for (resolveInfo in themeResolves) {
                // A package that cannot be resolved throws NameNotFoundException, which is logged
                // and skipped so the other packs still load.
                try {
                    val packageName = resolveInfo.activityInfo.packageName
                    val applicationInfo = packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.GET_META_DATA
                    )
                    val label = packageManager.getApplicationLabel(applicationInfo).toString()
                    // Keyed by package name, so several theme activities from one package collapse
                    // into a single entry.
                    map[packageName] =
                        IconPackManager.AppInfo(
                            packageName, label, packageManager.getApplicationIcon(packageName)
                        )
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger.error("IconPack", "error", e)
                }
            }

            this.map = map
            // The default row goes first with no icon, so pack rows start at index 1, in HashMap
            // iteration order, which is not sorted.
            iconPackInfoList.add(
                IconPackManager.AppInfo(
                    DEFAULT_VAL, context.getString(R.string.app_def_icon), null
                )
            )

            for (entry in map.entries) {
                iconPackInfoList.add(entry.value)
            }

            // init
            checks = BooleanArray(iconPackInfoList.size)
        }

        private fun setIconPack(i: Int) {
            val packName = getIconPackPkgName(i)
            // Sends the row's package name as the new style value; the default row sends
            // DEFAULT_VAL.
            notifyStyle(STYLE_KEY, packName)
        }

        fun check(i: Int) {
            for (j in checks.indices) {
                checks[j] = false
            }

            // An index outside 0 until checks.size throws; the adapter's notifyDataSetChanged then
            // redraws rows with the new radio states.
            checks[i] = true
            super.notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return iconPackInfoList.size
        }

        /**
         * 获取当前iconPack的index
         */
        fun getCurrIconPackIndex(iconPackPkgName: String): Int {
            // Empty names and unknown packages both map to 0, the default row. For example, a
            // stored pack that was later uninstalled selects the default.
            if (TextUtils.isEmpty(iconPackPkgName)) {
                return 0
            }

            val size = iconPackInfoList.size
            for (i in 0 until size) {
                if (iconPackPkgName == iconPackInfoList[i].packageName) {
                    return i
                }
            }
            return 0
        }

        /**
         * 获取所有的iconPack的label
         * @return label
         */
        fun getIconPackNameArr(): List<String> {
            return iconPackInfoList.map {
                it.label
            }
        }

        /**
         * 获取iconPack的包名
         */
        fun getIconPackPkgName(index: Int): String {
            return iconPackInfoList[index].packageName
        }

        override fun getItem(position: Int): Any {
            return iconPackInfoList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Inflates a new view on every call without using convertView, and reads each radio
            // state from checks.
            val view = View.inflate(
                parent.context, R.layout.dialog_list_icon_pack_layout, null
            )
            val appInfo = iconPackInfoList[position]

            val name = view.findViewById<TextView>(R.id.icon_pack_name_tv)
            val img = view.findViewById<ImageView>(R.id.icon_pack_img)
            val rb = view.findViewById<RadioButton>(R.id.rb)
            rb.isChecked = checks[position]
            // The radio and the whole row share one action, so the choice is stored as soon as
            // either is tapped.
            rb.setOnClickListener {
                check(position)
                setIconPack(position)
            }
            view.setOnClickListener {
                check(position)
                setIconPack(position)
            }

            name.text = appInfo.label
            img.setImageDrawable(appInfo.icon)

            return view
        }
    }

    private fun loadIconPackList() {

        val builder =
            AsyncLoader<Void?, IconPackListAdapter>()
        builder.creationException = Exception("crash")
        builder.callback = object :
            AsyncLoader.Callback<Void?, IconPackListAdapter> {
            override fun onStart() {
            }

            override fun onRun(vararg t: Void?): IconPackListAdapter {
                return IconPackListAdapter()
            }

            override fun onError(e: Exception) {
            }

            override fun onFinish(result: IconPackListAdapter) {
                // Reads the stored pack with "" as the fallback, so getCurrIconPackIndex receives
                // a non-null String.
                val widgetStyle = getStyle()
                val currIconPackName =
                    widgetStyle.getTyped("", String::class.java, STYLE_KEY)

                val checkedItem = result.getCurrIconPackIndex(currIconPackName)
                // The same index is marked in the adapter and passed to setSingleChoiceItems, so
                // the radio states agree with the dialog's initial choice.
                result.check(checkedItem)

                // The null item listener leaves selection to the row listeners from getView, so
                // Done only dismisses because the choice is already stored.
                val builder = AlertDialog
                    .Builder(context)
                    .setTitle(R.string.installed_icon_app)
                    .setSingleChoiceItems(result, checkedItem, null)
                    .setPositiveButton(R.string.done) { dialog, which -> dialog.dismiss() }

                builder.create().show()
            }
        }
        builder.execute()

    }
}
