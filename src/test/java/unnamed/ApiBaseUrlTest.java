/*
 * Checks that the base URL of the app's Retrofit services comes from system properties. A check-in
 * download reaches a local server named by server.url, and a server's own property wins over the
 * common one. Both properties and the server are cleared after each test so they cannot leak into
 * later tests in the same JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.jalnezo.widget.check.in.data.bean.CheckInDownloadReps;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

import retrofit2.Response;

/**
 * The servers' base URLs are settings: a call through the app's own service reaches the address the
 * setting names.
 */
public class ApiBaseUrlTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        System.clearProperty("server.url.weather");
        // Null when the test that ran never created a server.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void backendCallGoesToTheConfiguredAddress() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array lets the handler lambda record the path it received.
        String[] path = new String[1];
        server.createContext("/", exchange -> {
            path[0] = exchange.getRequestURI().getPath();
            byte[] body = "{\"code\":0,\"data\":[{\"checkInItemId\":\"i1\",\"checkInTitle\":\"早起\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());

        // execute() runs the call synchronously, and the handler stores the path before it sends
        // the response, so path[0] is set by the time this returns.
        Response<CheckInDownloadReps> response = CheckInApi.ApiHolder.api.downloadCheckIns().execute();

        // The service appends its own path below the configured base.
        assertEquals("/dialogwidget/android/check_in/download", path[0]);
        assertEquals("早起", response.body().getData().get(0).getCheckInTitle());
    }

    @Test
    public void aServersOwnSettingWinsOverTheCommonOne() {
        System.setProperty("server.url", "http://127.0.0.1:1");
        System.setProperty("server.url.weather", "http://127.0.0.1:2/");
        // The trailing slash of the setting is dropped. A server with no setting of its own falls
        // back to server.url.
        assertEquals("http://127.0.0.1:2", ApiFactory.baseUrl("weather"));
        assertEquals("http://127.0.0.1:1", ApiFactory.baseUrl("hitokoto"));
        System.clearProperty("server.url");
        // With neither setting present, the hitokoto server uses its default public address.
        assertEquals("https://v1.hitokoto.cn", ApiFactory.baseUrl("hitokoto"));
    }
}
