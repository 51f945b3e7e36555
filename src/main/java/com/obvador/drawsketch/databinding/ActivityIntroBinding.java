/*
 * Typed holder for the activity_intro layout. bind finds the indicator image and the included
 * mainNative view and wraps that view in its own MainSmallNativeBinding. The constructor stores
 * the three.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;

public final class ActivityIntroBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorImg;

  /**
   * Nested binding, so the include's inner views are reached as mainNative's fields.
   */
  @NonNull
  public final MainSmallNativeBinding mainNative;

  private ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView indicatorImg, @NonNull MainSmallNativeBinding mainNative) {
    this.rootView = rootView;
    this.indicatorImg = indicatorImg;
    this.mainNative = mainNative;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached and with no parent; the caller must add the root.
    return bind(inflater.inflate(R.layout.activity_intro, null, false));
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator_img;
      ImageView indicatorImg = rootView.findViewById(id);
      if (indicatorImg == null) {
        break missingId;
      }

      id = R.id.mainNative;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // handed to MainSmallNativeBinding.bind.
      View mainNative = rootView.findViewById(id);
      if (mainNative == null) {
        break missingId;
      }
      MainSmallNativeBinding binding_mainNative = MainSmallNativeBinding.bind(mainNative);

      return new ActivityIntroBinding((LinearLayout) rootView, indicatorImg, binding_mainNative);
    }
    // The first missing id, indicator_img or mainNative, is named in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
