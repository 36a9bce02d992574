package com.jalnonix.tong.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnonix.tong.R;

/**
 * Loads an image (URL, file or resource) into a view with Glide; an empty source or one that
 * does not load shows the default avatar.
 */
public class GlideUtil {
    public static void displayImage(Context context, Object source, ImageView imageView) {
        // Glide ties the request to the context's lifecycle. Any source that fails to load shows
        // the default avatar.
        Glide.with(context).load(source).error(context.getDrawable(R.mipmap.head_default)).into(imageView);
    }
}
