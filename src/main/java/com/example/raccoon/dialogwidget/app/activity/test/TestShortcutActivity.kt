/*
 * Lists the launcher shortcuts returned by ShortcutsParseUtils.getLauncherShortcuts and launches
 * one when it is tapped. init builds a RecyclerView adapter whose rows show the shortcut's icon
 * and short label next to the owning app's icon, loaded by Glide, and its label, read from
 * PackageManager. Row clicks go through a MultiTypeListener bound to this activity. The companion
 * onShortcutClick rebuilds the shortcut's intents and starts them together.
 */
package com.example.raccoon.dialogwidget.app.activity.test

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.databinding.ActivityTestShortcutBinding
import com.example.raccoon.dialogwidget.databinding.ActivityTestShortcutItemBinding
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.utils.ShortcutsParseUtils
import java.util.ArrayList
import java.util.Objects
import unnamed.ImageUrl
import unnamed.ItemBindingAdapter
import unnamed.Logger
import unnamed.AppInitializer
import unnamed.MultiTypeListener

class TestShortcutActivity : BaseAppActivity<ActivityTestShortcutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.setup(this, true)
        init()
    }

    private fun init() {
        // One PackageManager is captured and reused for every row that is bound.
        val pm = context.packageManager
        val adapter = object : ItemBindingAdapter<ShortcutsParseUtils.ShortcutDto, ActivityTestShortcutItemBinding>(context) {
            override fun assign(pos: Int, itemBinding: ActivityTestShortcutItemBinding, bean: ShortcutsParseUtils.ShortcutDto) {
                itemBinding.icon.setImageDrawable(bean.icon)
                itemBinding.title.text = bean.shortcutShortLabel
                val activity = this@TestShortcutActivity.context
                Glide.with(activity)
                    .load(ImageUrl(bean.packageName))
                    .into(itemBinding.apkIcon)
                try {
                    // Throws NameNotFoundException when the package is not installed; the catch
                    // then logs it and leaves the app label empty.
                    val packageInfo = pm.getPackageInfo(bean.packageName, PackageManager.GET_ACTIVITIES)
                    itemBinding.apkLabel.text = packageInfo.applicationInfo?.loadLabel(pm).toString()
                } catch (e: Exception) {
                    Logger.error("TestShortcutActivity", "error", e)
                    itemBinding.apkLabel.text = ""
                }
            }
        }.apply { setOnBaseItemClickListener(MultiTypeListener(14.toByte(), this@TestShortcutActivity)) }
        vb.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        vb.recyclerView.adapter = adapter
        // Shortcuts are read once, here; nothing in this activity refreshes the list later.
        adapter.initList(ShortcutsParseUtils.getLauncherShortcuts(this))
    }

    companion object{
        @JvmStatic
        fun onShortcutClick(activity: TestShortcutActivity, view: View?, bean: ShortcutsParseUtils.ShortcutDto, i: Int){
            try {
                Logger.debug(bean.toString())
                val arr: MutableList<Intent> = ArrayList()
                for (intent in bean.intentList) {
                    val start = Intent(intent.action)
                    // Data and component are set only when present; a component needs both class
                    // and package, otherwise the intent stays implicit and resolves by action,
                    // data and categories.
                    if (!TextUtils.isEmpty(intent.data)) {
                        start.data = Uri.parse(intent.data)
                    }
                    if (!TextUtils.isEmpty(intent.targetClass) && !TextUtils.isEmpty(intent.targetPackage)) {
                        start.component = ComponentName(Objects.requireNonNull(intent.targetPackage), intent.targetClass)
                    }
                    // Every category of the shortcut is added to each of its intents, not only to
                    // the first.
                    for (category in bean.categories) {
                        start.addCategory(category)
                    }
                    arr.add(start)
                }
                activity.startActivities(arr.toTypedArray())
            } catch (e: Exception) {
                Logger.error("TestShortcutActivity", "start shortcut intent error ", e)
                activity.toast("启动失败 " + e.message)
            }
        }
    }

}
