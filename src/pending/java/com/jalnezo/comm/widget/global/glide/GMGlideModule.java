package com.jalnezo.comm.widget.global.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import unnamed.ImageUrl;
import unnamed.ImageUrlLoaderFactory;
import unnamed.ModelLoaderList;
import unnamed.ModelLoaderRegistry;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Puts an ImageUrl-to-InputStream loader at the front of Glide's model loader list.
 */
public class GMGlideModule extends AppGlideModule {

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        final ImageUrlLoaderFactory factory = new ImageUrlLoaderFactory(context);
        ModelLoaderRegistry modelLoaders = registry.modelLoaderRegistry;
        // 将 ImageUrl -> InputStream 的加载器插到最前面，并清空已缓存的加载器
        synchronized (modelLoaders) {
            ModelLoaderList entries = modelLoaders.multiModelLoaderFactory;
            synchronized (entries) {
                ModelLoaderList.Entry<ImageUrl, InputStream> e
                        = new ModelLoaderList.Entry<>(ImageUrl.class, InputStream.class, factory);
                // Index 0 makes this loader win over any ImageUrl loader already registered, since
                // the list is searched from the front.
                entries.list.add(0, e);
            }
            // Lookups cached before the insert would keep returning the old loaders, so the cache
            // is cleared while the registry lock is still held.
            modelLoaders.cache.map.clear();
        }
    }

}
