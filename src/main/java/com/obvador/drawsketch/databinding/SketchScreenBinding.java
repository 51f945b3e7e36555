/*
 * Binds the sketch_screen layout, which exposes only its FrameLayout root and no child views.
 * inflate creates the tree without a parent, and bind only checks the root for null and casts it.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;

public final class SketchScreenBinding {
  @NonNull
  private final FrameLayout rootView;

  private SketchScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SketchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.sketch_screen, null, false));
  }

  @NonNull
  public static SketchScreenBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce an instance whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new SketchScreenBinding((FrameLayout) rootView);
  }
}
