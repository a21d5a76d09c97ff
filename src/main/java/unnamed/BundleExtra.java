/*
 * Marks a command-handler parameter that is filled from a Bundle; runtime retention lets
 * reflection find it while the handler is being called.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指令处理方法的参数由 MappingManager 以Bundle 的值（键 value，缺省 defVal）填入
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BundleExtra {
    String value();

    String defVal() default "";
}
