package unnamed;

import com.bumptech.glide.load.engine.GlideException;

/**
 * 对 Glide 图片加载的各种结果的处理
 */
public interface ImageLoadListener<R> {
    /** 当图片加载成功时调用 */
    void onResourceReady(Object resource);

    /** 当图片加载失败时调用 */
    void onLoadFailed(GlideException exception);
}
