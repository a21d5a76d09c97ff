/*
 * Shows the user's game roles in a list and returns the tapped one to the calling activity as JSON
 * in the "data" extra with RESULT_OK. init() creates the adapter and click handling first, then
 * observer() starts the load and feeds roleList into the adapter. errorMessage decides whether the
 * list or the error text is visible.
 */
package com.jalnezo.widget.mihoyo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoActivityGenshinChooseGameRoleBinding
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding
import java.util.Locale
import unnamed.AppInitializer
import unnamed.ItemBindingAdapter

class GenshinChooseGameRoleActivity : BaseAppActivity<AppwidgetMihoyoActivityGenshinChooseGameRoleBinding>() {



    private lateinit var mAdapter : ItemBindingAdapter<GameRoleList.Role,AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding>


    private fun init() {
        vb.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Each row shows the role's nickname, game UID, region and formatted level.
        mAdapter = object : ItemBindingAdapter<GameRoleList.Role, AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding>(getContext()) {
            override fun assign(
                pos: Int,
                itemVb: AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding,
                item: GameRoleList.Role
            ) {
                itemVb.nick.text = item.nickname
                itemVb.uid.text = item.gameUid
                itemVb.regionName.text = item.regionName
                // The level is put into the level_format string resource using the device's
                // default locale.
                itemVb.level.text = String.format(Locale.getDefault() , getString(R.string.level_format) ,item.level)
            }
        }
        mAdapter.setOnBaseItemClickListener { data, _, _ ->
            val intent = Intent()
            // The whole Role is serialized with Gson, so the caller must parse the extra back as
            // GameRoleList.Role.
            intent.putExtra("data", Gson().toJson(data))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        vb.recyclerView.layoutManager = LinearLayoutManager(getContext())
        vb.recyclerView.adapter = mAdapter
    }

    private fun observer() {
        // loadData() runs on every observer() call, which happens in every onCreate, so each time
        // the activity is created a new request is sent.
        val viewModel = getActivityScopeViewModel(GenshinChooseGameRoleViewModel::class.java)
        viewModel.loadData()

        viewModel.roleList.observe(this) {
            // Each emitted list is passed to initList.
            mAdapter.initList(it)
        }
        viewModel.errorMessage.observe(this) {
            // An empty message, including the view model's initial "", keeps the list visible. Any
            // text hides the list and shows only the error.
            if (TextUtils.isEmpty(it)) {
                vb.recyclerView.visibility = View.VISIBLE
                vb.errorMsg.visibility = View.GONE
            } else {
                vb.recyclerView.visibility = View.GONE
                vb.errorMsg.visibility = View.VISIBLE
            }
            vb.errorMsg.text = it
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInitializer.setup(this , true)

        // init() must run before observer(), because the roleList observer uses mAdapter, a
        // lateinit field that init() assigns.
        init()
        observer()
    }


}
