/*
 * Static helper that rebases a given theme.
 */
package unnamed;

import android.content.res.Resources;

/**
 *
 * Helps call {@link Resources.Theme#rebase()}.
 *
 */
public final class ThemeUtils {

	public static void rebaseTheme(Resources.Theme theme) {
		theme.rebase();
	}
}
