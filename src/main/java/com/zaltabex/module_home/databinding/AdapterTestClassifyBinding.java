package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

/**
 * AdapterTestClassifyBinding is a view binding class for {@link R.layout#adapter_test_classify}.
 * You can use it to access all views in the layout.
 */
public final class AdapterTestClassifyBinding implements ViewBinding {
  /**
   * Root of adapter_test_classify. bind casts the given view to ConstraintLayout, so the layout's
   * top element must stay one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @+id/iv_adapter_test_classify_image} ID field for an
   * {@link android.widget.ImageView} view from the layout.
   */
  @NonNull
  public final ImageView ivAdapterTestClassifyImage;

  /**
   * The {@code @+id/tv_adapter_test_classify_1} ID field for an {@link android.widget.TextView}
   * view from the layout.
   */
  @NonNull
  public final TextView tvAdapterTestClassify1;

  /**
   * The {@code @+id/tv_adapter_test_classify_classify} ID field for an
   * {@link android.widget.TextView} view from the layout.
   */
  @NonNull
  public final TextView tvAdapterTestClassifyClassify;

  /**
   * The {@code @+id/tv_adapter_test_classify_watch} ID field for an {@link android.widget.TextView}
   * view from the layout.
   */
  @NonNull
  public final TextView tvAdapterTestClassifyWatch;

  /**
   * Private. Only bind creates instances, after finding all four views, so no field is null.
   */
  private AdapterTestClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdapterTestClassifyImage, @NonNull TextView tvAdapterTestClassify1,
      @NonNull TextView tvAdapterTestClassifyClassify, @NonNull TextView tvAdapterTestClassifyWatch) {
    this.rootView = rootView;
    this.ivAdapterTestClassifyImage = ivAdapterTestClassifyImage;
    this.tvAdapterTestClassify1 = tvAdapterTestClassify1;
    this.tvAdapterTestClassifyClassify = tvAdapterTestClassifyClassify;
    this.tvAdapterTestClassifyWatch = tvAdapterTestClassifyWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTestClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTestClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams but attaches separately, so bind receives the
    // layout's root. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_test_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTestClassifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Checked in the order image, tv_adapter_test_classify_1, classify, watch. Only the first
    // missing ID reaches the error.
    missingId: {
      id = R.id.iv_adapter_test_classify_image;
      ImageView ivAdapterTestClassifyImage = rootView.findViewById(id);
      if (ivAdapterTestClassifyImage == null) {
        break missingId;
      }

      id = R.id.tv_adapter_test_classify_1;
      TextView tvAdapterTestClassify1 = rootView.findViewById(id);
      if (tvAdapterTestClassify1 == null) {
        break missingId;
      }

      id = R.id.tv_adapter_test_classify_classify;
      TextView tvAdapterTestClassifyClassify = rootView.findViewById(id);
      if (tvAdapterTestClassifyClassify == null) {
        break missingId;
      }

      id = R.id.tv_adapter_test_classify_watch;
      TextView tvAdapterTestClassifyWatch = rootView.findViewById(id);
      if (tvAdapterTestClassifyWatch == null) {
        break missingId;
      }

      return new AdapterTestClassifyBinding((ConstraintLayout) rootView, ivAdapterTestClassifyImage,
          tvAdapterTestClassify1, tvAdapterTestClassifyClassify, tvAdapterTestClassifyWatch);
    }
    // Only reached after a failed lookup, with id naming that view. A layout without
    // tv_adapter_test_classify_watch, for example, ends with
    // "...:id/tv_adapter_test_classify_watch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
