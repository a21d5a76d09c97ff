/*
 * Plain holder pairing a check-in item with its checked flag and a timestamp.
 */
package unnamed;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

public final class CheckInItemState {
   public CheckInItem item;
   
   public boolean checked;
   
   public long timestamp;
}
