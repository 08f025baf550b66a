/*
 * Binds the new-video layout: an action bar, a RecyclerView for the video list and a status bar
 * spacer, all inside a NestedScrollView root. inflate builds the tree and calls bind, and bind
 * resolves the three ids in a fixed order, throwing on the first one missing. The result holds
 * only final view references, so it must be rebuilt if the view tree is inflated again.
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

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_home.R;
import com.teldalin.custom.utils.StatusBarHeightView;

public final class ActivityNewVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final StatusBarHeightView statusBarHeight;

  private ActivityNewVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull MyActionBar myActionBar, @NonNull RecyclerView rvVideo,
      @NonNull StatusBarHeightView statusBarHeight) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.rvVideo = rvVideo;
    this.statusBarHeight = statusBarHeight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that the root was cast to in bind.
    return rootView;
  }

  @NonNull
  public static ActivityNewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root itself, which bind must
    // receive; with true it would return the parent.
    View root = inflater.inflate(R.layout.activity_new_video, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break carries the failing id to the error below. For
    // example, if rv_video is absent, myActionBar has already been found and the message names
    // rv_video.
    missingId: {
      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarHeightView statusBarHeight = rootView.findViewById(id);
      if (statusBarHeight == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new ActivityNewVideoBinding((NestedScrollView) rootView, myActionBar, rvVideo,
          statusBarHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
