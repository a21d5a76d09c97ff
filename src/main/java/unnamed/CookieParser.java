/*
 * Reads the cookie string stored under a fixed config key and splits it into a map from cookie
 * name to value.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class CookieParser {

    /**
     * 解析存储的 Cookie 字符串，返回名称到值的映射。
     */
    public static HashMap<String, String> parseCookies() {
        String cookieString = ConfigStore.configStore.getString("mihoyo_cookie", "");
        return parseCookies(cookieString);
    }

    private static HashMap<String, String> parseCookies(String cookieString) {
        HashMap<String, String> cookies = new HashMap<>();
        if (!TextUtils.isEmpty(cookieString)) {
            for (String cookie : cookieString.split(";")) {
                cookie = cookie.trim();
                int index = cookie.indexOf('=');
                // Requiring index > 0 drops parts with no '=' or with an empty name. Only the
                // first '=' splits, so "a=b=c" maps a to "b=c", and a repeated name keeps its last
                // value.
                if (index > 0) {
                    cookies.put(cookie.substring(0, index), cookie.substring(index + 1));
                }
            }
        }
        return cookies;
    }

}
