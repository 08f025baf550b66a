/*
 * Holds typed references to the article screen's views so callers can use them without their own
 * lookups. Callers either use an inflate overload, which builds the layout and hands its root to
 * bind, or call bind directly on a root that was inflated elsewhere. bind finds the action bar,
 * the status bar spacer and the two text views in a fixed order, then either returns a binding
 * with every field set or throws, naming the first view it could not find. Each binding keeps only
 * these final references, so it stays tied to the view tree it was built from.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_home.R;
import com.teldalin.custom.utils.StatusBarHeightView;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MyActionBar myActionBarActivitySong;

  @NonNull
  public final StatusBarHeightView statusBarHeight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityArticleBinding(@NonNull NestedScrollView rootView,
      @NonNull MyActionBar myActionBarActivitySong, @NonNull StatusBarHeightView statusBarHeight,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.myActionBarActivitySong = myActionBarActivitySong;
    this.statusBarHeight = statusBarHeight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The override narrows ViewBinding's View return type to NestedScrollView, so callers get the
    // concrete root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new layout root rather than the
    // parent, which is the view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // holds the view that was not found. For example, if tv_content and tv_title are both absent,
    // the checks stop at tv_content and the error names that view.
    missingId: {
      id = R.id.myActionBar_activity_song;
      MyActionBar myActionBarActivitySong = rootView.findViewById(id);
      if (myActionBarActivitySong == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarHeightView statusBarHeight = rootView.findViewById(id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new ActivityArticleBinding((NestedScrollView) rootView, myActionBarActivitySong,
          statusBarHeight, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
