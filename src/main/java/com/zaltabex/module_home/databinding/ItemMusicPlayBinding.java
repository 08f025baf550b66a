/*
 * View binding for one track row: a ConstraintLayout root holding a background view, a play icon,
 * a serial-number text and a title text. bind resolves each child by id, stops at the first one
 * that is absent, and builds the binding only when all four are found. inflate creates the row and
 * hands it to bind.
 */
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
 * Binds R.layout.item_music_play, one track row. The adapters recolour bg and swap its
 * background on the last row.
 */
public final class ItemMusicPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvTitle;

  private ItemMusicPlayBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView ivPlay, @NonNull TextView tvSerial, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivPlay = ivPlay;
    this.tvSerial = tvSerial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_play, parent, false);
    if (attachToParent) {
      // The view is added to the parent here only on request, after inflation with attachToRoot
      // false; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is bg, iv_play, tv_serial, tv_title. id is reassigned before each lookup, so
      // the error path reports the one that just failed.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      TextView tvSerial = rootView.findViewById(id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemMusicPlayBinding((ConstraintLayout) rootView, bg, ivPlay, tvSerial, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
