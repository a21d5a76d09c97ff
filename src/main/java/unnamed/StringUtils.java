/*
 * Provides string helpers: a synchronized pool of reusable StringBuilders, plus matching, blank
 * checks, joining and URL resolution. obtainBuilder takes a builder from the pool, and
 * releaseBuilder returns it and yields the built string. join is the only helper that uses the
 * pool, and it follows the required order: obtain, append, release.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;

public final class StringUtils {
    // Indentation strings of 0 to 20 spaces
    public static final String[] INDENTS = new String[]{"", " ", "  ", "   ", "    ", "     ", "      ", "       ", "        ", "         ", "          ", "           ", "            ", "             ", "              ", "               ", "                ", "                 ", "                  ", "                   ", "                    "};
    /**
     * Shared by all threads. Every access to it is inside synchronized (BUILDER_POOL).
     */
    public static final Stack<StringBuilder> BUILDER_POOL = new Stack<>();
    private static final int POOL_MAX_SIZE = 8;
    private static final int POOL_MAX_VALUE_LEN = 8192;

    public static StringBuilder obtainBuilder() {
        StringBuilder obj;
        synchronized (BUILDER_POOL) {
            if (BUILDER_POOL.empty()) {
                // An empty pool yields a new builder with capacity 8192; the call never waits.
                obj = new StringBuilder(POOL_MAX_VALUE_LEN);
            } else {
                obj = BUILDER_POOL.pop();
            }
        }
        return obj;
    }

    /**
     * The caller must not use sb after this call. If its length is 8192 or less, it is cleared and
     * pooled for the next caller.
     */
    public static String releaseBuilder(StringBuilder sb) {
        DeviceUtils.checkObjectNotNull(sb);
        String str = sb.toString();
        // A builder that grew past 8192 characters is dropped, and a fresh builder with capacity
        // 8192 is pooled in its place.
        if (sb.length() > POOL_MAX_VALUE_LEN) {
            sb = new StringBuilder(POOL_MAX_VALUE_LEN);
        } else {
            sb.delete(0, sb.length());
        }
        synchronized (BUILDER_POOL) {
            BUILDER_POOL.push(sb);
            // The pool is capped at 8. With 8 already pooled, the push makes 9 and this loop pops
            // the top entry, which is the builder just pushed.
            while (BUILDER_POOL.size() > POOL_MAX_SIZE) {
                BUILDER_POOL.pop();
            }
        }
        return str;
    }

    /**
     * Returns true at the first candidate equal to value. A null value never matches, and a null
     * candidate entry throws NullPointerException.
     */
    public static boolean equalsAny(String value, String... candidates) {
        int length = candidates.length;
        for (int i = 0; i < length; i++) {
            if (candidates[i].equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * sortedArray must be in natural String order, because binarySearch gives undefined results
     * otherwise.
     */
    public static boolean containsSorted(String value, String[] sortedArray) {
        return Arrays.binarySearch(sortedArray, value) >= 0;
    }

    public static boolean isBlank(String str) {
        // Both null and the empty string count as blank.
        if (str != null && str.length() != 0) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                if (!isWhitespace(str.codePointAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isWhitespace(int ch) {
        // Only space, tab, line feed, form feed and carriage return count as whitespace. A
        // no-break space (160) does not.
        return ch == 32 || ch == 9 || ch == 10 || ch == 12 || ch == 13;
    }

    public static String join(Collection<?> values, String separator) {
        Iterator<?> iterator = values.iterator();
        // No elements gives an empty string, and one element gives its toString without using a
        // builder. For example, ["a","b","c"] with ", " gives "a, b, c". A null first element
        // throws, while later nulls are appended as the text null.
        if (!iterator.hasNext()) {
            return "";
        }
        String temp = iterator.next().toString();
        if (!iterator.hasNext()) {
            return temp;
        }
        StringBuilder sb = obtainBuilder();
        sb.append(temp);
        while (iterator.hasNext()) {
            sb.append(separator);
            sb.append(iterator.next());
        }
        return releaseBuilder(sb);
    }

    public static URL resolveUrl(URL baseUrl, String url) throws MalformedURLException {
        URL baseURL = baseUrl;
        // A query-only url gets the base path prepended. For example, base path /x/y and url ?q=1
        // become /x/y?q=1, and any base query is dropped.
        if (url.startsWith("?")) {
            url = baseUrl.getPath() + url;
        }
        if (url.indexOf('.') == 0 && baseUrl.getFile().indexOf(47) != 0) {
            baseURL = new URL(baseUrl.getProtocol(), baseUrl.getHost(), baseUrl.getPort(), "/" + baseUrl.getFile());
        }
        return new URL(baseURL, url);
    }
}
