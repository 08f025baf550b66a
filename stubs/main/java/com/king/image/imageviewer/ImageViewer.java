/*
 * Stand-in for the ImageViewer library (com.king.image.imageviewer), which is not served here.
 * start() shows the selected picture full screen in ImageViewerActivity through the given loader.
 */
package com.king.image.imageviewer;

import android.app.Activity;
import android.content.Intent;

import com.king.image.imageviewer.loader.ImageLoader;

import java.util.List;

public class ImageViewer {
    static ImageViewer shown;
    final List<?> data;
    ImageLoader imageLoader;
    int selection;
    int placeholder;
    int error;

    private ImageViewer(List<?> data) {
        this.data = data;
    }

    public static ImageViewer load(List<?> data) {
        return new ImageViewer(data);
    }

    public ImageViewer imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewer selection(int selection) {
        this.selection = selection;
        return this;
    }

    public ImageViewer placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageViewer error(int error) {
        this.error = error;
        return this;
    }

    public void start(Activity activity) {
        shown = this;
        activity.startActivity(new Intent(activity, ImageViewerActivity.class));
    }
}
