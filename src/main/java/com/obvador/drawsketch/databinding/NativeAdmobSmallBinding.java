/*
 * Binds the native_admob_small layout: a FrameLayout root with a single required FrameLayout
 * child, flNativeAds. bind is called both directly after inflate and by MainSmallNativeBinding on
 * an included view, and in either case it fails with the id's name if the child is absent.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;

public final class NativeAdmobSmallBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under whichever root bind was given, so the same id inside different included blocks
   * does not collide.
   */
  @NonNull
  public final FrameLayout flNativeAds;

  private NativeAdmobSmallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNativeAds) {
    this.rootView = rootView;
    this.flNativeAds = flNativeAds;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdmobSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.native_admob_small, null, false));
  }

  @NonNull
  public static NativeAdmobSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new NativeAdmobSmallBinding((FrameLayout) rootView, flNativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
