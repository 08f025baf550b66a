/*
 * Stand-in for the ImageViewer library's loader interface (com.king.image.imageviewer), which is
 * not served here.
 */
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, Object data, int placeholder, int error);
}
