/*
 * Binds the select_drawing layout: a LinearLayout root with a header, back and help text views, a
 * RecyclerView, a cfrgBtn text view and an included small native block. bind looks up the views by
 * id in order and wraps the included one with MainSmallNativeBinding.bind, which binds its own
 * inner NativeAdmobSmallBinding in turn. A missing view at any depth ends in a
 * NullPointerException naming the first id missing at that depth.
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

public final class SelectDrawingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView relHelp;

  @NonNull
  public final RecyclerView rvDrawingList;

  @NonNull
  public final TextView cfrgBtn;

  /**
   * Nested binding; the chain mainNative.nativeView1.flNativeAds reaches the innermost container,
   * three bind calls deep.
   */
  @NonNull
  public final MainSmallNativeBinding mainNative;

  private SelectDrawingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout header, @NonNull TextView btnBack, @NonNull TextView relHelp, @NonNull RecyclerView rvDrawingList, @NonNull TextView cfrgBtn, @NonNull MainSmallNativeBinding mainNative) {
    this.rootView = rootView;
    this.header = header;
    this.btnBack = btnBack;
    this.relHelp = relHelp;
    this.rvDrawingList = rvDrawingList;
    this.cfrgBtn = cfrgBtn;
    this.mainNative = mainNative;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.select_drawing, null, false));
  }

  @NonNull
  public static SelectDrawingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.relHelp;
      TextView relHelp = rootView.findViewById(id);
      if (relHelp == null) {
        break missingId;
      }

      id = R.id.rv_drawing_list;
      // Cast to RecyclerView on assignment; only the view is found here, and nothing in bind sets
      // its adapter.
      RecyclerView rvDrawingList = rootView.findViewById(id);
      if (rvDrawingList == null) {
        break missingId;
      }

      id = R.id.cfrgBtn;
      TextView cfrgBtn = rootView.findViewById(id);
      if (cfrgBtn == null) {
        break missingId;
      }

      id = R.id.mainNative;
      // Kept as a plain View because MainSmallNativeBinding.bind checks its type and children.
      View mainNative = rootView.findViewById(id);
      if (mainNative == null) {
        break missingId;
      }
      // Runs last, so every direct child above has already been found before the nested lookups
      // start.
      MainSmallNativeBinding binding_mainNative = MainSmallNativeBinding.bind(mainNative);

      return new SelectDrawingBinding((LinearLayout) rootView, header, btnBack, relHelp, rvDrawingList, cfrgBtn, binding_mainNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
