/*
 * Abstract contract for storing SearchHistory rows; SearchHistoryDaoImpl backs it with Room
 * queries on the widget_search_history table.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SearchHistoryDao {
    public abstract int count();

    public abstract void insert(SearchHistory history);

    public abstract void deleteAll();

    public abstract ArrayList<SearchHistory> getAll();

    public abstract SearchHistory findByText(String text);

    public abstract ArrayList<SearchHistory> getOldest(int limit);

    public abstract void insertReplace(SearchHistory history);
}
