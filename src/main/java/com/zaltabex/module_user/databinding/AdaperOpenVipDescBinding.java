/*
 * Binds the adaper_open_vip_desc layout, holding an image and a description text with their
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks up the image
 * first and the text second, and throws a NullPointerException naming the first ID it cannot find.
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

public final class AdaperOpenVipDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdapterVipDescImage;

  @NonNull
  public final TextView tvAdapterVipDesc;

  private AdaperOpenVipDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdapterVipDescImage, @NonNull TextView tvAdapterVipDesc) {
    this.rootView = rootView;
    this.ivAdapterVipDescImage = ivAdapterVipDescImage;
    this.tvAdapterVipDesc = tvAdapterVipDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaperOpenVipDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaperOpenVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true it is added with addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.adaper_open_vip_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaperOpenVipDescBinding bind(@NonNull View rootView) {
    // On a missing view, the break leaves id holding that view's resource ID.
    int id;
    missingId: {
      id = R.id.iv_adapter_vip_desc_image;
      ImageView ivAdapterVipDescImage = rootView.findViewById(id);
      if (ivAdapterVipDescImage == null) {
        break missingId;
      }

      id = R.id.tv_adapter_vip_desc;
      TextView tvAdapterVipDesc = rootView.findViewById(id);
      if (tvAdapterVipDesc == null) {
        break missingId;
      }

      // Both lookups succeeded, but the root must also be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new AdaperOpenVipDescBinding((ConstraintLayout) rootView, ivAdapterVipDescImage,
          tvAdapterVipDesc);
    }
    // Example: with no iv_adapter_vip_desc_image in the tree, the search stops there,
    // tv_adapter_vip_desc is never checked, and the message names the image ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
