/*
 * Binds the song list layout: an action bar, one RecyclerView and a status bar spacer, with a
 * NestedScrollView as the root. Callers go through inflate, which builds the tree and calls bind,
 * or call bind directly on an existing root. bind resolves the three ids in a fixed order and
 * throws on the first one missing, so a returned binding always has every field set. The action
 * bar's id is the same one used by the article layout's binding, so both layouts share that
 * resource id.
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

public final class ActivitySongBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found through R.id.myActionBar_activity_song, which this class shares with
   * ActivityArticleBinding.
   */
  @NonNull
  public final MyActionBar myActionBarActivitySong;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusBarHeightView statusBarHeight;

  private ActivitySongBinding(@NonNull NestedScrollView rootView,
      @NonNull MyActionBar myActionBarActivitySong, @NonNull RecyclerView rv,
      @NonNull StatusBarHeightView statusBarHeight) {
    this.rootView = rootView;
    this.myActionBarActivitySong = myActionBarActivitySong;
    this.rv = rv;
    this.statusBarHeight = statusBarHeight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The NestedScrollView return type comes from the cast in bind and lets callers skip their own
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root instead of the parent, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.activity_song, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the returned binding rooted at the layout, not at the parent; parent
      // must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup being attempted, so after a break it names the missing view. For
    // example, if myActionBar_activity_song resolves but rv does not, the message names rv and
    // statusBarHeight is never searched.
    missingId: {
      id = R.id.myActionBar_activity_song;
      MyActionBar myActionBarActivitySong = rootView.findViewById(id);
      if (myActionBarActivitySong == null) {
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

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new ActivitySongBinding((NestedScrollView) rootView, myActionBarActivitySong, rv,
          statusBarHeight);
    }
    // The numeric id is turned into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
