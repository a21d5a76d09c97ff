/*
 * Lazily opens one shared preferences file in device-protected storage and keeps it in a static
 * field for later calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AegisPrefs {
	public static SharedPreferences prefs;

	/**
	 * Synchronized so racing first calls don't each open the file.
	 */
	public static synchronized SharedPreferences getPrefs(Context context) {
		SharedPreferences sharedPreferences = prefs;
		if (sharedPreferences == null) {
			sharedPreferences = context.createDeviceProtectedStorageContext().getSharedPreferences("aegis",0);
			prefs = sharedPreferences;
		}
		return sharedPreferences;
	}
}
