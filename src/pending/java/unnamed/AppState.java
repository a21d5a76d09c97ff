/*
 * Process-wide static fields; ready stays false until something sets it.
 */
package unnamed;

public final class AppState {
    public static boolean ready = false;
    public static SessionState session;
    public static ShapeConfig config;
}
