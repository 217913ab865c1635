/*
 * Glide URL loader for String models: the model string is returned as the URL unchanged, and the
 * requested width and height are ignored.
 */
package com.vector.emvp.network.image;

import android.content.Context;

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

public class NetworkImageModelLoader extends BaseGlideUrlLoader<String> {
  
  public NetworkImageModelLoader(Context context) {
    super(context);
  }
  
  @Override protected String getUrl(String model, int width, int height) {
    return model;
  }
}
