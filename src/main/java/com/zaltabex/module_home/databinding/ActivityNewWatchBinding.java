/*
 * Binds the new-watch layout, whose LinearLayout root holds an action bar, a RecyclerView for
 * images and a status bar spacer. The inflate overloads build the tree and pass its root to bind,
 * and bind checks the three ids in order, either returning a binding with all of them set or
 * throwing with the first missing id's name. The binding keeps no state besides these final
 * references.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_home.R;
import com.teldalin.custom.utils.StatusBarHeightView;

public final class ActivityNewWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final StatusBarHeightView statusBarHeight;

  private ActivityNewWatchBinding(@NonNull LinearLayout rootView,
      @NonNull MyActionBar myActionBar, @NonNull RecyclerView rvImage,
      @NonNull StatusBarHeightView statusBarHeight) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.rvImage = rvImage;
    this.statusBarHeight = statusBarHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives callers the root as a LinearLayout, for example to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityNewWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_new_watch, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewWatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null one ends the block. For example, if both
    // rv_image and statusBarHeight are missing, only rv_image is reported, because id is not
    // advanced past it.
    missingId: {
      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarHeightView statusBarHeight = rootView.findViewById(id);
      if (statusBarHeight == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivityNewWatchBinding((LinearLayout) rootView, myActionBar, rvImage,
          statusBarHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
