/*
 * Declares the sentence operations that SentenceDaoImpl implements: lookups by id or category,
 * random picks, counts, bulk inserts, and category-wide deletes or moves.
 */
package unnamed;

import java.util.List;

/**
 * sentence: the lyrics widget's own sentences. A sentence whose category_id is null or empty is
 * uncategorized.
 */
public abstract class SentenceDao {

    public abstract SentenceItem getById(String id);

    public abstract void save(SentenceItem sentence);

    public abstract void insertAll(List<SentenceItem> sentences);

    public abstract SentenceItem randomSentence();

    /**
     * Takes a concrete category id; uncategorized sentences are reached through countUncategorized
     * and getUncategorized.
     */
    public abstract SentenceItem randomSentenceByCategory(String categoryId);

    public abstract int countAll();

    public abstract int countUncategorized();

    public abstract List<SentenceItem> getAll();

    public abstract List<SentenceItem> getUncategorized();

    public abstract List<SentenceItem> getByCategory(String categoryId);

    public abstract void deleteByCategory(String categoryId);

    /**
     * Keeps a category's sentences but clears their category_id.
     */
    public abstract void moveToUncategorized(String categoryId);

    public abstract void deleteSentences(List<SentenceItem> sentences);
}
