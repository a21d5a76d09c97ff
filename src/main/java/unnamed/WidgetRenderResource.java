/*
 * Bundles what one widget render needs and derives three results from it lazily: getStoredData
 * picks and caches a style store by render type, getRenderFile picks a design or normal directory
 * for key, and getWidgetSize computes a pixel size from the widget info or, for a real instance,
 * from the system's widget options, rotation and screen area. Cached results sit in plain mutable
 * fields without synchronization.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.BaseBundle;
import android.view.Surface;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetRenderType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 封装单次渲染所需的上下文、小部件信息、尺寸与样式数据。
 */
public final class WidgetRenderResource {

    // --- 核心渲染环境对象 ---

    /**
     * Android 上下文引用。
     */
    public final Context context;

    /**
     * 目标小部件的信息对象。
     */
    public final WidgetInfo widgetInfo;

    /**
     * 渲染操作的类型标记。
     */
    public final WidgetRenderType renderType;

    // --- 数据存储与标识符 ---

    /**
     * 唯一键值标识符。
     * 用于获取对应的样式数据与渲染文件目录。
     */
    public final String key;

    /**
     * 系统分配的小部件实例 ID，-1 表示没有对应实例。
     */
    public final int widgetId;

    /**
     * 配置数据容器。
     */
    public final JsonStore config;

    /**
     * 参数映射表，设计模式下作为样式数据使用。
     */
    public final Map<String, String> params;

    // --- 默认常量实例 ---

    public static Long maxBitmapMemory;

    /**
     * 类级别默认资源实例。
     */
    public static final WidgetRenderResource DEFAULT = new WidgetRenderResource(
            WidgetRenderType.FAVORITE,
            AppContextHolder.getContext(),
            AppWidgetCenter.get().getWidgetInfoByWidgetId(-1),
            ConfigProvider.newSerialId(),
            -1,
            new JsonStore(),
            new HashMap<>()
    );

    /**
     * 构造函数，{@code params} 使用空 Map。
     */
    public WidgetRenderResource(WidgetRenderType type,
                               Context context,
                               WidgetInfo info,
                               String key,
                               int id,
                               JsonStore config) {
        // Delegates with a new empty map, so in DESIGN mode getStoredData builds its store from no
        // parameters.
        this(type, context, info, key, id, config, new HashMap<>());
    }

    /**
     * 全量字段构造函数。
     *
     * @param renderType 渲染类型标识
     * @param context    操作上下文
     * @param widgetInfo 小部件信息
     * @param key        数据索引键
     * @param widgetId   系统ID
     * @param config     配置容器
     * @param params     参数映射集合
     */
    public WidgetRenderResource(WidgetRenderType renderType,
                               Context context,
                               WidgetInfo widgetInfo,
                               String key,
                               int widgetId,
                               JsonStore config,
                               Map<String, String> params) {
        // References are kept as given, not copied, so later changes to the caller's params map or
        // config show through.
        this.renderType = renderType;
        this.context = context;
        this.widgetInfo = widgetInfo;
        this.key = key;
        this.widgetId = widgetId;
        this.config = config;
        this.params = params;
    }

    // --- 状态标志位与临时缓存 ---

    public Point widgetSize = null;

    /**
     * Null until getStoredData first runs; afterwards it holds the store that call chose.
     */
    public StyleStore cachedData = null;

    public boolean dirty = false;

    public int retryCount = 0;

    public int lastWidth = 0;

    // --- 核心方法实现 ---

    /**
     * 获取关联的样式数据。
     * <p>
     * 根据渲染类型选择：
     * 1. 设计模式下使用 params 构建内存数据。
     * 2. 列表项渲染使用空数据。
     * 3. 其他情况从全局数据仓库读取。
     * 结果会被缓存。
     * </p>
     *
     * @return 当前上下文关联的样式数据。
     */
    public StyleStore getStoredData() {
        // Render type and key are final, so the store chosen on the first call stays right for
        // every later call.
        if (cachedData == null) {
            if (renderType == WidgetRenderType.DESIGN) {
                cachedData = new InMemoryStyleStore(params);
            } else if (renderType == WidgetRenderType.ITEM) {
                // ITEM renders ignore params and always start from an empty map.
                cachedData = new InMemoryStyleStore(new HashMap<>());
            } else {
                // Any other type, such as FAVORITE used by DEFAULT, reads the global data store's
                // entry for key.
                cachedData = AppWidgetCenter.get().getDataStore().getStyleStore(key);
            }
        }
        return cachedData;
    }

    /**
     * 计算当前上下文下的渲染文件路径。
     * <p>根据渲染类型决定使用设计目录还是常规目录。</p>
     *
     * @return 目标文件句柄。
     */
    public File getRenderFile() {
        if (renderType == WidgetRenderType.DESIGN) {
            return DeviceUtils.getWidgetDesignDir(key);
        } else {
            return DeviceUtils.getWidgetDir(key);
        }
    }

    /**
     * 获取小部件的像素尺寸。
     * <p>采用懒加载策略计算并缓存尺寸。有实例 ID 时根据方向从系统选项读取尺寸并换算为像素，超出屏幕面积时按比例缩小。</p>
     *
     * @return 表示宽高的 Point 对象。
     */
    public Point getWidgetSize() {
        if (widgetSize == null) {
            // Allocated before the size is worked out; if a later step throws, the field keeps 0,0
            // and later calls return that without retrying.
            widgetSize = new Point();

            if (widgetId == -1) {
                // 无实例 ID：按小部件信息计算
                Point size = com.jalnezo.comm.widget.sdk.utils.WidgetUtils.getWidgetSize(widgetInfo, context);
                // Coordinates are copied, so the cache doesn't share the helper's Point.
                widgetSize.set(size.x, size.y);
            } else {
                // 结合屏幕方向与系统提供的尺寸选项

                int resultType = AppWidgetCenter.get().widgetOrientation();
                int rotation = RotationManager.rotation;
                boolean isPort = rotation == Surface.ROTATION_0
                        || rotation == Surface.ROTATION_180;

                // 确定使用最小宽度/最大高度，还是最大宽度/最小高度
                boolean useMin;
                // resultType 1 and any unlisted value use min width with max height, 2 uses max
                // width with min height, and 0 follows the rotation, taking min width and max
                // height only when rotation is 0 or 180.
                if (resultType == 1) {
                    useMin = true;
                } else if (resultType == 2) {
                    useMin = false;
                } else if (resultType == 0) {
                    useMin = isPort;
                } else {
                    useMin = true;
                }

                // 将选项值转换为 PX 单位
                BaseBundle options = AppWidgetManager.getInstance(AppContextHolder.getContext())
                        .getAppWidgetOptions(widgetId);

                int widthDp, heightDp;
                if (useMin) {
                    // Bundle.getInt yields 0 for a missing option, which the zero check at the end
                    // catches.
                    widthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                    heightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
                } else {
                    widthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
                    heightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
                }

                float density = Resources.getSystem().getDisplayMetrics().density;
                // Adding 0.5 before truncating rounds to the nearest pixel: 110 dp at density 2.75
                // is 302.5, plus 0.5 gives 303.
                Point pxSize = new Point((int) (0.5f + widthDp * density), (int) (0.5f + heightDp * density));

                widgetSize.set(pxSize.x, pxSize.y);

                // 面积超过屏幕时缩小到屏幕面积的 80%，保持宽高比
                float screenWidthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
                float screenHeightPx = Resources.getSystem().getDisplayMetrics().heightPixels;
                int sourceAreaSize = widgetSize.x * widgetSize.y;
                int screenAreaSize = (int) (screenWidthPx * screenHeightPx);

                // Example: on a 1080 by 2400 screen (2,592,000 px) a 1600 by 2000 widget
                // (3,200,000 px) is too large; the target is 2,073,600, the ratio 0.8, height
                // becomes sqrt(2,073,600 / 0.8) = 1609 and width 1287, keeping the shape.
                if (screenAreaSize < sourceAreaSize) {
                    float targetAreaSize = screenAreaSize * 0.8f;
                    float ratio = (float) widgetSize.x / (float) widgetSize.y;
                    // Height is solved first and width derived from the truncated height, so the
                    // final area lands just under the target.
                    widgetSize.y = (int) Math.sqrt(targetAreaSize / ratio);
                    widgetSize.x = (int) (widgetSize.y * ratio);

                    Logger.log("WidgetRenderResource", "widget size error, so reset. info:sourceAreaSize:" + sourceAreaSize + " - tarAreaSize:" + targetAreaSize + " - whRatio:" + ratio + " - mWidgetSize:" + widgetSize);
                }

                // 尺寸为 0 时按小部件信息计算
                if (widgetSize.x == 0 || widgetSize.y == 0) {
                     // Same fallback as the no-instance case when either dimension ends up zero.
                     Point s = com.jalnezo.comm.widget.sdk.utils.WidgetUtils.getWidgetSize(widgetInfo, context);
                     widgetSize.set(s.x, s.y);
                }
            }
        }
        // Returns the cached Point itself; a caller that changes it changes the cached size.
        return widgetSize;
    }

    /**
     * 显式设置尺寸信息。
     *
     * @param w 宽 (px)
     * @param h 高 (px)
     */
    public void setWidgetSize(int w, int h) {
        // Creating the Point here means a later getWidgetSize returns these values without
        // computing anything; an existing Point is updated in place, so callers already holding it
        // see the change.
        if (widgetSize == null) {
            widgetSize = new Point();
        }
        widgetSize.x = w;
        widgetSize.y = h;
    }
}
