package unnamed;

import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;

import java.util.List;

/**
 * sentence_category: the lyrics widget's categories.
 */
public abstract class SentenceCategoryDao {

    /**
     * Every category with cou, the number of sentences in it.
     */
    public abstract List<SentenceCategoryDto> getAllCategories();

    public abstract List<SentenceCategoryEntity> getAll();

    public abstract SentenceCategoryEntity findById(String id);

    public abstract void save(SentenceCategoryEntity category);

    public abstract void deleteById(String id);
}
