/*
 * Abstract data access for check-in items, keyed by uid, and for their logs, which point back to
 * an item through guid; callers reach it via CheckInDatabase.getInstance().checkInDao().
 */
package unnamed;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.ArrayList;
import java.util.List;

public abstract class CheckInDao {

	public abstract ArrayList<CheckInItem> getAllItems();

	public abstract void replaceItems(ArrayList items);

	public abstract void deleteAllItems();

	public abstract void delete(CheckInItem item);

	public abstract void insert(CheckInItem item);

	public abstract void updateItemTitle(String uid, String title);

	public abstract void updateItem(String uid, String title, String subTitle, String emoji);

	/**
	 * CheckInLoadFragment treats a null result as an item that no longer exists.
	 */
	public abstract CheckInItem getItemById(String uid);

	public abstract void insertLog(CheckInLog log);

	public abstract void deleteAllLogs();

	public abstract void insertItems(List<CheckInItem> items);

	/**
	 * guid is the owning item's id, because ClickResponseMapper stores checkInItemId into
	 * log.guid.
	 */
	public abstract void deleteLogs(String guid);

	public abstract void updateCheckInItem(CheckInItem item);

	public abstract ArrayList<CheckInLog> findLogs(String guid);

	public abstract ArrayList<CheckInItem> allItems();

	public abstract void insertLogs(List<CheckInLog> logs);
}
