package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

/**
 * AdapterClassRemenVideoBinding is a view binding class for {@link R.layout#adapter_class_remen_video}.
 * You can use it to access all views in the layout.
 */
public final class AdapterClassRemenVideoBinding implements ViewBinding {
  /**
   * Root of adapter_class_remen_video, a ConstraintLayout. bind casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @+id/bg} ID field for an {@link android.view.View} view from the layout.
   */
  @NonNull
  public final View bg;

  /**
   * The {@code @+id/iv_adapter_class_remen_video_image} ID field for an
   * {@link android.widget.ImageView} view from the layout.
   */
  @NonNull
  public final ImageView ivAdapterClassRemenVideoImage;

  /**
   * The {@code @+id/tv_adapter_class_remen_video_title} ID field for an
   * {@link android.widget.TextView} view from the layout.
   */
  @NonNull
  public final TextView tvAdapterClassRemenVideoTitle;

  private AdapterClassRemenVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView ivAdapterClassRemenVideoImage,
      @NonNull TextView tvAdapterClassRemenVideoTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivAdapterClassRemenVideoImage = ivAdapterClassRemenVideoImage;
    this.tvAdapterClassRemenVideoTitle = tvAdapterClassRemenVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassRemenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not turned into
    // LayoutParams. Pass a parent with attach false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassRemenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_class_remen_video, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassRemenVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // bg is bound as a plain View, so any view type carrying this ID satisfies the lookup.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_adapter_class_remen_video_image;
      ImageView ivAdapterClassRemenVideoImage = rootView.findViewById(id);
      if (ivAdapterClassRemenVideoImage == null) {
        break missingId;
      }

      id = R.id.tv_adapter_class_remen_video_title;
      TextView tvAdapterClassRemenVideoTitle = rootView.findViewById(id);
      if (tvAdapterClassRemenVideoTitle == null) {
        break missingId;
      }

      return new AdapterClassRemenVideoBinding((ConstraintLayout) rootView, bg,
          ivAdapterClassRemenVideoImage, tvAdapterClassRemenVideoTitle);
    }
    // Reached only after a failed lookup. id holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
