package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_home.R;

/**
 * ActivityVoiceBinding is a view binding class for {@link R.layout#activity_voice}.
 * You can use it to access all views in the layout.
 */
public final class ActivityVoiceBinding implements ViewBinding {
  /**
   * Root of activity_voice. getRoot returns it typed as LinearLayout, so the top element of that
   * layout has to stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code @+id/iv_activity_voice_play_state} ID field for an {@link android.widget.ImageView}
   * view from the layout.
   */
  @NonNull
  public final ImageView ivActivityVoicePlayState;

  /**
   * The {@code @+id/iv_activity_voice_round} ID field for an {@link android.widget.ImageView} view
   * from the layout.
   */
  @NonNull
  public final ImageView ivActivityVoiceRound;

  /**
   * The {@code @+id/myActionBar_activity_voice} ID field for an
   * {@link com.zaltabex.libbasecoreui.widget.MyActionBar} view from the layout.
   */
  @NonNull
  public final MyActionBar myActionBarActivityVoice;

  /**
   * The {@code @+id/rv_activity_voice} ID field for an {@link androidx.recyclerview.widget.RecyclerView}
   * view from the layout.
   */
  @NonNull
  public final RecyclerView rvActivityVoice;

  /**
   * The {@code @+id/sb_activity_voice_progress_bar} ID field for an {@link android.widget.SeekBar}
   * view from the layout.
   */
  @NonNull
  public final SeekBar sbActivityVoiceProgressBar;

  /**
   * The {@code @+id/tv_activity_voice_play_time} ID field for an {@link android.widget.TextView}
   * view from the layout.
   */
  @NonNull
  public final TextView tvActivityVoicePlayTime;

  /**
   * The {@code @+id/tv_activity_voice_title} ID field for an {@link android.widget.TextView} view
   * from the layout.
   */
  @NonNull
  public final TextView tvActivityVoiceTitle;

  /**
   * The {@code @+id/tv_activity_voice_total_time} ID field for an {@link android.widget.TextView}
   * view from the layout.
   */
  @NonNull
  public final TextView tvActivityVoiceTotalTime;

  /**
   * Private, so instances only come from bind, which has already found every view. None of the
   * fields is ever null.
   */
  private ActivityVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityVoicePlayState, @NonNull ImageView ivActivityVoiceRound,
      @NonNull MyActionBar myActionBarActivityVoice, @NonNull RecyclerView rvActivityVoice,
      @NonNull SeekBar sbActivityVoiceProgressBar, @NonNull TextView tvActivityVoicePlayTime,
      @NonNull TextView tvActivityVoiceTitle, @NonNull TextView tvActivityVoiceTotalTime) {
    this.rootView = rootView;
    this.ivActivityVoicePlayState = ivActivityVoicePlayState;
    this.ivActivityVoiceRound = ivActivityVoiceRound;
    this.myActionBarActivityVoice = myActionBarActivityVoice;
    this.rvActivityVoice = rvActivityVoice;
    this.sbActivityVoiceProgressBar = sbActivityVoiceProgressBar;
    this.tvActivityVoicePlayTime = tvActivityVoicePlayTime;
    this.tvActivityVoiceTitle = tvActivityVoiceTitle;
    this.tvActivityVoiceTotalTime = tvActivityVoiceTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from one and is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here. Attaching is done below so that
    // bind always receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Views are looked up in field order. If several are missing, only the first one is reported.
    missingId: {
      id = R.id.iv_activity_voice_play_state;
      ImageView ivActivityVoicePlayState = rootView.findViewById(id);
      if (ivActivityVoicePlayState == null) {
        break missingId;
      }

      id = R.id.iv_activity_voice_round;
      ImageView ivActivityVoiceRound = rootView.findViewById(id);
      if (ivActivityVoiceRound == null) {
        break missingId;
      }

      id = R.id.myActionBar_activity_voice;
      MyActionBar myActionBarActivityVoice = rootView.findViewById(id);
      if (myActionBarActivityVoice == null) {
        break missingId;
      }

      id = R.id.rv_activity_voice;
      RecyclerView rvActivityVoice = rootView.findViewById(id);
      if (rvActivityVoice == null) {
        break missingId;
      }

      id = R.id.sb_activity_voice_progress_bar;
      SeekBar sbActivityVoiceProgressBar = rootView.findViewById(id);
      if (sbActivityVoiceProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_activity_voice_play_time;
      TextView tvActivityVoicePlayTime = rootView.findViewById(id);
      if (tvActivityVoicePlayTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_voice_title;
      TextView tvActivityVoiceTitle = rootView.findViewById(id);
      if (tvActivityVoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_voice_total_time;
      TextView tvActivityVoiceTotalTime = rootView.findViewById(id);
      if (tvActivityVoiceTotalTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, even when all
      // child views were found.
      return new ActivityVoiceBinding((LinearLayout) rootView, ivActivityVoicePlayState,
          ivActivityVoiceRound, myActionBarActivityVoice, rvActivityVoice, sbActivityVoiceProgressBar,
          tvActivityVoicePlayTime, tvActivityVoiceTitle, tvActivityVoiceTotalTime);
    }
    // The full resource name, such as "<package>:id/tv_activity_voice_title", names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
