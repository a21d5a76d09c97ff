/*
 * Abstract record base with a transient cached-string field and a fixed, space-joined toString.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Locale;

public abstract class RawRecordBase extends org.minidns.record.u3e6 {
    public transient String cachedString;

    @Override
    public final String toString() {
        return 0 + " " + (String) null + " " + (String) null + " " + new BigInteger(1, (byte[]) null).toString(16).toUpperCase(Locale.ROOT);
    }
}
