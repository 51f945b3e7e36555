/*
 * Binds the native_admob_big layout, which has a FrameLayout root and one required FrameLayout
 * child, flNativeAds. inflate builds the tree without a parent; bind looks the child up and throws
 * a NullPointerException naming the id if it is absent.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;

public final class NativeAdmobBigBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The container inside the root; MainBigNativeBinding reaches it through its nativeView1 field.
   */
  @NonNull
  public final FrameLayout flNativeAds;

  private NativeAdmobBigBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNativeAds) {
    this.rootView = rootView;
    this.flNativeAds = flNativeAds;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdmobBigBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.native_admob_big, null, false));
  }

  @NonNull
  public static NativeAdmobBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child was found.
      return new NativeAdmobBigBinding((FrameLayout) rootView, flNativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
