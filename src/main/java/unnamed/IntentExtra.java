/*
 * Kept at runtime so it can be read by reflection, and it may be placed only on method parameters.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指令处理方法的参数由 MappingManager 以Intent 的 extra（键 value，缺省 defVal）填入
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface IntentExtra {
    String value();

    String defVal() default "";
}
