/*
 * View binding for the video layout: a NestedScrollView root that wraps the video RecyclerView.
 * inflate builds the tree without attaching it, optionally adds it to the parent, and passes it to
 * bind. bind fails with a NullPointerException naming the missing id if the list is absent.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

/**
 * Binds R.layout.fragment_video. The field rvFragmentVideo follows the XML id
 * rv_fragment_video.
 */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvFragmentVideo;

  private FragmentVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvFragmentVideo) {
    this.rootView = rootView;
    this.rvFragmentVideo = rvFragmentVideo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // attachToParent true assumes a non-null parent; the addView call is separate because
    // inflation was done with attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_fragment_video;
      RecyclerView rvFragmentVideo = rootView.findViewById(id);
      if (rvFragmentVideo == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView without a check, so a view whose root is another type
      // throws ClassCastException instead of the missing-id error.
      return new FragmentVideoBinding((NestedScrollView) rootView, rvFragmentVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
