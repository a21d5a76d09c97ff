package unnamed;

import okhttp3.HttpUrl;

/**
 * 各服务器的基址与后台服务的创建。基址是设置：系统属性 server.url.<服务器名> 指向单个服务器，
 * server.url 把所有服务器指向同一处（例如 http://127.0.0.1:8080），都没有时用代码写明的地址。
 * 服务按默认地址创建，每个请求发出时再按当前设置改写（见 RetrofitFactory 的拦截器），所以
 * 已经建好的服务也跟随设置。
 */
public final class ApiFactory {

    // 服务器名与代码写明的地址
    private static final String[][] SERVERS = {
            {"dialogwidget", "https://chat-service.example"},
            {"appunion", "https://appunion.example"},
            {"weather", "https://www.yiketianqi.com"},
            {"hitokoto", "https://v1.hitokoto.cn"},
            {"bing", "https://cn.bing.com"},
            {"iciba", "https://open.iciba.com"},
            {"mihoyo", "https://api-takumi.mihoyo.com"},
    };

    /**
     * The current base URL of the named server, without a trailing slash.
     */
    public static String baseUrl(String server) {
        String url = System.getProperty("server.url." + server, System.getProperty("server.url"));
        if (url == null) {
            url = defaultUrl(server);
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String defaultUrl(String server) {
        for (String[] entry : SERVERS) {
            if (entry[0].equals(server)) {
                return entry[1];
            }
        }
        throw new IllegalArgumentException("unknown server " + server);
    }

    /**
     * The url moved to the current base of the server whose default address it starts with;
     * other urls are returned as they are.
     */
    public static HttpUrl redirect(HttpUrl url) {
        for (String[] entry : SERVERS) {
            HttpUrl origin = HttpUrl.get(entry[1]);
            if (url.scheme().equals(origin.scheme()) && url.host().equals(origin.host()) && url.port() == origin.port()) {
                HttpUrl base = HttpUrl.get(baseUrl(entry[0]));
                return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            }
        }
        return url;
    }

    /**
     * A Retrofit service of the app's own backend (dialogwidget).
     */
    public static <T> T createApi(Class<T> service) {
        return RetrofitFactory.create(service, defaultUrl("dialogwidget"));
    }
}
