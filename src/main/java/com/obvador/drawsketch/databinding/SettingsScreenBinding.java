/*
 * Binds the settings_screen layout: a LinearLayout root with a header, a back holder and button,
 * and privacy, rate and share text views. inflate creates the tree without a parent; bind finds
 * the six views by id in order. The instance is built only when all six exist, and otherwise the
 * first missing id is named in a NullPointerException.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;

public final class SettingsScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout header;

  /**
   * A FrameLayout found separately from btnBack; both ids are required even if one sits inside the
   * other.
   */
  @NonNull
  public final FrameLayout backHolder;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView shareApp;

  private SettingsScreenBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout header, @NonNull FrameLayout backHolder, @NonNull TextView btnBack, @NonNull TextView privacyPolicy, @NonNull TextView rateUs, @NonNull TextView shareApp) {
    this.rootView = rootView;
    this.header = header;
    this.backHolder = backHolder;
    this.btnBack = btnBack;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.shareApp = shareApp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.settings_screen, null, false));
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header and btnBack share id names with SelectDrawingBinding, but each lookup runs only
      // under this layout's root, so the two screens do not interfere.
      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.backHolder;
      FrameLayout backHolder = rootView.findViewById(id);
      if (backHolder == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rateUs;
      TextView rateUs = rootView.findViewById(id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.shareApp;
      TextView shareApp = rootView.findViewById(id);
      if (shareApp == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of the wrong type fails only once
      // every child was found.
      return new SettingsScreenBinding((LinearLayout) rootView, header, backHolder, btnBack, privacyPolicy, rateUs, shareApp);
    }
    // Reached only through a break; the id variable names the view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
