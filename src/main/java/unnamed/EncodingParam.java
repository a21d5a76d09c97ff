package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies the encoding of an annotated parameter.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncodingParam {
    /**
     * The encoding to use for the parameter, "binary" by default.
     * 
     * @return The encoding as a string
     */
    String encoding() default "binary";
}
