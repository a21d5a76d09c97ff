/*
 * Lets callers push a Material ShapeAppearanceModel onto an implementing object.
 */
package unnamed;
import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
