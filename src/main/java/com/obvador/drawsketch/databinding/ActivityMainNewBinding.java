/*
 * Typed holder for the activity_main_new layout. bind finds two FrameLayouts, two TextViews and a
 * RecyclerView by id, then the included mainNative view, which it wraps in a MainBigNativeBinding.
 * The constructor stores all six. The first id not found stops bind and is named in the thrown
 * message.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.obvador.drawsketch.R;

public final class ActivityMainNewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout constraintLayout3;

  /**
   * Here btnBack is a FrameLayout, while in ActivityHelpBinding and ActivityPrivacyPolicyBinding
   * the same R.id.btnBack is a TextView; each binding casts to its own layout's type.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView backBtnAll;

  @NonNull
  public final TextView done;

  /**
   * No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included block, so its inner views are reached through this field.
   */
  @NonNull
  public final MainBigNativeBinding mainNative;

  private ActivityMainNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout constraintLayout3, @NonNull FrameLayout btnBack, @NonNull TextView backBtnAll, @NonNull TextView done, @NonNull RecyclerView recyclerView, @NonNull MainBigNativeBinding mainNative) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.btnBack = btnBack;
    this.backBtnAll = backBtnAll;
    this.done = done;
    this.recyclerView = recyclerView;
    this.mainNative = mainNative;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds the root.
    return bind(inflater.inflate(R.layout.activity_main_new, null, false));
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      FrameLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FrameLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.back_btn_all;
      TextView backBtnAll = rootView.findViewById(id);
      if (backBtnAll == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mainNative;
      // Only presence is checked; MainBigNativeBinding.bind then binds the views inside it.
      View mainNative = rootView.findViewById(id);
      if (mainNative == null) {
        break missingId;
      }
      MainBigNativeBinding binding_mainNative = MainBigNativeBinding.bind(mainNative);

      // The root must be a LinearLayout or the cast throws.
      return new ActivityMainNewBinding((LinearLayout) rootView, constraintLayout3, btnBack, backBtnAll, done, recyclerView, binding_mainNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
