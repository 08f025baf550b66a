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
 * AdapterSongQuBinding is a view binding class for {@link R.layout#adapter_song_qu}.
 * You can use it to access all views in the layout.
 */
public final class AdapterSongQuBinding implements ViewBinding {
  /**
   * Root of adapter_song_qu, cast from the inflated view in bind, so it must stay a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @+id/iv_adapter_song_qu_image} ID field for an {@link android.widget.ImageView} view
   * from the layout.
   */
  @NonNull
  public final ImageView ivAdapterSongQuImage;

  /**
   * The {@code @+id/iv_adapter_song_qu_title} ID field for an {@link android.widget.TextView} view
   * from the layout.
   */
  @NonNull
  public final TextView ivAdapterSongQuTitle;

  /**
   * ivAdapterSongQuTitle is a TextView despite its prefix. The type comes from the layout, not the
   * name.
   */
  private AdapterSongQuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdapterSongQuImage, @NonNull TextView ivAdapterSongQuTitle) {
    this.rootView = rootView;
    this.ivAdapterSongQuImage = ivAdapterSongQuImage;
    this.ivAdapterSongQuTitle = ivAdapterSongQuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSongQuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSongQuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind always receives the layout root. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_song_qu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSongQuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.iv_adapter_song_qu_image;
      ImageView ivAdapterSongQuImage = rootView.findViewById(id);
      if (ivAdapterSongQuImage == null) {
        break missingId;
      }

      // A view with this ID that is not a TextView fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.iv_adapter_song_qu_title;
      TextView ivAdapterSongQuTitle = rootView.findViewById(id);
      if (ivAdapterSongQuTitle == null) {
        break missingId;
      }

      return new AdapterSongQuBinding((ConstraintLayout) rootView, ivAdapterSongQuImage,
          ivAdapterSongQuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
