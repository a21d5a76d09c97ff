package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/**
 * End-icon mode that leaves the end icon without any long-click handler once it starts.
 */
public final class NoEndIconDelegate extends EndIconDelegateBase {
    @Override
    public final void onStart() {
        com.google.android.material.textfield.u370 parent = this.host;
        parent.ϭ = null;

        // Remove the long click listener on the end icon
        CheckableImageButton endIconView = parent.ϥ;
        endIconView.setOnLongClickListener(null);

        // Refresh the end icon's clickable state
        IconTintUtils.updateClickableState(endIconView, null);
    }

    public NoEndIconDelegate(com.google.android.material.textfield.u370 parent) {
        super(parent);
    }
}
