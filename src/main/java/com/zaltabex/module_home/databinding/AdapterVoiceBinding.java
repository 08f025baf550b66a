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
 * AdapterVoiceBinding is a view binding class for {@link R.layout#adapter_voice}.
 * You can use it to access all views in the layout.
 */
public final class AdapterVoiceBinding implements ViewBinding {
  /**
   * Root of adapter_voice. getRoot returns it as a ConstraintLayout, the type bind casts the given
   * view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @+id/iv_adapter_voice_play_state} ID field for an
   * {@link android.widget.ImageView} view from the layout.
   */
  @NonNull
  public final ImageView ivAdapterVoicePlayState;

  /**
   * The {@code @+id/tv_adapter_voice_title} ID field for an {@link android.widget.TextView} view
   * from the layout.
   */
  @NonNull
  public final TextView tvAdapterVoiceTitle;

  private AdapterVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdapterVoicePlayState, @NonNull TextView tvAdapterVoiceTitle) {
    this.rootView = rootView;
    this.ivAdapterVoicePlayState = ivAdapterVoicePlayState;
    this.tvAdapterVoiceTitle = tvAdapterVoiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root LayoutParams yet keeps it unattached
    // until addView. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The play-state icon is checked first, so if both views are missing the error names
    // iv_adapter_voice_play_state.
    missingId: {
      id = R.id.iv_adapter_voice_play_state;
      ImageView ivAdapterVoicePlayState = rootView.findViewById(id);
      if (ivAdapterVoicePlayState == null) {
        break missingId;
      }

      id = R.id.tv_adapter_voice_title;
      TextView tvAdapterVoiceTitle = rootView.findViewById(id);
      if (tvAdapterVoiceTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after both lookups
      // succeed.
      return new AdapterVoiceBinding((ConstraintLayout) rootView, ivAdapterVoicePlayState,
          tvAdapterVoiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
