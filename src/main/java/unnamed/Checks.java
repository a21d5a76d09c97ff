/*
 * Guard helpers that pass a failed condition to DebugLog or ClickDispatcher; each returns normally
 * when its condition holds.
 */
package unnamed;

public final class Checks {

  public static void checkArgument(String key, boolean hasKey) {
    if (!hasKey) {
      DebugLog.argumentFailed(key);
    }
  }

  public static void checkNonNegative(int i) {
    if (i < 0) {
      ClickDispatcher.throwIllegalArgument();
    }
  }

  public static void checkNotNull(Object obj, String msg) {
    if (obj == null) {
      DebugLog.nullFailed(msg);
    }
  }
}
