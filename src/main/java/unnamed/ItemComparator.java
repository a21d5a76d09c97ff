/*
 * Sorts several kinds of list entries, plus files and byte arrays, with one Comparator class whose
 * byte type picks the rule on every compare call. Most rules order entries by a primitive key
 * field (letter, initial or sortLetter) and break ties by a text name or package name, so entries
 * group by key and sort by name inside each group. One rule sorts files newest first, and another
 * orders byte arrays by length and then by content. The type is fixed at construction, and compare
 * casts both arguments to the class that type expects.
 */
package unnamed;

import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment;

import java.io.File;
import java.util.Comparator;
import java.util.Set;

public final class ItemComparator implements Comparator {
    /**
     * Picks the branch in compare. Types 0 and 1 behave the same. Any value with no case of its
     * own, such as 7 to 10, 13, 14 or above 15, takes the default contact rule. Both compared
     * objects must be of the class the branch casts to, or the cast throws ClassCastException.
     */
    public final byte type;

    public ItemComparator(byte type) {
        this.type = type;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Starts at -1 so that, when the keys differ, each key branch only has to switch to 1 when
        // o1's key is the larger one.
        int result = -1;
        switch (this.type) {
            case 0:
                AlipayMiniAppFragment.Item item = (AlipayMiniAppFragment.Item) o1;
                AlipayMiniAppFragment.Item item2 = (AlipayMiniAppFragment.Item) o2;
                // Equal keys fall through to String.compareTo on the names, which is
                // case-sensitive and orders by UTF-16 code units, so "b" sorts after "Z".
                if (item2.letter == item.letter) {
                    return item.miniApp.name.compareTo(item2.miniApp.name);
                }
                // Example: with o1's key 3 and o2's key 2 the result is 1 and o1 sorts after; with
                // keys 1 and 2 it stays -1.
                if (item2.letter < item.letter) {
                    result = 1;
                }
                return result;
            case 1:
                AlipayMiniAppFragment.Item item3 = (AlipayMiniAppFragment.Item) o1;
                AlipayMiniAppFragment.Item item4 = (AlipayMiniAppFragment.Item) o2;
                if (item4.letter == item3.letter) {
                    return item3.miniApp.name.compareTo(item4.miniApp.name);
                }
                if (item4.letter < item3.letter) {
                    result = 1;
                }
                return result;
            case 2:
                AppListDialogFragment.AppItem appItem = (AppListDialogFragment.AppItem) o1;
                AppListDialogFragment.AppItem appItem2 = (AppListDialogFragment.AppItem) o2;
                if (appItem2.initial == appItem.initial) {
                    // Labels are compared through toString(), so only their text counts.
                    return appItem.label.toString().compareTo(appItem2.label.toString());
                }
                if (appItem2.initial < appItem.initial) {
                    result = 1;
                }
                return result;
            case 3:
                // The arguments are swapped so the newer file comes first: lastModified 200 for o1
                // and 100 for o2 gives Long.compare(100, 200) = -1, which puts o1 ahead.
                return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
            case 4:
                CustomSchemeActivity.SchemeEntry schemeEntry = (CustomSchemeActivity.SchemeEntry) o1;
                CustomSchemeActivity.SchemeEntry schemeEntry2 = (CustomSchemeActivity.SchemeEntry) o2;
                if (schemeEntry2.initial == schemeEntry.initial) {
                    // When keys tie, this rule uses the package name rather than a display name.
                    return schemeEntry.scheme.packageName.compareTo(schemeEntry2.scheme.packageName);
                }
                if (schemeEntry2.initial < schemeEntry.initial) {
                    result = 1;
                }
                return result;
            case 5:
                CustomSchemeDialog.SchemeItem schemeItem = (CustomSchemeDialog.SchemeItem) o1;
                CustomSchemeDialog.SchemeItem schemeItem2 = (CustomSchemeDialog.SchemeItem) o2;
                if (schemeItem2.letter == schemeItem.letter) {
                    return schemeItem.scheme.packageName.compareTo(schemeItem2.scheme.packageName);
                }
                if (schemeItem2.letter < schemeItem.letter) {
                    result = 1;
                }
                return result;
            case 6:
                byte[] bytes1 = (byte[]) o1;
                byte[] bytes2 = (byte[]) o2;
                // Shorter arrays sort first by the plain length difference, so lengths 3 and 5
                // give -2. Only arrays of equal length are walked byte by byte, which is why one
                // length bounds both indexes.
                if (bytes1.length == bytes2.length) {
                    result = 0;
                    int length = bytes1.length;
                    int index1 = 0;
                    int index2 = 0;
                    while (true) {
                        if (index1 >= length) {
                            break;
                        }
                        byte byte1 = bytes1[index1];
                        byte byte2 = bytes2[index2];
                        if (!(byte1 == byte2)) {
                            // Bytes are signed, so 0x7F against 0x80 gives 127 - (-128) = 255, and
                            // the array holding 0x80 sorts first. Arrays with no differing byte
                            // keep the 0 set above.
                            result = byte1 - byte2;
                            break;
                        }
                        index1++;
                        index2++;
                    }
                } else {
                    result = bytes1.length - bytes2.length;
                }
                return result;
            case 11:
                AppPickerDialog.AppInfo appInfo = (AppPickerDialog.AppInfo) o1;
                AppPickerDialog.AppInfo appInfo2 = (AppPickerDialog.AppInfo) o2;
                if (appInfo2.initial == appInfo.initial) {
                    return appInfo.label.compareTo(appInfo2.label);
                }
                if (appInfo2.initial < appInfo.initial) {
                    result = 1;
                }
                return result;
            case 12:
                MusicAppActivity.AppEntry appEntry = (MusicAppActivity.AppEntry) o1;
                MusicAppActivity.AppEntry appEntry2 = (MusicAppActivity.AppEntry) o2;
                Set<String> set = MusicAppActivity.hiddenPackages;
                if (appEntry2.sortLetter == appEntry.sortLetter) {
                    return appEntry.appName.toString().compareTo(appEntry2.appName.toString());
                }
                if (appEntry2.sortLetter < appEntry.sortLetter) {
                    result = 1;
                }
                return result;
            case 15:
                WidgetMappingListActivity.ContactItem contactItem = (WidgetMappingListActivity.ContactItem) o1;
                WidgetMappingListActivity.ContactItem contactItem2 = (WidgetMappingListActivity.ContactItem) o2;
                if (contactItem2.initial == contactItem.initial) {
                    return contactItem.info.name.compareTo(contactItem2.info.name);
                }
                if (contactItem2.initial < contactItem.initial) {
                    result = 1;
                }
                return result;
            default:
                // Same rule as type 15, taken by every type value that has no case of its own.
                WidgetMappingListActivity.ContactItem contactItem3 = (WidgetMappingListActivity.ContactItem) o1;
                WidgetMappingListActivity.ContactItem contactItem4 = (WidgetMappingListActivity.ContactItem) o2;
                if (contactItem4.initial == contactItem3.initial) {
                    return contactItem3.info.name.compareTo(contactItem4.info.name);
                }
                if (contactItem4.initial < contactItem3.initial) {
                    result = 1;
                }
                return result;
        }
    }
}
