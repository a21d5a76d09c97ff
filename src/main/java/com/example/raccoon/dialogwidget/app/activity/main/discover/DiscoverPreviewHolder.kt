/*
 * Wraps the preview item binding in a RecyclerView holder. create inflates the binding against the
 * parent without attaching it, so the parent's layout params apply while RecyclerView does the
 * attaching.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverItemPreviewBinding

class DiscoverPreviewHolder(
    val vb: FragmentMainDiscoverItemPreviewBinding
) : RecyclerView.ViewHolder(vb.root) {
    companion object {

        /**
         * The parent is passed only to supply its context and layout params.
         */
        fun create(parent: ViewGroup): DiscoverPreviewHolder {
            return DiscoverPreviewHolder(
                FragmentMainDiscoverItemPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )!!
            )
        }
    }

}
