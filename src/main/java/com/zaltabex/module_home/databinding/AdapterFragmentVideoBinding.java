package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

/**
 * AdapterFragmentVideoBinding is a view binding class for {@link R.layout#adapter_fragment_video}.
 * You can use it to access all views in the layout.
 */
public final class AdapterFragmentVideoBinding implements ViewBinding {
  /**
   * Root of adapter_fragment_video, a LinearLayout rather than the ConstraintLayout used by the
   * other adapter layouts here. bind casts to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code @+id/iv_adapter_fragment_video_image} ID field for an
   * {@link android.widget.ImageView} view from the layout.
   */
  @NonNull
  public final ImageView ivAdapterFragmentVideoImage;

  /**
   * The {@code @+id/tv_adapter_fragment_video_title} ID field for an
   * {@link android.widget.TextView} view from the layout.
   */
  @NonNull
  public final TextView tvAdapterFragmentVideoTitle;

  private AdapterFragmentVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdapterFragmentVideoImage,
      @NonNull TextView tvAdapterFragmentVideoTitle) {
    this.rootView = rootView;
    this.ivAdapterFragmentVideoImage = ivAdapterFragmentVideoImage;
    this.tvAdapterFragmentVideoTitle = tvAdapterFragmentVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root. The parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFragmentVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The image is checked before the title, so if both are missing only the image's ID is
    // reported.
    missingId: {
      id = R.id.iv_adapter_fragment_video_image;
      ImageView ivAdapterFragmentVideoImage = rootView.findViewById(id);
      if (ivAdapterFragmentVideoImage == null) {
        break missingId;
      }

      id = R.id.tv_adapter_fragment_video_title;
      TextView tvAdapterFragmentVideoTitle = rootView.findViewById(id);
      if (tvAdapterFragmentVideoTitle == null) {
        break missingId;
      }

      return new AdapterFragmentVideoBinding((LinearLayout) rootView, ivAdapterFragmentVideoImage,
          tvAdapterFragmentVideoTitle);
    }
    // getResourceName turns the numeric ID into "package:id/entry" text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
