/*
 * Annotation that describes a widget class: its id, display texts, tags, resize and preview
 * options, and requirements. RUNTIME retention keeps it readable by reflection, and the TYPE
 * target limits it to type declarations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface  WidgetMeta {
    /**
     * widget 支持的最小 SDK 版本
     */
    int miniSdkSupportApi() default 0;

    /**
     * 小部件名称
     */
    String widgetName() default "";

    /**
     * 小部件描述
     */
    String widgetDescription() default "";

    /**
     * 小部件标签
     */
    String[] tags() default {};

    /**
     * The only element without a default, so every use of the annotation must supply widgetId.
     */
    int widgetId();

    /**
     * 是否启用
     */
    boolean enable() default true;

    /**
     * 是否支持横向伸缩
     */
    boolean canHorResize() default true;

    /**
     * 是否支持纵向伸缩
     */
    boolean canVerResize() default true;

    /**
     * 预览图的宽度
     */
    int previewWidth() default 1;

    /**
     * 预览图的高度
     */
    int previewHeight() default 1;

    /**
     * 预览图是否展示动画
     */
    boolean previewAnimated() default false;

    /**
     * 展示的 widget view 创建的 api
     */
    int previewViewApi() default 0;

    /**
     * 是否为 VIP 小部件
     */
    boolean needVip() default false;

    /**
     * 搜索用的编号
     */
    int searchId() default 0;

    /**
     * 需要的宽度（格）
     */
    int needWidth() default 0;

    /**
     * 需要的高度（格）
     */
    int needHeight() default 0;
}
