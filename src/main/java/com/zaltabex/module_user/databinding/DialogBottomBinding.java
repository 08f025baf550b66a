/*
 * Binds the dialog_bottom layout, holding two image buttons, ivBtnWXpay and ivBtnZfbPay, and a
 * TextView tv1 with the ConstraintLayout root. bind looks them up in that order. The first absent
 * ID stops the search and its resource name goes into a NullPointerException; otherwise a binding
 * over the found views is returned.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnWXpay;

  @NonNull
  public final ImageView ivBtnZfbPay;

  @NonNull
  public final TextView tv1;

  private DialogBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnWXpay,
      @NonNull ImageView ivBtnZfbPay, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.ivBtnWXpay = ivBtnWXpay;
    this.ivBtnZfbPay = ivBtnZfbPay;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; when attachToParent is true it is added with addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // On a missing view, the break leaves id holding that view's resource ID.
    int id;
    missingId: {
      id = R.id.ivBtnWXpay;
      ImageView ivBtnWXpay = rootView.findViewById(id);
      if (ivBtnWXpay == null) {
        break missingId;
      }

      id = R.id.ivBtnZfbPay;
      ImageView ivBtnZfbPay = rootView.findViewById(id);
      if (ivBtnZfbPay == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // Casts the root, so a dialog_bottom whose root is not a ConstraintLayout fails with
      // ClassCastException after all three lookups pass.
      return new DialogBottomBinding((ConstraintLayout) rootView, ivBtnWXpay, ivBtnZfbPay, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
