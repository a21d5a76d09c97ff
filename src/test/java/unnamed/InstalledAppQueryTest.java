/*
 * Checks that InstalledAppQuery lists launcher activities and splits them into user and system
 * apps. It also checks that a package that is not installed gets its package name as its label.
 * Two resolve infos are registered on Robolectric's shadow package manager for the MAIN/LAUNCHER
 * intent, one with flags 0 and one with FLAG_SYSTEM. The total is compared against a count taken
 * before they are added.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app lists of the app-box and usage widgets: launcher apps split into user and system apps.
 */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppQueryTest {

    @Test
    public void launcherAppsSplitIntoUserAndSystemApps() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The app's own launcher activity is listed too.
        int before = InstalledAppQuery.getAllApps(context).size();
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, app("com.example.notes", 0));
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, app("com.example.camera", ApplicationInfo.FLAG_SYSTEM));

        // Counting from the baseline makes the check independent of entries already present: with
        // 1 before, 3 are expected after.
        assertEquals(before + 2, InstalledAppQuery.getAllApps(context).size());
        List<String> user = packages(InstalledAppQuery.getUserApps(context));
        List<String> system = packages(InstalledAppQuery.getSystemApps(context));
        assertTrue(user.contains("com.example.notes") && !user.contains("com.example.camera"));
        assertTrue(system.contains("com.example.camera") && !system.contains("com.example.notes"));
        // com.example.gone is never registered, so the label expected back is the package name
        // itself.
        assertEquals("com.example.gone", InstalledAppQuery.getAppLabel(context, "com.example.gone"));
    }

    /**
     * Keeps every package name in list order, so the contains checks hold whatever other apps are
     * listed.
     */
    private static List<String> packages(List<ResolveInfo> infos) {
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : infos) {
            names.add(info.activityInfo.packageName);
        }
        return names;
    }

    /**
     * Builds just enough of a resolve info to be listed. The package name goes on both
     * activityInfo and its applicationInfo, and the flags go on applicationInfo, where FLAG_SYSTEM
     * marks a system app on Android.
     */
    private static ResolveInfo app(String packageName, int flags) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // A class name completes the component, so the entry names a real launcher activity.
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.activityInfo.applicationInfo.flags = flags;
        return info;
    }
}
