/*
 * Edits the RSS feed URLs stored in the style under rss_links as a Gson JSON array. onInit loads
 * them into links and creates the single RssItemAdapter that both dialogs share. The list dialog
 * shows the adapter, its delete buttons remove entries and its add button opens a dialog that
 * appends checked network URLs. Only the Save button writes links back through notifyStyle; until
 * then every edit lives only in memory.
 */
package com.jalnezo.widget.news.feature

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.DialogRssItemLayoutBinding
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssSubBinding
import com.dalsatec.core.utils.ToastUtils
import java.util.Locale
import unnamed.BaseBindingViewHolder
import unnamed.ClickTracker
import unnamed.JsonStore
import unnamed.StartActivityUtils
import unnamed.DialogInputHelper

class RssSubFeature : AbsVBFeature<AppwidgetNewsViewFeatureRssSubBinding>() {

    companion object {
        const val STYLE_KEY = "rss_links"

        /**
         * A null list leaves the stored value untouched, while an empty list stores "[]".
         */
        fun apply(style: JsonStore, links: List<String>?) {
            links ?: return
            style.put(STYLE_KEY, Gson().toJson(links))
        }

        /**
         * A missing key gives Gson a null string, for which it returns null, so the caller gets an
         * empty mutable ArrayList.
         */
        fun getRSSLinks(style: JsonStore): MutableList<String> {
            val json = style.getTyped<String>(null, String::class.java, STYLE_KEY)
            return Gson().fromJson<MutableList<String>>(
                json,
                object : TypeToken<MutableList<String>>() {}.type
            ) ?: ArrayList()
        }


    }

    /**
     * Working copy shared by the adapter, the delete listener and both dialogs; it stays null
     * until onInit, so the adapter's !! relies on onInit running first.
     */
    private var links: MutableList<String>? = null

    private var rssItemAdapter: RssItemAdapter? = null
    override fun onInit(style: JsonStore) {
        vb.subLayout.setOnClickListener {
            showSubDialog()
        }
        vb.recommendRssTv.setOnClickListener {
            ClickTracker.track()
            StartActivityUtils.openWebPage(context,
                "https://widget-docs.example/docx/rss-recommend",
                getString(R.string.browser_launch_failed)
            )
        }
        links = getRSSLinks(getStyle())
        rssItemAdapter = RssItemAdapter()
    }

    /**
     * Style changes do not reload links, so the in-memory list stays what onInit read.
     */
    override fun onStyleChange(style: JsonStore) {

    }


    inner class RssItemAdapter : RecyclerView.Adapter<BaseBindingViewHolder<DialogRssItemLayoutBinding>>() {

        override fun getItemCount(): Int {
            return links!!.size
        }

        override fun onBindViewHolder(holder: BaseBindingViewHolder<DialogRssItemLayoutBinding>, position: Int) {
            // Numbers are 1-based and two digits wide: position 0 shows "01" and position 11 shows
            // "12".
            holder.vb.numTv.text = String.format(Locale.getDefault(), "%02d", position + 1)
            holder.vb.titleTv.text = links!![position]
            // The listener keeps the position from bind time; notifyDataSetChanged after each
            // removal rebinds every row so the kept positions match the list again.
            holder.vb.delBtn.setOnClickListener(RssItemOnClickListener(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<DialogRssItemLayoutBinding> {
            return BaseBindingViewHolder(DialogRssItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
        }

    }

    inner class RssItemOnClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            links?.removeAt(position)
            rssItemAdapter?.notifyDataSetChanged()
        }
    }

    private fun showSubDialog() {
        // A new RecyclerView is built each time, but the shared adapter keeps unsaved edits
        // between openings.
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = rssItemAdapter
        CommAlertDialog(context, false)
            .setView(recyclerView)
            .setCancelable(true)
            .setTitle(R.string.rss_sub_list)
            .setFirstBtnText(R.string.save)
            .setFirstBtnOnClickEvent { dialog, _ ->
                notifyStyle(STYLE_KEY, Gson().toJson(links))
                // Dismissing without Save keeps the edits in links, and they are written on the
                // next Save.
                dialog.dismiss()
            }
            .setSecondlyBtnText(R.string.add)
            .setSecondlyBtnOnClickEvent { _, _ ->
                showAddRssItemDialog()
            }
            .show()
    }

    private fun showAddRssItemDialog() {
        CommAlertDialog(context, false)
            .setTitle(R.string.input_url)
            .setMsgText(R.string.add_rss_item_tip)
            .setMsgTextGravity(Gravity.START)
            .showEditText(true)
            .setFirstBtnText(R.string.close)
            .setFirstBtnOnClickEvent { dialog, _ -> dialog.dismiss() }
            .setSecondlyBtnText(R.string.done)
            .setSecondlyBtnOnClickEvent { dialog, _ ->
                val url = DialogInputHelper.getInputText(dialog)
                // Only http and https URLs pass; a rejected URL shows a toast and keeps the dialog
                // open, and duplicates are not checked.
                if (!URLUtil.isNetworkUrl(url)) {
                    ToastUtils.showResource(R.string.url_format_invalid)
                    return@setSecondlyBtnOnClickEvent
                }
                links?.add(url)
                rssItemAdapter?.notifyDataSetChanged()
                dialog.dismiss()
            }.show()
    }

}
