/*
 * Stand-in for the ImageViewer library's Glide loader (com.king.image.imageviewer), which is not
 * served here. Loads the picture through Glide.
 */
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(Context context, ImageView imageView, Object data, int placeholder, int error) {
        Glide.with(context).load(data).placeholder(placeholder).error(error).into(imageView);
    }
}
