package com.jalnonix.tong.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image (URL, file or resource) into a view with Glide.
 */
public class GlideUtil {
    public static void displayImage(Context context, Object source, ImageView imageView) {
        Glide.with(context).load(source).into(imageView);
    }
}
