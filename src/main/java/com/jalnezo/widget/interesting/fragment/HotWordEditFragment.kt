/*
 * Provides a form that either adds a new IdiomWord or edits an existing one, picked by whether a
 * non-empty "word" extra is present. onInit sets currentMode first, then fills the titles and, in
 * EDIT mode, loads the stored entity through HowIdiomWordHelper.findByWord and shows its fields
 * after aesDecrypt. The save button checks the trimmed input and, when adding, rejects a word that
 * already exists. It then builds a fresh IdiomWord, stores every field except word through
 * RaccoonComm.aesEncrypt, shows a toast and finishes the task. currentMode and originalEntity are
 * shared state that the save path reads, so both must be set before any click.
 */
package com.jalnezo.widget.interesting.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordEditBinding
import com.dalsatec.core.utils.ToastUtils

import unnamed.BaseWidgetBindingFragment
import unnamed.IdiomWord
import unnamed.Logger

class HotWordEditFragment : BaseWidgetBindingFragment<AppwidgetInterestingFragmentHotWordEditBinding>() {

    /**
     * A null or empty editingWord means ADD mode; originalEntity stays null in ADD mode and also
     * when the lookup finds no entry.
     */
    private var editingWord: String? = null
    private var originalEntity: IdiomWord? = null
    private var currentMode: Mode = Mode.ADD

    enum class Mode {
        ADD, EDIT
    }

    /**
     * The order matters: setupViews branches on the currentMode set by determineMode, and in EDIT
     * mode it fills originalEntity before the save listener can read it.
     */
    override fun onInit() {
        determineMode()
        setupViews()
        setupClickListeners()
    }

    private fun determineMode() {
        // The extra defaults to null when it is absent; an empty string counts the same as absent
        // and yields ADD.
        editingWord = getExtras().getTyped(null, String::class.java, "word")
        currentMode = if (editingWord.isNullOrEmpty()) {
            Mode.ADD
        } else {
            Mode.EDIT
        }
    }

    private fun setupViews() {
        when (currentMode) {
            Mode.ADD -> {
                vb.titleTextView.text = "添加词语"
                vb.addButton.text = "添加"
                vb.wordEditText.isEnabled = true
            }

            Mode.EDIT -> {
                vb.titleTextView.text = "编辑词语"
                vb.addButton.text = "保存"
                vb.wordEditText.isEnabled = false // 编辑模式下词语不可修改
                loadExistingData()
            }
        }
    }

    private fun setupClickListeners() {
        // 返回按钮
        vb.backButton.setOnClickListener { requireActivity().finishAndRemoveTask() }
        // 添加/保存按钮
        vb.addButton.setOnClickListener {
            // A false result means a validation or save toast was already shown, so the screen
            // stays open for correction.
            if (validateAndSaveInput()) {
                val message = if (currentMode == Mode.ADD) "词汇添加成功" else "词汇编辑成功"
                ToastUtils.show(message)
                requireActivity().finishAndRemoveTask()
            }
        }
        // 父布局点击 - 点击空白处隐藏键盘
        vb.parentLayout.setOnClickListener { hideKeyboard() }
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = requireActivity().currentFocus
        // With no focused view or no window token, nothing is hidden.
        view?.let {
            val token = it.windowToken
            token?.let { imm.hideSoftInputFromWindow(it, 0) }
        }
    }

    private fun loadExistingData() {
        editingWord?.let { word ->
            originalEntity = HowIdiomWordHelper.findByWord(word)
            // When no stored entry matches, the fields stay blank and originalEntity stays null.
            originalEntity?.let { entity ->
                vb.wordEditText.setText(entity.word)
                vb.pinyinEditText.setText(decryptText(entity.pinyin))
                vb.explanationEditText.setText(decryptText(entity.explanation))
                vb.derivationEditText.setText(decryptText(entity.derivation))
                vb.exampleEditText.setText(decryptText(entity.example))
                // The label is decrypted first; an empty or unknown result selects goodBtn through
                // the else branch below.
                setWordSexSelection(decryptText(entity.wordsex))
            }
        }
    }

    /**
     * The fallback to goodBtn matches the default label in getSelectedWordSex, so a reopened entry
     * shows the same choice it was saved with.
     */
    private fun setWordSexSelection(wordSex: String) {
        when (wordSex) {
            "褒义" -> vb.goodBtn.isChecked = true
            "贬义" -> vb.badBtn.isChecked = true
            "中性" -> vb.neutralBtn.isChecked = true
            else -> vb.goodBtn.isChecked = true
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, focusing the field at fault:
     * required word, pinyin and explanation, then length caps, then duplicates. For example, a
     * 21-character word passes the empty check but fails the 20-character cap; derivation and
     * example are optional and have no cap.
     */
    private fun validateAndSaveInput(): Boolean {
        val word = vb.wordEditText.text.toString().trim()
        val pinyin = vb.pinyinEditText.text.toString().trim()
        val explanation = vb.explanationEditText.text.toString().trim()
        val derivation = vb.derivationEditText.text.toString().trim()
        val example = vb.exampleEditText.text.toString().trim()
        val wordSex = getSelectedWordSex()

        // 必填项验证
        if (word.isEmpty()) {
            ToastUtils.show("请输入词语")
            vb.wordEditText.requestFocus()
            return false
        }
        if (pinyin.isEmpty()) {
            ToastUtils.show("请输入拼音")
            vb.pinyinEditText.requestFocus()
            return false
        }
        if (explanation.isEmpty()) {
            ToastUtils.show("请输入解析")
            vb.explanationEditText.requestFocus()
            return false
        }

        // 长度限制验证
        if (word.length > 20) {
            ToastUtils.show("词语长度不能超过20个字符")
            vb.wordEditText.requestFocus()
            return false
        }
        if (pinyin.length > 50) {
            ToastUtils.show("拼音长度不能超过50个字符")
            vb.pinyinEditText.requestFocus()
            return false
        }
        if (explanation.length > 500) {
            ToastUtils.show("解析长度不能超过500个字符")
            vb.explanationEditText.requestFocus()
            return false
        }

        // 重复词语验证（仅在添加模式下）
        if (currentMode == Mode.ADD) {
            val existingWord = HowIdiomWordHelper.findByWord(word)
            if (existingWord != null) {
                ToastUtils.show("该词语已存在")
                vb.wordEditText.requestFocus()
                return false
            }
        }

        // 保存到数据库
        try {
            saveWordToDatabase(word, pinyin, explanation, derivation, example, wordSex)
            return true
        } catch (e: Exception) {
            ToastUtils.show("保存失败，请重试")
            Logger.error("HotWordEditFragment", "error", e)
            return false
        }
    }

    /**
     * When checkedChipId matches none of the three chips, the first label is returned, matching
     * the default in setWordSexSelection.
     */
    private fun getSelectedWordSex(): String {
        return when (vb.chipGroupWordSex.checkedChipId) {
            vb.goodBtn.id -> "褒义"
            vb.badBtn.id -> "贬义"
            vb.neutralBtn.id -> "中性"
            else -> "褒义"
        }
    }

    private fun saveWordToDatabase(
        word: String,
        pinyin: String,
        explanation: String,
        derivation: String,
        example: String,
        wordSex: String
    ) {
        // Both branches build a new IdiomWord instead of changing originalEntity, and both mark it
        // "modified".
        when (currentMode) {
            Mode.ADD -> {
                // 添加新词语
                val newEntity = IdiomWord().apply {
                    this.word = word
                    // A null result from aesEncrypt is stored as an empty string.
                    this.pinyin = RaccoonComm.aesEncrypt(pinyin, null) ?: ""
                    this.explanation = RaccoonComm.aesEncrypt(explanation, null) ?: ""
                    // Empty optional fields are stored as "" without calling aesEncrypt, and
                    // decryptText maps "" back to "", so a blank field stays blank when it is
                    // reopened.
                    this.derivation = if (derivation.isEmpty()) "" else RaccoonComm.aesEncrypt(derivation, null) ?: ""
                    this.example = if (example.isEmpty()) "" else RaccoonComm.aesEncrypt(example, null) ?: ""
                    this.wordsex = RaccoonComm.aesEncrypt(wordSex, null) ?: ""
                    this.source = ""
                    this.sourceDetail = ""
                    this.usageCount = 0
                    // A new word starts with isShow 0, which the list adapter shows with the
                    // visibility icon.
                    this.isShow = 0
                    this.type = "modified"
                }
                HowIdiomWordHelper.save(newEntity)
            }

            Mode.EDIT -> {
                // 编辑现有词语
                originalEntity?.let { original ->
                    val updatedEntity = IdiomWord().apply {
                        this.word = original.word // 词语不可修改
                        this.pinyin = RaccoonComm.aesEncrypt(pinyin, null) ?: ""
                        this.explanation = RaccoonComm.aesEncrypt(explanation, null) ?: ""
                        this.derivation = if (derivation.isEmpty()) "" else RaccoonComm.aesEncrypt(derivation, null) ?: ""
                        this.example = if (example.isEmpty()) "" else RaccoonComm.aesEncrypt(example, null) ?: ""
                        this.wordsex = RaccoonComm.aesEncrypt(wordSex, null) ?: ""
                        // These four fields are copied from the original so that editing the text
                        // does not reset its source, count or visibility.
                        this.source = original.source
                        this.sourceDetail = original.sourceDetail
                        this.usageCount = original.usageCount
                        this.isShow = original.isShow
                        this.type = "modified"
                    }
                    HowIdiomWordHelper.save(updatedEntity)
                }
            }
        }
    }

    /**
     * Null or empty input returns "" without calling aesDecrypt; a null result or an exception
     * also gives "", so callers always receive a non-null string.
     */
    private fun decryptText(encryptedText: String?): String {
        if (encryptedText.isNullOrEmpty()) return ""

        return try {
            RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
