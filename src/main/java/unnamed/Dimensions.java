/*
 * A mutable width-and-height pair; both stay zero when built with no arguments.
 */
package unnamed;

public final class Dimensions {
    public int width;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }


    public int height = 0;

    public Dimensions() {
        super();
    }
}
