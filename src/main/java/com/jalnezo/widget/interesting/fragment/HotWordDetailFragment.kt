/*
 * Shows one idiom word's stored record, decrypting its text fields and colouring the word-type
 * badge. The word arrives as the word extra, and onInit rejects an empty one before wiring the
 * buttons. loadWordData then looks the record up through HowIdiomWordHelper and updateUI draws it,
 * and onResume repeats that lookup. Delete refuses words bundled in the pb_iw_data asset, hide
 * flips the isShow flag, refresh swaps in a random word, and edit opens HotWordEditFragment.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.proto.PbData
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordDetailBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.AppInitializer
import unnamed.BaseWidgetBindingFragment
import unnamed.IdiomWord
import unnamed.ButtonClickAction
import unnamed.PurchaseDialogHandler
import unnamed.AppContextHolder

/**
 * 热词详情 Fragment
 * 用于显示热词的详细信息，并提供隐藏/显示、刷新、编辑等操作功能
 */
class HotWordDetailFragment : BaseWidgetBindingFragment<AppwidgetInterestingFragmentHotWordDetailBinding>() {

    /**
     * This is the key for every lookup, delete and edit. onInit makes sure it is non-empty before
     * any button handler exists.
     */
    private var currentWord: String? = null
    /**
     * Holds the record last loaded for currentWord. While it is null, updateUI and the hide toggle
     * do nothing.
     */
    private var wordEntity: IdiomWord? = null

    /**
     * 数据初始化
     * 获取传入的词汇参数，加载词汇详情并设置点击事件监听器
     */
    override fun onInit() {
        AppInitializer.setup(requireContext(), true)
        // Reads the word extra, which is the same key openEditor passes on.
        currentWord = getExtras().getTyped(null, String::class.java, "word") as String?
        if (currentWord.isNullOrEmpty()) { // 如果传入的词汇为空，则关闭当前页面
            requireActivity().finishAndRemoveTask()
            // Returning here skips setupViews and loadWordData, so no listener is attached.
            return
        }
        setupViews()
        loadWordData()
    }

    /**
     * 初始化视图和事件
     * 设置各项按钮的点击事件监听器
     */
    private fun setupViews() {
        vb.backImg.setOnClickListener { view -> onBackClick(view) } // 返回按钮：关闭详情页面
        vb.editImg.setOnClickListener { view -> openEditor(view) } // 编辑按钮：打开编辑界面
        vb.deleteImg.setOnClickListener { view -> deleteWord(view) } // 删除按钮：删除当前词汇
        vb.hideImg.setOnClickListener { view -> toggleHideStatus(view) } // 隐藏/显示按钮：切换词汇的显示状态
        vb.refreshImg.setOnClickListener { view -> showRandomWord(view) } // 刷新按钮：随机显示另一个词汇
    }

    /**
     * 返回按钮点击事件
     * 关闭当前详情页面
     */
    private fun onBackClick(view: View) {
        requireActivity().finishAndRemoveTask()
    }

    /**
     * 删除词汇按钮点击事件
     * 删除当前词汇，但不允许删除内置词汇
     */
    private fun deleteWord(view: View) {
        // 内置词汇不可删除
        val pb = AppContextHolder.getContext().assets.open("pb_iw_data").use { PbData.IdiomWordCollection.parseFrom(it) }
        // Built-in words are the ones in the pb_iw_data asset collection, matched by exact string.
        val exist = pb.wordsList.firstOrNull { it.word == currentWord }
        if (exist != null) {
            ToastUtils.show("内置词汇无法删除")
            return
        }
        // 删除当前词汇
        HowIdiomWordHelper.delete(currentWord!!)
        // The currentWord!! above relies on onInit having closed the page when the word was null
        // or empty.
        ToastUtils.show("该「${currentWord}」词汇，已删除")
        requireActivity().finishAndRemoveTask()
    }

    /**
     * 打开编辑界面按钮点击事件
     * 导航到词汇编辑界面，允许用户编辑当前词汇
     */
    private fun openEditor(view: View) {
        // The word goes under the word key, which onInit reads, together with this widget's
        // systemWidgetId and widgetSerialId.
        val intent = CyIntent()
        intent.from = "ui"  // 启动编辑页面的intent，来源于界面
        intent.systemWidgetId = systemWidgetId  // 当前小组件唯一标识
        intent.widgetSerialId = widgetSerialId  // 当前小组件的序列号
        intent.putExtra("word", currentWord)  // 将当前词汇传递给编辑界面
        SDKFunctionActivity.launchFragment(
            requireContext(), intent,
            HotWordEditFragment::class.java  // 使用HotWordEditFragment编辑词汇
        )
    }

    /**
     * 隐藏/显示按钮点击事件
     * 切换词汇的显示状态（隐藏或显示）
     */
    private fun toggleHideStatus(view: View) {
        // Checked before the entity, so a denied tap changes nothing.
        if (!ButtonClickAction.isAllowed(context)) { // 如果没有权限则不执行任何操作
            return
        }
        val entity = wordEntity ?: return // 如果当前词汇实体为空，则不进行处理
        // Only 0 becomes 1. A value of 1, or any other value, becomes 0.
        val newStatus = if (entity.isShow == 0) 1 else 0 // 切换词汇显示状态（0-显示，1-隐藏）
        HowIdiomWordHelper.updateWordShowStatus(entity.word!!, newStatus) // 更新词汇显示状态
        // Updating the local copy lets updateUI switch the icon without reloading.
        entity.isShow = newStatus  // 更新当前词汇实体的显示状态
        if (newStatus == 1) { // 如果隐藏，则显示提示
            ToastUtils.show("小组件不再显示「${entity.word}」该词汇")
        }
        updateUI()
    }

    /**
     * 刷新按钮点击事件
     * 随机加载一个新的词汇并更新当前词汇数据
     */
    private fun showRandomWord(view: View) {
        val randomWord = HowIdiomWordHelper.getRandomWord()
        if (randomWord != null) {
            // 更新当前词汇并重新加载数据
            currentWord = randomWord.word
            // loadWordData then replaces this with the findByWord result. If that result is null,
            // the screen keeps its old content.
            wordEntity = randomWord
            loadWordData()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after onInit's own load as well, fetching the record again each time the page
        // comes back to the front.
        loadWordData()
    }

    /**
     * 解密文本内容
     * @param encryptedText 加密的文本
     * @return 解密后的文本，若解密失败则返回空字符串
     */
    private fun decryptText(encryptedText: String?): String {
        if (encryptedText.isNullOrEmpty()) return ""
        return try {
            // Any exception or null result also gives an empty string, so every text view gets
            // some text.
            RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 加载词汇数据
     * 查找并加载当前词汇的详细数据
     */
    private fun loadWordData() {
        currentWord?.let { word ->
            wordEntity = HowIdiomWordHelper.findByWord(word)
            updateUI()
        }
    }

    /**
     * 更新用户界面
     * 根据当前词汇实体的数据更新界面显示
     */
    private fun updateUI() {
        val entity = wordEntity ?: return
        // The word itself is shown as stored, while the five fields below go through decryptText.
        vb.wordTv.text = entity.word

        val pinyin = decryptText(entity.pinyin)
        val explanation = decryptText(entity.explanation)
        val derivation = decryptText(entity.derivation)
        val example = decryptText(entity.example)
        val wordSex = decryptText(entity.wordsex)

        // An empty or failed pinyin shows as "[  ]".
        vb.pinyinTv.text = "[ $pinyin ]"
        vb.explanation.text = explanation
        vb.derivationTv.text = derivation
        vb.exampleTv.text = example
        vb.wordSexTv.text = wordSex

        // 设置显示次数文本
        val showNumTxt = entity.showNum.takeIf { it > 1 }
            ?.let { PurchaseDialogHandler.wrapInt(it, "出现", "次") } ?: "首次出现"
        // Counts of 1 or less show "首次出现". For example, a count of 5 is passed to
        // PurchaseDialogHandler.wrapInt with "出现" and "次".
        vb.showNumTv.text = showNumTxt

        // 根据词的性质设置背景色和文字色
        val context = requireContext()
        // Uses the decrypted word type. 中性 and any unmatched value, including an empty string from
        // a failed decrypt, share the grey pair.
        val (bgColor, textColor) = when (wordSex) {
            "贬义" -> context.getColor(R.color.red_200) to context.getColor(R.color.red_800)
            "褒义" -> context.getColor(R.color.green_200) to context.getColor(R.color.green_800)
            "中性" -> context.getColor(R.color.grey_200) to context.getColor(R.color.grey_800)
            else -> context.getColor(R.color.grey_200) to context.getColor(R.color.grey_800)
        }

        // 词汇被修改过时显示词汇类型标记
        val showCustomIcon = "modified" == entity.type
        // The badge appears only when type is exactly "modified".
        vb.wordTypeLayout.visibility = if (showCustomIcon) View.VISIBLE else View.GONE
        // 设置词的性质背景颜色和文字颜色
        vb.wordSexBgImg.setColorFilter(bgColor)
        vb.wordSexTv.setTextColor(textColor)

        // 更新按钮图标
        if (entity.isShow == 1) {  // 如果词汇已隐藏，显示"显示"图标
            // Only isShow 1 counts as hidden. Every other value shows the hide icon.
            vb.hideImg.setImageResource(R.drawable.vector_visibility_24px)
        } else {  // 如果词汇已显示，显示"隐藏"图标
            vb.hideImg.setImageResource(R.drawable.vector_visibility_off_24px)
        }
    }
}
