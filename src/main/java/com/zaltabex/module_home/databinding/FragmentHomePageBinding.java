/*
 * View binding for the home page layout. inflate creates the view tree and hands it to bind, which
 * looks up the one required child by id and wraps it together with the root. A missing child ends
 * in a NullPointerException that names the resource, so a layout change that drops the id fails at
 * bind time rather than at first use.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sy.module_zither.zither.ZitherView;
import com.zaltabex.module_home.R;

/**
 * Binds R.layout.fragment_home_page, a FrameLayout that holds the zither view.
 */
public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZitherView zitherView;

  private FragmentHomePageBinding(@NonNull FrameLayout rootView, @NonNull ZitherView zitherView) {
    this.rootView = rootView;
    this.zitherView = zitherView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching still builds layout params for that parent. The view is
    // added separately only when asked, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zitherView;
      ZitherView zitherView = rootView.findViewById(id);
      if (zitherView == null) {
        break missingId;
      }

      return new FragmentHomePageBinding((FrameLayout) rootView, zitherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
