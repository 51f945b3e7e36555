/*
 * Shows a live camera preview with a semi-transparent picture laid over it, which the user can
 * trace, flip, lock, fade or swap for an outline version. The picture comes from the launching
 * intent's "ImagePath" extra, or later from ImagePicker's camera or gallery result in
 * onActivityResult. Tapping the outline button runs an edge-detection filter on a worker thread
 * and turns white pixels transparent. The dialog's dismiss listener then toggles the overlay
 * between that sketch and the original. bmOriginal, ConvertedBitmap and is_edit_sketch are shared
 * across these paths. The camera is opened in onCreate and onResume and closed in onPause.
 */
package com.obvador.drawsketch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.otaliastudios.cameraview.controls.Flash;
import com.obvador.drawsketch.constants.AppConstant;
import com.obvador.drawsketch.databinding.ActivityCameraBinding;
import com.obvador.drawsketch.drawutils.FileUtils;
import com.obvador.drawsketch.lag.BaseActivity;
import com.obvador.drawsketch.myutils.HelperResizer;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;

public class CameraActivity extends BaseActivity {
    /**
     * These request codes are passed to ImagePicker.start and matched again in onActivityResult to
     * tell a camera capture from a gallery pick.
     */
    private static final int CAMERA_IMAGE_REQ_CODE = 103;
    private static final int GALLERY_IMAGE_REQ_CODE = 102;
    private static final int PERMISSION_CODE_CAMERA = 3002;
    ActivityCameraBinding binding;
    /**
     * Holds the edge-detected copy of bmOriginal with its white pixels made transparent. It stays
     * null until a conversion succeeds.
     */
    Bitmap ConvertedBitmap = null;
    public boolean frameIsProcessing = false;
    private boolean isFlashSupported;
    /**
     * Set by switchFlash. setupFlashButton reads it to choose the flash icon.
     */
    private boolean isTorchOn = false;
    Bitmap bmOriginal;
    ProgressDialog ringProgressDialog;
    /**
     * True while the overlay shows ConvertedBitmap rather than bmOriginal. The flip listener, the
     * dismiss listener and each new pick read it or reset it.
     */
    boolean is_edit_sketch = false;
    boolean is_lock = false;

    /**
     * Type codes for flip(). Any other value makes flip return null.
     */
    static final int FLIP_VERTICAL = 1;
    static final int FLIP_HORIZONTAL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        HelperResizer.FS(this);
        setContentView(binding.getRoot());
        binding.cameraView.open();

        //flash manage
        setupFlashButton();

        // ImagePath may be absent from the extras. In that case no picture is loaded here, and the
        // user has to pick one with the camera or gallery buttons.
        Bundle b = getIntent().getExtras();
        String path = b.getString("ImagePath");

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (path != null) {
            // A path containing "sketch_drawing" is read from the app's assets. Any other path is
            // read from the file system.
            if (path.contains("sketch_drawing")) {
                bmOriginal = AppConstant.getBitmapFromAsset(CameraActivity.this, path);
            } else {
                bmOriginal = AppConstant.getBitmap(path);
            }

            if (bmOriginal != null) {
                binding.objImage.setImageBitmap(bmOriginal);
                // Gallery picks apply the same 1.3 scale again. Camera picks keep whatever scale
                // the view already has.
                binding.objImage.setScaleX(1.3f);
                binding.objImage.setScaleY(1.3f);
                is_edit_sketch = false;
                binding.imgOutline.setImageResource(R.drawable.image_bg_ic);
            } else {
                Toast.makeText(CameraActivity.this, "Some issue with this image try another one.", Toast.LENGTH_SHORT).show();
            }
            // The seek bar listener is registered further down, so setProgress here does not
            // trigger it. That is why the matching alpha of 0.6 is set directly.
            binding.objImage.setAlpha(0.6f);
            binding.alphaSeek.setProgress(4);

        }
        binding.animationView.setVisibility(View.VISIBLE);
        // Hides the hint animation after 7000 ms, on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.animationView.setVisibility(View.GONE);
            }
        }, 7000);


        binding.relCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured photo is saved under the app's external DCIM folder. The result
                // comes back to onActivityResult with CAMERA_IMAGE_REQ_CODE.
                ImagePicker.with(CameraActivity.this)
                        .cameraOnly()
                        .saveDir(getExternalFilesDir(Environment.DIRECTORY_DCIM))
                        .start(CAMERA_IMAGE_REQ_CODE);
            }

        });
        binding.relGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.with(CameraActivity.this)
                        .galleryOnly()//User can only pick an image from the gallery
                        .start(GALLERY_IMAGE_REQ_CODE);
            }
        });

        binding.relFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The original and its sketch are flipped together, and the one shown now is shown
                // again. is_edit_sketch is not touched here.
                bmOriginal = flip(bmOriginal, FLIP_HORIZONTAL);
                // flip returns null for a null input, so flipping before any conversion leaves
                // ConvertedBitmap null.
                ConvertedBitmap = flip(ConvertedBitmap, FLIP_HORIZONTAL);
                if (bmOriginal != null) {
                    binding.objImage.setImageBitmap(is_edit_sketch ? ConvertedBitmap : bmOriginal);
                }
            }
        });

        // Each tap either builds and shows the sketch or reverts to the original, depending on
        // is_edit_sketch.
        binding.imgOutline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConvertBorderBitmap();
            }
        });
        binding.icLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking disables the overlay view. The icon then shows the action the next tap
                // will take.
                if (!is_lock) {
                    binding.objImage.setEnabled(false);
                    is_lock = true;
                    binding.icLock.setImageResource(R.drawable.unlock);
                } else {
                    binding.objImage.setEnabled(true);
                    is_lock = false;
                    binding.icLock.setImageResource(R.drawable.lock);
                }
            }
        });

        binding.alphaSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Alpha falls as progress rises. With a max of 10, progress 4 gives (10 - 4) / 10
                // = 0.6, progress 0 gives fully opaque, and progress 10 gives fully transparent.
                binding.objImage.setAlpha((binding.alphaSeek.getMax() - progress) / 10f);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.icFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFlash();
            }
        });
        resize();
    }

    private void resize() {
        // Runs once from onCreate, after the layout is set. getheightandwidth runs before every
        // setSize call.
        HelperResizer.getheightandwidth(CameraActivity.this);
        HelperResizer.setSize(binding.topLayer, 1080, 200, true);
        HelperResizer.setSize(binding.icLock, 93, 105, true);
        HelperResizer.setSize(binding.cameraGalleryHolder, 370, 110, true);
        HelperResizer.setSize(binding.relCamera, 95, 74, true);
        HelperResizer.setSize(binding.divider, 2, 82, true);
        HelperResizer.setSize(binding.relGallery, 95, 74, true);
        HelperResizer.setSize(binding.relFlip, 95, 74, true);
        HelperResizer.setSize(binding.icFlash, 95, 74, true);
        HelperResizer.setSize(binding.bottomLayer, 935, 150, true);
        HelperResizer.setSize(binding.icOpacity, 64, 64, true);
        HelperResizer.setSize(binding.imgOutline, 108, 108, true);
        HelperResizer.setSize(binding.backBtn, 59, 59, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera, because onPause closes it.
        binding.cameraView.open();
    }

    public void ConvertBorderBitmap() {
        // The GPUImage instance is created on the UI thread. Only the filtering runs on the new
        // thread.
        GPUImage gpuImage = new GPUImage(CameraActivity.this);
        // The dialog cannot be cancelled, so it closes only through the worker's dismiss call,
        // which then fires the listener.
        ringProgressDialog = ProgressDialog.show(CameraActivity.this, "", "Convert Bitmap", true);
        ringProgressDialog.setCancelable(false);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When the sketch is already showing, the worker does no work. The dismiss
                    // listener then switches back to the original.
                    if (!is_edit_sketch) {
                        // Cleared first, so a failed run shows no sketch of an earlier picture.
                        ConvertedBitmap = null;
                        gpuImage.setImage(bmOriginal);

                        GPUImageThresholdEdgeDetectionFilter filter = new GPUImageThresholdEdgeDetectionFilter();

                        gpuImage.setFilter(filter);
                        // Only pixels exactly equal to opaque white are cleared, so only the
                        // non-white parts of the filter output stay visible over the camera.
                        Bitmap bmp = gpuImage.getBitmapWithFilterApplied();
                        if (bmp != null) {
                            ConvertedBitmap = getBitmapWithTransparentBG(bmp, Color.WHITE);


                        } else {
                            Toast.makeText(CameraActivity.this, "Can't Convert this image try with another", Toast.LENGTH_SHORT);

                        }
                    }
                } catch (Exception e) {
                }
                // Reached whether the filter succeeded, returned null or threw, so the dismiss
                // listener always runs and decides what to show.
                ringProgressDialog.dismiss();
            }
        }).start();
        // The image swap happens in this listener, on dismiss, and not in the worker thread. It
        // toggles between the converted and the original bitmap on each dismissal. A failed run
        // leaves ConvertedBitmap null, so the listener tells the user instead.
        ringProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!is_edit_sketch) {
                    if (ConvertedBitmap != null) {
                        is_edit_sketch = true;
                        binding.objImage.setImageBitmap(ConvertedBitmap);
                        binding.imgOutline.setImageResource(R.drawable.image_w_bg_ic);
                    } else {
                        Toast.makeText(CameraActivity.this, "Can't Convert this image try with another", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (bmOriginal != null) {
                        is_edit_sketch = false;
                        binding.objImage.setImageBitmap(bmOriginal);
                        binding.imgOutline.setImageResource(R.drawable.image_bg_ic);
                    } else {
                        Toast.makeText(CameraActivity.this, "Can't Convert this image try with another", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Returns a new mirrored bitmap and leaves src untouched. It returns null for a null src or an
     * unknown type. For FLIP_HORIZONTAL on a 100-pixel-wide image, x is scaled by -1, so column 0
     * ends up at column 99.
     */
    public static Bitmap flip(Bitmap src, int type) {
        if (src == null)
            return src;

        // create new matrix for transformation
        Matrix matrix = new Matrix();

        // if vertical
        if (type == FLIP_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        }
        // if horizonal
        else if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        // return transformed image
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Copies into a mutable ARGB_8888 bitmap, because setPixel needs a mutable bitmap, and the
     * input stays unchanged. Matching compares the whole ARGB int. For that reason, near-white or
     * partly transparent white pixels are kept. A 1000x1000 image costs a million getPixel calls.
     */
    public static Bitmap getBitmapWithTransparentBG(Bitmap bitmap, int ReplacedColour) {
        Bitmap bitmapWithTransparentBG = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int widthOfBitmap = bitmapWithTransparentBG.getWidth();
        int heightOfBitmap = bitmapWithTransparentBG.getHeight();
        for (int j = 0; j < heightOfBitmap; j++) {
            for (int i = 0; i < widthOfBitmap; i++) {
                if (bitmapWithTransparentBG.getPixel(i, j) == ReplacedColour) {
                    bitmapWithTransparentBG.setPixel(i, j, Color.TRANSPARENT);
                }
            }
        }
        return bitmapWithTransparentBG;
    }

    /**
     * Checks flash availability on camera id "0" only. If CameraAccessException is thrown,
     * isFlashSupported keeps its previous value, false on the first call, and the button is
     * hidden.
     */
    public void setupFlashButton() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);


        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics("0");
            isFlashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        if (isFlashSupported) {
            binding.icFlash.setVisibility(View.VISIBLE);
            if (!isTorchOn) {
                binding.icFlash.setImageResource(R.drawable.ic_flash_off);
            } else {
                binding.icFlash.setImageResource(R.drawable.ic_flash_on);
            }
        } else {
            binding.icFlash.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles between TORCH and OFF on the camera view and keeps the icon in step. If
     * CameraAccessException is thrown first, neither the state nor the icon changes.
     */
    public void switchFlash() {
        try {
            CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics characteristics = manager.getCameraCharacteristics("0");
            isFlashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

            if (isTorchOn) {
                isTorchOn = false;
                binding.icFlash.setImageResource(R.drawable.ic_flash_off);
                binding.cameraView.setFlash(Flash.OFF);
            } else {
                isTorchOn = true;
                binding.icFlash.setImageResource(R.drawable.ic_flash_on);
                binding.cameraView.setFlash(Flash.TORCH);
            }

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // A cancelled or failed pick falls through, and the current overlay stays as it is.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            Uri imageUri = imageReturnedIntent.getData();
            if (requestCode == GALLERY_IMAGE_REQ_CODE) {
                String partFilename = "";
                // pick the path lookup that fits the running API level
                if (Build.VERSION.SDK_INT < 11) {
                    partFilename = AppConstant.getRealPathFromURI_BelowAPI11(CameraActivity.this, imageUri);
                } else if (Build.VERSION.SDK_INT < 19) {
                    partFilename = AppConstant.getRealPathFromURI_API11to18(CameraActivity.this, imageUri);
                } else {
                    partFilename = AppConstant.getRealPathFromURI_API19(CameraActivity.this, imageUri);
                }
                bitmap = AppConstant.getBitmap(partFilename);
                // The new picture replaces the original, and is_edit_sketch is reset. The next
                // outline tap therefore converts this picture again instead of reverting.
                bmOriginal = bitmap;
                binding.objImage.setImageBitmap(bitmap);
                binding.objImage.setScaleX(1.3f);
                binding.objImage.setScaleY(1.3f);
                is_edit_sketch = false;
            } else if (requestCode == CAMERA_IMAGE_REQ_CODE) {
                // Camera results are resolved through FileUtils.getPath rather than the API-level
                // path lookups used for gallery picks.
                String filePath = FileUtils.getPath(this, imageUri);
                bitmap = AppConstant.getBitmap(filePath);
                bmOriginal = bitmap;
                binding.objImage.setImageBitmap(bitmap);
                is_edit_sketch = false;
            }
        }
    }


    /**
     * Scales to exactly newWidth by newHeight without filtering, then recycles bm, so callers must
     * not use bm afterwards. For example, 200x100 to 100x100 gives scaleWidth 0.5 and scaleHeight
     * 1.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
                matrix, false);
        bm.recycle();
        return resizedBitmap;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the activity is paused. onResume opens it again.
        binding.cameraView.close();
    }

    @Override
    public void onBackPressed() {
        // Resets MainActivity's static main_click_AdFlag to 0 before the default back handling
        // finishes the activity.
        MainActivity.main_click_AdFlag=0;
        super.onBackPressed();
    }
}
