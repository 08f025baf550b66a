package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

/**
 * AdapterDetailedSongPictureBinding is a view binding class for {@link R.layout#adapter_detailed_song_picture}.
 * You can use it to access all views in the layout.
 */
public final class AdapterDetailedSongPictureBinding implements ViewBinding {
  /**
   * Root of adapter_detailed_song_picture. It must be a ConstraintLayout for the cast in bind to
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @+id/iv_adapter_detailed_song_picture} ID field for an
   * {@link android.widget.ImageView} view from the layout.
   */
  @NonNull
  public final ImageView ivAdapterDetailedSongPicture;

  private AdapterDetailedSongPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdapterDetailedSongPicture) {
    this.rootView = rootView;
    this.ivAdapterDetailedSongPicture = ivAdapterDetailedSongPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDetailedSongPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDetailedSongPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its LayoutParams but not attached, so bind
    // receives the layout root. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_detailed_song_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDetailedSongPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Only one view is required here. If it is missing, the error names
    // iv_adapter_detailed_song_picture.
    missingId: {
      id = R.id.iv_adapter_detailed_song_picture;
      ImageView ivAdapterDetailedSongPicture = rootView.findViewById(id);
      if (ivAdapterDetailedSongPicture == null) {
        break missingId;
      }

      return new AdapterDetailedSongPictureBinding((ConstraintLayout) rootView,
          ivAdapterDetailedSongPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
