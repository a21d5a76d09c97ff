/*
 * Shows a drawer list of sentence categories and, beside it, the sentences of the chosen category,
 * with both lists fed by LiveData from an activity-scoped LyricsViewModel. onCreate runs init() to
 * wire adapters and listeners, then observe() to subscribe. A long press on a sentence starts a
 * multi-select mode, tracked by isMultiply and by each item's select flag; the toolbar title then
 * shows the selected count and the options menu swaps add for select-all and delete. Category
 * changes go through the view model, while sentence deletion calls the DAO on a background thread
 * and reloads on the main thread.
 */
package com.jalnezo.widget.sentence.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsActivityBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsActivityItemBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsCategoryItemBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsDialogCategoryFuncBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsDialogDelCategoryBinding
import com.dalsatec.core.BaseApplication
import com.dalsatec.core.widget.layout.SlidingLayout
import java.util.ArrayList
import unnamed.AppContextHolder
import unnamed.ItemBindingAdapter
import unnamed.LoadingDialog
import unnamed.SentenceItem as SentenceEntity
import unnamed.VibratorHolder
import unnamed.DialogInputHelper
import unnamed.EditTextUtil
import unnamed.AppInitializer

class LyricsActivity : BaseAppActivity<AppwidgetSentenceLyricsActivityBinding>() {
    private fun createCategory(text: String) {
        getActivityScopeViewModel(LyricsViewModel::class.java).createCategory(text)
    }

    /**
     * Sets the flag, vibrates briefly if the device has a vibrator, and invalidates the menu so
     * onCreateOptionsMenu rebuilds it with the multi-select actions. It does not touch selection
     * or the title; callers do that.
     */
    private fun enterMultiply() {
        isMultiply = true
        val hVibrator = VibratorHolder.get().vibrator
        if (hVibrator?.hasVibrator() == true) {
            hVibrator.vibrate(50)
        }
        supportInvalidateOptionsMenu()
        this.vb.app.toolbar.navigationIcon =
            getTintDrawable(R.drawable.ic_setting_back, R.color.white)
    }

    /**
     * The isMultiply guard makes repeated calls do nothing, so category clicks, the add button and
     * back handling can call this unconditionally.
     */
    private fun exitMultiply() {
        if (isMultiply) {
            isMultiply = false
            // Clears every item's select flag so the next multi-select session starts with nothing
            // selected.
            for (item in mSentenceAdapter.list) {
                item.select = false
            }
            mSentenceAdapter.notifyDataSetChanged()
            supportInvalidateOptionsMenu()
            this.vb.app.toolbar.navigationIcon =
                getTintDrawable(R.drawable.ic_menu_48dp, R.color.white)
            // Replaces the selection count in the title with the chosen category's title again.
            viewModel!!.chooseCategoryIndex.value?.run {
                vb.app.toolbar.title = title
            }
        }
    }

    /**
     * Recounted after every toggle; a result of zero makes the click handler leave multi-select.
     */
    private fun getSelectCount(): Int {
        var count = 0
        for (item in mSentenceAdapter.list) {
            if (item.select) count++
        }
        return count
    }

    /**
     * Highlights a row by comparing its id with the chosen category, so the chooseCategoryIndex
     * observer must call notifyDataSetChanged for the highlight to move.
     */
    private val mCategoryAdapter =
        object : ItemBindingAdapter<SentenceCategoryDto, AppwidgetSentenceLyricsCategoryItemBinding>(this) {
            override fun assign(
                position: Int,
                itemBinding: AppwidgetSentenceLyricsCategoryItemBinding,
                entity: SentenceCategoryDto
            ) {
                itemBinding.title.text = entity.title
                // Concatenating with an empty string passes a CharSequence; TextView.setText(Int)
                // would treat a bare number as a resource id.
                itemBinding.count.text = "" + entity.cou
                val chosen = viewModel!!.chooseCategoryIndex.value
                itemBinding.root.isSelected = chosen != null && chosen.id == entity.id
            }
        }

    /**
     * Each item's sentence is asserted non-null here and in the selection helpers.
     */
    private val mSentenceAdapter =
        object :
            ItemBindingAdapter<LyricsViewModel.SentenceItem, AppwidgetSentenceLyricsActivityItemBinding>(
                this
            ) {
            override fun assign(
                position: Int,
                itemBinding: AppwidgetSentenceLyricsActivityItemBinding,
                entity: LyricsViewModel.SentenceItem
            ) {
                itemBinding.title.text = entity.sentence!!.content
                itemBinding.from.text = entity.sentence!!.from
                // TextUtils.isEmpty is true for null as well as "", so a sentence without a source
                // hides that line.
                itemBinding.from.visibility =
                    if (TextUtils.isEmpty(entity.sentence!!.from)) View.GONE else View.VISIBLE
                // The card colour follows the select flag, which is why each toggle is followed by
                // notifyItemChanged.
                itemBinding.wrapContent.setCardBackgroundColor(if (entity.select) -0x1f1f20 else -0x1)
            }
        }
    /**
     * Assigned in observe(); adapters and handlers dereference it with !!, so they rely on
     * observe() having run in onCreate.
     */
    private var viewModel: LyricsViewModel? = null
    private var isMultiply = false

    /**
     * Collects the selected sentence entities in adapter order; the delete dialog takes this list
     * when it is built, before the user confirms.
     */
    private fun getSelectSentence(): List<SentenceEntity> {
        val list: MutableList<SentenceEntity> = ArrayList()
        for (index in mSentenceAdapter.list) {
            if (index.select) {
                list.add(index.sentence!!)
            }
        }
        return list
    }

    private fun init() {
        vb.app.toolbar.navigationIcon =
            getTintDrawable(R.drawable.ic_menu_48dp, R.color.white)
        // In multi-select the navigation button acts as a back button; otherwise it opens the
        // drawer.
        vb.app.toolbar.setNavigationOnClickListener {
            if (isMultiply) {
                exitMultiply()
                return@setNavigationOnClickListener
            }
            vb.drawerLayout.setOpened(true)
        }
        vb.nav.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        vb.nav.recyclerView.adapter = mCategoryAdapter
        // Leaves multi-select first so selections from one category do not carry into another,
        // then switches category and closes the drawer.
        mCategoryAdapter.setOnBaseItemClickListener { category, view, _ ->
            exitMultiply()
            getActivityScopeViewModel(LyricsViewModel::class.java).setChooseCategory(category)
            vb.drawerLayout.setOpened(false)
        }
        mCategoryAdapter.setOnBaseItemLongClickListener { category, view, position ->
            // The first two categories cannot be modified or deleted
            if (position < 2) {
                return@setOnBaseItemLongClickListener
            }
            // Shows a small dialog with modify and delete actions; each action dismisses it before
            // opening its own dialog.
            exitMultiply()
            val dialog = AlertDialog.Builder(context).create()
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val binding = AppwidgetSentenceLyricsDialogCategoryFuncBinding.inflate(LayoutInflater.from(context))
            binding.modify.setOnClickListener {
                dialog.dismiss()
                showModifyCategoryDialog(category)
            }
            binding.delete.setOnClickListener {
                dialog.dismiss()
                showDeleteCategoryDialog(category, position)
            }
            dialog.setView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
        }
        vb.app.lyricsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        vb.app.lyricsRecyclerView.adapter = mSentenceAdapter
        // In multi-select a tap toggles the item; for example, two selected items tapped in turn
        // give titles "1" and then exit at 0. Otherwise the sentence opens in LyricsCreateActivity
        // for result with code 1, the same code onActivityResult reloads on.
        mSentenceAdapter.setOnBaseItemClickListener { sentence, view, position ->
            if (isMultiply) {
                sentence.select = !sentence.select
                mSentenceAdapter.notifyItemChanged(position)
                val count = getSelectCount()
                if (count == 0) {
                    exitMultiply()
                } else {
                    vb.app.toolbar.title = "" + count
                }
                return@setOnBaseItemClickListener
            }

            val intent= Intent(activity, LyricsCreateActivity::class.java)
            intent.putExtra("sentence_id", sentence.sentence!!.id)
            startActivityForResult(intent, 1)
        }
        // A long press outside multi-select enters the mode and toggles the pressed item; since
        // exitMultiply cleared all flags, the title normally reads "1".
        mSentenceAdapter.setOnBaseItemLongClickListener { item, view, position ->
            if (isMultiply) {
                return@setOnBaseItemLongClickListener
            }
            isMultiply = true
            enterMultiply()
            item.select = !item.select
            val count :Int = getSelectCount()
            vb.app.toolbar.title = "" + count
            mSentenceAdapter.notifyItemChanged(position)
        }
        // The drawer toolbar has only this one added item, so the else branch handles every click
        // on it.
        val item = vb.nav.toolbar.menu.add("")
        item.setIcon(getTintDrawable(R.drawable.ic_add, R.color.white))
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                else -> {
                    exitMultiply()
                    showAddCategoryDialog()
                    return@setOnMenuItemClickListener true
                }
            }
        }
    }

    /**
     * The title becomes the list size, e.g. "7" for seven sentences, without recounting flags.
     */
    private fun selectAll() {
        val list = mSentenceAdapter.list
        for (index in list) {
            index.select = true
        }
        mSentenceAdapter.notifyDataSetChanged()
        vb.app.toolbar.title = "" + list.size
    }

    /**
     * Loading categories and selecting the all-category happen before observers attach; LiveData
     * delivers the latest value once the activity is started, so the first values still reach the
     * adapters.
     */
    private fun observe() {
        viewModel = getActivityScopeViewModel(LyricsViewModel::class.java)
        viewModel?.loadCategory()
        viewModel?.setChooseCategoryAll()
        viewModel?.categoryList?.observe(this) { list ->
            mCategoryAdapter.initList(list)
        }

        viewModel?.chooseCategoryIndex?.observe(this) { categoryDto ->

            vb.app.toolbar.title = categoryDto.title
            mCategoryAdapter.notifyDataSetChanged()
        }
        viewModel?.sentenceList?.observe(this) { list ->
            mSentenceAdapter.initList(list)
            // The empty view shows when the list is null or empty.
            vb.app.wrapEmpty.visibility = if (!list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.setup(this, false)
        // Making the toolbar the action bar is what routes onCreateOptionsMenu items onto it.
        setSupportActionBar(vb.app.toolbar)
        init()
        observe()
    }

    /**
     * Back closes the drawer first, then leaves multi-select, and only then finishes normally.
     */
    override fun onBackPressed() {
        val drawerLayout: SlidingLayout = vb.drawerLayout
        if (drawerLayout.opened) {
            drawerLayout.setOpened(false)
            return
        }
        if (isMultiply) {
            exitMultiply()
            return
        }
        super.onBackPressed()
    }

    /**
     * Rebuilt whenever supportInvalidateOptionsMenu is called; ids FIRST+1 (add), FIRST+2 (select
     * all) and FIRST+3 (delete) are matched in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (isMultiply) {
            menu.add(Menu.FIRST + 3, Menu.FIRST + 3, Menu.FIRST + 3, R.string.delete)
                .setIcon(getTintDrawable(R.drawable.ic_delete_white_24dp, R.color.white))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menu.add(Menu.FIRST + 2, Menu.FIRST + 2, Menu.FIRST + 2, R.string.select)
                .setIcon(getTintDrawable(R.drawable.ic_select_all_white_24dp, R.color.white))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        } else {
            menu.add(Menu.FIRST + 1, Menu.FIRST + 1, Menu.FIRST + 1, R.string.add)
                .setIcon(getTintDrawable(R.drawable.ic_add, R.color.white))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == Menu.FIRST) {
            toast("1")
        } else if (item.itemId == Menu.FIRST + 1) {
            // Opened for result with code 1 so that a save reloads both lists here.
            val intent = Intent(context, LyricsCreateActivity::class.java)
            val category = viewModel!!.chooseCategoryIndex.value
            if (category != null) {
                val id = category.id
                // The pseudo categories "-1" and "-2" are not passed on
                intent.putExtra("category_id", if (id == "-1" || id == "-2") null else id)
            }
            startActivityForResult(intent, 1)
        } else if (item.itemId == Menu.FIRST + 2) {
            selectAll()
        } else if (item.itemId == Menu.FIRST + 3) {
            showDeleteSentenceDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only a RESULT_OK for request code 1 reloads categories (their counts) and the sentence list;
     * other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CREATE_CATEGORY && resultCode == RESULT_OK) {
            viewModel!!.loadCategory()
            viewModel!!.refreshSentenceList()
        }
    }

    private fun showDeleteCategoryDialog(item: SentenceCategoryDto, position: Int) {
        val binding = AppwidgetSentenceLyricsDialogDelCategoryBinding.inflate(
            layoutInflater)

        // The checkbox state from the inflated layout is passed as deleteCategory's second
        // argument when the user confirms.
        CommAlertDialog(context, false).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The dialog title is the delete_format string filled with the category title.
            setTitleText(AppContextHolder.getContext().getString(R.string.delete_format, item.title))
            setView(binding.root)
            setFirstBtn(R.string.cancel) { dialog, _ ->
                dialog?.dismiss()
            }

            setSecondlyBtnStyle(CommAlertDialog.BtnStyle.DELETE)
            setSecondlyBtn(R.string.delete) { d, _ ->
                d.dismiss()
                viewModel!!.deleteCategory(item, binding.checkbox.isChecked)
            }
            show()
        }
    }

    private fun showAddCategoryDialog() {

        CommAlertDialog(context, true).apply {
            setTitleText(R.string.add_category)
            showEditText(true)
            setFirstBtn(R.string.cancel) { dialog, _ -> dialog?.dismiss() }
            setSecondlyBtn(R.string.done) { dialog, _ ->

                val title = DialogInputHelper.getInputText(dialog).trim { it <= ' ' }
                // The title is trimmed and then checked before createCategory is
                // called.
                if (TextUtils.isEmpty(title)) {
                    toast(R.string.please_input_context)
                    return@setSecondlyBtn
                }
                createCategory(title)
                // The dialog is dismissed only after valid input, so an empty title keeps it open
                // with a toast.
                dialog.dismiss()
            }
            // Restricts the field to a single line of plain text.
            editText.apply {
                inputType = EditorInfo.TYPE_CLASS_TEXT
                maxLines = 1
                isSingleLine = true
            }
            show()
            EditTextUtil.showKeyboard(editText)
        }
    }

    /**
     * After confirmation the DAO deletes the captured list on a background thread; back on the
     * main thread the loading dialog closes, multi-select ends and both categories and sentences
     * reload, since category counts change too.
     */
    private fun showDeleteSentenceDialog() {
        val list = getSelectSentence()
        CommAlertDialog(context, false).apply {
            setMessage(R.string.delete_select)
            setFirstBtn(R.string.cancel) { _, _ -> dismiss() }
            setSecondlyBtnStyle(CommAlertDialog.BtnStyle.DELETE)
            setSecondlyBtn(R.string.delete) { dialog, _ ->
                dialog.dismiss()
                val loadingHelper = LoadingDialog(this@LyricsActivity.context).also { it.show() }
                // Keeps the database call off the main thread; UI work is posted back with
                // postMain.
                BaseApplication.postBackground {
                    AppDatabase.getDatabase().sentenceDao().deleteSentences(list)
                    BaseApplication.postMain {
                        loadingHelper.dismiss()
                        exitMultiply()
                        viewModel!!.loadCategory()
                        viewModel!!.refreshSentenceList()
                    }
                }
            }
        }.also { it.show() }
    }

    /**
     * The field is prefilled with the current title; an empty trimmed name keeps the dialog open.
     */
    private fun showModifyCategoryDialog(category: SentenceCategoryDto) {

        CommAlertDialog(context, true).apply {
            setTitleText(R.string.edit_category)
            showEditText(true)
            editText.setText(category.title)
            setFirstBtn(R.string.cancel) { dialog, _ -> dialog?.dismiss() }
            setSecondlyBtn(R.string.modify) { dialog, _ ->
                val name: String = DialogInputHelper.getInputText(this).trim { it <= ' ' }
                if (TextUtils.isEmpty(name)) {
                    toast(R.string.please_input_context)
                    return@setSecondlyBtn
                }
                dialog.dismiss()
                // The new title is written onto the same DTO object before it is passed to
                // modifyCategory.
                category.title = name
                viewModel!!.modifyCategory(category)
            }
            show()
            EditTextUtil.showKeyboard(editText)
        }
    }

    /** 设置透明虚拟按键  */
    fun hideNavigationBar() {
        // Lets the window draw behind translucent status and navigation bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    companion object {
        /**
         * Matches the literal 1 passed to both startActivityForResult calls.
         */
        private const val REQUEST_CODE_CREATE_CATEGORY = 1
    }
}
