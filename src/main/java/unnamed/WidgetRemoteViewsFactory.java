package unnamed;

import android.widget.RemoteViews;

import com.jalnezo.widget.check.in.CheckInStyle2Widget;
import com.jalnezo.widget.check.in.CheckInStyle3Widget;

import java.util.ArrayList;

/**
 * Builds one grid cell per date. Kind 0 uses the style 2 item builder and any other kind the style
 * 3 day builder, each given the same context, options, items and position.
 */
public final class WidgetRemoteViewsFactory implements GridLayoutAdapter.ViewFactory {
   public final byte kind;
   public final RenderResource context;
   public final CalendarDate options;
   public final ArrayList items;
   public final int position;

   public WidgetRemoteViewsFactory(final RenderResource context, final CalendarDate options, final ArrayList items, final int position, final byte kind) {
      this.kind = kind;
      this.context = context;
      this.options = options;
      this.items = items;
      this.position = position;
   }

   @Override
   public final RemoteViews createView(final int index, final Object item) {
      switch (this.kind) {
         case 0:
            int itemPosition = this.position;
            // The item must be a CalendarDate, otherwise the cast throws.
            return CheckInStyle2Widget.createItemView(this.context, this.options, this.items, itemPosition, index, (CalendarDate)item);
         default:
            itemPosition = this.position;
            return CheckInStyle3Widget.buildDayView(this.context, this.options, this.items, itemPosition, index, (CalendarDate)item);
      }
   }
}
