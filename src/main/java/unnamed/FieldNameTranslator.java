package unnamed;

import java.lang.reflect.Field;

/**
 * An interface for providing custom logic for translating a field name.
 */
public interface FieldNameTranslator {
    /**
     * Translates a field name.
     *
     * @param field field to be translated.
     * @return translated field name.
     */
    String translateName(Field field);
}
