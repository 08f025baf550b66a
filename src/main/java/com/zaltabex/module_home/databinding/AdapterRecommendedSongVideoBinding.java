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
import com.kaelli.niceratingbar.NiceRatingBar;

/**
 * AdapterRecommendedSongVideoBinding is a view binding class for {@link R.layout#adapter_recommended_song_video}.
 * You can use it to access all views in the layout.
 */
public final class AdapterRecommendedSongVideoBinding implements ViewBinding {
  /**
   * Root of adapter_recommended_song_video. bind casts the given view to ConstraintLayout, so the
   * layout's top element must stay one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @+id/iv_adapter_recommended_song_video_image} ID field for an
   * {@link android.widget.ImageView} view from the layout.
   */
  @NonNull
  public final ImageView ivAdapterRecommendedSongVideoImage;

  /**
   * The {@code @+id/star_adapter_recommended_song_video_difficulty} ID field for an
   * {@link com.kaelli.niceratingbar.NiceRatingBar} view from the layout.
   */
  @NonNull
  public final NiceRatingBar starAdapterRecommendedSongVideoDifficulty;

  /**
   * The {@code @+id/tv_adapter_recommended_song_video_classify} ID field for an
   * {@link android.widget.TextView} view from the layout.
   */
  @NonNull
  public final TextView tvAdapterRecommendedSongVideoClassify;

  /**
   * The {@code @+id/tv_adapter_recommended_song_video_difficulty} ID field for an
   * {@link android.widget.TextView} view from the layout.
   */
  @NonNull
  public final TextView tvAdapterRecommendedSongVideoDifficulty;

  /**
   * Private. bind is the only caller and passes views it has already checked for null.
   */
  private AdapterRecommendedSongVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdapterRecommendedSongVideoImage,
      @NonNull NiceRatingBar starAdapterRecommendedSongVideoDifficulty,
      @NonNull TextView tvAdapterRecommendedSongVideoClassify,
      @NonNull TextView tvAdapterRecommendedSongVideoDifficulty) {
    this.rootView = rootView;
    this.ivAdapterRecommendedSongVideoImage = ivAdapterRecommendedSongVideoImage;
    this.starAdapterRecommendedSongVideoDifficulty = starAdapterRecommendedSongVideoDifficulty;
    this.tvAdapterRecommendedSongVideoClassify = tvAdapterRecommendedSongVideoClassify;
    this.tvAdapterRecommendedSongVideoDifficulty = tvAdapterRecommendedSongVideoDifficulty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecommendedSongVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendedSongVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only. Attaching happens afterwards so the returned root
    // is the inflated layout, not the parent. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_recommended_song_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendedSongVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups follow field order. The first missing ID ends the search and is reported.
    missingId: {
      id = R.id.iv_adapter_recommended_song_video_image;
      ImageView ivAdapterRecommendedSongVideoImage = rootView.findViewById(id);
      if (ivAdapterRecommendedSongVideoImage == null) {
        break missingId;
      }

      // The layout must hold a NiceRatingBar under this ID. findViewById casts to the declared
      // type, so a different widget type here fails with ClassCastException instead of the
      // missing-view error.
      id = R.id.star_adapter_recommended_song_video_difficulty;
      NiceRatingBar starAdapterRecommendedSongVideoDifficulty = rootView.findViewById(id);
      if (starAdapterRecommendedSongVideoDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_adapter_recommended_song_video_classify;
      TextView tvAdapterRecommendedSongVideoClassify = rootView.findViewById(id);
      if (tvAdapterRecommendedSongVideoClassify == null) {
        break missingId;
      }

      id = R.id.tv_adapter_recommended_song_video_difficulty;
      TextView tvAdapterRecommendedSongVideoDifficulty = rootView.findViewById(id);
      if (tvAdapterRecommendedSongVideoDifficulty == null) {
        break missingId;
      }

      return new AdapterRecommendedSongVideoBinding((ConstraintLayout) rootView,
          ivAdapterRecommendedSongVideoImage, starAdapterRecommendedSongVideoDifficulty,
          tvAdapterRecommendedSongVideoClassify, tvAdapterRecommendedSongVideoDifficulty);
    }
    // Builds, for example, "Missing required view with ID:
    // <package>:id/tv_adapter_recommended_song_video_classify".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
