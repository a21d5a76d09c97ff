package unnamed;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are keyed by uid. Logs point to their item through guid, which holds the item's id.
 */
public abstract class CheckInDao {

	public abstract ArrayList getAllItems();

	public abstract void replaceItems(ArrayList items);

	public abstract void clearItems();

	public abstract void insertItem(CheckInItem item);

	public abstract void updateItem(CheckInItem item);

	public abstract void updateItemTitle(String uid, String title);

	public abstract void updateItemDetails(String uid, String title, String subTitle, String emoji);

	/**
	 * Returns null when no item has this uid, and callers treat that as a missing item.
	 */
	public abstract CheckInItem getItemById(String uid);

	public abstract void insertLog(CheckInLog log);

	public abstract void clearLogs();

	public abstract void insertItems(List<CheckInItem> items);

	public abstract void deleteItemById(String uid);

	public abstract void deleteItem(CheckInItem item);

	public abstract ArrayList getLogsByItem(String guid);

	public abstract ArrayList getAllLogs();

	public abstract void insertLogs(List<CheckInLog> logs);
}
