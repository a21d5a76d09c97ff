/*
 * An immutable bundle of a label, three flags, a style id, six BundleSerializer slots, an
 * attribute map and an item list, filled in through its Builder. The build step replaces each
 * missing serializer with a default made from its own byte code and replaces missing attributes
 * with a copy of LogPlatform's serializers. It then hands the builder to the constructor, which
 * copies each field across.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ShapeConfig {
    public final String label;
    public final BundleSerializer defaultShape;
    public final BundleSerializer pressedShape;
    public final BundleSerializer hoverShape;
    public final BundleSerializer focusedShape;
    public final BundleSerializer disabledShape;
    public final BundleSerializer selectedShape;
    public final boolean checked;
    public final boolean visible;
    public final int styleId;
    public final boolean enabled;
    public final HashMap attributes;
    public final ArrayList items;

    /**
     * Copies field by field, so the map and list are the builder's own objects, and later changes
     * to them through the builder show through here.
     */
    public ShapeConfig(ShapeConfig.Builder builder) {
        this.styleId = builder.styleId;
        this.label = builder.label;
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.checked = builder.checked;
        this.defaultShape = builder.defaultShape;
        this.pressedShape = builder.pressedShape;
        this.hoverShape = builder.hoverShape;
        this.focusedShape = builder.focusedShape;
        this.disabledShape = builder.disabledShape;
        this.selectedShape = builder.selectedShape;
        this.attributes = builder.attributes;
        this.items = builder.items;
    }

    /**
     * Fields start at Java defaults (zero style id, false flags, null references) until callers
     * set them directly.
     */
    public static final class Builder {
        public int styleId;
        public String label;
        public boolean enabled;
        public boolean visible;
        public boolean checked;
        public BundleSerializer defaultShape;
        public BundleSerializer pressedShape;
        public BundleSerializer hoverShape;
        public BundleSerializer focusedShape;
        public BundleSerializer disabledShape;
        public BundleSerializer selectedShape;
        public HashMap attributes;
        public ArrayList items;

        /**
         * Can be called more than once; the defaults it fills in stay on the builder, so a second
         * build reuses the same serializer and attribute objects.
         */
        public final ShapeConfig build() {
            if (this.defaultShape == null) {
                this.defaultShape = new BundleSerializer((byte) 21);
            }

            if (this.pressedShape == null) {
                this.pressedShape = new BundleSerializer((byte) 27);
            }

            if (this.hoverShape == null) {
                this.hoverShape = new BundleSerializer((byte) 26);
            }

            if (this.focusedShape == null) {
                this.focusedShape = new BundleSerializer((byte) 25);
            }

            if (this.disabledShape == null) {
                this.disabledShape = new BundleSerializer((byte) 24);
            }

            if (this.selectedShape == null) {
                this.selectedShape = new BundleSerializer((byte) 20);
            }

            // Copying into a new HashMap means later edits to this config's attributes do not
            // reach LogPlatform.instance's map.
            if (this.attributes == null) {
                this.attributes = new HashMap<>(LogPlatform.instance.getSerializers());
            }

            // styleId, label, the flags and items get no defaults here, so items stays null if it
            // was never set.
            return new ShapeConfig(this);
        }

    }
}
