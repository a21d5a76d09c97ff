/*
 * Tint and accessibility helpers for the icon buttons of a TextInputLayout. Stateful tints are
 * resolved once against the combined drawable states of the layout and the button, then applied as
 * a single color; non-stateful tints are applied directly. updateClickableState sets focusability,
 * which updateTooltip then reads, so calling them in that order keeps the tooltip in step.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public final class IconTintUtils {
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // mutate() gives this view its own drawable state, so the tint does not reach other
            // drawables loaded from the same resource.
            icon = icon.mutate();
            if (iconTintList == null || !iconTintList.isStateful()) {
                icon.setTintList(iconTintList);
            } else {
                int[] colorStateList = textInputLayout.getDrawableState();
                int length = colorStateList.length;
                int[] colorStateListExisting = iconView.getDrawableState();
                int length2 = colorStateListExisting.length;
                // copyOf pads the layout's states with zeros up to the combined length, and
                // arraycopy fills that tail with the button's states; for example, [focused] and
                // [checked] become [focused, checked].
                int[] colorStateList2 = Arrays.copyOf(colorStateList, length + length2);
                System.arraycopy(colorStateListExisting, 0, colorStateList2, length, length2);
                // The resolved color is frozen into a one-color list, so later state changes need
                // another call to update the tint.
                icon.setTintList(ColorStateList.valueOf(iconTintList.getColorForState(colorStateList2, iconTintList.getDefaultColor())));
            }
            if (iconTintMode != null) {
                icon.setTintMode(iconTintMode);
            }
        }
        // Skips the reset when mutate returned the same drawable; with no drawable, both sides are
        // null and nothing is set.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    public static ImageView.ScaleType scaleTypeFromIndex(int scaleTypeIndex) {
        switch (scaleTypeIndex) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 4:
            // Index 4 and any unknown index, such as -1 or 7, give CENTER.
            default:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    public static void applyTintIfStateful(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconTintList) {
        Drawable icon = iconView.getDrawable();
        // Does nothing for a null or non-stateful tint list or a missing drawable, and unlike
        // applyIconTint it sets no tint mode.
        if (iconView.getDrawable() != null && iconTintList != null && iconTintList.isStateful()) {
            int[] colorStateList = textInputLayout.getDrawableState();
            int length = colorStateList.length;
            int[] colorStateListExisting = iconView.getDrawableState();
            int length2 = colorStateListExisting.length;
            int[] colorStateList2 = Arrays.copyOf(colorStateList, length + length2);
            System.arraycopy(colorStateListExisting, 0, colorStateList2, length, length2);
            int color = iconTintList.getColorForState(colorStateList2, iconTintList.getDefaultColor());
            Drawable icon2 = icon.mutate();
            icon2.setTintList(ColorStateList.valueOf(color));
            iconView.setImageDrawable(icon2);
        }
    }

    public static void updateClickableState(CheckableImageButton view, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = view.hasOnClickListeners();
        boolean hasListener = onLongClickListener != null;
        // Example: a long-click listener alone makes the button focusable and long-clickable, but
        // neither clickable nor pressable.
        boolean isInteractive = hasOnClickListeners || hasListener;
        view.setFocusable(isInteractive);
        view.setClickable(hasOnClickListeners);
        view.setPressable(hasOnClickListeners);
        view.setLongClickable(hasListener);
        view.setImportantForAccessibility(isInteractive
                ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static void updateTooltip(CheckableImageButton view, CharSequence tooltip) {
        if (!view.isFocusable()) {
            tooltip = null;
        }
        view.setTooltipText(tooltip);
    }
}
