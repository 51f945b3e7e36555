/*
 * Typed holder for the views of the activity_camera layout. inflate builds the layout and passes
 * it to bind, which looks up every required view by id. The private constructor stores them so
 * screens reach the views as fields. Lookups run in a fixed order and stop at the first missing
 * id, so a layout lacking any one of the sixteen views fails here rather than when the view is
 * first used.
 */
package com.obvador.drawsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.obvador.drawsketch.R;
import com.obvador.drawsketch.customtouch.TouchImageView;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCameraBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TouchImageView objImage;

  @NonNull
  public final TextView animationView;

  @NonNull
  public final LinearLayout topLayer;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout cameraGalleryHolder;

  @NonNull
  public final TextView relCamera;

  /**
   * Typed only as View, so a view of any type with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView relGallery;

  @NonNull
  public final TextView relFlip;

  @NonNull
  public final ImageView icFlash;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final LinearLayout bottomLayer;

  @NonNull
  public final TextView icOpacity;

  @NonNull
  public final SeekBar alphaSeek;

  @NonNull
  public final ImageView imgOutline;

  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull CameraView cameraView, @NonNull TouchImageView objImage, @NonNull TextView animationView, @NonNull LinearLayout topLayer, @NonNull TextView backBtn, @NonNull LinearLayout cameraGalleryHolder, @NonNull TextView relCamera, @NonNull View divider, @NonNull TextView relGallery, @NonNull TextView relFlip, @NonNull ImageView icFlash, @NonNull ImageView icLock, @NonNull LinearLayout bottomLayer, @NonNull TextView icOpacity, @NonNull SeekBar alphaSeek, @NonNull ImageView imgOutline) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.objImage = objImage;
    this.animationView = animationView;
    this.topLayer = topLayer;
    this.backBtn = backBtn;
    this.cameraGalleryHolder = cameraGalleryHolder;
    this.relCamera = relCamera;
    this.divider = divider;
    this.relGallery = relGallery;
    this.relFlip = relFlip;
    this.icFlash = icFlash;
    this.icLock = icLock;
    this.bottomLayer = bottomLayer;
    this.icOpacity = icOpacity;
    this.alphaSeek = alphaSeek;
    this.imgOutline = imgOutline;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the root's layout_ attributes are not turned into LayoutParams here.
    // The view stays unattached until the caller adds it, e.g. through setContentView.
    return bind(inflater.inflate(R.layout.activity_camera, null, false));
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was missing.
    int id;
    // A labeled block: each failed lookup breaks out of it to the throw below, while success
    // returns from inside it.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.objImage;
      TouchImageView objImage = rootView.findViewById(id);
      if (objImage == null) {
        break missingId;
      }

      id = R.id.animationView;
      TextView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.top_layer;
      LinearLayout topLayer = rootView.findViewById(id);
      if (topLayer == null) {
        break missingId;
      }

      id = R.id.back_btn;
      TextView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cameraGalleryHolder;
      LinearLayout cameraGalleryHolder = rootView.findViewById(id);
      if (cameraGalleryHolder == null) {
        break missingId;
      }

      id = R.id.rel_camera;
      TextView relCamera = rootView.findViewById(id);
      if (relCamera == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rel_gallery;
      TextView relGallery = rootView.findViewById(id);
      if (relGallery == null) {
        break missingId;
      }

      id = R.id.rel_flip;
      TextView relFlip = rootView.findViewById(id);
      if (relFlip == null) {
        break missingId;
      }

      id = R.id.ic_flash;
      ImageView icFlash = rootView.findViewById(id);
      if (icFlash == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      ImageView icLock = rootView.findViewById(id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      LinearLayout bottomLayer = rootView.findViewById(id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.ic_opacity;
      TextView icOpacity = rootView.findViewById(id);
      if (icOpacity == null) {
        break missingId;
      }

      id = R.id.alpha_seek;
      SeekBar alphaSeek = rootView.findViewById(id);
      if (alphaSeek == null) {
        break missingId;
      }

      id = R.id.img_outline;
      ImageView imgOutline = rootView.findViewById(id);
      if (imgOutline == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root throws
      // ClassCastException.
      return new ActivityCameraBinding((FrameLayout) rootView, cameraView, objImage, animationView, topLayer, backBtn, cameraGalleryHolder, relCamera, divider, relGallery, relFlip, icFlash, icLock, bottomLayer, icOpacity, alphaSeek, imgOutline);
    }
    // getResourceName turns the numeric id into its resource name for the message, e.g. a missing
    // camera_view is reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
