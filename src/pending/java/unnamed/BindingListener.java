/*
 * Binding callback that only stores the Glide BitmapPool and ViewTarget it is given at
 * construction; it declares no methods of its own.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BindingListener implements Binding.Callback {
    public final BitmapPool source;
    public final ViewTarget target;

    public BindingListener(BitmapPool bitmapPool, ViewTarget viewTarget) {
        this.source = bitmapPool;
        this.target = viewTarget;
    }
}
