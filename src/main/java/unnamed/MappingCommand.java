/*
 * Marks a method with the command strings it handles; RUNTIME retention keeps the mark readable by
 * reflection while the app runs.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指令处理方法，MappingManager.scanMapping 扫描并按指令注册
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MappingCommand {
    /**
     * An array, so one method can carry several command strings.
     */
    String[] value();
}
