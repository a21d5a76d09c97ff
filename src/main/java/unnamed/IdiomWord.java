package unnamed;

/**
 * One row of how_idiom_word. The text fields other than word hold RaccoonComm.aesEncrypt output;
 * word is kept plain because it is the key.
 */
public class IdiomWord {
    public String word;

    public String pinyin;

    public String derivation;

    public String example;

    public String explanation;

    public String similar;

    public String opposite;

    public String wordsex;

    public int showNum;

    public int isShow;

    /**
     * "modified" marks a row edited by hand, which the asset import leaves alone.
     */
    public String type;

    // 以下三项只在内存中随词条传递，表中没有对应的列
    public String source;

    public String sourceDetail;

    public int usageCount;
}
