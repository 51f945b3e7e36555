/*
 * Binds the splash_screen layout: a LinearLayout root holding the three ImageViews splashLogo,
 * sketchTv and loadingIV. inflate builds the tree without a parent; bind finds the three by id in
 * order and builds the instance, or throws a NullPointerException naming the first id that has no
 * view.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;

public final class SplashScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields are ImageViews, so each lookup result is cast to ImageView and a view of
   * another type at these ids throws ClassCastException.
   */
  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final ImageView sketchTv;

  @NonNull
  public final ImageView loadingIV;

  private SplashScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView splashLogo, @NonNull ImageView sketchTv, @NonNull ImageView loadingIV) {
    this.rootView = rootView;
    this.splashLogo = splashLogo;
    this.sketchTv = sketchTv;
    this.loadingIV = loadingIV;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.splash_screen, null, false));
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splashLogo;
      ImageView splashLogo = rootView.findViewById(id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.sketchTv;
      ImageView sketchTv = rootView.findViewById(id);
      if (sketchTv == null) {
        break missingId;
      }

      id = R.id.loadingIV;
      ImageView loadingIV = rootView.findViewById(id);
      if (loadingIV == null) {
        break missingId;
      }

      // Reached only when all three were found; the root is cast to LinearLayout last.
      return new SplashScreenBinding((LinearLayout) rootView, splashLogo, sketchTv, loadingIV);
    }
    // getResourceName gives the package:type/entry name for the message, for example one ending in
    // id/loadingIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
