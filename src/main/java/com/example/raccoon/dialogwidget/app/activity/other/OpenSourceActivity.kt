/*
 * Lists the credited third-party projects in a RecyclerView with a vertical LinearLayoutManager,
 * and tapping a row opens its URL in BuiltInWebActivity. The data comes from a fixed array that
 * the inner Adapter reads by position. As a result, the row count and order are exactly those of
 * the array.
 */
package com.example.raccoon.dialogwidget.app.activity.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.databinding.ActivityOpenSourceBinding
import com.example.raccoon.dialogwidget.databinding.ItemOpenSourceLayoutBinding
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity
import com.jalnezo.comm.widget.global.base.BaseAppActivity

class OpenSourceActivity : BaseAppActivity<ActivityOpenSourceBinding>() {

    /**
     * Each row shows both strings, but only url is used when the row is tapped.
     */
    private val dataSource = arrayOf(
        OpenSourceItem("LuckSiege/PictureSelector","https://github.com/LuckSiege/PictureSelector"),
        OpenSourceItem("bumptech/glide","https://github.com/bumptech/glide"),
        OpenSourceItem("ReactiveX/RxJava","https://github.com/ReactiveX/RxJava"),
        OpenSourceItem("ReactiveX/RxAndroid","https://github.com/ReactiveX/RxAndroid"),
        OpenSourceItem("google/gson","https://github.com/google/gson"),
        OpenSourceItem("guolindev/PermissionX","https://github.com/guolindev/PermissionX"),
        OpenSourceItem("gsquare/retrofit","https://github.com/square/retrofit"),
        OpenSourceItem("promeG/TinyPinyin","https://github.com/promeG/TinyPinyin"),
        OpenSourceItem("AlexLiuSheng/AnimSideBar","https://github.com/AlexLiuSheng/AnimSideBar"),
        OpenSourceItem("yqritc/Android-ScalableImageView","https://github.com/yqritc/Android-ScalableImageView"),
        OpenSourceItem("DanielMartinus/Konfetti","https://github.com/DanielMartinus/Konfetti"),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        vb.recyclerView.adapter = Adapter()
    }

    /**
     * The adapter is an inner class so it can reach dataSource and the activity. The array never
     * changes after creation, so no notify calls are made.
     */
    inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return dataSource.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = dataSource[position]
            holder.binding.nameTv.text = item.name
            holder.binding.urlTv.text = item.url

            // The listener is set again on every bind and captures this position's item, so a
            // recycled row opens the URL of the item it now shows.
            holder.itemView.setOnClickListener { BuiltInWebActivity.start(this@OpenSourceActivity, item.url) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The row is inflated with no parent, so the item root's layout_* attributes are not
            // applied and RecyclerView supplies default layout params.
            val inflate = ItemOpenSourceLayoutBinding.inflate(LayoutInflater.from(getContext()))
            return ViewHolder(inflate)
        }
    }

    /**
     * The holder keeps the item binding so onBindViewHolder can set nameTv and urlTv directly.
     */
    class ViewHolder(var binding: ItemOpenSourceLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    class OpenSourceItem(val name:String,val url:String)
}
