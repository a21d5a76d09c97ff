/*
 * Lets a widget style choose one sentence category and shows the chosen title. Tapping
 * lyricsLayout opens a dialog that lists the stored categories with their sentence counts, headed
 * by an entry with an empty id. Picking an entry closes the dialog and passes its id to
 * notifyStyle under the "category" key. onStyleChange resolves the stored id through getCategory
 * and writes the title into the subtitle.
 */
package com.jalnezo.widget.sentence.feature

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsFeatureCategoryBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsFeatureCategoryDialogBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding
import unnamed.AppContextHolder
import unnamed.ItemBindingAdapter
import unnamed.JsonStore
import unnamed.SentenceCategoryEntity

class LyricsCategoryFeature : AbsVBFeature<AppwidgetSentenceLyricsFeatureCategoryBinding>() {
    companion object {
        private const val KEY = "category"

        fun getCategory(style: JsonStore): SentenceCategoryEntity {
            // When no stored category matches the id read from the style, a new entity is returned
            // whose only set field is a title from R.string.all; its id is left unset.
            return AppDatabase.getDatabase().sentenceCategoryDao().findById(style.getTyped(null, String::class.java, KEY)) ?: SentenceCategoryEntity().apply {
                this.title = AppContextHolder.getContext().getString(R.string.all)
            }
        }

        private fun showCategoryDialog(feature: LyricsCategoryFeature, v: View) {
            // The categories and the total count are queried again each time the dialog opens, so
            // the counts reflect the database at that moment.
            val list = AppDatabase.getDatabase().sentenceCategoryDao().getAllCategories()
            // an empty id stands for all categories
            val all = SentenceCategoryDto().apply {
                id = ""
                this.title = feature.getString(R.string.all)
                cou = AppDatabase.getDatabase().sentenceDao().countAll()
            }
            list.add(0, all)
            val dialogVb = AppwidgetSentenceLyricsFeatureCategoryDialogBinding.inflate(LayoutInflater.from(feature.context))
            val adapter = object : ItemBindingAdapter<SentenceCategoryDto, AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding>(feature.context) {
                override fun assign(
                    position: Int,
                    vb: AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding,
                    item: SentenceCategoryDto
                ) {
                    vb.title.setText(item.title)
                    // The count is joined to an empty string, so setText receives text rather than
                    // an Int.
                    vb.count.setText("" + item.cou)
                }
            }
            val layoutManager = LinearLayoutManager(feature.context)
            dialogVb.recyclerView.layoutManager = layoutManager
            dialogVb.recyclerView.adapter = adapter
            // The adapter is attached to the RecyclerView before its list is filled.
            adapter.initList(list)

            val dialog = CommAlertDialog(feature.context, false)
            dialog.setTitle(R.string.select_category)
            // The close button only dismisses the dialog; the style stays unchanged.
            dialog.setFirstBtn(R.string.close) { clickedDialog, view ->
                dismissDialog(clickedDialog, view)
            }
            dialog.setView(dialogVb.root)
            dialog.show()

            // The listener is set after show(), and it casts the item back to SentenceCategoryDto
            // because the callback gives the item untyped.
            adapter.setOnBaseItemClickListener { item, view, position ->
                onCategorySelected(dialog, feature, view, item as SentenceCategoryDto, position)
            }
        }

        private fun dismissDialog(dialog: CommAlertDialog, v: View) {
            dialog.dismiss()
        }

        private fun onCategorySelected(
            dialog: CommAlertDialog,
            feature: LyricsCategoryFeature,
            view: View,
            category: SentenceCategoryDto,
            position: Int
        ) {
            dialog.dismiss()
            // Only the id is stored in the style; the title shown later comes from getCategory
            // looking that id up again.
            feature.notifyStyle(KEY, category.id)
        }
    }

    override fun onInit(style: JsonStore) {
        // Setup only wires the tap handler; the subtitle text is set in onStyleChange.
        vb.lyricsLayout.setOnClickListener { v ->
            showCategoryDialog(this, v)
        }
    }

    override fun onStyleChange(style: JsonStore) {
        vb.subtitle.setText(getCategory(style).title)
    }
}
