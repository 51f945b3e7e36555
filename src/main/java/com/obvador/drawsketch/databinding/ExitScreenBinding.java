/*
 * Binds the exit_screen layout, whose LinearLayout root holds a logo, a rating block with five
 * star images, yes and no text views and an exit button. inflate creates the tree without a
 * parent, and bind fetches the twelve views by id in the order they are declared. The instance is
 * built only once all twelve are present. A missing id stops the lookups at that view and raises a
 * NullPointerException carrying its resource name.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;

public final class ExitScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitLogo;

  @NonNull
  public final LinearLayout rateUsDialog;

  @NonNull
  public final ImageView rateBar;

  @NonNull
  public final LinearLayout rateHolder;

  /**
   * star1 to star5 are five separate fields with five separate lookups; no array groups them, so
   * code that touches every star has to name each one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView yes;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView btnExit;

  private ExitScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView exitLogo, @NonNull LinearLayout rateUsDialog, @NonNull ImageView rateBar, @NonNull LinearLayout rateHolder, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView yes, @NonNull TextView no, @NonNull TextView btnExit) {
    this.rootView = rootView;
    this.exitLogo = exitLogo;
    this.rateUsDialog = rateUsDialog;
    this.rateBar = rateBar;
    this.rateHolder = rateHolder;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.yes = yes;
    this.no = no;
    this.btnExit = btnExit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the returned root detached; the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.exit_screen, null, false));
  }

  @NonNull
  public static ExitScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw at its end; the id variable then
    // still holds the id that was not found.
    missingId: {
      id = R.id.exitLogo;
      // findViewById searches the root and its descendants, returning null when no view has the
      // id; the result is cast to ImageView on assignment.
      ImageView exitLogo = rootView.findViewById(id);
      if (exitLogo == null) {
        break missingId;
      }

      id = R.id.rateUsDialog;
      LinearLayout rateUsDialog = rootView.findViewById(id);
      if (rateUsDialog == null) {
        break missingId;
      }

      id = R.id.rateBar;
      ImageView rateBar = rootView.findViewById(id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.rateHolder;
      LinearLayout rateHolder = rootView.findViewById(id);
      if (rateHolder == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      // Unlike the trace-paper binding, the root is cast to LinearLayout only here, after every
      // lookup, so a root of another type fails with ClassCastException after the searches instead
      // of before them.
      return new ExitScreenBinding((LinearLayout) rootView, exitLogo, rateUsDialog, rateBar, rateHolder, star1, star2, star3, star4, star5, yes, no, btnExit);
    }
    // getResourceName gives the id's package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
