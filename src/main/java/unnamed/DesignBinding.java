/*
 * Marks a widget class with the design fragment class it opens. It is kept at runtime and allowed
 * on types only, and value() accepts subclasses of DefaultDesignFragment only.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 小部件对应的设计页面，AppWidgetCenter 和 SDKWidget 通过反射读取
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DesignBinding {
    Class<? extends DefaultDesignFragment> value();
}
