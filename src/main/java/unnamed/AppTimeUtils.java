/*
 * Measures how long apps have been in the foreground today by replaying UsageStatsManager events
 * from the start of the current day up to now. The public entry points turn installed-app
 * ResolveInfos or a single package name into a package list and hand it to collectUsage.
 * collectUsage pairs each activity's resume with its later pause or stop and adds the gap to one
 * PackageUsage per package. PendingUsage holds, per activity class name, the open resume time and
 * whether a stop has been seen. findUsage and indexOfPackage locate the accumulator for a package.
 */
package unnamed;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppTimeUtils {

    /**
     * Sums today's durations over every app that InstalledAppQuery returns. The result has an
     * empty package name because it stands for all apps together, and its duration is 0 when no
     * events matched.
     */
    public static PackageUsage getTotalUsage(Context context) {
        List<ResolveInfo> resolveInfos = InstalledAppQuery.getAllApps(context);
        ArrayList<PackageUsage> usages = getUsageForResolves(context, resolveInfos);
        long totalDuration = 0;
        for (PackageUsage usage : usages) {
            totalDuration += usage.duration;
        }

        return new PackageUsage(totalDuration, "");
    }

    public static ArrayList<PackageUsage> getUsageForResolves(Context context, List<ResolveInfo> resolves) {
        // The window runs from the day start that DateCalculator.startOfDay returns up to now, so
        // foreground time before that point is not counted.
        Long start = DateCalculator.startOfDay(System.currentTimeMillis()).getTime();
        Long end = System.currentTimeMillis();

        ArrayList<String> packages = new ArrayList<String>();
        for (ResolveInfo resolveInfo : resolves) {
            // Several resolve entries from the same app add its package more than once, which does
            // no harm because collectUsage only tests the list for membership.
            packages.add(resolveInfo.activityInfo.applicationInfo.packageName);
        }

        return collectUsage(context, start, end, packages);
    }

    /**
     * Returns null when the package had no credited foreground time today, so callers must check
     * the result before reading duration.
     */
    public static PackageUsage getUsageOf(Context context, String packageName) {
        Long start = DateCalculator.startOfDay(System.currentTimeMillis()).getTime();
        Long end = System.currentTimeMillis();

        ArrayList<String> packages = new ArrayList<String>(1);
        packages.add(packageName);

        ArrayList<PackageUsage> result = collectUsage(context, start, end, packages);
        // The list holds at most one entry, because only one package was queried and collectUsage
        // keeps one accumulator per package.
        return !result.isEmpty() ? result.get(0) : null;
    }

    /**
     * Linear scan that returns the position of the first entry for packageName, or -1 when there
     * is none; collectUsage uses the index to add to an existing entry.
     */
    public static int indexOfPackage(ArrayList<PackageUsage> datas, String packageName) {
        for (int i = 0; i < datas.size(); i++) {
            PackageUsage data = datas.get(i);
            if (data.packageName.equals(packageName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as indexOfPackage, but it returns the entry itself, or null.
     */
    public static PackageUsage findUsage(ArrayList<PackageUsage> results, String packageName) {
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).packageName.equals(packageName)) {
                return results.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the label that PackageManager reports for the package, or logs the error and returns
     * an empty string when the package is not installed.
     */
    public static String getAppLabel(final Context context, String packageName) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(packageName, 0x80);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("AppTimeUtils", "error", e);
            return "";
        }
        return pm.getApplicationLabel(ai).toString();
    }

    /**
     * Walks the events in the order queryEvents delivers them and keeps open sessions in
     * pendingMap, keyed by activity class name. Two activities of one app are therefore timed
     * separately, but their time lands in the same PackageUsage. Sessions still open when the
     * events run out, such as the app now on screen, are not credited.
     */
    public static ArrayList<PackageUsage> collectUsage(Context context, Long start, Long end, ArrayList<String> packages) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents usageEvents = usageStatsManager.queryEvents(start, end);

        ArrayList<PackageUsage> results = new ArrayList<PackageUsage>();
        HashMap<String, PendingUsage> pendingMap = new HashMap<String, PendingUsage>();

        int eventOrderId = 0;

        while (usageEvents.hasNextEvent()) {
            UsageEvents.Event event = new UsageEvents.Event();
            usageEvents.getNextEvent(event);
            // Events of packages outside the list are skipped entirely and never touch pendingMap
            // or the pause counter.
            if (packages.contains(event.getPackageName())) {
                switch (event.getEventType()) {
                    case UsageEvents.Event.ACTIVITY_RESUMED:
                        // A second resume for a class that already has an open session closes that
                        // session first. If the session was never stopped, time is counted up to
                        // this resume; if it was stopped, only up to the stop. Example: resumed at
                        // 1000, stopped at 4000, resumed again at 9000 adds 3000, not 8000.
                        if (pendingMap.containsKey(event.getClassName())) {
                            PendingUsage pendingUsage = pendingMap.get(event.getClassName());
                            byte pendingEventType = pendingUsage.state;
                            Long pendingStartTime = pendingUsage.startTime;

                            if (pendingEventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                                //重复启动了
                                PackageUsage existUsage = findUsage(results, event.getPackageName());
                                if (existUsage != null) {
                                    existUsage.duration += event.getTimeStamp() - pendingStartTime;
                                } else {
                                    getAppLabel(context, event.getPackageName());
                                    results.add(new PackageUsage((event.getTimeStamp() - pendingStartTime), event.getPackageName()));
                                }

                            } else if (pendingEventType == 100) {
                                //已停止
                                PackageUsage existUsage = findUsage(results, event.getPackageName());
                                if (existUsage != null) {
                                    existUsage.duration += pendingUsage.endTime - pendingStartTime;
                                } else {
                                    getAppLabel(context, event.getPackageName());
                                    results.add(new PackageUsage((pendingUsage.endTime - pendingStartTime), event.getPackageName()));
                                }
                            }

                            // The class then starts a fresh open session at this resume's
                            // timestamp.
                            pendingMap.remove(event.getClassName());
                            pendingUsage = new PendingUsage(event.getTimeStamp());
                            pendingMap.put(event.getClassName(), pendingUsage);
                        } else {
                            PendingUsage pendingUsage = new PendingUsage(event.getTimeStamp());
                            pendingMap.remove(event.getClassName());
                            pendingMap.put(event.getClassName(), pendingUsage);
                        }
                        break;

                    // A pause closes the class's open session, whether stopped or not, and credits
                    // the time from its resume to this pause; resumed at 1000 and paused at 5000
                    // adds 4000.
                    case UsageEvents.Event.ACTIVITY_PAUSED:
                        // Counts pauses of tracked packages, so the check below is true only for
                        // the first such pause in the window.
                        eventOrderId++;
                        if (pendingMap.containsKey(event.getClassName())) {
                            PendingUsage pendingUsage = pendingMap.get(event.getClassName());
                            byte pendingEventType = pendingUsage.state;
                            Long pendingStartTime = pendingUsage.startTime;

                            if (pendingEventType == UsageEvents.Event.ACTIVITY_RESUMED || pendingEventType == 100) {
                                int pi = indexOfPackage(results, event.getPackageName());
                                if (pi == -1) {
                                    String label = getAppLabel(context, event.getPackageName());
                                    results.add(new PackageUsage(event.getTimeStamp() - pendingStartTime, event.getPackageName()));
                                } else {
                                    results.get(pi).duration += (event.getTimeStamp() - pendingStartTime);
                                }
                            }
                            // Once the entry is removed, a further pause for the same class
                            // without a new resume adds nothing.
                            pendingMap.remove(event.getClassName());
                        } else {
                            // The first pause with no matching resume is taken as an activity that
                            // was already in the foreground when the window began, so it is
                            // credited from start. With start at T and the pause at T+600000, it
                            // adds 600000. Later unmatched pauses are ignored.
                            if (eventOrderId == 1) {
                                int pi = indexOfPackage(results, event.getPackageName());
                                if (pi == -1) {
                                    String label = getAppLabel(context, event.getPackageName());
                                    results.add(new PackageUsage((event.getTimeStamp() - start), event.getPackageName()));
                                } else {
                                    results.get(pi).duration += (event.getTimeStamp() - start);
                                }
                            }
                        }
                        break;
                    // A stop only records its time on a still-resumed session and marks it
                    // stopped; no duration is added until a later resume or pause closes the
                    // session.
                    case UsageEvents.Event.ACTIVITY_STOPPED:
                        if (pendingMap.containsKey(event.getClassName())) {
                            PendingUsage pendingUsage = pendingMap.get(event.getClassName());
                            if (pendingUsage.state == UsageEvents.Event.ACTIVITY_RESUMED) {
                                pendingUsage.endTime = event.getTimeStamp();
                                // The value 100 is this method's own marker for a stopped session
                                // and is compared only inside collectUsage.
                                pendingUsage.state = 100;
                            }
                        }
                        break;
                }
            }
        }
        return results;
    }

    /**
     * Per-package accumulator. duration is in milliseconds and collectUsage adds to it in place;
     * packageName is empty for the total from getTotalUsage.
     */
    public static final class PackageUsage {
        public final String packageName;
        public long duration;

        public PackageUsage(long duration, String packageName) {
            this.duration = duration;
            this.packageName = packageName;
        }
    }

    /**
     * Open session of one activity class. startTime is the resume timestamp, endTime stays 0 until
     * a stop is seen, and state moves from ACTIVITY_RESUMED to 100 on that stop.
     */
    public static final class PendingUsage {
        public final Long startTime;
        public Long endTime;
        public byte state;

        public PendingUsage(Long time) {
            this.endTime = 0L;
            this.startTime = time;
            this.state = UsageEvents.Event.ACTIVITY_RESUMED;
        }
    }
}
