package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The app's live activities, kept by BaseActivity from onCreate to onDestroy.
 */
public final class ActivityStack {

    public static final ArrayList<Activity> activities = new ArrayList<>();
}
