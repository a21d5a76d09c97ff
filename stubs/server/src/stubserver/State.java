// Part of the server stand-in (stubs/server, see StubServer): what it keeps and changes. Accounts and
// the identities they log in with, the login log, check-in items and their year logs, the
// message-board and red-heart pairings, messages, chat, muyu donations and app-union events.
// StubServer saves it as JSON when it is given a state directory.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {

    /** The fields of PbData.AccountInfo the app reads; VIP fields are never set. */
    static final class Account {
        String userId;
        String nick;
        String num;
        String wxNick = "";
        String huaweiNick = "";
        long createTime;
    }

    static final class Login {
        String device;
        long time;
        String type;
    }

    static final class CheckIn {
        String id;
        String owner;
        String title;
        String subTitle;
        String emoji;
        long createTime;
        int status;
        long finishTime;
    }

    /** A message-board or chat message; to is null for chat. */
    static final class Message {
        String from;
        String to;
        String text;
        long time;
    }

    int nextNum = 10001;
    int nextItem = 1;
    Map<String, Account> accounts = new LinkedHashMap<>();
    /** "wx:<code>" or "huawei:<body>" -> userId. */
    Map<String, String> identities = new HashMap<>();
    /** userId of the last login: the app sends no token, so every request is this account's. */
    String current;
    Map<String, List<Login>> logins = new HashMap<>();
    Map<String, CheckIn> checkIns = new LinkedHashMap<>();
    /** itemId + "-" + year -> 12 month segments joined by ",", day d of a month at index d: '1' checked. */
    Map<String, String> checkInLogs = new LinkedHashMap<>();
    /** userId -> picked user num. */
    Map<String, String> boardPicks = new HashMap<>();
    Map<String, String> heartPicks = new HashMap<>();
    Map<String, Integer> heartClicks = new HashMap<>();
    List<Message> board = new ArrayList<>();
    List<Message> chat = new ArrayList<>();
    /** userId -> day (yyyy-MM-dd) -> knocks given that day. */
    Map<String, Map<String, Integer>> muyu = new HashMap<>();
    /** userId -> province of the city whose weather the user last asked for. */
    Map<String, String> provinces = new HashMap<>();
    /** app id -> clicks / impressions reported. */
    Map<String, Integer> appClicks = new HashMap<>();
    Map<String, Integer> appImpressions = new HashMap<>();
    /** Idempotency keys of the app-union events counted. */
    Set<String> appEventKeys = new HashSet<>();

    Account byNum(String num) {
        for (Account account : accounts.values()) {
            if (account.num.equals(num)) {
                return account;
            }
        }
        return null;
    }
}
