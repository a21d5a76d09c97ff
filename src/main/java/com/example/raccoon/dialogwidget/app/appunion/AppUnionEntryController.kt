/*
 * Drives one entry card: load asks the repository for info, then either shows the card with a
 * title, subtitle and logo or hides it. The last shown info is kept in entryInfo, and the click
 * handler passes it to the list sheet. Hiding clears entryInfo, so clicks then do nothing. The
 * constructor wires the click listener and a lifecycle observer, so the sheet is also destroyed on
 * ON_DESTROY.
 */
package com.example.raccoon.dialogwidget.app.appunion

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppUnionEntryController(
    private val entryCard: View,
    private val entryLayout: View,
    private val logoFrame: View,
    private val logoView: ImageView,
    private val titleView: TextView,
    private val subtitleView: TextView,
    lifecycleOwner: LifecycleOwner
) {
    private val context: Context = entryLayout.context
    private val repository = AppUnionRepository()
    private val listSheet = AppUnionListSheet(context, repository)
    private var entryInfo: AppUnionInfoResp? = null

    init {
        entryLayout.setOnClickListener { onEntryClick(it) }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            onLifecycleEvent(event)
        })
    }

    fun load() {
        // Without a current platform no request is made and the card stays hidden.
        if (AppUnionPlatform.currentOrNull() == null) {
            hideEntry()
            return
        }
        repository.loadInfo { resp -> onInfoLoaded(resp) }
    }

    fun destroy() {
        listSheet.destroy()
    }

    private fun onInfoLoaded(resp: AppUnionInfoResp?) {
        // A null response and a hidden flag both hide the card.
        if (resp == null || resp.hidden) {
            hideEntry()
            return
        }
        showEntry(resp)
    }

    private fun showEntry(info: AppUnionInfoResp) {
        entryInfo = info
        entryCard.visibility = View.VISIBLE
        titleView.text = info.name ?: ""
        subtitleView.text = info.subtitle ?: ""
        subtitleView.visibility = if (info.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        bindLogo(info.logo_url)
    }

    private fun bindLogo(logoUrl: String?) {
        val resolved = AppUnionConfig.resolveUrl(logoUrl)
        // An unresolvable url hides the frame and clears the view so an earlier logo does not stay
        // visible.
        if (resolved.isNullOrBlank()) {
            logoFrame.visibility = View.GONE
            AppUnionIconLoader.clear(logoView)
            return
        }
        logoFrame.visibility = View.VISIBLE
        // The raw url is passed on, and the loader resolves it again itself.
        AppUnionIconLoader.load(logoView, logoUrl)
    }

    private fun hideEntry() {
        entryInfo = null
        entryCard.visibility = View.GONE
    }

    private fun onEntryClick(view: View) {
        val info = entryInfo ?: return
        listSheet.show(info)
    }

    private fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy()
        }
    }
}
