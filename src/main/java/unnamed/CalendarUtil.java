/*
 * Reads today's calendar event instances from a calendar content provider, picks which provider
 * URI to use from the data source and device maker, wraps observer registration with logging, and
 * builds month-grid items for a calendar view. queryEvents is meant to take its URI from
 * getInstancesUri and returns the local day's events in begin order. The READ_CALENDAR permission
 * entry is resolved once, in the static initializer, and shared through READ_CALENDAR_PERMISSION.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.CalendarItem;
import com.jalnezo.comm.widget.global.app.bean.CalenderDataStruct;

import java.util.ArrayList;
import java.util.Calendar;
import com.nlf.calendar.Solar;

public final class CalendarUtil {
    public static final PermissionEntry READ_CALENDAR_PERMISSION;
    /**
     * Alternate instances provider that getInstancesUri returns in place of
     * CalendarContract.Instances.CONTENT_URI on some devices.
     */
    public static final Uri OPPO_INSTANCES_URI = Uri.parse("content://com.coloros.calendar/instances/when");

    static {
        // An entry already in the registry is reused; otherwise a StandardPermission is built and
        // put in the cache under the same name, so later lookups return this same instance.
        PermissionEntry permissionEntryLookup = PermissionRegistry.lookup("android.permission.READ_CALENDAR");
        if (permissionEntryLookup == null) {
            permissionEntryLookup = new StandardPermission("android.permission.READ_CALENDAR", "calendar_group", 23);
            PermissionRegistry.cache.put("android.permission.READ_CALENDAR", permissionEntryLookup);
        }
        READ_CALENDAR_PERMISSION = permissionEntryLookup;
    }

    /**
     * notifyForDescendants is false, so only changes reported for exactly this URI reach the
     * observer. Failures are logged and swallowed, so the caller cannot tell that registration did
     * not happen.
     */
    public static void registerObserver(Context context, Uri uri, ContentObserver contentObserver) {
        try {
            context.getContentResolver().registerContentObserver(uri, false, contentObserver);
        } catch (Exception e) {
            Logger.error("CalendarUtil", "registerContentObserver error", e);
        }
    }

    /**
     * Failures are logged rather than thrown, as with registration.
     */
    public static void unregisterObserver(Context context, ContentObserver contentObserver) {
        try {
            context.getContentResolver().unregisterContentObserver(contentObserver);
        } catch (Exception e) {
            Logger.error("CalendarUtil", "unregisterContentObserver error", e);
        }
    }

    /**
     * Returns the instances overlapping today's local day, sorted by begin, minus carried-over
     * all-day events; a null cursor gives an empty list. Exceptions from the query itself are not
     * caught here.
     */
    public static ArrayList<CalenderDataStruct> queryEvents(Context context, Uri uri) {
        Calendar calendar = Calendar.getInstance();
        // This sets local midnight, and adding a DATE runs the window to the next midnight. At
        // 14:30 the window is 00:00 today up to 00:00 tomorrow.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long windowStart = calendar.getTimeInMillis();
        calendar.add(Calendar.DATE, 1);
        long windowEnd = calendar.getTimeInMillis();
        ArrayList<CalenderDataStruct> arrayList = new ArrayList<>();
        Uri.Builder builderBuildUpon = uri.buildUpon();
        // Following the CalendarContract.Instances convention, begin and end in milliseconds are
        // appended as two path segments in that order.
        ContentUris.appendId(builderBuildUpon, windowStart);
        ContentUris.appendId(builderBuildUpon, windowEnd);
        Cursor cursorQuery = context.getContentResolver().query(builderBuildUpon.build(), null, null, null, "begin ASC", null);
        while (cursorQuery != null && cursorQuery.moveToNext()) {
            long eventId = cursorQuery.getLong(cursorQuery.getColumnIndex("event_id"));
            String eventTitle = cursorQuery.getString(cursorQuery.getColumnIndex("title"));
            long begin = cursorQuery.getLong(cursorQuery.getColumnIndex("begin"));
            long end = cursorQuery.getLong(cursorQuery.getColumnIndex("end"));
            String description = cursorQuery.getString(cursorQuery.getColumnIndex("description"));
            String location = cursorQuery.getString(cursorQuery.getColumnIndex("eventLocation"));
            boolean allDay = cursorQuery.getInt(cursorQuery.getColumnIndex("allDay")) == 1;
            CalenderDataStruct calenderDataStruct = new CalenderDataStruct(eventId, eventTitle, begin, end, description, location, allDay);
            // Skip all-day events from the previous day that end today
            if (allDay) {
                // Example: an all-day event whose begin falls yesterday and whose end falls today
                // fails the first test and passes the second, so it is skipped; an all-day event
                // that begins today is kept whatever its end.
                if (!DateUtils.isToday(begin) && DateUtils.isToday(end)) {
                    continue;
                }
            }
            arrayList.add(calenderDataStruct);
        }
        if (cursorQuery != null) {
            cursorQuery.close();
        }
        Logger.debug("CalendarUtil", "GetCalender size:" + arrayList.size());
        Logger.debug("CalendarUtil", "GetCalender data:" + new Gson().toJson(arrayList));
        return arrayList;
    }

    /**
     * Only the "mfr" data source can yield the alternate URI; any other value, null included, gets
     * the standard CalendarContract instances URI.
     */
    public static Uri getInstancesUri(String dataSource) {
        if ("mfr".equals(dataSource)) {
            String manufacturer = DeviceInfo.manufacturer;
            // contains is a case-sensitive substring test, so only a lowercase "oppo" within the
            // manufacturer string matches.
            if (manufacturer.contains("oppo")) {
                try {
                    // A com.android.calendar versionCode below 7001000 keeps the standard URI;
                    // 7001000 or higher uses OPPO_INSTANCES_URI, and so does any failure to read
                    // the package, such as the package not being installed.
                    return AppContextHolder.getContext().getPackageManager().getPackageInfo("com.android.calendar", 0).versionCode < 7001000 ? CalendarContract.Instances.CONTENT_URI : OPPO_INSTANCES_URI;
                } catch (Throwable th) {
                    Logger.error("CalendarUtil", "oppo calendar get package info error", th);
                    return OPPO_INSTANCES_URI;
                }
            }
            // Reached only when "oppo" did not match; realme gets the alternate URI with no
            // version check.
            if (manufacturer.contains("realme")) {
                return OPPO_INSTANCES_URI;
            }
        }
        return CalendarContract.Instances.CONTENT_URI;
    }

    /**
     * Builds one item per slot from getMonthDates for the month of a new Solar.
     */
    public static ArrayList<CalendarItem> queryCalendarItems(int firstDayOfWeek) {
        // new Solar() holds the current date, so this builds the current month's grid.
        Solar calendarDate = new Solar();
        return queryCalendarItems(calendarDate.getYear(), calendarDate.getMonth(), firstDayOfWeek);
    }

    /**
     * Builds one item per slot from getMonthDates for the given year and 1-based month.
     */
    public static ArrayList<CalendarItem> queryCalendarItems(int year, int month, int firstDayOfWeek) {
        ArrayList dates = CalendarHelper.getMonthDates(year, month, firstDayOfWeek);
        ArrayList<CalendarItem> arrayList = new ArrayList<>();
        for (int index = 0; index < dates.size(); index++) {
            Solar date = (Solar) dates.get(index);
            // A null slot becomes a blank item with empty texts, time 0 and the flag false; a
            // filled slot carries its day number as text, the lunar text for that date and the
            // millisecond time from CalendarHelper.toDate.
            CalendarItem calendarItem = date != null ? new CalendarItem("" + date.getDay(), CalendarHelper.getLunarText(date.getYear(), date.getMonth(), date.getDay()), CalendarHelper.toDate(date).getTime(), 0, true) : new CalendarItem("", "", 0L, 0, false);
            arrayList.add(calendarItem);
        }
        return arrayList;
    }
}
