/*
 * Base for the behaviour of a text field's end icon. The constructor takes the text input layout
 * from the host's ͷ field, the icon view from its ϥ field, and the context from the host, and
 * keeps the host itself for later calls. Every hook here is a no-op or returns a neutral default:
 * visible for any argument, not checkable, null listeners and resource id 0. Subclasses override
 * the ones they use.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

abstract public class EndIconDelegate {
    public final Context context;
    public final CheckableImageButton endIconView;
    public final TextInputLayout textInputLayout;
    public final com.google.android.material.textfield.u370 host;

    /**
     * The host is read once here, so the delegate keeps the layout and icon view it had at
     * construction.
     */
    public EndIconDelegate(com.google.android.material.textfield.u370 StateManager) {
        this.textInputLayout = StateManager.ͷ;
        this.host = StateManager;
        this.context = StateManager.getContext();
        this.endIconView = StateManager.ϥ;
    }

    public boolean isIconVisibleFor(int i) {
        return true;
    }

    public boolean isDropdownMenu() {
        // True only for instances of TapDetector or its subclasses; every other delegate reports
        // false unless it overrides this.
        return this instanceof TapDetector;
    }

    public boolean isIconCheckable() {
        return false;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void init() {
    }

    public void setEndIconActivated(boolean z) {
    }

    public void setEditText(EditText editText) {
    }

    /**
     * Null means this delegate supplies no listener for the field's focus changes.
     */
    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public View.OnClickListener getIconClickListener() {
        return null;
    }

    public void initAccessibilityNodeInfo(NodeInfoWrapper nodeInfo) {
    }

    public void sendAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

    public View.OnFocusChangeListener getIconFocusListener() {
        return null;
    }

    public AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener() {
        return null;
    }

    public int getIconDrawableResId() {
        return 0;
    }

    public int getIconContentDescriptionResId() {
        return 0;
    }

    public final void hideEndIcon() {
        this.host.ͷ(false);
    }
}
