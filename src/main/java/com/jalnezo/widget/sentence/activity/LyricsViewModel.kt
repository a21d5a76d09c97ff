/*
 * Keeps the sentence categories and the sentences of the chosen category in ValueLiveData, doing
 * each database read on BaseApplication.postBackground. loadCategory puts two made-up entries at
 * the head of the stored categories: id "-1" for all sentences and id "-2" for uncategorized ones.
 * The category held in chooseCategoryIndex decides which sentence query refreshSentenceList runs.
 * Each sentence is wrapped in a SentenceItem with selection cleared. The create, modify and delete
 * calls write to the database and then reload the category list, and delete also reloads the
 * sentences.
 */
package com.jalnezo.widget.sentence.activity

import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto
import com.dalsatec.core.BaseApplication
import unnamed.BaseViewModel
import unnamed.AppContextHolder
import unnamed.ConfigProvider
import unnamed.Logger
import unnamed.SentenceCategoryEntity
import unnamed.SentenceItem as SentenceEntity
import unnamed.ValueLiveData

class LyricsViewModel : BaseViewModel() {

    var categoryList: ValueLiveData<MutableList<SentenceCategoryDto>> = ValueLiveData() // 分类列表
    /**
     * Holds the chosen category object itself; refreshSentenceList reads null or id "-1" as all
     * sentences and "-2" as uncategorized.
     */
    var chooseCategoryIndex: ValueLiveData<SentenceCategoryDto> = ValueLiveData() // 选择的分类
    var sentenceList: ValueLiveData<MutableList<SentenceItem>> = ValueLiveData()// 列表

    fun loadCategory() {
        BaseApplication.postBackground {
            // The two made-up entries are inserted in front, so stored categories start at index 2
            // of the posted list.
            val list = AppDatabase.getDatabase().sentenceCategoryDao().getAllCategories()
            val all = SentenceCategoryDto().apply {
                id = "-1"
                title = AppContextHolder.getContext().getString(R.string.all_category)
                // cou carries the sentence count that is shown for this entry.
                cou = AppDatabase.getDatabase().sentenceDao().countAll()
            }
            list.add(0, all)

            val uncategorized = SentenceCategoryDto().apply {
                id = "-2"
                title = AppContextHolder.getContext().getString(R.string.uncategorized)
                cou = AppDatabase.getDatabase().sentenceDao().countUncategorized()
            }
            list.add(1, uncategorized)

            // postValue hands the list to observers later, on the main thread; the JSON logging
            // below runs in the same background task.
            categoryList.postValue(list)
            list.forEach {
                Logger.log(Gson().toJson(it))
            }
        }
    }

    fun createCategory(title: String) {
        BaseApplication.postBackground {
            val c = SentenceCategoryEntity()
            c.id = ConfigProvider.newSerialId()
            c.createTime = System.currentTimeMillis()
            c.updateTime = c.createTime
            c.title = title
            AppDatabase.getDatabase().sentenceCategoryDao().save(c)

            // Mirrors the saved entity so the new category can be selected at once; cou stays at
            // its default because no count is queried.
            val dto = SentenceCategoryDto().apply {
                id = c.id
                createTime = c.createTime
                updateTime = c.updateTime
                this.title = c.title
            }
            setChooseCategory(dto)
        }
        loadCategory()
    }

    fun modifyCategory(category: SentenceCategoryDto) {
        // Only a category that still exists is updated; when findById returns null, nothing is
        // saved or reloaded.
        AppDatabase.getDatabase().sentenceCategoryDao().findById(category.id)?.apply {
            this.title = category.title
            this.updateTime = System.currentTimeMillis()
            AppDatabase.getDatabase().sentenceCategoryDao().save(this)
            loadCategory()
        }
    }

    fun deleteCategory(category: SentenceCategoryDto, delSentence: Boolean) {
        // The category row is removed first, then its sentences are either deleted or moved to
        // uncategorized, depending on delSentence.
        AppDatabase.getDatabase().sentenceCategoryDao().deleteById(category.id)
        if (delSentence) {
            AppDatabase.getDatabase().sentenceDao().deleteByCategory(category.id)
        } else {
            AppDatabase.getDatabase().sentenceDao().moveToUncategorized(category.id)
        }
        loadCategory()
        // If the deleted category was the chosen one, the choice falls back to all. Otherwise the
        // current list is refreshed; with no choice at all, a null category is passed, which also
        // lists every sentence.
        chooseCategoryIndex.value?.let {
            if (it.id == category.id) {
                // 如果删除当前选择的分类，则切换到全部
                setChooseCategoryAll()
            } else {
                refreshSentenceList()
            }
        } ?: refreshSentenceList()
    }

    fun setChooseCategory(category: SentenceCategoryDto) {
        chooseCategoryIndex.apply {
            this.postValue(category)
            // The category is passed directly because postValue is asynchronous, and
            // chooseCategoryIndex.value may still hold the previous choice at this point.
            refreshSentenceList(category)
        }
    }

    fun setChooseCategoryAll() {
        val all = SentenceCategoryDto().apply {
            id = "-1"
            // Uses R.string.all, while the entry built by loadCategory uses R.string.all_category;
            // no count is set here.
            title = AppContextHolder.getContext().getString(R.string.all)
        }
        chooseCategoryIndex.apply {
            this.postValue(all)
            refreshSentenceList(all)
        }
    }

    fun refreshSentenceList() {
        refreshSentenceList(chooseCategoryIndex.value)
    }

    private fun refreshSentenceList(category: SentenceCategoryDto?) {
        BaseApplication.postBackground {
            // Picks the query from the id: null or "-1" gives getAll, "-2" gives getUncategorized,
            // and any other id, such as "42", gives getByCategory("42").
            val title = if (category == null || "-1" == category.id) {
                AppDatabase.getDatabase().sentenceDao().getAll()
            } else if("-2" == category.id) { // 未分类
                AppDatabase.getDatabase().sentenceDao().getUncategorized()
            } else {
                AppDatabase.getDatabase().sentenceDao().getByCategory(category.id)
            }
            val items = mutableListOf<SentenceItem>()
            title.forEach {
                items.add(SentenceItem().apply {
                    sentence = it
                    select = false
                })
            }
            sentenceList.postValue(items)
        }
    }

    /**
     * A row wrapper that pairs a sentence with a selection flag; every refresh creates new items
     * with select false.
     */
    class SentenceItem {
        var select = false
        var sentence: SentenceEntity? = null
    }
}
