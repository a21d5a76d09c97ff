package unnamed;

import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.dialogactivity.AppListDialogFragment;

import java.io.File;
import java.util.Comparator;
import java.util.Set;

/**
 * Raw Comparator whose byte type picks both the element class and the ordering. Passing objects of
 * a class other than the one the branch expects throws ClassCastException.
 */
public final class ItemComparator implements Comparator {
    public final byte type;

    public ItemComparator(byte b) {
        this.type = b;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The letter-grouped branches sort by initial first and by name only within the same
        // initial. Across initials they return -1 or 1, never a difference.
        int i = -1;
        switch (this.type) {
            // Types 0 and 1 order identically.
            case 0:
                AlipayMiniAppFragment.Item item = (AlipayMiniAppFragment.Item) obj;
                AlipayMiniAppFragment.Item item2 = (AlipayMiniAppFragment.Item) obj2;
                if (item2.letter == item.letter) {
                    // String.compareTo orders by UTF-16 code unit, so it is case-sensitive: "Zoo"
                    // sorts before "apple".
                    return item.miniApp.name.compareTo(item2.miniApp.name);
                }
                if (item2.letter < item.letter) {
                    i = 1;
                }
                return i;
            case 1:
                AlipayMiniAppFragment.Item item3 = (AlipayMiniAppFragment.Item) obj;
                AlipayMiniAppFragment.Item item4 = (AlipayMiniAppFragment.Item) obj2;
                if (item4.letter == item3.letter) {
                    return item3.miniApp.name.compareTo(item4.miniApp.name);
                }
                if (item4.letter < item3.letter) {
                    i = 1;
                }
                return i;
            case 2:
                AppListDialogFragment.AppItem appItem = (AppListDialogFragment.AppItem) obj;
                AppListDialogFragment.AppItem appItem2 = (AppListDialogFragment.AppItem) obj2;
                if (appItem2.initial == appItem.initial) {
                    // label is turned into a String first, so any CharSequence label compares by
                    // its text.
                    return appItem.label.toString().compareTo(appItem2.label.toString());
                }
                if (appItem2.initial < appItem.initial) {
                    i = 1;
                }
                return i;
            case 3:
                // The arguments are swapped, so the most recently modified file comes first.
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 4:
                CustomSchemeActivity.SchemeEntry schemeEntry = (CustomSchemeActivity.SchemeEntry) obj;
                CustomSchemeActivity.SchemeEntry schemeEntry2 = (CustomSchemeActivity.SchemeEntry) obj2;
                if (schemeEntry2.initial == schemeEntry.initial) {
                    return schemeEntry.scheme.packageName.compareTo(schemeEntry2.scheme.packageName);
                }
                if (schemeEntry2.initial < schemeEntry.initial) {
                    i = 1;
                }
                return i;
            case 5:
                CustomSchemeDialog.SchemeItem schemeItem = (CustomSchemeDialog.SchemeItem) obj;
                CustomSchemeDialog.SchemeItem schemeItem2 = (CustomSchemeDialog.SchemeItem) obj2;
                if (schemeItem2.letter == schemeItem.letter) {
                    return schemeItem.scheme.packageName.compareTo(schemeItem2.scheme.packageName);
                }
                if (schemeItem2.letter < schemeItem.letter) {
                    i = 1;
                }
                return i;
            case 6:
                // Byte arrays order by length first, then by the first differing byte taken as a
                // signed value. Lengths 2 and 3 give -1, and {1, 2} against {1, 5} gives -3.
                // (byte) 0x80 is -128, so it sorts before 0x01. Equal arrays give 0.
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                if (bArr.length == bArr2.length) {
                    i = 0;
                    int length = bArr.length;
                    int i2 = 0;
                    int i3 = 0;
                    while (true) {
                        if (i2 >= length) {
                            break;
                        }
                        byte b = bArr[i2];
                        byte b2 = bArr2[i3];
                        if (!(b == b2)) {
                            i = b - b2;
                            break;
                        }
                        i2++;
                        i3++;
                    }
                } else {
                    i = bArr.length - bArr2.length;
                }
                return i;
            case 11:
                AppPickerDialog.AppInfo appInfo = (AppPickerDialog.AppInfo) obj;
                AppPickerDialog.AppInfo appInfo2 = (AppPickerDialog.AppInfo) obj2;
                if (appInfo2.initial == appInfo.initial) {
                    return appInfo.label.compareTo(appInfo2.label);
                }
                if (appInfo2.initial < appInfo.initial) {
                    i = 1;
                }
                return i;
            case 12:
                MusicAppActivity.AppEntry appEntry = (MusicAppActivity.AppEntry) obj;
                MusicAppActivity.AppEntry appEntry2 = (MusicAppActivity.AppEntry) obj2;
                Set<String> set = MusicAppActivity.hiddenPackages;
                if (appEntry2.sortLetter == appEntry.sortLetter) {
                    return appEntry.appName.toString().compareTo(appEntry2.appName.toString());
                }
                if (appEntry2.sortLetter < appEntry.sortLetter) {
                    i = 1;
                }
                return i;
            case 15:
                WidgetMappingListActivity.ContactItem contactItem = (WidgetMappingListActivity.ContactItem) obj;
                WidgetMappingListActivity.ContactItem contactItem2 = (WidgetMappingListActivity.ContactItem) obj2;
                if (contactItem2.initial == contactItem.initial) {
                    return contactItem.info.name.compareTo(contactItem2.info.name);
                }
                if (contactItem2.initial < contactItem.initial) {
                    i = 1;
                }
                return i;
            // Every type from 16 up lands here and orders exactly like type 15.
            default:
                WidgetMappingListActivity.ContactItem contactItem3 = (WidgetMappingListActivity.ContactItem) obj;
                WidgetMappingListActivity.ContactItem contactItem4 = (WidgetMappingListActivity.ContactItem) obj2;
                if (contactItem4.initial == contactItem3.initial) {
                    return contactItem3.info.name.compareTo(contactItem4.info.name);
                }
                if (contactItem4.initial < contactItem3.initial) {
                    i = 1;
                }
                return i;
        }
    }
}
