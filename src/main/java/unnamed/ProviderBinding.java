/*
 * Kept at runtime and allowed only on type declarations, so the paired class can be read by
 * reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Provider 与小部件互相绑定：provider 上写小部件类，小部件上写 provider 类
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderBinding {
    Class<?> value();
}
