/*
 * Screen for creating a new lyric sentence or editing an existing one, with text, source and
 * category inputs. onCreate loads the sentence named by the sentence_id extra, or falls back to
 * the category_id extra for a preset category, then init wires the toolbar, the length counter and
 * the category spinner. Saving goes through the menu item, which rejects whitespace-only text, or
 * through the unsaved-changes dialog. Leaving goes through backSave, which compares the fields
 * with the loaded sentence and only prompts when something differs.
 */
package com.jalnezo.widget.sentence.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsActivityCreateBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsCategorySpinnerItem2Binding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsCategorySpinnerItemBinding
import unnamed.SentenceCategoryEntity as CategoryEntity
import unnamed.CategorySpinnerAdapter
import unnamed.ConfigProvider
import unnamed.Logger
import unnamed.SentenceItem
import unnamed.AppInitializer

class LyricsCreateActivity : BaseAppActivity<AppwidgetSentenceLyricsActivityCreateBinding>() {
    /**
     * The currently selected category; the spinner listener replaces it whenever an entry is
     * chosen.
     */
    private var mCategoryEntity: CategoryEntity? = null
    /**
     * The sentence being edited, or null when creating a new one.
     */
    private var mSentenceEntity: SentenceItem? = null
    fun hideNavigationBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    /**
     * System back only closes the screen when backSave reports nothing to save; otherwise the save
     * dialog decides.
     */
    override fun onBackPressed() {
        if (backSave())
            super.onBackPressed()
    }
    /**
     * Returns true when leaving loses nothing. That holds for a new sentence with empty text, or
     * for an existing one whose text matches exactly and whose source and category id match with
     * null and empty treated alike. For a new sentence, a filled source alone does not cause a
     * prompt. In every other case it shows the dialog and returns false.
     */
    private fun backSave(): Boolean {
        val text = vb.edittext.text.toString()
        val from = vb.edittextFrom.text.toString()
        if (mSentenceEntity != null || TextUtils.isEmpty(text)) {
            if (this.mSentenceEntity == null || this.mSentenceEntity!!.content == text) {
                if (this.mSentenceEntity == null || equalsEmpty(from, mSentenceEntity!!.from)) {
                    if (this.mSentenceEntity == null)
                        return true
                    if (equalsEmpty(
                            this.mSentenceEntity!!.categoryId,
                            this.mCategoryEntity!!.id
                        )
                    )
                        return true
                }
            }
        }
        val dialog = CommAlertDialog(getContext(), false)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setMessage(R.string.need_save)
        dialog.setFirstBtn(R.string.not_save, { alertDialog, view ->
            onDiscardClicked(this, alertDialog, view)
        })
        dialog.setSecondlyBtn(R.string.save, { alertDialog, view ->
            onSaveClicked(this, alertDialog, view)
        })
        dialog.show()
        return false
    }

    /**
     * Compares two strings with null and empty counted as equal: (null, "") gives true, ("a",
     * null) gives false, ("a", "a") gives true.
     */
    private fun equalsEmpty(s1: String?, s2: String?): Boolean {
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) {
            return true
        }
        if (TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2))
            return false
        if (!TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2))
            return false

        return s1 == s2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.setup(this, false)

        setSupportActionBar(vb.toolbar)
        //禁止显示标题
        vb.toolbar.setTitle("")
        this.title = ""
        val intent: Intent = getIntent()
        val sentenceId = intent.getStringExtra("sentence_id")
        Logger.log("sentenceId=$sentenceId")
        // A missing or unknown sentence_id leaves mSentenceEntity null, which puts the screen into
        // create mode.
        this.mSentenceEntity = AppDatabase.getDatabase().sentenceDao().getById(sentenceId)
        if (this.mSentenceEntity != null) {
            vb.edittext.setText(mSentenceEntity!!.content)
            vb.edittextFrom.setText(mSentenceEntity!!.from)
            // Fills in the counter at once, because the text watcher updates it on later edits to
            // the text.
            vb.inputInfo.text = "${mSentenceEntity!!.content.length}/100"
            this.mCategoryEntity =
                AppDatabase.getDatabase().sentenceCategoryDao().findById(this.mSentenceEntity!!.categoryId)
        }
        // The category_id extra is used only when no category came from an existing sentence.
        if (this.mCategoryEntity == null) {
            val categoryId = intent.getStringExtra("category_id")
            Logger.log("categoryId=$categoryId")
            this.mCategoryEntity = AppDatabase.getDatabase().sentenceCategoryDao().findById(categoryId)
        }
        init()
    }

    private fun init() {
        val back: Drawable = getDrawable(R.drawable.ic_setting_back)!!
        back.setTint(getColor(R.color.white))
        vb.toolbar.setNavigationIcon(back)
        vb.toolbar.setNavigationOnClickListener { view ->
            onBackClicked(this, view)
        }
        vb.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Shows the current length against 100 after every edit.
            override fun afterTextChanged(s: Editable) {
                vb.inputInfo.text = "${s.length}/100"
            }
        })
        val categoryEntityList = AppDatabase.getDatabase().sentenceCategoryDao().getAll()
        // Puts an "uncategorized" entry at position 0 with no id set here; choosing it saves the
        // sentence with that entry's id as its category.
        categoryEntityList.add(0, CategoryEntity().also { it.title = getString(R.string.uncategorized) })
        val spinner = object :
            CategorySpinnerAdapter<CategoryEntity, AppwidgetSentenceLyricsCategorySpinnerItemBinding>() {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
                return super.getView(position, convertView, parent)
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val itemView = if (convertView == null)
                    AppwidgetSentenceLyricsCategorySpinnerItem2Binding.inflate(this@LyricsCreateActivity.layoutInflater)
                else
                    AppwidgetSentenceLyricsCategorySpinnerItem2Binding.bind(convertView)!!
                itemView.title.setText(categoryEntityList[position].title)
                itemView.getRoot().also { return it }
            }

            override fun assign(position: Int, item: CategoryEntity, itemBinding: AppwidgetSentenceLyricsCategorySpinnerItemBinding) {
                itemBinding.title.setText(item.title)
            }
        }
        vb.spinner.setAdapter(spinner)
        vb.spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Selecting an entry replaces the category that saveSentence and backSave compare
                // against.
                this@LyricsCreateActivity.mCategoryEntity = categoryEntityList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        // Preselects the spinner entry whose id matches the loaded category; without an id, the
        // spinner keeps its default position.
        if (this.mCategoryEntity != null && !TextUtils.isEmpty(this.mCategoryEntity!!.id)) {
            for (i in 0 until categoryEntityList.size) {
                val item = categoryEntityList[i]
                if (this.mCategoryEntity!!.id == item.id) {
                    vb.spinner.setSelection(i)
                    break
                }
            }
        }
        spinner.initList(categoryEntityList)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the save action with group, item id and order all set to 1.
        val item = menu.add(1, 1, 1, R.string.save)
        item.setIcon(getTintDrawable(R.drawable.ic_done_white_24dp, R.color.white))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu.FIRST is 1, matching the item id added in onCreateOptionsMenu.
        if (item.itemId == Menu.FIRST)
            saveSentenceWidthTips()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Trims characters with codes up to the space character from both ends, only to decide whether
     * any content exists. For "  hi \n", st ends at 2 and en at 3, giving "hi". For all-whitespace
     * text, st passes en and the slice is empty, so a toast is shown and nothing is saved. The
     * stored content is still the untrimmed text.
     */
    private fun saveSentenceWidthTips() {
        val text = vb.edittext.text.toString()
        var st = 0
        var en = text.length - 1
        var space = false
        run {
            while (st <= en) {
                val c = text[if (space) en else st]
                val cSpace = c.code <= ' '.code
                if (!space) {
                    if (!cSpace) {
                        space = true
                    } else {
                        st++
                    }
                } else {
                    if (cSpace)
                        en--
                    else break
                }
            }
        }
        val trimText = text.subSequence(st, en + 1).toString()
        if (TextUtils.isEmpty(trimText)) {
            toast(R.string.please_input_context)
            return
        }
        saveSentence()
    }

    /**
     * Updates the loaded sentence or creates a new one with a fresh serial id and createTime;
     * updateTime, content, source and category are overwritten in both cases.
     */
    private fun saveSentence() {
        val content = vb.edittext.text.toString()
        var entity = this.mSentenceEntity
        if (entity == null) {
            entity = SentenceItem()
            entity.id = ConfigProvider.newSerialId()
            entity.createTime = System.currentTimeMillis()
        }
        entity.updateTime = System.currentTimeMillis()
        entity.content = content
        entity.from = vb.edittextFrom.text.toString()
        // A null selection stores a null category id.
        entity.categoryId = this.mCategoryEntity?.id
        AppDatabase.getDatabase().sentenceDao().save(entity)
        // RESULT_OK lets the caller know a sentence was written before this screen closes.
        setResult(RESULT_OK)
        finish()
    }
    companion object {
        /**
         * Closes the screen without saving.
         */
        private fun onDiscardClicked(activity: LyricsCreateActivity, it: CommAlertDialog, view: View) {
            it.dismiss()
            activity.finish()
        }

        /**
         * Saving also finishes the activity, so dismissing the dialog first leaves nothing open.
         */
        private fun onSaveClicked(activity: LyricsCreateActivity, dialog: CommAlertDialog, view: View) {
            dialog.dismiss()
            activity.saveSentence()
        }

        /**
         * The toolbar's back arrow follows the same save check as the system back key.
         */
        private fun onBackClicked(activity: LyricsCreateActivity, it: View) {
            if (activity.backSave())
                activity.finish()
        }
    }
}
