/*
 * Binds the vip_price_item_layout row, the same layout VipPriceAdapter inflates, exposing its
 * selection image, price and name views. itemContainer is not looked up but is the LinearLayout
 * root itself, so it and getRoot share one object. bind then looks up ivVipSelect, tvFirstPrice
 * and tvVipName in that order and throws a NullPointerException naming the first absent ID.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class VipPriceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, taken by casting the root rather than by ID.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivVipSelect;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvVipName;

  private VipPriceItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull ImageView ivVipSelect,
      @NonNull TextView tvFirstPrice, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivVipSelect = ivVipSelect;
    this.tvFirstPrice = tvFirstPrice;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_price_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPriceItemLayoutBinding bind(@NonNull View rootView) {
    // The cast happens before any ID lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing view is reported.
    LinearLayout itemContainer = (LinearLayout) rootView;

    // On a missing view, the break leaves id holding that view's resource ID.
    int id;
    missingId: {
      id = R.id.ivVipSelect;
      ImageView ivVipSelect = rootView.findViewById(id);
      if (ivVipSelect == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      return new VipPriceItemLayoutBinding((LinearLayout) rootView, itemContainer, ivVipSelect,
          tvFirstPrice, tvVipName);
    }
    // id holds the first missing ID. For example, when the price text is absent it is
    // tvFirstPrice, and tvVipName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
