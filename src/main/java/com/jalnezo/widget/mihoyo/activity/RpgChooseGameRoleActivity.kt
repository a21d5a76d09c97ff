/*
 * Shows the user's game roles in a list and returns the tapped one to the caller. An
 * activity-scoped view model loads the roles; its roleList feeds the adapter, and its errorMessage
 * switches between the list and an error text. Tapping a row puts the role as JSON in the "data"
 * extra with RESULT_OK and finishes. The toolbar's navigation button finishes without setting a
 * result.
 */
package com.jalnezo.widget.mihoyo.activity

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

import unnamed.AppInitializer
import unnamed.ItemBindingAdapter

import java.util.Locale

class RpgChooseGameRoleActivity : BaseAppActivity<AppwidgetMihoyoActivityGenshinChooseGameRoleBinding>() {

    /**
     * Created in init, which onCreate calls before observer, so it is already set when role lists
     * arrive.
     */
    private var mAdapter: ItemBindingAdapter<GameRoleList.Role, AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.setup(this, true)
        init()
        // init must come first, because updateRoleList dereferences mAdapter with !!.
        observer()
    }

    private fun init() {
        vb.toolbar.setNavigationOnClickListener {finishOnClick(it)}

        mAdapter = object : ItemBindingAdapter<GameRoleList.Role, AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding>(getContext()) {
            override fun assign(pos: Int, itemVb: AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding, role: GameRoleList.Role) {
                itemVb.nick.text = role.nickname
                itemVb.uid.text = role.gameUid
                itemVb.regionName.text = role.regionName
                // The level is formatted with the level_format string resource in the device's
                // default locale.
                itemVb.level.text = String.format(Locale.getDefault(), this@RpgChooseGameRoleActivity.getString(R.string.level_format), role.level)
            }
        }.apply {
            setOnBaseItemClickListener { role, view, pos ->
                returnSelectedRole(view, role, pos)
            }
        }
        vb.recyclerView.layoutManager = LinearLayoutManager(getContext())
        vb.recyclerView.adapter = mAdapter
    }

    private fun finishOnClick(view: View) {
        finish()
    }

    private fun returnSelectedRole(view: View, role: GameRoleList.Role, pos: Int) {
        val intent = Intent()
        // The caller receives the role as a JSON string under "data" and has to parse it back into
        // GameRoleList.Role itself.
        intent.putExtra("data", Gson().toJson(role))
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun observer() {
        val viewModel = getActivityScopeViewModel(RpgChooseGameRoleViewModel::class.java)
        viewModel.loadData()
        viewModel.roleList.observe(this) { roleList ->
            updateRoleList(roleList)
        }
        viewModel.errorMessage.observe(this) { errorMsg ->
            showErrorMessage(errorMsg)
        }
    }

    private fun updateRoleList(list: List<GameRoleList.Role>?) {
        mAdapter!!.initList(list)
    }

    /**
     * A null or empty message means no error: the list shows and the error text hides; any other
     * text hides the list. The text is assigned in both cases, so an empty message also clears an
     * earlier one.
     */
    private fun showErrorMessage(s: String?) {
        if (TextUtils.isEmpty(s)) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.errorMsg.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.errorMsg.visibility = View.VISIBLE
        }
        vb.errorMsg.text = s
    }
}
