package unnamed

/**
 * 设备屏幕方向（Surface.ROTATION_*）。WidgetRuntime 启动时向原生层注册监听，方向变化时写入
 * [rotation] 并通知 [callbacks]；计算小部件尺寸时读取。
 */
object RotationManager {
    /** 是否在监听方向变化，WidgetRuntime 停止时置为 false，此后的变化不再记录 */
    @JvmField
    var watching = false

    /** 原生监听是否已注册 */
    @JvmField
    var initialized = false

    @JvmField
    var rotation = 0

    @JvmField
    val callbacks = ArrayList<RotationCallback>()
}
