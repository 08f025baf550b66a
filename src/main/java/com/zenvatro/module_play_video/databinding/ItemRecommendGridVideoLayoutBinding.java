/*
 * Binds one grid cell: the root LinearLayout, a preview ImageView and two TextViews. Both inflate
 * overloads go through bind, which checks the three children in order and builds the binding, or
 * throws naming the first one missing. For a RecyclerView cell, the three-argument inflate fits
 * with the RecyclerView as parent and attachToParent false, since the RecyclerView attaches the
 * cell itself.
 */
package com.zenvatro.module_play_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.module_play_video.R;

/**
 * Binds R.layout.item_recommend_grid_video_layout, one cell of the recommended video grid.
 */
public final class ItemRecommendGridVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoPreviewImg;

  @NonNull
  public final TextView tvSeeCount;

  @NonNull
  public final TextView tvVideoName;

  private ItemRecommendGridVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoPreviewImg, @NonNull TextView tvSeeCount,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivVideoPreviewImg = ivVideoPreviewImg;
    this.tvSeeCount = tvSeeCount;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGridVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGridVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply to the cell root even though nothing is
    // attached here.
    View root = inflater.inflate(R.layout.item_recommend_grid_video_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGridVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order preview image, tvSeeCount, tvVideoName; a break keeps the id of the
    // first missing one.
    missingId: {
      id = R.id.ivVideoPreviewImg;
      ImageView ivVideoPreviewImg = rootView.findViewById(id);
      if (ivVideoPreviewImg == null) {
        break missingId;
      }

      id = R.id.tvSeeCount;
      TextView tvSeeCount = rootView.findViewById(id);
      if (tvSeeCount == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new ItemRecommendGridVideoLayoutBinding((LinearLayout) rootView, ivVideoPreviewImg,
          tvSeeCount, tvVideoName);
    }
    // For a missing name view, the message ends in :id/tvVideoName, taken from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
