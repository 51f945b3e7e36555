/*
 * Typed holder for the views of the activity_help2 layout. inflate builds the layout, and bind
 * finds the header, back button, help image, text background, help text and next button by id in
 * that order. The constructor keeps them as fields. It has the same fields and lookups as
 * ActivityHelpBinding and differs only in the layout it inflates.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;

public final class ActivityHelp2Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView icHelp;

  @NonNull
  public final FrameLayout textBg;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView btnNext;

  private ActivityHelp2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout header, @NonNull TextView btnBack, @NonNull ImageView icHelp, @NonNull FrameLayout textBg, @NonNull TextView txtHelp, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.header = header;
    this.btnBack = btnBack;
    this.icHelp = icHelp;
    this.textBg = textBg;
    this.txtHelp = txtHelp;
    this.btnNext = btnNext;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add the root, e.g. with
    // setContentView.
    return bind(inflater.inflate(R.layout.activity_help2, null, false));
  }

  @NonNull
  public static ActivityHelp2Binding bind(@NonNull View rootView) {
    int id;
    // The first lookup that finds nothing breaks out with id still set to that view, and the code
    // after the block throws naming it.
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

      id = R.id.ic_help;
      ImageView icHelp = rootView.findViewById(id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.textBg;
      FrameLayout textBg = rootView.findViewById(id);
      if (textBg == null) {
        break missingId;
      }

      id = R.id.txt_help;
      TextView txtHelp = rootView.findViewById(id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityHelp2Binding((LinearLayout) rootView, header, btnBack, icHelp, textBg, txtHelp, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, thrown at bind time instead of later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
