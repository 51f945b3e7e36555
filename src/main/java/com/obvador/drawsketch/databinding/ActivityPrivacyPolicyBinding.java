/*
 * Typed holder for the activity_privacy_policy layout, which needs only a header and a back
 * button. bind finds both by id and throws with the missing id's name if either is absent; the
 * constructor stores them.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;

public final class ActivityPrivacyPolicyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout header;

  /**
   * A TextView here, and the lookup casts to that type.
   */
  @NonNull
  public final TextView btnBack;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout header, @NonNull TextView btnBack) {
    this.rootView = rootView;
    this.header = header;
    this.btnBack = btnBack;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached with no parent; the caller adds the root.
    return bind(inflater.inflate(R.layout.activity_privacy_policy, null, false));
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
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

      // Both lookups passed; the root must be a LinearLayout.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, header, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
