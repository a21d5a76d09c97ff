/*
 * Mutable row of the search history: id, creation time and text.
 */
package unnamed;

public final class SearchHistory {

    public long createTime;

    public long id;

    public String text;
}
