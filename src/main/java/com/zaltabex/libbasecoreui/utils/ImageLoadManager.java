/*
 * Loads a drawable resource into an ImageView with Glide, with the request bound to that view.
 */
package com.zaltabex.libbasecoreui.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoadManager {
    public static void loadForImageView(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }
}
