/*
 * Runtime-retained annotation for method or constructor parameters that carries one boolean flag,
 * false unless set, readable through reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在参数上，encoded 表示参数值是否已经编码
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Encoded {
    boolean encoded() default false;
}
