/*
 * Binds the activity_user_setting layout: inflate builds the tree, and bind collects an ad
 * FrameLayout, an action bar, seven SuperTextView rows, a status-bar height view and a login
 * TextView. It keeps them alongside the ConstraintLayout root. Lookups run in a fixed order, and
 * the first missing ID ends the search with a NullPointerException naming that ID, so views after
 * it are not checked. framLayout is not looked up but is the root view itself, so it and getRoot
 * return the same object.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;
import com.teldalin.custom.utils.StatusBarHeightView;

public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMineAd;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final ConstraintLayout framLayout;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final SuperTextView stAboutUs;

  @NonNull
  public final SuperTextView stClearCache;

  @NonNull
  public final SuperTextView stContactServer;

  @NonNull
  public final SuperTextView stUserFeedBack;

  @NonNull
  public final SuperTextView stVideoCollect;

  @NonNull
  public final SuperTextView stVipContainer;

  @NonNull
  public final SuperTextView stYinsi;

  @NonNull
  public final StatusBarHeightView statusBarHeight;

  @NonNull
  public final TextView tvUserLogin;

  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMineAd, @NonNull ConstraintLayout framLayout,
      @NonNull MyActionBar myActionBar, @NonNull SuperTextView stAboutUs,
      @NonNull SuperTextView stClearCache, @NonNull SuperTextView stContactServer,
      @NonNull SuperTextView stUserFeedBack, @NonNull SuperTextView stVideoCollect,
      @NonNull SuperTextView stVipContainer, @NonNull SuperTextView stYinsi,
      @NonNull StatusBarHeightView statusBarHeight, @NonNull TextView tvUserLogin) {
    this.rootView = rootView;
    this.flMineAd = flMineAd;
    this.framLayout = framLayout;
    this.myActionBar = myActionBar;
    this.stAboutUs = stAboutUs;
    this.stClearCache = stClearCache;
    this.stContactServer = stContactServer;
    this.stUserFeedBack = stUserFeedBack;
    this.stVideoCollect = stVideoCollect;
    this.stVipContainer = stVipContainer;
    this.stYinsi = stYinsi;
    this.statusBarHeight = statusBarHeight;
    this.tvUserLogin = tvUserLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and never attaches there. The view is added by
    // hand afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // On a missing view, the break leaves id holding that view's resource ID.
    int id;
    missingId: {
      // The ad container is checked before the root cast below, so a missing fl_mine_ad is
      // reported even when the root is not a ConstraintLayout.
      id = R.id.fl_mine_ad;
      FrameLayout flMineAd = rootView.findViewById(id);
      if (flMineAd == null) {
        break missingId;
      }

      // Taken from the root instead of by lookup, so no ID check applies. A root of another type
      // throws ClassCastException here, after fl_mine_ad has been found.
      ConstraintLayout framLayout = (ConstraintLayout) rootView;

      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.stAboutUs;
      SuperTextView stAboutUs = rootView.findViewById(id);
      if (stAboutUs == null) {
        break missingId;
      }

      id = R.id.stClearCache;
      SuperTextView stClearCache = rootView.findViewById(id);
      if (stClearCache == null) {
        break missingId;
      }

      id = R.id.stContactServer;
      SuperTextView stContactServer = rootView.findViewById(id);
      if (stContactServer == null) {
        break missingId;
      }

      id = R.id.stUserFeedBack;
      SuperTextView stUserFeedBack = rootView.findViewById(id);
      if (stUserFeedBack == null) {
        break missingId;
      }

      id = R.id.stVideoCollect;
      SuperTextView stVideoCollect = rootView.findViewById(id);
      if (stVideoCollect == null) {
        break missingId;
      }

      id = R.id.stVipContainer;
      SuperTextView stVipContainer = rootView.findViewById(id);
      if (stVipContainer == null) {
        break missingId;
      }

      id = R.id.stYinsi;
      SuperTextView stYinsi = rootView.findViewById(id);
      if (stYinsi == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarHeightView statusBarHeight = rootView.findViewById(id);
      if (statusBarHeight == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor below means all eleven looked-up views exist.
      id = R.id.tv_user_login;
      TextView tvUserLogin = rootView.findViewById(id);
      if (tvUserLogin == null) {
        break missingId;
      }

      return new ActivityUserSettingBinding((ConstraintLayout) rootView, flMineAd, framLayout,
          myActionBar, stAboutUs, stClearCache, stContactServer, stUserFeedBack, stVideoCollect,
          stVipContainer, stYinsi, statusBarHeight, tvUserLogin);
    }
    // Reached only through a break, so id names the first missing view in lookup order. For
    // example, if both stClearCache and stYinsi are absent, the message names stClearCache.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
