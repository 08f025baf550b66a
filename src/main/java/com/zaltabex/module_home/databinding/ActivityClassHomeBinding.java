/*
 * Wraps the class home layout in an object with one final, typed field per required view, so the
 * screen can reach its banner, list, header images and four text entries directly. The inflate
 * overloads create the view tree and pass its root to bind, and bind can also be called on its own
 * for a root inflated elsewhere. bind looks up ten ids in declaration order and either returns a
 * binding with every field set or throws, naming the first id it could not find. No state is kept
 * beyond these references.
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

public final class ActivityClassHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the root that the
   * ViewBinding interface requires.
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
   * Despite its name this field is an ImageView. If the layout element with this id became a
   * TextView, the assignment in bind would fail with ClassCastException, so the type here must
   * follow the layout.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView tvActivityClassHomeAdvancedCourse;

  @NonNull
  public final TextView tvActivityClassHomeCoursesOrder;

  @NonNull
  public final TextView tvActivityClassHomeEmploysSong;

  @NonNull
  public final TextView tvActivityClassHomeZeroBasis;

  private ActivityClassHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView banner,
      @NonNull ImageView btnMy, @NonNull RecyclerView rv, @NonNull StatusBarHeightView statusBarHeight,
      @NonNull TextView subtitle, @NonNull ImageView title,
      @NonNull TextView tvActivityClassHomeAdvancedCourse,
      @NonNull TextView tvActivityClassHomeCoursesOrder,
      @NonNull TextView tvActivityClassHomeEmploysSong,
      @NonNull TextView tvActivityClassHomeZeroBasis) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnMy = btnMy;
    this.rv = rv;
    this.statusBarHeight = statusBarHeight;
    this.subtitle = subtitle;
    this.title = title;
    this.tvActivityClassHomeAdvancedCourse = tvActivityClassHomeAdvancedCourse;
    this.tvActivityClassHomeCoursesOrder = tvActivityClassHomeCoursesOrder;
    this.tvActivityClassHomeEmploysSong = tvActivityClassHomeEmploysSong;
    this.tvActivityClassHomeZeroBasis = tvActivityClassHomeZeroBasis;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView for the life of the binding, and the covariant return type
    // spares callers a cast.
    return rootView;
  }

  @NonNull
  public static ActivityClassHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies layout params for the root, which suits a root that
    // will become a screen's whole content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent build layout params from the
    // root's width and height attributes, while the call still returns the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_class_home, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as the single failure exit: a failed lookup breaks out and skips the
    // constructor, and the id assigned just before that lookup is the one reported. For example,
    // if banner and btn_my are found but rv is not, id holds R.id.rv at the break.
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

      id = R.id.tv_activity_class_home_advanced_course;
      TextView tvActivityClassHomeAdvancedCourse = rootView.findViewById(id);
      if (tvActivityClassHomeAdvancedCourse == null) {
        break missingId;
      }

      id = R.id.tv_activity_class_home_courses_order;
      TextView tvActivityClassHomeCoursesOrder = rootView.findViewById(id);
      if (tvActivityClassHomeCoursesOrder == null) {
        break missingId;
      }

      id = R.id.tv_activity_class_home_Employs_song;
      TextView tvActivityClassHomeEmploysSong = rootView.findViewById(id);
      if (tvActivityClassHomeEmploysSong == null) {
        break missingId;
      }

      id = R.id.tv_activity_class_home_zero_basis;
      TextView tvActivityClassHomeZeroBasis = rootView.findViewById(id);
      if (tvActivityClassHomeZeroBasis == null) {
        break missingId;
      }

      // This cast ties the binding to a layout whose top element is a NestedScrollView; any other
      // root type throws ClassCastException.
      return new ActivityClassHomeBinding((NestedScrollView) rootView, banner, btnMy, rv,
          statusBarHeight, subtitle, title, tvActivityClassHomeAdvancedCourse,
          tvActivityClassHomeCoursesOrder, tvActivityClassHomeEmploysSong,
          tvActivityClassHomeZeroBasis);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
