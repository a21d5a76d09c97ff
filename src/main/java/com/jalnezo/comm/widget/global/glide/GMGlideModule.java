/*
 * Registers ImageUrlLoaderFactory with Glide so that any request whose model is an ImageUrl is
 * turned into InputStream data by that factory's loaders. The @GlideModule annotation lets Glide's
 * annotation processor find this AppGlideModule.
 */
package com.jalnezo.comm.widget.global.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import java.io.InputStream;

import unnamed.ImageUrl;
import unnamed.ImageUrlLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GMGlideModule extends AppGlideModule {

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        final ImageUrlLoaderFactory factory = new ImageUrlLoaderFactory(context);
        // 将 ImageUrl -> InputStream 的加载器插到最前面，并清空已缓存的加载器
        registry.prepend(ImageUrl.class, InputStream.class, factory);
    }

}
