package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_home.R;

/**
 * ActivityWatchSongBinding is a view binding class for {@link R.layout#activity_watch_song}.
 * You can use it to access all views in the layout.
 */
public final class ActivityWatchSongBinding implements ViewBinding {
  /**
   * Root of activity_watch_song. getRoot returns it as a ConstraintLayout, so that layout's top
   * element must stay one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @+id/myActionBar_activity_watch_song} ID field for an
   * {@link com.zaltabex.libbasecoreui.widget.MyActionBar} view from the layout.
   */
  @NonNull
  public final MyActionBar myActionBarActivityWatchSong;

  /**
   * The {@code @+id/rv_activity_watch_song} ID field for an {@link androidx.recyclerview.widget.RecyclerView}
   * view from the layout.
   */
  @NonNull
  public final RecyclerView rvActivityWatchSong;

  private ActivityWatchSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyActionBar myActionBarActivityWatchSong,
      @NonNull RecyclerView rvActivityWatchSong) {
    this.rootView = rootView;
    this.myActionBarActivityWatchSong = myActionBarActivityWatchSong;
    this.rvActivityWatchSong = rvActivityWatchSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's LayoutParams while keeping
    // the returned view the layout root. The parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_watch_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchSongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The action bar is checked before the list. If both are missing, only the action bar's ID
    // appears in the error.
    missingId: {
      id = R.id.myActionBar_activity_watch_song;
      MyActionBar myActionBarActivityWatchSong = rootView.findViewById(id);
      if (myActionBarActivityWatchSong == null) {
        break missingId;
      }

      id = R.id.rv_activity_watch_song;
      RecyclerView rvActivityWatchSong = rootView.findViewById(id);
      if (rvActivityWatchSong == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityWatchSongBinding((ConstraintLayout) rootView, myActionBarActivityWatchSong,
          rvActivityWatchSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
