/*
 * Collects the app shortcuts that launcher activities declare in their "android.app.shortcuts"
 * meta-data XML. getLauncherShortcuts and findShortcut query the PackageManager for MAIN/LAUNCHER
 * activities and pass each ResolveInfo to parseShortcuts. parseShortcuts opens that activity's
 * XML, loads the owning app's Resources and hands both to parseShortcutList. parseShortcutList
 * walks the pull-parser events and builds one ShortcutDto per shortcut tag, with its nested
 * intents and categories, while skipTag consumes the subtrees it does not read. Any exception in
 * parseShortcuts is logged and becomes an empty list, so one broken app does not stop the scan of
 * the others.
 */
package com.jalnezo.comm.widget.global.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.Logger;

public final class ShortcutsParseUtils {

    /**
     * Concatenates the shortcuts of every launcher activity the query returns, in query order.
     * Nothing is de-duplicated, so two launcher activities pointing at the same XML contribute its
     * shortcuts twice.
     */
    public static ArrayList<ShortcutDto> getLauncherShortcuts(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        // GET_META_DATA is what fills activityInfo.metaData; without it parseShortcuts would see
        // null meta-data and return an empty list for every activity.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);
        ArrayList<ShortcutDto> list = new ArrayList<>();
        for (ResolveInfo info : activities) {
            ArrayList<ShortcutDto> apps = parseShortcuts(pm, info);
            list.addAll(apps);
        }
        return list;
    }

    /**
     * Never returns null: missing meta-data, an unloadable XML or any thrown exception all give an
     * empty list, and the exception is logged.
     */
    public static ArrayList<ShortcutDto> parseShortcuts(PackageManager pm, ResolveInfo info) {
        try {
            Bundle meta = info.activityInfo.metaData;
            if (meta != null && meta.containsKey("android.app.shortcuts")) {
                XmlResourceParser parser = info.activityInfo.loadXmlMetaData(pm, "android.app.shortcuts");
                if (parser == null) {
                    return new ArrayList<>();
                }

                try {
                    // Uses the target app's Resources, not the caller's, because the string and
                    // drawable IDs in the shortcut XML belong to that package.
                    Resources resources = pm.getResourcesForApplication(info.activityInfo.applicationInfo);
                    ArrayList<ShortcutDto> shortcutList = parseShortcutList(parser, resources);
                    // packageName is filled in here because parseShortcutList only sees the parser
                    // and has no access to ActivityInfo.
                    for (ShortcutDto dto : shortcutList) {
                        dto.packageName = info.activityInfo.packageName;
                    }

                    return shortcutList;
                } finally {
                    // Closes the parser on success and on a parse failure alike; in the failure
                    // case the outer catch runs after the close.
                    parser.close();
                }
            } else {
                return new ArrayList<>();
            }

        } catch (Exception e) {
            Logger.e("ShortcutsParseUtils", "error", e);
            return new ArrayList<>();
        }
    }

    /**
     * Runs the same query as getLauncherShortcuts, restricted by setPackage to one package.
     * Returns the first shortcut whose shortcutId equals lastClick, or null when none matches.
     * lastClick must be non-null because equals is called on it, and shortcuts with a null
     * shortcutId never match.
     */
    public static ShortcutDto findShortcut(Context context, String pkgName, String lastClick) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(pkgName);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);
        ArrayList<ShortcutDto> list = new ArrayList<>();
        for (ResolveInfo info : activities) {
            ArrayList<ShortcutDto> apps = parseShortcuts(pm, info);
            list.addAll(apps);
        }
        for (ShortcutDto dto : list) {
            if (lastClick.equals(dto.shortcutId)) {
                return dto;
            }
        }
        return null;
    }

    public static String getAttributeString(XmlResourceParser parser, Resources resources, String attr) {
        int ids = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", attr, -1);
        if (ids != -1) {
            return resources.getString(ids);
        } else {
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attr);
        }
    }


    /**
     * The outer loop sees every event until END_DOCUMENT and reacts only to shortcut start tags.
     * The root element and anything outside a shortcut are stepped over without skipping, so a
     * shortcut tag at any depth is still found.
     */
    public static ArrayList<ShortcutDto> parseShortcutList(XmlResourceParser parser, Resources resources) throws XmlPullParserException, IOException {
        ArrayList<ShortcutDto> list = new ArrayList<>();

        int eventType;

        ShortcutDto shortcut;

        while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && "shortcut".equals(parser.getName())) {
                shortcut = new ShortcutDto();

                // A missing enabled attribute reads as true, the platform default.
                shortcut.enabled = parser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true);

                // The icon is set only when the attribute is a resource reference; a missing icon
                // leaves the field null.
                int iconId = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "icon", -1);
                if (iconId != -1) {
                    shortcut.icon = resources.getDrawable(iconId);
                }

                shortcut.shortcutId = getAttributeString(parser, resources, "shortcutId");
                shortcut.shortcutShortLabel = getAttributeString(parser, resources, "shortcutShortLabel");
                shortcut.shortcutLongLabel = getAttributeString(parser, resources, "shortcutLongLabel");

                // Reads the children of this shortcut tag. skipTag consumes each child up to its
                // own END_TAG, so the first END_TAG seen here closes the shortcut itself. Text
                // events are ignored.
                while ((eventType = parser.next()) != XmlPullParser.END_TAG) {
                    String name;
                    if (eventType == XmlPullParser.START_TAG) {
                        name = parser.getName();
                        if ("intent".equals(name)) {
                            IntentDto intent = new IntentDto();
                            intent.action = getAttributeString(parser, resources, "action");
                            intent.data = getAttributeString(parser, resources, "data");
                            intent.targetClass = getAttributeString(parser, resources, "targetClass");
                            intent.targetPackage = getAttributeString(parser, resources, "targetPackage");
                            // The attributes have to be read before skipTag, because afterwards
                            // the parser is no longer positioned on this tag.
                            skipTag(parser);
                            shortcut.intentList.add(intent);
                        } else if ("categories".equals(name)) {
                            // Each categories tag adds one entry, taken from its name attribute.
                            String category = getAttributeString(parser, resources, "name");
                            skipTag(parser);
                            shortcut.categories.add(category);
                        } else {
                            // Unrecognised children are logged and then skipped with their whole
                            // subtree.
                            Logger.d("other tag " + name);
                            skipTag(parser);
                        }
                    }
                }
                // Shortcuts with enabled="false" are added too, so callers must check the enabled
                // flag themselves.
                list.add(shortcut);
            }
        }
        return list;
    }

    /**
     * Expects the parser to be on a START_TAG and consumes events up to its matching END_TAG.
     * Recursing on nested start tags stops their END_TAGs from ending the skip early. For example,
     * on intent containing an empty extra: the START of extra recurses and consumes END extra,
     * then END intent breaks. Truncated input ends at END_DOCUMENT.
     */
    public static void skipTag(XmlResourceParser parser) throws XmlPullParserException, IOException {
        int state;
        while ((state = parser.next()) != XmlResourceParser.END_DOCUMENT) {
            if (state == XmlResourceParser.START_TAG) {
                skipTag(parser);
                continue;
            }
            if (state == XmlResourceParser.END_TAG) {
                break;
            }
        }
    }

    /**
     * Holds one parsed shortcut; the two lists are final and are filled by parseShortcutList.
     */
    public static final class ShortcutDto {
        /**
         * Set only by parseShortcuts; it stays null when parseShortcutList is called directly.
         */
        public String packageName;
        public boolean enabled;
        public Drawable icon;
        public String shortcutId;
        public String shortcutShortLabel;
        public String shortcutLongLabel;
        public final ArrayList<IntentDto> intentList = new ArrayList<>();
        public final ArrayList<String> categories = new ArrayList<>();

        @Override
        public final String toString() {
            return "ShortcutDto{" +
                    "packageName='" + packageName + '\'' +
                    ", enabled=" + enabled +
                    ", icon=" + icon +
                    ", iconBitmap=" + null +
                    ", appName='null'" +
                    ", shortcutId='" + shortcutId + '\'' +
                    ", shortcutShortLabel='" + shortcutShortLabel + '\'' +
                    ", shortcutLongLabel='" + shortcutLongLabel + '\'' +
                    ", intentList=" + intentList +
                    ", categories=" + categories +
                    '}';
        }
    }

    public static final class IntentDto {
        public String action;
        public String data;
        public String targetClass;
        public String targetPackage;

        @Override
        public final String toString() {
            return "IntentDto{" +
                    "action='" + action + '\'' +
                    ", data='" + data + '\'' +
                    ", targetClass='" + targetClass + '\'' +
                    ", targetPackage='" + targetPackage + '\'' +
                    '}';
        }
    }


}
