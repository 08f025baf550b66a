/*
 * Links the test layout's LinearLayout root to typed fields for its action bar and its
 * RecyclerView. The inflate overloads build the tree and call bind, and bind checks the two ids in
 * order, throwing with the first missing id's name or returning a binding with both fields set.
 * Unlike most bindings in this package, it requires no status bar spacer view.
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

/**
 * Binds R.layout.activity_test, which needs only an action bar and one RecyclerView.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rvActivityTest;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull MyActionBar myActionBar,
      @NonNull RecyclerView rvActivityTest) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.rvActivityTest = rvActivityTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, the type the root is cast to in bind.
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which suits a root used as a screen's whole
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // If myActionBar is missing, the block exits before rv_activity_test is searched, so the
    // message names myActionBar.
    missingId: {
      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rv_activity_test;
      RecyclerView rvActivityTest = rootView.findViewById(id);
      if (rvActivityTest == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivityTestBinding((LinearLayout) rootView, myActionBar, rvActivityTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
