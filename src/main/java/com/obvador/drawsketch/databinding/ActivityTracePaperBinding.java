/*
 * Gives typed access to the views of the activity_trace_paper layout. inflate builds the layout
 * with no parent and passes the new root to bind. bind looks up each required view by id, in a
 * fixed order, under the root FrameLayout and stores them in final fields of a new instance. The
 * first id that finds no view stops the lookups and ends in a NullPointerException naming that id,
 * so an instance exists only when every view was found. The root is not added to any parent here,
 * so the caller attaches getRoot() itself.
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

public final class ActivityTracePaperBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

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

  @NonNull
  public final View divider;

  @NonNull
  public final TextView relGallery;

  @NonNull
  public final TextView relFlip;

  @NonNull
  public final TextView imgBg;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final LinearLayout bottomLayer;

  @NonNull
  public final LinearLayout relOpacityLayout;

  @NonNull
  public final TextView icOpacity;

  @NonNull
  public final SeekBar alphaSeek;

  @NonNull
  public final LinearLayout relBrightnessLayout;

  @NonNull
  public final TextView icBrightness;

  @NonNull
  public final SeekBar brightnessSeek;

  private ActivityTracePaperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainLayout, @NonNull TouchImageView objImage, @NonNull TextView animationView, @NonNull LinearLayout topLayer, @NonNull TextView backBtn, @NonNull LinearLayout cameraGalleryHolder, @NonNull TextView relCamera, @NonNull View divider, @NonNull TextView relGallery, @NonNull TextView relFlip, @NonNull TextView imgBg, @NonNull ImageView icLock, @NonNull LinearLayout bottomLayer, @NonNull LinearLayout relOpacityLayout, @NonNull TextView icOpacity, @NonNull SeekBar alphaSeek, @NonNull LinearLayout relBrightnessLayout, @NonNull TextView icBrightness, @NonNull SeekBar brightnessSeek) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.objImage = objImage;
    this.animationView = animationView;
    this.topLayer = topLayer;
    this.backBtn = backBtn;
    this.cameraGalleryHolder = cameraGalleryHolder;
    this.relCamera = relCamera;
    this.divider = divider;
    this.relGallery = relGallery;
    this.relFlip = relFlip;
    this.imgBg = imgBg;
    this.icLock = icLock;
    this.bottomLayer = bottomLayer;
    this.relOpacityLayout = relOpacityLayout;
    this.icOpacity = icOpacity;
    this.alphaSeek = alphaSeek;
    this.relBrightnessLayout = relBrightnessLayout;
    this.icBrightness = icBrightness;
    this.brightnessSeek = brightnessSeek;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTracePaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree comes back unattached, and the root's layout_ attributes are not
    // resolved against any parent; bind then runs on the new root.
    return bind(inflater.inflate(R.layout.activity_trace_paper, null, false));
  }

  @NonNull
  public static ActivityTracePaperBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was missing, and
    // the error message reads it.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while success returns from
    // inside, so the code after the block runs only when a view is missing.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.objImage;
      // findViewById searches the root and all its descendants and returns the first match, or
      // null when no view carries the id.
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
      // Kept as a plain View, so a view of any type at this id passes.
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

      id = R.id.img_bg;
      TextView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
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

      id = R.id.rel_opacity_layout;
      LinearLayout relOpacityLayout = rootView.findViewById(id);
      if (relOpacityLayout == null) {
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

      id = R.id.rel_brightness_layout;
      LinearLayout relBrightnessLayout = rootView.findViewById(id);
      if (relBrightnessLayout == null) {
        break missingId;
      }

      id = R.id.ic_brightness;
      TextView icBrightness = rootView.findViewById(id);
      if (icBrightness == null) {
        break missingId;
      }

      id = R.id.brightness_seek;
      SeekBar brightnessSeek = rootView.findViewById(id);
      if (brightnessSeek == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView goes in twice, once as the root
      // and once as mainLayout.
      return new ActivityTracePaperBinding((FrameLayout) rootView, mainLayout, objImage, animationView, topLayer, backBtn, cameraGalleryHolder, relCamera, divider, relGallery, relFlip, imgBg, icLock, bottomLayer, relOpacityLayout, icOpacity, alphaSeek, relBrightnessLayout, icBrightness, brightnessSeek);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // alpha_seek gives a name ending in id/alpha_seek; it throws Resources.NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
