/*
 * A Glide lifecycle listener type that also nests a callback for a boolean checked state.
 */
package unnamed;
import com.bumptech.glide.manager.LifecycleListener;

public interface ValueChangeSource extends LifecycleListener {
    public interface BooleanListener {
        void onToggled(boolean checked);
    }
}
