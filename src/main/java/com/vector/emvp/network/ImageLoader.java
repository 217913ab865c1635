/*
 * Static helpers that load an image from a URL string or a Uri into an ImageView through Glide,
 * bound to the given Context. Each call builds a fresh Glide request and keeps no state between
 * calls. The avatar variants add a GlideCircleTransform and a placeholder. The plain variants only
 * set a placeholder, and one of them also forces a decode size.
 */
package com.vector.emvp.network;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.vector.emvp.R;
import com.vector.emvp.network.image.GlideCircleTransform;

public final class ImageLoader {

    /**
     * 显示头像
     *
     * @param context   context
     * @param avatarUrl avatarUrl
     * @param into      into
     */
    public static void displayAvatar(Context context, String avatarUrl, ImageView into) {
        // The placeholder resource is shown while the load is in progress, and the transform is
        // applied to the decoded bitmap before it reaches the view.
        Glide.with(context)
                .load(avatarUrl)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                .placeholder(R.drawable.ic_default_avatar)
                .into(into);
    }

    /**
     * 显示头像
     *
     * @param context    context
     * @param avatarUrl  avatarUrl
     * @param into       into
     * @param defaultRes defaultRes
     */
    public static void displayAvatar(Context context, int defaultRes, String avatarUrl, ImageView into) {
        // Same chain as the three-argument avatar overload, except that the caller chooses the
        // placeholder resource instead of ic_default_avatar.
        Glide.with(context)
                .load(avatarUrl)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                .placeholder(defaultRes)
                .into(into);
    }

    /**
     * 显示图片
     *
     * @param context    context
     * @param defaultRes defaultRes
     * @param imgUrl     imgUrl
     * @param into       into
     */
    public static void display(Context context, int defaultRes, String imgUrl, ImageView into) {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(defaultRes)
                .into(into);
    }


    /**
     * Uses the fixed ic_default_1_1 placeholder, and the Uri overload below does the same for a
     * Uri source.
     */
    public static void display(Context context, String imgUrl, ImageView into) {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.ic_default_1_1)
                .into(into);
    }

    public static void display(Context context, Uri imgUrl, ImageView into) {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.ic_default_1_1)
                .into(into);
    }

    /**
     * override makes Glide load at width by height pixels, for example 200 by 200, instead of the
     * size measured from the target view.
     */
    public static void display(Context context, String imgUrl, int width, int height, ImageView into) {
        Glide.with(context)
                .load(imgUrl)
                .override(width, height)
                .placeholder(R.drawable.ic_default_1_1)
                .into(into);
    }

}
