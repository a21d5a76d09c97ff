/*
 * Static catalogue filled by static initializers when the class loads: shortcuts keyed by id text,
 * Alipay mini apps keyed by appId, an empty WeChat table and a list of common URL schemes. The
 * list fields miniApps and appList are copies taken from their maps during that initialisation, so
 * an entry put into a map later does not appear in the matching list.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * 内置目录：快捷启动项、支付宝小程序、微信小程序和常用 URL Scheme。用户自己添加的条目不在这里，
 * 而是在 MiniAppStore、AlipayMiniAppStore 和 CustomSchemeStore 中。
 */
public final class MiniAppCache {

    // ---- 快捷启动项，键是 id 的十进制文本；id 同时是 DeviceUtils.launchApp 的 code ----

    // 声明为原始类型：QuickSortFeature 按 (Set<Map.Entry>) 遍历它
    public static final LinkedHashMap itemMap = new LinkedHashMap<String, AppShortcut>();

    static {
        // LinkedHashMap keeps insertion order, so getAllItems lists the shortcuts in this order,
        // with 18 ahead of 15, 23 and 24.
        addShortcut(1, R.drawable.icon_ali_pay, "支付宝扫一扫", "支付宝");
        addShortcut(2, R.drawable.icon_ali_pay, "支付宝付款码", "支付宝");
        addShortcut(3, R.drawable.icon_wx_pay, "微信扫一扫", "微信");
        addShortcut(4, R.drawable.icon_wx_pay, "微信付款码", "微信");
        addShortcut(5, R.drawable.icon_ali_pay, "蚂蚁森林", "支付宝");
        addShortcut(6, R.drawable.icon_ali_pay, "蚂蚁庄园", "支付宝");
        addShortcut(18, R.drawable.icon_ali_pay, "生活缴费", "支付宝");
        addShortcut(15, R.drawable.ic_launcher_round, "微博热门", "微博");
        addShortcut(23, R.drawable.ic_launcher_round, "云闪付扫一扫", "云闪付");
        addShortcut(24, R.drawable.ic_launcher_round, "云闪付付款码", "云闪付");
    }

    /**
     * The id serves as both id and code, and the map key is its decimal text, e.g. id 18 is stored
     * under "18"; a repeated id would replace the earlier shortcut but keep its position.
     */
    private static void addShortcut(int id, int iconRes, String label, String appName) {
        AppShortcut shortcut = new AppShortcut();
        shortcut.id = id;
        shortcut.code = id;
        shortcut.iconRes = iconRes;
        shortcut.label = label;
        shortcut.appName = appName;
        itemMap.put(String.valueOf(id), shortcut);
    }

    public static ArrayList<AppShortcut> getAllItems() {
        // A fresh list on each call, in insertion order; changing the list leaves itemMap
        // untouched.
        return new ArrayList<AppShortcut>(itemMap.values());
    }

    /**
     * The shortcuts of the given ids in the given order; unknown ids are skipped.
     */
    public static ArrayList<AppShortcut> getByIds(String... ids) {
        // ids.length is an upper bound on the size; an empty ids array gives an empty list.
        ArrayList<AppShortcut> result = new ArrayList<>(ids.length);
        for (String id : ids) {
            // The cast is needed because itemMap is raw; e.g. getByIds("3", "99", "1") yields
            // shortcut 3 then shortcut 1.
            AppShortcut shortcut = (AppShortcut) itemMap.get(id);
            if (shortcut != null) {
                result.add(shortcut);
            }
        }
        return result;
    }

    // ---- 支付宝小程序，按 appId ----

    public static final LinkedHashMap<String, AlipayMiniAppStore.MiniApp> map = new LinkedHashMap<>();

    static {
        // Each row is {appId, name}; insertion order fixes the order of miniApps.
        for (String[] app : new String[][]{{"60000002", "蚂蚁森林"}, {"66666674", "蚂蚁庄园"}, {"20000056", "付款码"}, {"20000193", "生活缴费"}}) {
            map.put(app[0], new AlipayMiniAppStore.MiniApp(app[0], app[1]));
        }
    }

    /**
     * Declared after the static block that fills map, so this copy holds its four entries.
     */
    public static final ArrayList<AlipayMiniAppStore.MiniApp> miniApps = new ArrayList<>(map.values());

    // ---- 微信小程序，按原始 id（userName）；没有内置条目 ----

    public static final LinkedHashMap<String, MiniAppStore.MiniAppEntry> appMap = new LinkedHashMap<>();

    /**
     * appMap is still empty at this point, so appList starts empty.
     */
    public static final ArrayList<MiniAppStore.MiniAppEntry> appList = new ArrayList<>(appMap.values());

    // ---- 常用 URL Scheme，packageName 存的是显示名称 ----

    public static final LinkedList<CustomSchemeStore.SchemeEntry> entries = new LinkedList<>();

    static {
        // Each row is {display name, scheme prefix}, added to entries in this order.
        String[][] schemes = {{"微信", "weixin://"}, {"支付宝", "alipays://"}, {"微博", "sinaweibo://"},
                {"网易云音乐", "orpheus://"}, {"云闪付", "upwallet://"}, {"知乎", "zhihu://"},
                {"哔哩哔哩", "bilibili://"}, {"小红书", "xhsdiscover://"}, {"抖音", "snssdk1128://"},
                {"米游社", "mihoyobbs://"}};
        for (String[] scheme : schemes) {
            entries.add(new CustomSchemeStore.SchemeEntry(scheme[0], scheme[1]));
        }
    }
}
