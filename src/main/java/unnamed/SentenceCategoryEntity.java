package unnamed;

/**
 * One row of sentence_category.
 */
public class SentenceCategoryEntity {
    public String id;

    public long createTime;

    public long updateTime;

    public String title;
}
