/*
 * Callback of CheckableImageButton.u372 that copies a button's content description into its
 * tooltip, which is cleared if the button is not focusable.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.u370;

public final class TooltipIconListener implements CheckableImageButton.u372 {
    public final u370 owner;
    public final byte kind;

    public TooltipIconListener(u370 holder, byte kind) {
        this.kind = kind;
        this.owner = holder;
    }

    @Override
    public final void Ͷ() {
        // Kind 0 updates owner.Ϗ; any other kind updates owner.ϥ.
        switch (kind) {
            case 0: {
                CheckableImageButton startButton = owner.Ϗ;
                IconTintUtils.updateTooltip(startButton, startButton.getContentDescription());
                break;
            }
            default: {
                CheckableImageButton endButton = owner.ϥ;
                IconTintUtils.updateTooltip(endButton, endButton.getContentDescription());
                break;
            }
        }
    }
}
