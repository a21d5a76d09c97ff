/*
 * Declares the operations on the idiom word table, passing and returning rows as IdiomWord
 * objects. Several methods address a single row by its plain word value.
 */
package unnamed;

import java.util.ArrayList;

/**
 * how_idiom_word. HowIdiomWordHelper treats is_show = 0 as shown and 1 as hidden, so the *Hidden
 * queries give the shown words.
 */
public abstract class IdiomWordDao {

    public abstract void insert(IdiomWord word);

    public abstract void insertAll(ArrayList<IdiomWord> words);

    public abstract void deleteByWord(String word);

    /**
     * The row is found by word, the same key used by deleteByWord, findByWord and
     * updateShowStatus.
     */
    public abstract void incrementShowCount(String word);

    public abstract int countAll();

    public abstract IdiomWord getRandomHidden();

    public abstract IdiomWord findByWord(String word);

    public abstract ArrayList<IdiomWord> getAll();

    public abstract ArrayList<IdiomWord> getHidden();

    public abstract ArrayList<IdiomWord> search(String keyword);

    public abstract ArrayList<IdiomWord> searchVisible(String keyword);

    public abstract ArrayList<IdiomWord> searchHidden(String keyword);

    public abstract int countHidden();

    /**
     * isShow is written as the raw is_show value, so the class rule applies: 0 makes every word
     * shown and 1 hides them all.
     */
    public abstract void setAllShowStatus(int isShow);

    public abstract void updateShowStatus(int isShow, String word);
}
