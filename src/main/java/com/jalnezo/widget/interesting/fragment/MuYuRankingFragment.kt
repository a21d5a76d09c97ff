/*
 * Shows a per-user donation ranking, lets the user donate the number of knocks counted today, and
 * opens the province ranking screen. onInit wires the donate and province buttons, then either
 * requests the ranking when signed in or shows an alert dialog whose dismiss listener is bound to
 * this fragment. requestRanking passes a successful response to loadUI, which fills the list,
 * title, date range and the user's own figures. The donate button opens a confirmation dialog, and
 * requestDonate posts today's knock count, then reloads the ranking once a body comes back.
 */
package com.jalnezo.widget.interesting.fragment

import android.content.DialogInterface
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.MuYuRankingResp
import com.jalnezo.comm.widget.global.app.bean.MuyuDonateReqBody
import com.jalnezo.comm.widget.global.app.bean.MuyuTableRespBody
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.proto.PbData
import com.jalnezo.widget.interesting.MuYuWidget
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingMuyuRankingBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingMuyuRankingListItemBinding
import com.dalsatec.core.utils.ToastUtils
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import unnamed.ApiClient
import unnamed.BaseWidgetBindingFragment
import unnamed.BaseBindingViewHolder
import unnamed.ButtonClickAction
import retrofit2.Call
import unnamed.DesignResultCallback
import unnamed.DialogManager
import unnamed.DismissListener
import retrofit2.Response
import unnamed.LoadingDialog
import retrofit2.Callback

class MuYuRankingFragment : BaseWidgetBindingFragment<AppwidgetInterestingMuyuRankingBinding>(), View.OnClickListener {
    inner class RankingViewHolder(appwidgetConstellationMuyuRankingListItemBinding: AppwidgetInterestingMuyuRankingListItemBinding) : BaseBindingViewHolder<AppwidgetInterestingMuyuRankingListItemBinding>(appwidgetConstellationMuyuRankingListItemBinding)

    /**
     * Holds only the ranking rows, so the current user is found by comparing each row's userId
     * with the signed-in account.
     */
    inner class RankingAdapter(private val rankingDTOList: List<MuYuRankingResp.DataDTO.RankingDTO>) : RecyclerView.Adapter<RankingViewHolder>() {
        override fun getItemCount(): Int {
            return rankingDTOList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
            return RankingViewHolder(
                Objects.requireNonNull(
                    AppwidgetInterestingMuyuRankingListItemBinding.inflate(LayoutInflater.from(parent.context))))
        }

        override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
            val d = rankingDTOList[position]
            // The top three places show a medal image, the rest a number
            if (position < 3) {
                holder.vb.numImg.visibility = View.VISIBLE
                // Indexes rankingResIds with positions 0 to 2, so that array must hold at least
                // three entries.
                holder.vb.numImg.setImageResource(MuYuWidget.rankingResIds[position])
                holder.vb.numTv.visibility = View.GONE
            } else {
                holder.vb.numTv.visibility = View.VISIBLE
                // Numbers are one-based, so position 3 shows "4.".
                holder.vb.numTv.text = (position + 1).toString() + "."
                holder.vb.numImg.visibility = View.GONE
            }
            holder.vb.nick.text = d.nick
            holder.vb.gopngdeTv.text = getString(R.string.donate_count_format, d.gongdeCount)
            // Loads the avatar at 300 pixels and shows the default head drawable until the image
            // arrives or when it cannot be loaded.
            Glide.with(holder.itemView)
                .load(d.headUrl)
                .placeholder(R.drawable.ic_login_head_def)
                .override(300)
                .into(holder.vb.headImg)
            // The account is read again for each bound row, so the marker follows the account
            // value held at bind time.
            val accountInfo: PbData.AccountInfo? = BaseApp.instance.accountHolder.accountInfo.value
            // Uses an empty string as the id when no account info or user id is present.
            val curUserId = if (accountInfo != null && !TextUtils.isEmpty(accountInfo.strUserId)) accountInfo.strUserId else ""
            holder.vb.curTv.visibility = if (d.userId == curUserId) View.VISIBLE else View.GONE
        }
    }

    override fun onInit() {
        // The listeners are set before the login check, so both buttons respond even while the
        // login dialog is showing.
        vb.donateBtn.setOnClickListener(this)
        vb.provinceRankingBtn.setOnClickListener(this)
        if (BaseApp.instance.isLoggedIn()) {
            requestRanking()
        } else {
            val dialog = DialogManager.createAlertDialog(context)
            dialog.setOnDismissListener(DismissListener(5.toByte(), this))
            dialog.show()
        }
    }

    // Knocks counted today; zero when the last knock was on another day
    private val knock: Int
        private get() {
            // The stored time defaults to 0 when the key has never been written, which is not
            // today, so the count comes out as 0. A count saved yesterday also reads as 0 once the
            // date changes.
            if (DateUtils.isToday(AppWidgetCenter.get().widgetGlobalStore.getLong("knock_latest_time", 0))) {
                return AppWidgetCenter.get().widgetGlobalStore.getInt("knock", 0)
            }
            return 0
        }

    private fun loadUI(dataDTO: MuYuRankingResp.DataDTO) {
        // An empty list hides the RecyclerView and sets no new adapter, so any adapter from an
        // earlier load stays attached but is not visible.
        if (dataDTO.ranking.isEmpty()) {
            vb.emptyListTv.visibility = View.VISIBLE
            vb.recyclerView.visibility = View.GONE
        } else {
            vb.emptyListTv.visibility = View.GONE
            vb.recyclerView.visibility = View.VISIBLE
            vb.recyclerView.adapter = RankingAdapter(Objects.requireNonNull(dataDTO.ranking))
        }
        val format: Format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        vb.title.text = getString(R.string.donate_top_ranking_format, dataDTO.topNum)
        vb.dateDetail.text = format.format(dataDTO.startTime) + " - " + format.format(dataDTO.endTime)
        // Fills the user's own line from self.gongdeDonate and self.dimNum through the
        // donate_deatil_format string.
        vb.detail.text = getString(R.string.donate_deatil_format, dataDTO.self.gongdeDonate, dataDTO.self.dimNum)
    }

    private fun requestDonate() {
        // Disabling the button prevents a second donation from starting while one is in flight,
        // and both callbacks enable it again.
        vb.donateBtn.isEnabled = false
        val body = MuyuDonateReqBody()
        // Sends whatever count knock returns at this moment, which is 0 when nothing was recorded
        // today.
        body.num = knock
        ApiClient.instance.donateMuyu(body).enqueue(object : Callback<MuyuTableRespBody> {
            override fun onFailure(call: Call<MuyuTableRespBody>, t: Throwable) {
                vb.donateBtn.isEnabled = true
                ToastUtils.show(t.message)
            }

            override fun onResponse(call: Call<MuyuTableRespBody>, response: Response<MuyuTableRespBody>) {
                vb.donateBtn.isEnabled = true
                val data = response.body()
                if (data != null) {
                    // The server message is shown and the ranking is reloaded without checking the
                    // response code, so a rejected donation also triggers a refresh.
                    ToastUtils.show(data.msg)
                    // Skips the reload once the fragment is detached, since requestRanking needs a
                    // context for its loading dialog.
                    if (isAdded) requestRanking()
                }
                if (response.errorBody() != null) {
                    ToastUtils.show(response.raw().message)
                }
            }
        })
    }

    private fun requestRanking() {
        val loadingDialog = LoadingDialog(context, null)
        loadingDialog.show()
        ApiClient.instance.getMuYuRanking().enqueue(object : Callback<MuYuRankingResp> {
            override fun onFailure(call: Call<MuYuRankingResp>, t: Throwable) {
                loadingDialog.dismiss()
                ToastUtils.show(t.message)
            }

            override fun onResponse(call: Call<MuYuRankingResp>, response: Response<MuYuRankingResp>) {
                loadingDialog.dismiss()
                // The loading dialog is dismissed before this check, so it never stays open.
                // Returning early keeps loadUI from touching the view binding after the view is
                // gone.
                if (!isAdded || view == null) return
                val resp = response.body()
                if (resp != null) {
                    // A missing code counts as failure, like any code other than 0, and only the
                    // server message is shown.
                    if (resp.code == null || resp.code != 0) {
                        ToastUtils.show(resp.msg)
                    } else {
                        loadUI(resp.data)
                    }
                }
                // A non-success HTTP response has no parsed body, so only the raw status message
                // reaches the user.
                if (response.errorBody() != null) {
                    ToastUtils.show(response.raw().message)
                }
            }
        })
    }

    override fun onClick(v: View) {
        if (v === vb.donateBtn) {
            // Casts the clicked view to TextView to get its context, so donateBtn must be a
            // TextView or a subclass of one. The dialog's first button closes it and the second
            // leads to the donation, each with its own handler.
            val alertDialog = CommAlertDialog((v as TextView).context, false)
                .setTitle(R.string.donate_rule)
                .setMsgText(R.string.donate_gongde_rule_tips)
                .setFirstBtnText(R.string.close)
                .setSecondlyBtnText(R.string.donate)
                .setFirstBtnOnClickEvent(ButtonClickAction(19.toByte()))
                .setSecondlyBtnOnClickEvent(DesignResultCallback(28.toByte(), this))
            alertDialog.show()
        } else if (vb.provinceRankingBtn === v) {
            // Passes this widget's system and serial ids, plus "ui" as the source, to the province
            // ranking screen that SDKFunctionActivity hosts.
            val callerIntent = CyIntent()
            callerIntent.from = "ui"
            callerIntent.systemWidgetId = systemWidgetId
            callerIntent.widgetSerialId = widgetSerialId
            SDKFunctionActivity.launchFragment(requireContext(), callerIntent, MuYuProvinceRankingFragment::class.java)
        }
    }

    companion object {
        // Closes the screen once the login prompt is dismissed
        @JvmStatic
        fun onDismissFinish(fragment: MuYuRankingFragment, di: DialogInterface?) {
            fragment.hostActivity?.finish()
        }

        /**
         * Dismisses the confirmation dialog before the request starts, and requestDonate then
         * keeps the donate button disabled until a reply arrives.
         */
        @JvmStatic
        fun onDonateConfirmClick(fragment: MuYuRankingFragment, dialog: CommAlertDialog, view: View?) {
            dialog.dismiss()
            fragment.requestDonate()
        }

        /**
         * Only closes the dialog, so no request is made and the knock count is left as it is.
         */
        @JvmStatic
        fun onCancelDonateClick(dialog: CommAlertDialog, view: View?) {
            dialog.dismiss()
        }
    }
}
