/*
 * Item view factory for a grid layout. It builds each cell's RemoteViews from the captured render
 * context, Solar, item list and position, plus the cell's index and item. Kind 0 delegates to
 * CheckInStyle2Widget.createItemView, and any other kind to CheckInStyle3Widget.buildDayView.
 */
package unnamed;

import android.widget.RemoteViews;

import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2;

import com.jalnezo.widget.check.in.CheckInStyle2Widget;
import com.jalnezo.widget.check.in.CheckInStyle3Widget;

import java.util.ArrayList;
import com.nlf.calendar.Solar;

public final class WidgetRemoteViewsFactory implements AutoScalingGridLayout2.ItemViewFactory {
   public final byte kind;
   public final WidgetRenderResource context;
   public final Solar options;
   public final ArrayList items;
   public final int position;

   /**
    * The captured values are passed unchanged to the widget builders on every call, so the factory
    * keeps no state that changes between cells.
    */
   public WidgetRemoteViewsFactory(final WidgetRenderResource context, final Solar options, final ArrayList items, final int position, final byte kind) {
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
            // The item must be a Solar, otherwise the cast throws.
            return CheckInStyle2Widget.createItemView(this.context, this.options, this.items, itemPosition, index, (Solar)item);
         default:
            itemPosition = this.position;
            return CheckInStyle3Widget.buildDayView(this.context, this.options, this.items, itemPosition, index, (Solar)item);
      }
   }
}
