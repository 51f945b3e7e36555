/*
 * Binds the main_small_native layout, built like the big variant: a FrameLayout root holding a
 * ConstraintLayout, a shimmer view and an included block bound through NativeAdmobSmallBinding.
 * Lookups run in order and stop at the first missing id with a NullPointerException. The nested
 * bind runs before the constructor, so a failure inside the included block also prevents this
 * instance from being created.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvador.drawsketch.R;

public final class MainSmallNativeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAds;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  /**
   * Nested binding; SelectDrawingBinding reaches the inner container through
   * mainNative.nativeView1.flNativeAds.
   */
  @NonNull
  public final NativeAdmobSmallBinding nativeView1;

  private MainSmallNativeBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintAds, @NonNull ShimmerFrameLayout shimmerEffect, @NonNull NativeAdmobSmallBinding nativeView1) {
    this.rootView = rootView;
    this.constraintAds = constraintAds;
    this.shimmerEffect = shimmerEffect;
    this.nativeView1 = nativeView1;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSmallNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.main_small_native, null, false));
  }

  @NonNull
  public static MainSmallNativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintAds;
      ConstraintLayout constraintAds = rootView.findViewById(id);
      if (constraintAds == null) {
        break missingId;
      }

      id = R.id.shimmerEffect;
      ShimmerFrameLayout shimmerEffect = rootView.findViewById(id);
      if (shimmerEffect == null) {
        break missingId;
      }

      id = R.id.nativeView1;
      // Kept as a plain View; its children are checked by the nested bind on the next step.
      View nativeView1 = rootView.findViewById(id);
      if (nativeView1 == null) {
        break missingId;
      }
      // Any error thrown here names the inner id flNativeAds, not nativeView1.
      NativeAdmobSmallBinding binding_nativeView1 = NativeAdmobSmallBinding.bind(nativeView1);

      return new MainSmallNativeBinding((FrameLayout) rootView, constraintAds, shimmerEffect, binding_nativeView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
