/*
 * Configures Glide when this module is loaded: images are cached on disk in the app cache
 * directory and decoded in a lower-memory pixel format, and no components are registered.
 */
package com.vector.emvp.network.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class ConfigGlideModule implements GlideModule {
  
  @Override public void applyOptions(final Context context, GlideBuilder builder) {
    // The cache lives in the images subfolder and is capped at 500 * 1024 * 1024 = 524,288,000
    // bytes.
    builder.setDiskCache(
        new DiskLruCacheFactory(() -> new File(context.getCacheDir().getAbsolutePath()+"/images"),
            500 * 1024 * 1024));
    builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
  }
  
  @Override public void registerComponents(Context context, Glide glide) {
  
  }
}
