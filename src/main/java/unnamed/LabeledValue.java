/*
 * All three fields are final and set only by the constructor, so an instance never changes once
 * stored.
 */
package unnamed;

/**
 * 两段文字和一个整数组成的值，按整数键放进 LinkedHashMap（如购买弹窗里的商品选项）。
 */
public final class LabeledValue {
    public final String first;
    public final String second;
    public final int value;

    public LabeledValue(String first, String second, int value) {
        this.first = first;
        this.second = second;
        this.value = value;
    }
}
