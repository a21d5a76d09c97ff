package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class ClampedRadiusSize implements RectMeasurer {
   public final float radius;

   @Override
   public final boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ClampedRadiusSize)) {
         return false;
      } else {
         ClampedRadiusSize other = (ClampedRadiusSize)obj;
         // This compares the floats as their boxed values do, matching the boxed value used in hashCode.
         return Float.compare(this.radius, other.radius) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.radius});
   }

   public ClampedRadiusSize(final float radius) {
      this.radius = radius;
   }

   // Limits the radius to half of the shorter side of the bounds.
   @Override
   public final float computeFloat(final RectF bounds) {
      float maxRadius = Math.min(bounds.width() / 2.0F, bounds.height() / 2.0F);
      // For example, 100 by 40 bounds allow at most 20, so a radius of 30 becomes 20 and a
      // negative radius becomes 0.
      return CalendarHelper.clamp(this.radius, 0.0F, maxRadius);
   }
}
