// Part of the server stand-in (stubs/server, see StubServer): the outside services the widgets call,
// answered from the data files. hitokoto (GET /?c=), the Bing picture of the day
// (/HPImageArchive.aspx, its picture /th?id=), the iciba daily sentence (/dsapi/, its picture and
// audio /dsapi/picture/, /dsapi/tts/), yiketianqi weather (/api), the
// app-union service (/v1/...) and a plain miHoYo game-record service (/auth/api, /binding/api,
// /game_record/...) that issues tokens derived from what it is given, knows no game roles and
// answers notes with neutral values. Pictures are one plain colour drawn from their name; the audio
// is a short tone.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import static stubserver.StubServer.obj;

final class PublicApis {
    private final State state;
    private final JsonObject weather;
    private final JsonObject data;
    private final Random random = new Random();

    PublicApis(State state, JsonObject weather, JsonObject data) {
        this.state = state;
        this.weather = weather;
        this.data = data;
    }

    Object answer(StubServer.Req r) {
        String path = r.path;
        if (path.equals("/") && r.method.equals("GET")) {
            // Only one category counts: a repeated c keeps just one value in the query map,
            // whereas hitokoto draws from every category named.
            return hitokoto(r.q("c"));
        }
        if (path.equals("/HPImageArchive.aspx")) {
            // The reply is always JSON and n has no upper limit, whereas Bing's archive answers in
            // XML unless format=js is asked for and returns at most eight pictures.
            return bing(r.q("idx", 0), r.q("n", 1));
        }
        if (path.equals("/th")) {
            // Only the id is read: the picture is always 320 by 180 and any w or h parameter is
            // ignored, whereas Bing's thumbnail service scales to the size asked for.
            return picture(r.q("id"), 320, 180);
        }
        if (path.equals("/dsapi/") || path.equals("/dsapi")) {
            JsonArray all = data.getAsJsonArray("iciba");
            // The sentence depends only on today's date and a date parameter is ignored, unlike
            // iciba's dsapi, which answers ?date= with that day's sentence.
            int index = (int) Math.floorMod(LocalDate.now().toEpochDay(), (long) all.size());
            JsonObject sentence = all.get(index).getAsJsonObject().deepCopy();
            sentence.addProperty("dateline", LocalDate.now().toString());
            // Absolute addresses on this server, as the app loads them as they are.
            String base = "http://" + r.exchange.getRequestHeaders().getFirst("Host") + "/dsapi/";
            sentence.addProperty("picture2", base + "picture/" + index + ".png");
            sentence.addProperty("fenxiang_img", base + "picture/" + index + "-share.png");
            sentence.addProperty("tts", base + "tts/" + index + ".wav");
            return sentence;
        }
        if (path.startsWith("/dsapi/picture/")) {
            return picture(path, 400, 300);
        }
        if (path.startsWith("/dsapi/tts/")) {
            return tone();
        }
        if (path.equals("/api")) {
            return yiketianqi(r);
        }
        if (path.startsWith("/v1/")) {
            return appUnion(r, path.substring("/v1/".length()));
        }
        if (path.startsWith("/auth/api/") || path.startsWith("/binding/api/") || path.startsWith("/game_record/")) {
            return mihoyo(r, path);
        }
        return null;
    }

    private Object hitokoto(String category) {
        List<JsonElement> pool = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("hitokoto")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(category)) {
                pool.add(e);
            }
        }
        // An unknown or empty category draws from every sentence.
        if (pool.isEmpty()) {
            data.getAsJsonArray("hitokoto").forEach(pool::add);
        }
        return pool.get(random.nextInt(pool.size()));
    }

    /**
     * n pictures from idx days back; the data file's pictures take turns, one a day.
     */
    private Object bing(int idx, int n) {
        JsonArray all = data.getAsJsonArray("bing");
        List<JsonObject> images = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            LocalDate day = LocalDate.now().minusDays(idx + i);
            JsonObject image = all.get((int) Math.floorMod(day.toEpochDay(), (long) all.size())).getAsJsonObject().deepCopy();
            image.addProperty("startdate", day.format(DateTimeFormatter.BASIC_ISO_DATE));
            image.addProperty("enddate", day.plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE));
            images.add(image);
        }
        return obj("images", images);
    }

    /**
     * A PNG of one colour, its hue drawn from the name, dark enough for white text on it.
     */
    private static StubServer.Media picture(String name, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.5f, 0.6f));
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new StubServer.Media("image/png", out.toByteArray());
    }

    /**
     * Half a second of a quiet 440 Hz tone: a WAV of 8-bit mono samples at 8 kHz.
     */
    private static StubServer.Media tone() {
        int rate = 8000;
        int samples = rate / 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 32 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return new StubServer.Media("audio/wav", wav.array());
    }

    private Object yiketianqi(StubServer.Req r) {
        JsonObject city = Backend.findCity(weather, r.q("cityid"), r.q("city"));
        if (city == null) {
            return obj("errcode", 100, "errmsg", "没有这个城市：" + (r.q("city").isEmpty() ? r.q("cityid") : r.q("city")));
        }
        JsonObject now = city.getAsJsonObject("now").deepCopy();
        now.add("city", city.get("cityzh"));
        now.add("cityid", city.get("id"));
        now.addProperty("date", LocalDate.now().toString());
        now.addProperty("update_time", LocalTime.now().withSecond(0).withNano(0).toString());
        return now;
    }

    private Object appUnion(StubServer.Req r, String path) {
        JsonObject union = data.getAsJsonObject("appUnion");
        if (path.equals("info")) {
            JsonObject info = union.getAsJsonObject("info").deepCopy();
            info.addProperty("hidden", false);
            return info;
        }
        String platform = r.q("platform");
        if (path.equals("apps/recommend")) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement e : union.getAsJsonArray("apps")) {
                JsonObject app = e.getAsJsonObject();
                if (app.getAsJsonArray("supported_platforms").contains(new com.google.gson.JsonPrimitive(platform))) {
                    items.add(obj("id", app.get("id"), "name", app.get("name"), "icon_url", app.get("icon_url"), "tagline", app.get("tagline")));
                }
            }
            return obj("hidden", false, "items", items);
        }
        if (path.startsWith("apps/") && r.method.equals("GET")) {
            for (JsonElement e : union.getAsJsonArray("apps")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(path.substring("apps/".length()))) {
                    return obj("hidden", false, "item", e);
                }
            }
            return new StubServer.Reply(404, obj("hidden", false, "error", "没有这个应用：" + path.substring("apps/".length())));
        }
        if (r.method.equals("POST") && (path.equals("events/clicks") || path.equals("events/impressions"))) {
            // A resent event carries the same idempotency key and is counted once.
            JsonObject body = r.body(JsonObject.class);
            JsonArray events = new JsonArray();
            if (path.equals("events/clicks")) {
                events.add(body);
            } else {
                body.getAsJsonArray("impressions").forEach(events::add);
            }
            int accepted = 0;
            for (JsonElement e : events) {
                JsonObject event = e.getAsJsonObject();
                boolean visible = !event.has("visible") || event.get("visible").getAsBoolean();
                if (visible && state.appEventKeys.add(path + "/" + event.get("idempotency_key").getAsString())) {
                    (path.equals("events/clicks") ? state.appClicks : state.appImpressions).merge(event.get("app_id").getAsString(), 1, Integer::sum);
                    accepted++;
                }
            }
            return obj("accepted", accepted);
        }
        return null;
    }

    private Object mihoyo(StubServer.Req r, String path) {
        if (path.equals("/auth/api/getMultiTokenByLoginTicket")) {
            String ticket = r.q("login_ticket");
            if (ticket.isEmpty()) {
                return mihoyoResp(-100, "登录失效，请重新登录", null);
            }
            return mihoyoResp(0, "OK", obj("list", List.of(obj("name", "stoken", "token", token("stoken", ticket)),
                    obj("name", "ltoken", "token", token("ltoken", ticket)))));
        }
        if (path.equals("/auth/api/getCookieAccountInfoBySToken")) {
            String stoken = r.q("stoken");
            return stoken.isEmpty() ? mihoyoResp(-100, "登录失效，请重新登录", null)
                    : mihoyoResp(0, "OK", obj("cookie_token", token("cookie_token", stoken), "uid", r.q("uid")));
        }
        // The game records need the cookie the app keeps from its miHoYo login.
        String cookie = r.exchange.getRequestHeaders().getFirst("Cookie");
        // Any non-empty Cookie header passes, whereas the real service checks the login cookie and
        // answers retcode -100 when it is not valid.
        if (cookie == null || cookie.isEmpty()) {
            return mihoyoResp(-100, "尚未登录", null);
        }
        switch (path) {
            case "/binding/api/getUserGameRolesByCookie":
                return mihoyoResp(0, "OK", obj("list", List.of()));
            case "/game_record/app/card/api/getUnreadInfo":
                return mihoyoResp(0, "OK", obj());
            case "/game_record/app/genshin/api/dailyNote":
                return mihoyoResp(0, "OK", obj("current_resin", 0, "max_resin", 0, "resin_recovery_time", "0",
                        "expeditions", List.of(), "home_coin_recovery_time", "0",
                        "transformer", obj("obtained", false, "recovery_time", obj("reached", true))));
            case "/game_record/app/genshin/api/index":
                return mihoyoResp(0, "OK", obj("role", obj("level", 0)));
            case "/game_record/app/hkrpg/api/note":
                return mihoyoResp(0, "OK", obj("current_stamina", 0, "max_stamina", 0, "expeditions", List.of()));
            default:
                return null;
        }
    }

    private static Map<String, Object> mihoyoResp(int retcode, String message, Object data) {
        return obj("retcode", retcode, "message", message, "data", data);
    }

    private static String token(String name, String from) {
        return hex("SHA-256", name + ":" + from).substring(0, 32);
    }

    /**
     * The digest of the text, in hex.
     */
    static String hex(String algorithm, String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
