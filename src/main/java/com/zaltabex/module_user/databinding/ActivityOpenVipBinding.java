/*
 * Binds the activity_open_vip layout: inflate builds the view tree and bind looks up the action
 * bar, the pay-money text and two RecyclerViews by ID. It holds them in final fields next to the
 * ConstraintLayout root. bind checks the IDs in a fixed order and stops at the first absent one,
 * so only that view's resource name appears in the thrown NullPointerException.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;

public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final RecyclerView vipRecyclerDesc;

  @NonNull
  public final RecyclerView vipRecyclerView;

  private ActivityOpenVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyActionBar myActionBar, @NonNull TextView tvPayMoney,
      @NonNull RecyclerView vipRecyclerDesc, @NonNull RecyclerView vipRecyclerView) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.tvPayMoney = tvPayMoney;
    this.vipRecyclerDesc = vipRecyclerDesc;
    this.vipRecyclerView = vipRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params, and adds the view itself
    // only when asked. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // On a missing view, the break leaves id holding that view's resource ID.
    int id;
    missingId: {
      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.vipRecyclerDesc;
      RecyclerView vipRecyclerDesc = rootView.findViewById(id);
      if (vipRecyclerDesc == null) {
        break missingId;
      }

      id = R.id.vipRecyclerView;
      RecyclerView vipRecyclerView = rootView.findViewById(id);
      if (vipRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view tree whose root is another type throws
      // ClassCastException even when all four IDs are found.
      return new ActivityOpenVipBinding((ConstraintLayout) rootView, myActionBar, tvPayMoney,
          vipRecyclerDesc, vipRecyclerView);
    }
    // Turns the numeric ID into its resource name, in the package:type/entry form, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
