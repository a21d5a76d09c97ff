/*
 * Wraps the idiom word DAO in static calls that fetch the database on each use, and seeds that
 * table from a protobuf asset. init compares a stored version string with "3" and runs initDB only
 * when they differ, so seeding repeats only when that constant changes. initDB parses the asset,
 * drops entries whose stored row has type "modified", passes each text field except the word
 * through RaccoonComm.aesEncrypt and writes the rest in one batch. Filter codes 0, 1 and anything
 * else choose which rows the list and search calls return.
 */
package com.jalnezo.comm.widget.global.extend

import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.proto.PbData
import unnamed.AppContextHolder
import unnamed.IdiomWord
import unnamed.Logger

class HowIdiomWordHelper {
    companion object {

        fun findByWord(word: String): IdiomWord? {
            return AppDatabase.getDatabase().idiomWordDao().findByWord(word)
        }

        fun save(word: IdiomWord) {
            AppDatabase.getDatabase().idiomWordDao().insert(word)
        }

        fun delete(word: String) {
            AppDatabase.getDatabase().idiomWordDao().deleteByWord(word)
        }

        fun getVisibleCount(): Int {
            return AppDatabase.getDatabase().idiomWordDao().countHidden()
        }

        fun getTotalCount(): Int {
            return AppDatabase.getDatabase().idiomWordDao().countAll()
        }

        fun getRandomWord(): IdiomWord? {
            return AppDatabase.getDatabase().idiomWordDao().getRandomHidden()
        }

        fun getAllVisibleWords(): List<IdiomWord> {
            return AppDatabase.getDatabase().idiomWordDao().getHidden()
        }

        fun getAllWords(): List<IdiomWord> {
            return AppDatabase.getDatabase().idiomWordDao().getAll()
        }

        fun incrementWordShowCount(word: String) {
            AppDatabase.getDatabase().idiomWordDao().incrementShowCount(word)
        }

        fun updateWordShowStatus(word: String, isShow: Int) {
            AppDatabase.getDatabase().idiomWordDao().updateShowStatus(isShow, word)
        }

        fun searchWords(keyword: String): List<IdiomWord> {
            // Surrounds the keyword with % so a LIKE-style query can match it at any position,
            // e.g. "山" becomes "%山%".
            val searchKeyword = "%$keyword%"
            return AppDatabase.getDatabase().idiomWordDao().searchHidden(searchKeyword)
        }

        // 根据过滤类型获取单词
        fun getWordsByFilter(filterType: Int): List<IdiomWord> {
            // Code 0 uses the DAO's hidden list, code 1 loads every row and keeps those with
            // isShow equal to 1 in memory, and any other code returns all rows.
            return when (filterType) {
                0 -> HowIdiomWordHelper.getAllVisibleWords()
                1 -> HowIdiomWordHelper.getAllWords().filter { it.isShow == 1 }
                else -> HowIdiomWordHelper.getAllWords()
            }
        }

        fun searchWordsByFilter(keyword: String, filterType: Int): List<IdiomWord> {
            val searchKeyword = "%$keyword%"
            // Uses the same codes as getWordsByFilter, but every branch filters inside the DAO; an
            // empty keyword gives the pattern "%%".
            return when (filterType) {
                0 -> AppDatabase.getDatabase().idiomWordDao().searchHidden(searchKeyword)
                1 -> AppDatabase.getDatabase().idiomWordDao().searchVisible(searchKeyword)
                else -> AppDatabase.getDatabase().idiomWordDao().search(searchKeyword)
            }
        }

        fun showAllWords() {
            // Writes status 0 to every row; hideAllWords below writes 1.
            AppDatabase.getDatabase().idiomWordDao().setAllShowStatus(0)
        }

        fun hideAllWords() {
            AppDatabase.getDatabase().idiomWordDao().setAllShowStatus(1)
        }

        fun init() {
            val kv = FloatBallSettings.prefs
            val version = kv.getString("version", null)
            // A missing key yields null, which never equals "3", so a first run always seeds.
            if (!"3".equals(version)) {
                Logger.info("HowIdiomWordHelper", "update word db data")
                initDB()
                // Stored only after initDB returns; if seeding throws, the old version stays and
                // the next init tries again.
                kv.putString("version", "3")
            }
        }

        fun initDB() {
            val ins = AppContextHolder.getContext().getAssets().open("pb_iw_data")
            // use closes the asset stream once parsing ends, even if parseFrom throws.
            val data = ins.use { PbData.IdiomWordCollection.parseFrom(it) }
            val words = ArrayList<IdiomWord>()
            data.wordsList.forEach { word ->
                // 检查数据库中是否有 manually_modified 状态
                val existingWord = AppDatabase.getDatabase().idiomWordDao().findByWord(word.word)

                // 如果是手动修改过的词条，跳过更新
                if ("modified" == existingWord?.type) {
                    // Skips only this entry; the loop goes on with the next one.
                    return@forEach
                }

                // 只有非手动修改的词条才从 PB 文件加载
                val newWord = IdiomWord()
                newWord.word = word.word
                // Every field except word is encrypted with a null second argument, so only word
                // stays plain for findByWord and the other lookups by word.
                newWord.example = RaccoonComm.aesEncrypt(word.example, null)
                newWord.pinyin = RaccoonComm.aesEncrypt(word.pinyin, null)
                newWord.explanation = RaccoonComm.aesEncrypt(word.explanation, null)
                newWord.derivation = RaccoonComm.aesEncrypt(word.derivation, null)
                newWord.opposite = RaccoonComm.aesEncrypt(word.opposite, null)
                newWord.similar = RaccoonComm.aesEncrypt(word.similar, null)
                newWord.wordsex = RaccoonComm.aesEncrypt(word.wordsex, null)
                words.add(newWord)
            }
            // One batch write after the loop; if every entry was skipped, an empty list is passed.
            AppDatabase.getDatabase().idiomWordDao().insertAll(words)
        }
    }
}
