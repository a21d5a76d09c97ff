package unnamed;

/**
 * One row of sentence. from is stored in the author column; a null categoryId means the sentence
 * is uncategorized.
 */
public class SentenceItem {
    public String id;

    public long createTime;

    public long updateTime;

    public String content;

    public String from;

    public String categoryId;
}
