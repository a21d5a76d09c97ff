package unnamed;

import java.util.UUID;

/**
 * New unique ids and file names.
 */
public final class ConfigProvider {

    /**
     * A new random id, 32 hex digits.
     */
    public static String newSerialId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A new unique name for a picked picture.
     */
    public static String newFileName() {
        return newSerialId() + ".jpg";
    }
}
