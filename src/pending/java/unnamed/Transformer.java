/*
 * Single-method contract: implementations take a Matrix2 and return a Matrix2.
 */
package unnamed;

/**
 * 把对象变换为同类型的另一个对象
 */
public interface Transformer {
    Matrix2 transform(Matrix2 matrix);
}
