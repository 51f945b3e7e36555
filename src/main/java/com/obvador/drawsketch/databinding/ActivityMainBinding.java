/*
 * Typed holder for the activity_main layout used by MainActivity. bind finds the trace, sketch,
 * language and settings buttons by id, and the constructor keeps them, so the home screen wires
 * its click listeners straight onto these fields.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;

public final class ActivityMainBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MainActivity wires traceBtn to TraceDirect and sketchBtn to TracePaper.
   */
  @NonNull
  public final TextView traceBtn;

  @NonNull
  public final TextView sketchBtn;

  @NonNull
  public final TextView lanBtn;

  @NonNull
  public final TextView settingsBtn;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView traceBtn, @NonNull TextView sketchBtn, @NonNull TextView lanBtn, @NonNull TextView settingsBtn) {
    this.rootView = rootView;
    this.traceBtn = traceBtn;
    this.sketchBtn = sketchBtn;
    this.lanBtn = lanBtn;
    this.settingsBtn = settingsBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Called by MainActivity.onCreate before setContentView takes the root.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view.
    missingId: {
      id = R.id.traceBtn;
      TextView traceBtn = rootView.findViewById(id);
      if (traceBtn == null) {
        break missingId;
      }

      id = R.id.sketchBtn;
      TextView sketchBtn = rootView.findViewById(id);
      if (sketchBtn == null) {
        break missingId;
      }

      id = R.id.lan_btn;
      TextView lanBtn = rootView.findViewById(id);
      if (lanBtn == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      TextView settingsBtn = rootView.findViewById(id);
      if (settingsBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, traceBtn, sketchBtn, lanBtn, settingsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing id in the message, e.g. lan_btn when the language button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
