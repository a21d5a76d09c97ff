/*
 * Builds a corner arc whose radius is size times multiplier, sweeping 90 degrees from 180. The
 * super call passes type byte 18.
 */
package unnamed;

public final class HalfRoundedPathShape extends AlphaConverter {
    public HalfRoundedPathShape() {
        super((byte) 18);
    }

    @Override
    public final void buildPath(PathBuilder path, float size, float multiplier) {
        float mul = multiplier * size;
        path.moveToArc(0.0F, mul, 180.0F, 90.0F);
        path.addArc(0.0F, 0.0F, mul * 2.0F, mul * 2.0F, 180.0F, 90.0F);
    }
}
