/*
 * Stand-in for the ImageViewer library's viewer screen (com.king.image.imageviewer), which is not
 * served here. Shows the selected picture of the last started ImageViewer full screen.
 */
package com.king.image.imageviewer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

public class ImageViewerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        ImageViewer viewer = ImageViewer.shown;
        if (viewer != null) {
            viewer.imageLoader.loadImage(this, imageView, viewer.data.get(viewer.selection), viewer.placeholder, viewer.error);
        }
    }
}
