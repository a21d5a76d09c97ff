/*
 * Outline provider that takes a view's outline from the chip's drawable field ϣ when one is set;
 * without a drawable it sets the outline alpha to zero.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
   public final Chip chip;

   public ChipOutlineProvider(final Chip chip) {
      this.chip = chip;
   }

   @Override
   public final void getOutline(final View view, final Outline outline) {
      ChipDrawable drawable = this.chip.ϣ;
      if (drawable != null) {
         drawable.getOutline(outline);
      } else {
         // Zero alpha makes any shadow drawn from this outline fully transparent.
         outline.setAlpha(0.0F);
      }
   }
}
