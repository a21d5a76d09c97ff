/*
 * Shows a dated list of provinces ranked by their gongdeCount, fetched once when the screen
 * initialises. onInit checks login: a signed-in user triggers requestRanking, and anyone else gets
 * an alert dialog whose dismiss listener is bound to this fragment. requestRanking shows a loading
 * dialog, enqueues the ranking call, and passes the data of a response with code 0 to loadUI.
 * loadUI writes the date range and installs a RankingAdapter over that data, which marks the first
 * three rows with images, numbers the rest and flags the user's own province.
 */
package com.jalnezo.widget.interesting.fragment

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.MuYuProvinceRankingResp
import com.jalnezo.widget.interesting.MuYuWidget
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingMuyuProvinceRankingBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingMuyuProvinceRankingListItemBinding
import com.dalsatec.core.utils.ToastUtils
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.ApiClient
import unnamed.BaseWidgetBindingFragment
import unnamed.BaseBindingViewHolder
import retrofit2.Call
import unnamed.DialogManager
import unnamed.DismissListener
import retrofit2.Response
import unnamed.LoadingDialog
import retrofit2.Callback

class MuYuProvinceRankingFragment : BaseWidgetBindingFragment<AppwidgetInterestingMuyuProvinceRankingBinding>(), View.OnClickListener {
    class RankingViewHolder(rankingListItemBinding: AppwidgetInterestingMuyuProvinceRankingListItemBinding) : BaseBindingViewHolder<AppwidgetInterestingMuyuProvinceRankingListItemBinding>(rankingListItemBinding)

    /**
     * Reads both the ranking list and the self entry from the same response data, so one adapter
     * instance holds everything a row needs.
     */
    inner class RankingAdapter(private val dataDTO: MuYuProvinceRankingResp.DataDTO) : RecyclerView.Adapter<RankingViewHolder>() {
        override fun getItemCount(): Int {
            return dataDTO.ranking.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
            return RankingViewHolder(
                AppwidgetInterestingMuyuProvinceRankingListItemBinding.inflate(
                LayoutInflater.from(parent.context)))
        }

        override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
            // The top three places show a medal image, the rest a number
            if (position < 3) {
                holder.vb.numImg.visibility = View.VISIBLE
                // Indexes rankingResIds with positions 0 to 2, so that array must hold at least
                // three entries.
                holder.vb.numImg.setImageResource(MuYuWidget.rankingResIds[position])
                holder.vb.numTv.visibility = View.GONE
            } else {
                holder.vb.numTv.visibility = View.VISIBLE
                // Numbers are one-based, so position 3 shows "4." and position 9 shows "10.".
                holder.vb.numTv.text = (position + 1).toString() + "."
                holder.vb.numImg.visibility = View.GONE
            }
            val d = dataDTO.ranking[position]
            holder.vb.provinceName.text = d.provinceName
            holder.vb.gopngdeTv.text = getString(R.string.donate_count_format, d.gongdeCount)
            // Matches on the province name rather than an id, so every row whose name equals the
            // user's own province shows the marker.
            val isCurUser = d.provinceName == dataDTO.self.provinceName
            holder.vb.curTv.visibility = if (isCurUser) View.VISIBLE else View.GONE
        }
    }

    override fun onInit() {
        // Without a login no request is made, so the list stays empty behind the dialog.
        if (BaseApp.instance.isLoggedIn()) {
            requestRanking()
        } else {
            val dialog = DialogManager.createAlertDialog(context)
            dialog.setOnDismissListener(DismissListener(4.toByte(), this))
            dialog.show()
        }
    }

    private fun loadUI(dataDTO: MuYuProvinceRankingResp.DataDTO) {
        // The start and end times are both formatted as year/month/day in the device locale and
        // joined with " - ".
        val format: Format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        vb.dateDetail.text = format.format(dataDTO.startTime) + " - " + format.format(dataDTO.endTime)
        vb.recyclerView.adapter = RankingAdapter(dataDTO)
    }

    private fun requestRanking() {
        // The dialog is dismissed first in both callbacks, so it closes whether the call fails,
        // returns an error body or succeeds.
        val loadingDialog = LoadingDialog(context, null)
        loadingDialog.show()
        ApiClient.instance.getMuYuProvinceRanking().enqueue(object : Callback<MuYuProvinceRankingResp> {
            override fun onFailure(call: Call<MuYuProvinceRankingResp>, t: Throwable) {
                loadingDialog.dismiss()
                ToastUtils.show(t.message)
            }

            override fun onResponse(call: Call<MuYuProvinceRankingResp>, response: Response<MuYuProvinceRankingResp>) {
                loadingDialog.dismiss()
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
    }

    companion object {
        // Closes the screen once the login prompt is dismissed
        @JvmStatic
        fun onDismissFinish(fragment: MuYuProvinceRankingFragment, di: DialogInterface?) {
            fragment.hostActivity?.finish()
        }
    }
}
