/*
 * Wraps the song home layout in typed references to its banner, header images, list, status bar
 * spacer, subtitle and four text entries. inflate creates the view tree and passes its root to
 * bind, and bind can also be applied to a root inflated elsewhere. bind looks up ten ids in
 * declaration order and returns a binding only when all of them are found; otherwise it throws
 * with the name of the first missing id. The binding holds no other state, and its fields are
 * final, so it always reflects the tree it was built from.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;
import com.teldalin.custom.utils.StatusBarHeightView;

public final class ActivitySongHomeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView btnMy;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusBarHeightView statusBarHeight;

  @NonNull
  public final TextView subtitle;

  /**
   * Although named title, this is an ImageView. If the layout element with this id changed to a
   * different view type, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView tvActivitySongHomeGuzheng;

  @NonNull
  public final TextView tvActivitySongHomeHot;

  @NonNull
  public final TextView tvActivitySongHomePopular;

  @NonNull
  public final TextView tvActivitySongHomeTrill;

  private ActivitySongHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView banner,
      @NonNull ImageView btnMy, @NonNull RecyclerView rv, @NonNull StatusBarHeightView statusBarHeight,
      @NonNull TextView subtitle, @NonNull ImageView title,
      @NonNull TextView tvActivitySongHomeGuzheng, @NonNull TextView tvActivitySongHomeHot,
      @NonNull TextView tvActivitySongHomePopular, @NonNull TextView tvActivitySongHomeTrill) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnMy = btnMy;
    this.rv = rv;
    this.statusBarHeight = statusBarHeight;
    this.subtitle = subtitle;
    this.title = title;
    this.tvActivitySongHomeGuzheng = tvActivitySongHomeGuzheng;
    this.tvActivitySongHomeHot = tvActivitySongHomeHot;
    this.tvActivitySongHomePopular = tvActivitySongHomePopular;
    this.tvActivitySongHomeTrill = tvActivitySongHomeTrill;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root with its concrete NestedScrollView type, narrowing ViewBinding's View
    // return.
    return rootView;
  }

  @NonNull
  public static ActivitySongHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so nothing is attached and no parent layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params from the root's
    // attributes, yet inflate still returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_song_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single error path below, skipping the constructor, and id
    // still holds the id of that lookup. For example, with the first six views present and
    // tv_activity_song_home_guzheng absent, the message names tv_activity_song_home_guzheng even
    // if the text views after it are also missing.
    missingId: {
      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_my;
      ImageView btnMy = rootView.findViewById(id);
      if (btnMy == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarHeightView statusBarHeight = rootView.findViewById(id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_activity_song_home_guzheng;
      TextView tvActivitySongHomeGuzheng = rootView.findViewById(id);
      if (tvActivitySongHomeGuzheng == null) {
        break missingId;
      }

      id = R.id.tv_activity_song_home_hot;
      TextView tvActivitySongHomeHot = rootView.findViewById(id);
      if (tvActivitySongHomeHot == null) {
        break missingId;
      }

      id = R.id.tv_activity_song_home_popular;
      TextView tvActivitySongHomePopular = rootView.findViewById(id);
      if (tvActivitySongHomePopular == null) {
        break missingId;
      }

      id = R.id.tv_activity_song_home_trill;
      TextView tvActivitySongHomeTrill = rootView.findViewById(id);
      if (tvActivitySongHomeTrill == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView, or it throws
      // ClassCastException.
      return new ActivitySongHomeBinding((NestedScrollView) rootView, banner, btnMy, rv,
          statusBarHeight, subtitle, title, tvActivitySongHomeGuzheng, tvActivitySongHomeHot,
          tvActivitySongHomePopular, tvActivitySongHomeTrill);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
