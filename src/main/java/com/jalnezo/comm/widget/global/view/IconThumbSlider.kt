/*
 * Wraps a Material Slider between minus and plus buttons in a horizontal layout inflated from XML,
 * and forwards the slider's range and value accessors. Each button press moves the value by
 * stepSize, clamped to the slider's range. The single onValueSettled callback fires when a drag
 * ends, or after each step; with stepDebounceMs above zero it is delayed through a posted Runnable
 * that each new press reschedules. Continuous change listeners are attached straight to the inner
 * slider, and the pending settle task is removed when the view is detached.
 */
package com.jalnezo.comm.widget.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.chenying.huawei.dialogwidget.R
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * ⊖ ======= s ======= ⊕
 *
 * 封装 Slider
 * */
class IconThumbSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val innerSlider: Slider
    private val minusView: ImageView
    private val plusView: ImageView

    /** 点击减/加号的步进，默认 1，可从 XML 或 [setStepSize] 修改 */
    var stepSize: Float = DEFAULT_STEP_SIZE
        set(value) {
            // A zero or negative step, such as 0 or -2, falls back to 1. This value drives only
            // the buttons; the slider's own step is set once in init.
            field = if (value > 0f) value else DEFAULT_STEP_SIZE
        }

    /**
     * Each call wraps the listener and adds one more to the slider, and a null listener is
     * ignored.
     */
    fun addOnValueChangeListener(listener: OnChangeListener?) {
        if (listener == null) return
        innerSlider.addOnChangeListener { slider, value, fromUser ->
            listener.onChange(slider, value, fromUser)
        }
    }

    fun addOnChangeListener(listener: ((Slider, Float, Boolean) -> Unit)?) {
        if (listener == null) return
        innerSlider.addOnChangeListener { slider, value, fromUser ->
            listener.invoke(slider, value, fromUser)
        }
    }
    /**
     * This is a single slot shared with setOnValueSettledListener and setOnValueSettled, so
     * whichever runs last replaces the others.
     */
    var onValueSettled: ((Float) -> Unit)? = null

    fun setOnValueSettledListener(listener: OnValueSettledListener?) {
        // The Java-style interface is adapted into the lambda slot, and null clears it.
        onValueSettled = listener?.let { l -> { value: Float -> l.onValueSettled(value) } }
    }

    /**
     * 快速按动加减时，仅在停止按动多少毫秒后才触发 [onValueSettled]；0 表示每次改动都立即触发。
     * */
    var stepDebounceMs: Long = 0L

    // 延迟后通知 listener 的任务；新一次按动会取消上一次，只有停住后才生效
    private var settleValue = 0f
    /**
     * settleValue is read when the task runs, so it reports the last stepped value rather than the
     * value from the press that posted it.
     */
    private val settleRunnable = Runnable {
        onValueSettled?.invoke(settleValue)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A pending debounced notification is dropped once the view leaves the window.
        removeCallbacks(settleRunnable)
    }

    /**
     * 按给定增量调整数值并通知监听器（点击左右按钮时调用；设置了防抖时延迟通知）
     * */
    private fun step(delta: Float) {
        // Example with range 0..10 and step 1: from 9.5, a press gives 10.5, which is clamped to
        // 10; a further press yields 10 again and returns without any notification.
        val newValue = (innerSlider.value + delta).coerceIn(innerSlider.valueFrom, innerSlider.valueTo)
        if (newValue == innerSlider.value) return

        innerSlider.value = newValue
        if (stepDebounceMs > 0L) {
            settleValue = newValue
            removeCallbacks(settleRunnable)
            // With a 300ms debounce, three presses 100ms apart each repost the task, so one
            // callback arrives 300ms after the last press with the final value.
            postDelayed(settleRunnable, stepDebounceMs)
        } else {
            onValueSettled?.invoke(newValue)
        }
    }

    /**
     * 拖动/按动结束回调；连续按动会防抖，停住后才通知
     * */
    fun interface OnValueSettledListener {
        /** @param value 最终结算后的值 */
        fun onValueSettled(value: Float)
    }

    fun interface OnChangeListener {
        fun onChange(slider: Slider, value: Float, fromUser: Boolean)
    }

    fun setMax(max: Int) {
        // The other bound is read back through getMin, which rounds, so a valueFrom of 0.4 becomes
        // 0 after setMax.
        applyRange(getMin().toFloat(), max.toFloat())
    }

    fun setMin(min: Int) {
        applyRange(min.toFloat(), getMax().toFloat())
    }

    private fun applyRange(from: Float, to: Float) {
        // Swapped arguments are reordered, so applyRange(10, 0) sets the range 0..10.
        val minValue = minOf(from, to)
        val maxValue = maxOf(from, to)
        // 先放大 to，再改 from，避免 valueFrom > valueTo 时 setter 抛异常
        innerSlider.valueTo = maxOf(maxValue, innerSlider.valueFrom)
        innerSlider.valueFrom = minValue
        innerSlider.valueTo = maxValue
        // 当前值可能也超出新范围，收敛到有效范围内
        innerSlider.value = innerSlider.value.coerceIn(minValue, maxValue)
    }

    // -----------------------------------------------------------------------------------
    // 转发 app:view : to innerSlider
    // -----------------------------------------------------------------------------------
    fun setProgress(value: Int) {
        // Unlike setValue, the value is clamped into the current range before it is assigned.
        innerSlider.value = value.toFloat().coerceIn(innerSlider.valueFrom, innerSlider.valueTo)
    }

    /**
     * The value is rounded, so 2.5 reads as 3 under Kotlin's roundToInt.
     */
    fun getProgress() = innerSlider.value.roundToInt()

    fun setValue(value: Float) {
        innerSlider.value = value
    }

    fun getValue(): Float = innerSlider.value

    fun getMax(): Int = innerSlider.valueTo.roundToInt()

    fun getMin(): Int = innerSlider.valueFrom.roundToInt()

    fun setValueFrom(valueFrom: Float) {
        innerSlider.valueFrom = valueFrom
    }

    fun getValueFrom(): Float = innerSlider.valueFrom

    fun setValueTo(valueTo: Float) {
        innerSlider.valueTo = valueTo
    }

    fun getValueTo(): Float = innerSlider.valueTo

    fun setStepButtonsVisible(visible: Boolean) {
        val visibility = if (visible) VISIBLE else GONE
        minusView.visibility = visibility
        plusView.visibility = visibility
    }

    /**
     * Only the minus button is checked; the two buttons are always toggled together here.
     */
    fun getStepButtonsVisible() = minusView.visibility == VISIBLE

    fun getInnerSlider(): Slider = innerSlider

    // Kotlin 调用方以属性形式读写上面的 get/set
    var progress: Int
        /**
         * The JvmName annotations keep these accessors from clashing with the explicit
         * getProgress/setProgress, getMax/setMax and getMin/setMin methods of the same JVM
         * signatures.
         */
        @JvmName("progressGet") get() = getProgress()
        @JvmName("progressSet") set(value) = setProgress(value)
    var max: Int
        @JvmName("maxGet") get() = getMax()
        @JvmName("maxSet") set(value) = setMax(value)
    var min: Int
        @JvmName("minGet") get() = getMin()
        @JvmName("minSet") set(value) = setMin(value)

    /**
     * Without this rename the method would collide with the generated setter of the onValueSettled
     * property.
     */
    @JvmName("callSetOnValueSettled")
    fun setOnValueSettled(listener: ((Float) -> Unit)?) {
        onValueSettled = listener
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // With attachToRoot true the three children are added to this layout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_icon_thumb_slider, this, true)
        minusView = findViewById(R.id.icon_thumb_slider_minus)
        plusView = findViewById(R.id.icon_thumb_slider_plus)
        innerSlider = findViewById(R.id.icon_thumb_slider_inner)

        // read from xml
        context.obtainStyledAttributes(attrs, R.styleable.IconThumbSlider).apply {
            innerSlider.setCustomThumbDrawable(
                getResourceId(6, R.drawable.ic_thumb)
            )

            val valueFrom = getFloat(4, innerSlider.valueFrom)
            val valueTo = getFloat(5, innerSlider.valueTo)

            // The range is left alone when the XML matches the slider's existing bounds.
            if (valueFrom != innerSlider.valueFrom || valueTo != innerSlider.valueTo) {
                innerSlider.valueFrom = valueFrom
                innerSlider.valueTo = valueTo
            }

            stepSize = getFloat(2, DEFAULT_STEP_SIZE)
            // The XML step also becomes the slider's own snapping step.
            innerSlider.stepSize = stepSize
            // Without an XML value, the slider starts at valueFrom.
            val value = getFloat(3, valueFrom)
            // 确保 value 在 valueFrom 和 valueTo 之间
            innerSlider.value = value.coerceIn(valueFrom, valueTo)

            setStepButtonsVisible(getBoolean(0, true))
            stepDebounceMs = getInt(1, 0).toLong()

            // The TypedArray must be recycled after reading and is not used afterwards.
            recycle()
        }

        minusView.setOnClickListener { step(-stepSize) }
        plusView.setOnClickListener { step(stepSize) }

        innerSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit

            override fun onStopTrackingTouch(slider: Slider) {
                // Ending a drag cancels any pending debounced step notification and reports the
                // dragged value at once.
                this@IconThumbSlider.removeCallbacks(settleRunnable)
                onValueSettled?.invoke(slider.value)
            }
        })
    }

    companion object {
        /** 默认按钮步进量 */
        private const val DEFAULT_STEP_SIZE = 1f

    }
}
