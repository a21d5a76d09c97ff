/*
 * Maps installed apps' package names to icon entries by reading an icon pack's "appfilter" XML.
 * loadIcons collects package names from resolved activities and looks up the pack with getAppInfo.
 * loadAppFilter stores the pack's Resources on the shared AppInfo, then parseAppFilter matches the
 * XML items against the packages. Packages the pack doesn't cover get name-only entries, and their
 * getDrawable falls back to the app's own icon.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class IconPackManager {
    public final Context context;

    public IconPackManager(Context context) {
        this.context = context;
    }

    /**
     * AppInfo.resources must be set before parseAppFilter runs, since that method reads it. Any
     * failure here is logged and gives an empty map, so the packages then get no entries at all.
     */
    public final HashMap<String, IconEntry> loadAppFilter(AppInfo appInfo, ArrayList<String> packages) {
        String iconPack = appInfo.packageName;
        HashMap<String, IconEntry> hashMap = new HashMap<>();
        try {
            appInfo.resources = context.getPackageManager().getResourcesForApplication(iconPack);
            // getIdentifier gives 0 when the pack has no appfilter, and opening id 0 throws, which
            // lands in the catch below.
            int appFilterId = appInfo.resources.getIdentifier("appfilter", "xml", iconPack);
            return parseAppFilter(appInfo, appFilterId, packages);

        } catch (Throwable e) {
            Logger.error("IconPack", "error", e);
        }
        return hashMap;
    }

    /**
     * A package listed by several activities appears more than once, and parseAppFilter removes
     * every copy when it matches.
     */
    public final HashMap<String, IconEntry> loadIcons(String iconPack, List<ResolveInfo> appList) {
        ArrayList<String> packages = new ArrayList<>();
        for (ResolveInfo info : appList) {
            String packageName = info.activityInfo.applicationInfo.packageName;
            packages.add(packageName);
        }
        AppInfo appInfo = getAppInfo(iconPack);
        if (appInfo != null) {
            return loadAppFilter(appInfo, packages);
        } else {
            // The pack can't be found, so each package keeps only its name and draws its own icon.
            HashMap<String, IconEntry> hashMap = new HashMap<>();
            for (String p : packages) {
                hashMap.put(p, new IconEntry(p));
            }
            return hashMap;
        }
    }

    /**
     * Returns null, after logging, when the package isn't installed or its label or icon can't be
     * read.
     */
    public final AppInfo getAppInfo(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            String label = pm.getApplicationLabel(ai).toString();
            Drawable icon = pm.getApplicationIcon(packageName);
            return new AppInfo(packageName, label, icon);
        } catch (Exception e) {
            Logger.error("IconPack", "error", e);
        }
        return null;
    }

    /**
     * Consumes packages: matched names are removed, so afterwards the list holds only the
     * unmatched ones. Only parse and I/O errors are caught here, and other exceptions reach
     * loadAppFilter.
     */
    public final HashMap<String, IconEntry> parseAppFilter(AppInfo appInfo, int xmlId, ArrayList<String> packages) {
        HashMap<String, IconEntry> hashMap = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            xml = appInfo.resources.getXml(xmlId);
            int eventType = xml.getEventType();
            // Stops early once every package has been matched.
            while (eventType != XmlPullParser.END_DOCUMENT &&
                    packages.size() > 0) {
                if (eventType == XmlPullParser.START_TAG && xml.getName().equals("item")) {
                    String component = null;
                    String drawable = null;
                    for (int i = 0; i < xml.getAttributeCount(); i++) {
                        if (xml.getAttributeName(i).equals("component")) {
                            component = xml.getAttributeValue(i);
                        } else if (xml.getAttributeName(i).equals("drawable")) {
                            drawable = xml.getAttributeValue(i);
                        }
                    }
                    // The component looks like "ComponentInfo{package/activity}"; keep only the package part
                    String packageName = null;
                    try {
                        // For example, "ComponentInfo{com.foo/com.foo.Main}" is cut before the
                        // slash to "ComponentInfo{com.foo", and removing the prefix leaves
                        // "com.foo". A null component or one without a slash throws, which leaves
                        // packageName null, so the item is skipped.
                        packageName = component.substring(0, component.indexOf("/")).replace("ComponentInfo{", "");
                    } catch (Exception ignored) {
                    }
                    if (packageName != null) {
                        if (packages.contains(packageName)) {
                            // Removing every copy makes the first matching item win, because later
                            // items for that package fail the contains check.
                            packages.removeAll(Collections.singleton(packageName));
                            hashMap.put(packageName, new IconEntry(appInfo.packageName, appInfo.resources, packageName, drawable));
                        }
                    }
                }
                eventType = xml.next();
            }
        } catch (XmlPullParserException | IOException e) {
            Logger.error("IconPack", "error", e);
        } finally {
            if (xml != null) {
                xml.close();
            }
        }
        // This also runs after a caught parse error, so the matches made before the error are
        // kept.
        for (String pkg : packages) {
            hashMap.put(pkg, new IconEntry(pkg));
        }
        return hashMap;
    }

    public static final class AppInfo {
        public final String packageName;
        public final String label;
        public final Drawable icon;
        public Resources resources;

        public AppInfo(String packageName, String label, Drawable icon) {
            this.packageName = packageName;
            this.label = label;
            this.icon = icon;
        }
    }

    /**
     * This is an inner class, so the fallbacks use the manager's context. The one-argument
     * constructor leaves resources null, which sends getDrawable straight to the app's icon.
     */
    public final class IconEntry {
        public final String packageName;
        public String resourcePackage;
        public Resources resources;
        public String drawableName;

        public IconEntry(String packageName) {
            this.packageName = packageName;
        }

        public IconEntry(String resourcePackage, Resources resources, String packageName, String drawableName) {
            this.resourcePackage = resourcePackage;
            this.resources = resources;
            this.packageName = packageName;
            this.drawableName = drawableName;
        }

        public final Drawable getDrawable() {
            Drawable drawable = null;
            if (resources != null) {
                try {

                    // An unknown name gives id 0, and loading that id throws; the error is logged
                    // and drawable stays null for the fallback.
                    int id = resources.getIdentifier(drawableName, "drawable", resourcePackage);
                    drawable = resources.getDrawable(id, null);
                } catch (Exception e) {
                    Logger.error("IconPack", "error", e);
                }
            }
            // Returns null if the app's own icon can't be read either.
            if (drawable == null) {
                try {
                    drawable = context.getPackageManager().getApplicationIcon(packageName);
                } catch (Exception e) {
                    Logger.error("IconPack", "error", e);
                }
            }
            return drawable;
        }

        @Deprecated
        public final Bitmap getBitmap2() {
            // Unlike getDrawable, a pack entry never falls back to the app icon: a missing
            // drawable, or one that isn't a BitmapDrawable, gives null.
            if (resources != null) {
                int resourceId = resources.getIdentifier(drawableName, "drawable", resourcePackage);
                if (resourceId > 0) {
                    Drawable drawable = resources.getDrawable(resourceId);
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        return bitmapDrawable.getBitmap();
                    }
                }

            } else {
                try {
                    Drawable drawable = context.getPackageManager().getApplicationIcon(packageName);
                    return BitmapUtils.drawableToBitmap(drawable);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.error("IconPack", "error", e);
                }
            }
            return null;
        }
    }
}
