// Part of the server stand-in (stubs/server, see StubServer): the app's own backend, the paths
// below /dialogwidget/android/ that unnamed.DialogWidgetApi, CheckInApi, ConstellationApi,
// TodayOnHistoryAPI and the chat widget's event stream call. Replies are BaseResp-shaped
// ({code, msg, data}; code 0 is success). The app sends no token or cookie, so a request belongs to
// the account that logged in last (State.current); every path but login, account refresh and the
// app config answers code 401 "请先登录" while there is none.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnezo.proto.PbData;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubserver.StubServer.obj;

/**
 * Routes requests under PREFIX to one handler each and returns the reply map, STREAM for an opened
 * event stream, or null when no route here matches.
 */
final class Backend {
    /**
     * Passed to r.segments, so the patterns given to is() are written relative to it.
     */
    static final String PREFIX = "/dialogwidget/android/";
    /** Answer of the event stream, whose exchange stays open. */
    static final Object STREAM = new Object();
    /**
     * Caps the weekly muyu ranking list and is also sent back as topNum.
     */
    private static final int TOP_NUM = 100;

    private final State state;
    private final JsonObject weather;
    private final JsonObject data;
    /**
     * Every day boundary here (today, the muyu week, check-in days, message days) is taken in the
     * host's default zone, so changing that zone moves when "today" rolls over.
     */
    private final ZoneId zone = ZoneId.systemDefault();
    /** Open chat event streams -> the account each belongs to. */
    private final Map<OutputStream, String> streams = new LinkedHashMap<>();
    /**
     * A daemon thread, so it does not keep the JVM running; closeStreams shuts it down.
     */
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "chat-ping");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The current request's path segments below PREFIX, set at the start of answer and read by
     * weather and checkIn.
     */
    private List<String> segments;
    /**
     * Wildcard captures of the last is() call that matched; is() replaces them only on a full
     * match, so they are meaningful only right after an is() that returned true.
     */
    private String[] args;

    Backend(State state, JsonObject weather, JsonObject data) {
        this.state = state;
        this.weather = weather;
        this.data = data;
        // The chat widget's stream times out after 60 s without traffic.
        pinger.scheduleAtFixedRate(() -> {
            synchronized (state) {
                for (OutputStream out : new ArrayList<>(streams.keySet())) {
                    push(out, obj("type", "ping"));
                }
            }
        }, 20, 20, TimeUnit.SECONDS);
    }

    /**
     * Callers such as scan-params, download and finish add extra top-level keys to the returned
     * map with put.
     */
    static Map<String, Object> resp(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return resp(0, "成功", data);
    }

    private boolean is(StubServer.Req r, String method, String pattern) {
        String[] parts = pattern.split("/");
        if (!r.method.equals(method) || parts.length != segments.size()) {
            return false;
        }
        List<String> found = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals("*")) {
                found.add(segments.get(i));
            } else if (!parts[i].equals(segments.get(i))) {
                return false;
            }
        }
        args = found.toArray(new String[0]);
        return true;
    }

    Object answer(StubServer.Req r) {
        // Segments are computed once per request here, before any is() call reads them.
        segments = r.segments(PREFIX);
        // The routes up to the lookup of the current account answer without anyone logged in.
        if (is(r, "GET", "user/login/v3/wx/scan-params")) {
            // Beside code and msg, as the app reads them. WeChat's own service checks the signature
            // against the ticket of the real app id; the stand-in, which has none, signs what it gives.
            String nonce = UUID.randomUUID().toString().replace("-", "");
            // In seconds, not milliseconds.
            long timestamp = System.currentTimeMillis() / 1000;
            Map<String, Object> reply = ok(null);
            reply.put("noncestr", nonce);
            reply.put("timestamp", timestamp);
            // The signed string joins app, noncestr and timestamp as query pairs in that order,
            // with the same nonce and timestamp the reply carries.
            reply.put("signature", PublicApis.hex("SHA-1", "app=" + r.q("app") + "&noncestr=" + nonce + "&timestamp=" + timestamp));
            return reply;
        }
        // Both routes log in under the key "wx:" plus the last segment, so the same value sent on
        // either path reaches the same account.
        if (is(r, "GET", "user/login/v3/wx/*") || is(r, "GET", "user/login/v3/wx-scan/*")) {
            return login("wx:" + args[0], "wx", r);
        }
        if (is(r, "POST", "user/login/v3/huawei")) {
            // The Huawei identity is the whole request body, trimmed.
            return login("huawei:" + r.body.trim(), "huawei", r);
        }
        if (is(r, "POST", "user/v3/new-info")) {
            // Looks the account up by the uid in the body rather than by the current login, so it
            // works before login.
            State.Account account = state.accounts.get(r.body(JsonObject.class).get("uid").getAsString());
            return account == null ? resp(1, "账号不存在", null) : ok(accountData(account));
        }
        if (is(r, "GET", "data/v1/app/config")) {
            return ok(data.get("config"));
        }
        // From here on, every route acts on the account that logged in last.
        State.Account me = state.accounts.get(state.current);
        if (me == null) {
            return resp(401, "请先登录", null);
        }
        // Refuses only when the WeChat identity belongs to another account; binding an unknown
        // identity, or one already bound to this account, succeeds and maps it to this account.
        if (is(r, "GET", "user/bind/v3/wx/*")) {
            String owner = state.identities.get("wx:" + args[0]);
            if (owner != null && !owner.equals(me.userId)) {
                return resp(1, "该微信已绑定其他账号", null);
            }
            state.identities.put("wx:" + args[0], me.userId);
            // A WeChat nickname already set is kept; only an empty one gets the numbered default.
            me.wxNick = me.wxNick.isEmpty() ? "微信用户" + me.num : me.wxNick;
            return resp(0, "绑定成功", accountData(me));
        }
        if (is(r, "PUT", "user/nick")) {
            String nick = r.q("nick").trim();
            if (nick.isEmpty()) {
                return resp(1, "昵称不能为空", null);
            }
            me.nick = nick;
            return resp(0, "昵称已改为 " + nick, null);
        }
        if (is(r, "GET", "user/del/account")) {
            deleteAccount(me);
            return resp(0, "账号已注销", null);
        }
        if (is(r, "GET", "user/login/log")) {
            // Copies before reversing, so the stored log stays oldest first while the reply lists
            // the newest first.
            List<State.Login> log = new ArrayList<>(state.logins.getOrDefault(me.userId, List.of()));
            Collections.reverse(log);
            return ok(log);
        }
        if (is(r, "POST", "huawei/pay/v2/check-pay-result")) {
            // Nothing is ever paid here: no order is known, so every check answers unpaid.
            String purchase = r.body(JsonObject.class).get("inAppPurchaseData").getAsString();
            // The purchase data is itself a JSON string; its orderId goes into the message when
            // present, else the raw string does.
            JsonObject order = StubServer.GSON.fromJson(purchase, JsonObject.class);
            return resp(1, "订单未支付：" + (order != null && order.has("orderId") ? order.get("orderId").getAsString() : purchase), null);
        }
        if (is(r, "GET", "data/v1/allin-hot")) {
            // 50 is the fallback for num when the query does not give one.
            return hot(r.q("hots"), r.q("num", 50));
        }
        if (is(r, "GET", "data/v1/new60s")) {
            return ok(obj("date", today().format(DateTimeFormatter.ofPattern("M月d日")), "list", data.get("new60s")));
        }
        if (is(r, "GET", "data/v1/doubanmov")) {
            // Returns one entry of the list per day, rotating through it.
            return ok(ofToday(data.getAsJsonArray("douban")));
        }
        if (is(r, "GET", "data/v1/worldcup/match/today")) {
            return worldCup();
        }
        if (is(r, "GET", "juhe/today_on_history")) {
            return history();
        }
        if (is(r, "GET", "juhe/constellation")) {
            return constellation(r.q("consName"), r.q("type"));
        }
        // Matched by hand because several weather kinds share this shape; weather() returns null
        // for kinds it does not know.
        if (r.method.equals("GET") && segments.size() == 3 && segments.get(0).equals("weather")) {
            return weather(me, r);
        }
        if (is(r, "POST", "red-heart-match/pick/*")) {
            return pick(state.heartPicks, me, args[0]);
        }
        if (is(r, "GET", "red-heart-match/get")) {
            // The caller's click count is stored before the pairing is checked, so it is kept even
            // while the partner has not picked back.
            state.heartClicks.put(me.userId, r.q("clickCount", 0));
            Object other = partner(state.heartPicks, me);
            // A code 2 or 3 reply from partner is passed through unchanged. Otherwise both counts
            // are sent, the partner's being 0 until the partner has synced once.
            return !(other instanceof State.Account) ? other : resp(0, "已同步", obj("selfClickCount", state.heartClicks.get(me.userId),
                    "pickClickCount", state.heartClicks.getOrDefault(((State.Account) other).userId, 0)));
        }
        if (is(r, "POST", "message-board/pick/*")) {
            return pick(state.boardPicks, me, args[0]);
        }
        // Reading and sending share board(), which answers both with the same state.
        if (is(r, "GET", "message-board/get") || is(r, "POST", "message-board/send")) {
            return board(me, r);
        }
        // Matched by prefix and refined inside muyu, which returns null for a path it does not
        // know.
        if (r.path.startsWith(PREFIX + "muyu/")) {
            return muyu(me, r);
        }
        // Any path with check_in as its first segment and at least one more goes to checkIn.
        if (segments.size() > 1 && segments.get(0).equals("check_in")) {
            return checkIn(me, r);
        }
        if (is(r, "GET", "chat-sse/connect")) {
            return connect(me, r);
        }
        if (is(r, "POST", "chat-sse/send")) {
            String text = text(r.body(JsonObject.class), "selfMsg");
            if (text.isEmpty()) {
                return resp(1, "消息不能为空", null);
            }
            // A chat message has no recipient, so every open stream is told; each stream gets an
            // event built for its own account, so selfMsg and otherMsg differ per listener.
            state.chat.add(message(me, null, text));
            for (Map.Entry<OutputStream, String> stream : new ArrayList<>(streams.entrySet())) {
                push(stream.getKey(), chatEvent("send", stream.getValue()));
            }
            return resp(0, "已发送", null);
        }
        // No route matched.
        return null;
    }

    // ---- account ----

    private Object login(String identity, String type, StubServer.Req r) {
        // An identity seen for the first time creates a new account with the next number; later
        // logins with the same identity return to that account.
        State.Account account = state.accounts.get(state.identities.get(identity));
        if (account == null) {
            account = new State.Account();
            // Post-increment: the account takes the current value of nextNum, so numbers are
            // handed out in sequence.
            account.num = String.valueOf(state.nextNum++);
            account.userId = UUID.randomUUID().toString().replace("-", "");
            account.nick = "用户" + account.num;
            if (type.equals("wx")) {
                account.wxNick = "微信用户" + account.num;
            } else {
                account.huaweiNick = "华为用户" + account.num;
            }
            account.createTime = System.currentTimeMillis();
            state.accounts.put(account.userId, account);
            state.identities.put(identity, account.userId);
        }
        // Switches the account that every later request acts on.
        state.current = account.userId;
        State.Login login = new State.Login();
        // The device shown in the login log is the request's User-Agent, or a fixed label without
        // one.
        String agent = r.exchange.getRequestHeaders().getFirst("User-Agent");
        login.device = agent == null ? "未知设备" : agent;
        login.time = System.currentTimeMillis();
        login.type = type;
        // Logins are appended, so each user's list is oldest first.
        state.logins.computeIfAbsent(account.userId, k -> new ArrayList<>()).add(login);
        return resp(0, "登录成功，欢迎 " + account.nick, accountData(account));
    }

    /**
     * LoginResp.data: Base64 of the serialized PbData.AccountInfo that RaccoonComm.saveAccount stores.
     */
    private static String accountData(State.Account a) {
        // Generated protobuf setters throw on null, so every string field of the account must be
        // non-null when this runs.
        byte[] bytes = PbData.AccountInfo.newBuilder().setStrUserId(a.userId).setStrUserNick(a.nick).setStrUserNum(a.num)
                .setStrWxUserNick(a.wxNick).setStrHuaweiUserNick(a.huaweiNick).setInt64CreateTime(a.createTime)
                .build().toByteArray();
        return Base64.getEncoder().encodeToString(bytes);
    }

    private void deleteAccount(State.Account me) {
        state.accounts.remove(me.userId);
        // Removing through the values view drops every identity (WeChat and Huawei) mapped to this
        // user.
        state.identities.values().removeIf(me.userId::equals);
        state.logins.remove(me.userId);
        state.checkIns.values().removeIf(item -> {
            boolean mine = item.owner.equals(me.userId);
            if (mine) {
                // Log keys are the item id, a dash and a year; the dash keeps item c1 from
                // matching the logs of c12.
                state.checkInLogs.keySet().removeIf(key -> key.startsWith(item.id + "-"));
            }
            return mine;
        });
        state.boardPicks.remove(me.userId);
        state.heartPicks.remove(me.userId);
        state.heartClicks.remove(me.userId);
        // Board messages are removed both ways, sent and received; chat messages have no
        // recipient, so only those sent go.
        state.board.removeIf(m -> m.from.equals(me.userId) || me.userId.equals(m.to));
        state.chat.removeIf(m -> m.from.equals(me.userId));
        state.muyu.remove(me.userId);
        state.provinces.remove(me.userId);
        // Deleting the account also logs it out, so later requests get 401 until someone logs in.
        state.current = null;
        // Iterates a copy because close removes the entry from streams.
        for (Map.Entry<OutputStream, String> stream : new ArrayList<>(streams.entrySet())) {
            if (stream.getValue().equals(me.userId)) {
                close(stream.getKey());
            }
        }
    }

    // ---- data lists ----

    private LocalDate today() {
        return LocalDate.now(zone);
    }

    private JsonElement ofToday(JsonArray list) {
        // floorMod keeps the index non-negative, so with 7 entries the entry is epochDay mod 7,
        // advancing by one each day and wrapping; an empty list makes floorMod throw
        // ArithmeticException.
        return list.get((int) Math.floorMod(today().toEpochDay(), (long) list.size()));
    }

    private Object hot(String hots, int num) {
        JsonObject hot = data.getAsJsonObject("hot");
        Map<String, Object> lists = new LinkedHashMap<>();
        // Unknown site names are skipped; the error comes only when none of the names matched. num
        // caps each list, and a num of 0 or less gives empty lists.
        for (String site : hots.split(",")) {
            if (hot.has(site)) {
                JsonArray all = hot.getAsJsonArray(site);
                List<JsonElement> list = new ArrayList<>();
                for (int i = 0; i < Math.min(num, all.size()); i++) {
                    list.add(all.get(i));
                }
                lists.put(site, list);
            }
        }
        return lists.isEmpty() ? resp(1, "没有这个热榜：" + hots, null) : ok(lists);
    }

    private Object worldCup() {
        JsonObject cup = data.getAsJsonObject("worldCup");
        LocalTime now = LocalTime.now(zone);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : cup.getAsJsonArray("matches")) {
            // Copied so the per-request status and scores never change the loaded data.
            JsonObject match = e.getAsJsonObject().deepCopy();
            LocalTime start = LocalTime.parse(match.get("time").getAsString());
            // A match lasts two hours; before it starts there is no score.
            boolean started = !now.isBefore(start);
            // For a start of 19:00 the status is 进行中 from 19:00 until just before 21:00 and 已结束
            // from 21:00 on.
            match.addProperty("status", !started ? "未开始" : now.isBefore(start.plusHours(2)) ? "进行中" : "已结束");
            if (!started) {
                match.addProperty("teamScore1", "-");
                match.addProperty("teamScore2", "-");
            }
            matches.add(match);
        }
        return ok(obj("name", cup.get("name"), "todayMath", obj("matchItemList", matches)));
    }

    /**
     * The events of today's month and day; when the file holds none, those of the nearest day after.
     */
    private Object history() {
        // Mapped into the leap year 2000 so that a 29 February has a day number and every month
        // and day keeps the same number whatever the current year.
        int today = MonthDay.now(zone).atYear(2000).getDayOfYear();
        int nearest = Integer.MAX_VALUE;
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("history")) {
            LocalDate date = LocalDate.parse(e.getAsJsonObject().get("date").getAsString());
            // Days ahead of today, wrapping past the end of the year: with today at day 365 and an
            // event on day 2, (2 − 365) mod 366 is 3. A distance of 0 is today.
            int distance = Math.floorMod(MonthDay.from(date).atYear(2000).getDayOfYear() - today, 366);
            // A nearer day clears the events collected so far; an equal distance adds to them, so
            // all events of the nearest day are returned.
            if (distance < nearest) {
                nearest = distance;
                events.clear();
            }
            if (distance == nearest) {
                JsonObject event = e.getAsJsonObject().deepCopy();
                // The date is rewritten in Chinese form and keeps the event's own year.
                event.addProperty("date", date.format(DateTimeFormatter.ofPattern("yyyy年M月d日")));
                events.add(event);
            }
        }
        return ok(events);
    }

    /**
     * Today's fortune of a sign, drawn from the day and the sign (the same all day).
     */
    private Object constellation(String name, String type) {
        JsonObject con = data.getAsJsonObject("constellation");
        JsonArray signs = con.getAsJsonArray("signs");
        // indexOf works because JsonPrimitive equality compares values; a name not in the list
        // gives -1.
        int index = signs.asList().indexOf(new com.google.gson.JsonPrimitive(name));
        if (index < 0) {
            return resp(1, "没有这个星座：" + name, null);
        }
        if (!type.equals("today")) {
            return resp(1, "不支持的运势类型：" + type, null);
        }
        LocalDate today = today();
        // The seed depends only on the day and the sign, so every request on the same day for the
        // same sign gets the same values. The order of the nextInt calls below decides which value
        // goes to which field, so reordering them changes every result.
        Random random = new Random(today.toEpochDay() * 12 + index);
        JsonArray colors = con.getAsJsonArray("colors");
        JsonArray summaries = con.getAsJsonArray("summaries");
        // BASIC_ISO_DATE gives yyyyMMdd digits, sent as an integer.
        return ok(obj("name", name, "date", Integer.parseInt(today.format(DateTimeFormatter.BASIC_ISO_DATE)),
                "datetime", today.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")),
                "all", 50 + random.nextInt(50), "health", 50 + random.nextInt(50),
                "love", 50 + random.nextInt(50), "money", 50 + random.nextInt(50),
                "work", 50 + random.nextInt(50), "color", colors.get(random.nextInt(colors.size())),
                "number", 1 + random.nextInt(9), "qfriend", signs.get(random.nextInt(signs.size())),
                "summary", summaries.get(random.nextInt(summaries.size()))));
    }

    // ---- weather ----

    /**
     * The city of the weather data file with this id, else with this name; with neither, the city
     * the file gives for a request that names none (the stand-in has no IP location). Null if unknown.
     */
    static JsonObject findCity(JsonObject weather, String id, String name) {
        // Only when both id and name are empty does the file's ipCity serve as the id.
        if (id.isEmpty() && name.isEmpty()) {
            id = weather.get("ipCity").getAsString();
        }
        for (JsonElement e : weather.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            // A non-empty id takes precedence, and the name is then ignored.
            if (id.isEmpty() ? name.equals(city.get("cityzh").getAsString()) : id.equals(city.get("id").getAsString())) {
                return city;
            }
        }
        return null;
    }

    private Object weather(State.Account me, StubServer.Req r) {
        // Segments weather, v1, current give the kind "v1/current".
        String kind = segments.get(1) + "/" + segments.get(2);
        if (kind.equals("v2/city")) {
            String name = r.q("name").trim();
            if (name.isEmpty()) {
                return resp(1, "请输入城市名", null);
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement e : weather.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                // Matches a substring of city, leader and province names joined with no separator,
                // so a query can also match across the join of two names.
                if ((c.get("cityzh").getAsString() + c.get("leaderzh").getAsString() + c.get("provincezh").getAsString()).contains(name)) {
                    found.add(obj("id", c.get("id"), "cityzh", c.get("cityzh"), "leaderzh", c.get("leaderzh"), "provincezh", c.get("provincezh")));
                }
            }
            // A search with no hits still answers code 0.
            return resp(0, "找到 " + found.size() + " 个城市", found);
        }
        if (!kind.equals("v1/current") && !kind.equals("v1/future")) {
            return null;
        }
        JsonObject city = findCity(weather, r.q("cityid"), r.q("city"));
        if (city == null) {
            return resp(1, "没有这个城市：" + (r.q("city").isEmpty() ? r.q("cityid") : r.q("city")), null);
        }
        // Each current or future weather query stores the city's province as the user's, which the
        // muyu province ranking reads.
        state.provinces.put(me.userId, city.get("provincezh").getAsString());
        if (kind.equals("v1/current")) {
            JsonObject now = city.getAsJsonObject("now").deepCopy();
            now.add("city", city.get("cityzh"));
            now.add("cityid", city.get("id"));
            return ok(now);
        }
        List<JsonObject> days = new ArrayList<>();
        for (JsonElement e : city.getAsJsonArray("days")) {
            JsonObject day = e.getAsJsonObject().deepCopy();
            // The dates are assigned by position from today on, whatever the file's days hold.
            day.addProperty("date", today().plusDays(days.size()).toString());
            days.add(day);
        }
        return ok(obj("city", city.get("cityzh"), "cityid", city.get("id"), "data", days));
    }

    // ---- red heart and message board ----

    private Object pick(Map<String, String> picks, State.Account me, String num) {
        State.Account other = state.byNum(num);
        if (other == null) {
            return resp(1, "没有编号为 " + num + " 的用户", null);
        }
        if (other == me) {
            return resp(1, "不能选择自己", null);
        }
        // A new pick replaces the previous one; the map holds the picked user's number under the
        // picker's user id.
        picks.put(me.userId, num);
        return resp(0, "已选择 " + other.nick, obj("nick", other.nick));
    }

    /**
     * The account me picked if it picked me back; else the reply with code 2 (no pick) or 3.
     */
    private Object partner(Map<String, String> picks, State.Account me) {
        // A pair forms only when each side has picked the other's number.
        String num = picks.get(me.userId);
        State.Account other = num == null ? null : state.byNum(num);
        if (other == null) {
            return resp(2, "还没有选择好友", null);
        }
        if (!me.num.equals(picks.get(other.userId))) {
            return resp(3, other.nick + " 还没有选择你", null);
        }
        return other;
    }

    private Object board(State.Account me, StubServer.Req r) {
        Object picked = partner(state.boardPicks, me);
        if (!(picked instanceof State.Account)) {
            return picked;
        }
        State.Account other = (State.Account) picked;
        String msg = "成功";
        if (r.method.equals("POST")) {
            JsonObject body = r.body(JsonObject.class);
            String text = body.has("msg") ? body.get("msg").getAsString().trim() : "";
            if (text.isEmpty()) {
                return resp(1, "留言不能为空", null);
            }
            state.board.add(message(me, other, text));
            msg = "留言成功";
        }
        String selfMsg = "";
        String otherMsg = "";
        int sentToday = 0;
        // Walks all messages in order, so the last one each way wins, and counts today's messages
        // from me to this partner only.
        for (State.Message m : state.board) {
            if (m.from.equals(me.userId) && other.userId.equals(m.to)) {
                selfMsg = m.text;
                sentToday += day(m.time).equals(today()) ? 1 : 0;
            } else if (m.from.equals(other.userId) && me.userId.equals(m.to)) {
                otherMsg = m.text;
            }
        }
        return resp(0, msg, obj("pickNick", other.nick, "pickUserMsg", otherMsg, "selfUserMsg", selfMsg, "selfSendCount", sentToday));
    }

    private State.Message message(State.Account from, State.Account to, String text) {
        State.Message m = new State.Message();
        m.from = from.userId;
        m.to = to == null ? null : to.userId;
        m.text = text;
        m.time = System.currentTimeMillis();
        return m;
    }

    private LocalDate day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(zone).toLocalDate();
    }

    // ---- muyu ----

    private Object muyu(State.Account me, StubServer.Req r) {
        // The body carries the day's total knocks; zero or less is refused.
        if (is(r, "POST", "muyu/v1/donate")) {
            int num = r.body(JsonObject.class).get("num").getAsInt();
            if (num <= 0) {
                return resp(1, "今天还没有敲木鱼", null);
            }
            // The app sends the day's knocks so far, so a second donation the same day replaces the first.
            state.muyu.computeIfAbsent(me.userId, k -> new HashMap<>()).put(today().toString(), num);
            return resp(0, "捐献成功，今日功德 " + num, null);
        }
        // Rankings run over the current week, Monday to Sunday.
        LocalDate monday = today().with(DayOfWeek.MONDAY);
        long start = monday.atStartOfDay(zone).toInstant().toEpochMilli();
        // The last millisecond before the next Monday starts.
        long end = monday.plusDays(7).atStartOfDay(zone).toInstant().toEpochMilli() - 1;
        Map<String, Long> byUser = new HashMap<>();
        // Sums each user's daily totals whose day falls from Monday up to, but not including, the
        // next Monday.
        state.muyu.forEach((userId, days) -> days.forEach((day, num) -> {
            LocalDate date = LocalDate.parse(day);
            if (!date.isBefore(monday) && date.isBefore(monday.plusDays(7))) {
                byUser.merge(userId, (long) num, Long::sum);
            }
        }));
        if (is(r, "GET", "muyu/v2/ranking")) {
            List<String> users = new ArrayList<>(byUser.keySet());
            // Highest weekly total first; ties keep the HashMap's iteration order.
            users.sort(Comparator.comparing(byUser::get).reversed());
            List<Map<String, Object>> ranking = new ArrayList<>();
            for (String userId : users.subList(0, Math.min(TOP_NUM, users.size()))) {
                State.Account a = state.accounts.get(userId);
                ranking.add(obj("userId", userId, "nick", a.nick, "headUrl", "", "gongdeCount", byUser.get(userId)));
            }
            return ok(obj("startTime", start, "endTime", end, "topNum", TOP_NUM, "ranking", ranking,
                    "self", obj("gongdeDonate", byUser.getOrDefault(me.userId, 0L), "dimNum", users.indexOf(me.userId) + 1)));
        }
        if (is(r, "GET", "muyu/v1/province-ranking")) {
            Map<String, Long> byProvince = new HashMap<>();
            byUser.forEach((userId, sum) -> {
                // Users who have never queried the weather have no province and are left out of
                // this ranking.
                if (state.provinces.containsKey(userId)) {
                    byProvince.merge(state.provinces.get(userId), sum, Long::sum);
                }
            });
            List<Map<String, Object>> ranking = new ArrayList<>();
            byProvince.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                    .forEach(e -> ranking.add(obj("provinceName", e.getKey(), "gongdeCount", e.getValue())));
            return ok(obj("startTime", start, "endTime", end, "ranking", ranking,
                    "self", obj("provinceName", state.provinces.getOrDefault(me.userId, ""))));
        }
        return null;
    }

    // ---- check-in ----

    private Object checkIn(State.Account me, StubServer.Req r) {
        if (is(r, "POST", "check_in/add/*/*")) {
            // The path's first wildcard is a millisecond time, stored as the item's createTime.
            return addCheckIn(me, Long.parseLong(args[0]), args[1], "", "");
        }
        if (is(r, "POST", "check_in/v2/add")) {
            JsonObject b = r.body(JsonObject.class);
            return addCheckIn(me, b.get("date").getAsLong(), text(b, "title"), text(b, "subTitle"), text(b, "emoji"));
        }
        if (is(r, "GET", "check_in/download")) {
            List<Object> items = new ArrayList<>();
            List<Object> logs = new ArrayList<>();
            for (State.CheckIn item : state.checkIns.values()) {
                if (item.owner.equals(me.userId)) {
                    items.add(itemBean(item));
                    state.checkInLogs.forEach((key, log) -> {
                        if (key.startsWith(item.id + "-")) {
                            // The year is whatever follows the item id and its dash in the log
                            // key.
                            logs.add(logBean(item, Integer.parseInt(key.substring(item.id.length() + 1)), log));
                        }
                    });
                }
            }
            Map<String, Object> reply = ok(items);
            reply.put("log", logs);
            return reply;
        }
        // v2 routes carry the item id in the body; edit/title/{id}/{title} has five segments, so
        // the id is at index 3; the rest end with it, as in check_in/finish/c3.
        String kind = segments.get(1);
        String itemId = kind.equals("v2") ? text(r.body(JsonObject.class), "itemId")
                : kind.equals("edit") && segments.size() == 5 ? segments.get(3) : segments.get(segments.size() - 1);
        State.CheckIn item = state.checkIns.get(itemId);
        // Items of other accounts answer as if they did not exist.
        if (item == null || !item.owner.equals(me.userId)) {
            return resp(1, "打卡项不存在", null);
        }
        if (is(r, "POST", "check_in/click/*/*") || is(r, "POST", "check_in/replacement/*/*")) {
            // The time in the path is turned into a day in the host zone; the second segment tells
            // a replacement from a click.
            return mark(item, day(Long.parseLong(args[0])), kind.equals("replacement"));
        }
        if (is(r, "GET", "check_in/finish/*")) {
            // Status 1 marks the item finished, after which mark refuses every click.
            item.status = 1;
            item.finishTime = System.currentTimeMillis();
            Map<String, Object> reply = resp(0, "已结束打卡", null);
            reply.put("finishTime", item.finishTime);
            return reply;
        }
        if (is(r, "POST", "check_in/edit/title/*/*") || is(r, "POST", "check_in/v2/edit")) {
            JsonObject b = kind.equals("v2") ? r.body(JsonObject.class) : null;
            // The path form carries only the title; subtitle and emoji change only through v2.
            String title = b == null ? args[1].trim() : text(b, "title");
            if (title.isEmpty()) {
                return resp(1, "标题不能为空", null);
            }
            item.title = title;
            if (b != null) {
                item.subTitle = text(b, "subTitle");
                item.emoji = text(b, "emoji");
            }
            return resp(0, "修改成功", null);
        }
        if (is(r, "DELETE", "check_in/del/*")) {
            state.checkIns.remove(item.id);
            state.checkInLogs.keySet().removeIf(key -> key.startsWith(item.id + "-"));
            return resp(0, "已删除", null);
        }
        return null;
    }

    private static String text(JsonObject body, String name) {
        // A missing field or a JSON null reads as an empty string; other values are trimmed.
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    private Object addCheckIn(State.Account me, long date, String title, String subTitle, String emoji) {
        if (title.trim().isEmpty()) {
            return resp(1, "标题不能为空", null);
        }
        State.CheckIn item = new State.CheckIn();
        // Ids are "c" and a counter, post-incremented like account numbers.
        item.id = "c" + state.nextItem++;
        item.owner = me.userId;
        item.title = title.trim();
        item.subTitle = subTitle;
        item.emoji = emoji;
        item.createTime = date;
        state.checkIns.put(item.id, item);
        return resp(0, "添加成功", itemBean(item));
    }

    /**
     * Checks the day in the item's year log: a click checks today, a replacement an earlier day.
     */
    private Object mark(State.CheckIn item, LocalDate day, boolean replacement) {
        if (item.status == 1) {
            return resp(1, "该打卡已结束", null);
        }
        if (replacement && !day.isBefore(today())) {
            return resp(1, "只能补打以前的卡", null);
        }
        String key = item.id + "-" + day.getYear();
        // A year's log is 12 comma-separated month strings of 32 characters; a character is
        // indexed by day of month (1 to 31), so index 0 is never set. A year with no log starts as
        // all '0'.
        String[] months = state.checkInLogs.getOrDefault(key, String.join(",", Collections.nCopies(12, "0".repeat(32)))).split(",");
        char[] month = months[day.getMonthValue() - 1].toCharArray();
        // For the 5th of the third month this reads character 5 of the third month string.
        if (month[day.getDayOfMonth()] == '1') {
            return resp(1, day + " 已经打过卡了", null);
        }
        month[day.getDayOfMonth()] = '1';
        months[day.getMonthValue() - 1] = new String(month);
        String log = String.join(",", months);
        state.checkInLogs.put(key, log);
        // Replies with the whole year log after the change.
        return resp(0, replacement ? "补卡成功" : "打卡成功", logBean(item, day.getYear(), log));
    }

    private static Map<String, Object> itemBean(State.CheckIn item) {
        return obj("checkInItemId", item.id, "checkInTitle", item.title, "checkInSubtitle", item.subTitle,
                "checkInEmoji", item.emoji, "checkInCreateTime", item.createTime, "checkInStatus", item.status,
                "checkInFinishTime", item.finishTime);
    }

    private static Map<String, Object> logBean(State.CheckIn item, int year, String log) {
        return obj("checkInLogId", item.id + "-" + year, "checkInItemId", item.id, "checkInYear", year, "checkInLog", log);
    }

    // ---- chat ----

    private Object connect(State.Account me, StubServer.Req r) {
        // A response length of 0 makes the JDK server send a chunked body of open length, so the
        // exchange stays open for the events; STREAM tells the caller no reply body follows.
        try {
            r.exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
            r.exchange.sendResponseHeaders(200, 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        OutputStream out = r.exchange.getResponseBody();
        streams.put(out, me.userId);
        // The first event, type online, carries the latest messages at connect time.
        push(out, chatEvent("online", me.userId));
        return STREAM;
    }

    /**
     * The latest chat message of someone else and of the user, as the chat widget shows them.
     */
    private Map<String, Object> chatEvent(String type, String userId) {
        String otherNick = "";
        String otherMsg = "";
        String selfMsg = "";
        // Messages are walked in order, so the latest message from anyone else sets otherNick and
        // otherMsg; an author with no account shows an empty nick.
        for (State.Message m : state.chat) {
            if (m.from.equals(userId)) {
                selfMsg = m.text;
            } else {
                State.Account from = state.accounts.get(m.from);
                otherNick = from == null ? "" : from.nick;
                otherMsg = m.text;
            }
        }
        return obj("type", type, "otherNick", otherNick, "otherMsg", otherMsg, "selfMsg", selfMsg);
    }

    private void push(OutputStream out, Object event) {
        try {
            // One server-sent event: a data line with the JSON, ended by a blank line, flushed at
            // once.
            out.write(("data: " + StubServer.GSON.toJson(event) + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            // A failed write means the client has gone, so the stream is dropped.
            close(out);
        }
    }

    private void close(OutputStream out) {
        // Removed before closing, so pings and chat pushes stop reaching it.
        streams.remove(out);
        try {
            out.close();
        } catch (IOException ignored) {
            // the client has gone already
        }
    }

    void closeStreams() {
        // The pinger is stopped first so it cannot push to streams while they are closed.
        pinger.shutdownNow();
        synchronized (state) {
            for (OutputStream out : new ArrayList<>(streams.keySet())) {
                close(out);
            }
        }
    }
}
