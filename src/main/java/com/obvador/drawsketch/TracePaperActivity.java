/*
 * Shows one picture over a solid background, with the window held bright, so it can be traced onto
 * paper. The picture first comes from the "ImagePath" extra: it is read as an asset when the path
 * contains "sketch_drawing" and as a file otherwise. The camera and gallery buttons replace it
 * later through onActivityResult. Every source stores its bitmap in bmOriginal and shows it in
 * objImage, which flip, the alpha seek bar and the lock button then act on. The brightness seek
 * bar drives the window brightness, and the color picker sets the background.
 */
package com.obvador.drawsketch;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.github.dhaval2404.colorpicker.MaterialColorPickerDialog;
import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;
import com.github.dhaval2404.colorpicker.model.ColorSwatch;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.obvador.drawsketch.constants.AppConstant;
import com.obvador.drawsketch.databinding.ActivityTracePaperBinding;
import com.obvador.drawsketch.drawutils.FileUtils;
import com.obvador.drawsketch.lag.BaseActivity;
import com.obvador.drawsketch.myutils.HelperResizer;

public class TracePaperActivity extends BaseActivity {

    /**
     * Passed to ImagePicker.start and matched again in onActivityResult to tell a gallery pick
     * from a camera capture.
     */
    private static final int GALLERY_IMAGE_REQ_CODE = 102;
    private static final int CAMERA_IMAGE_REQ_CODE = 103;
    /**
     * Axis selectors for flip; any other value makes flip return null.
     */
    static final int FLIP_VERTICAL = 1;
    static final int FLIP_HORIZONTAL = 2;
    private ContentResolver cResolver;
    ActivityTracePaperBinding binding;
    private static final int PERMISSION_CODE_CAMERA = 3002;
    boolean is_edit_sketch = false;
    /**
     * True while objImage is disabled by the lock button.
     */
    boolean is_lock = false;
    /**
     * The bitmap now on screen; flip replaces this field, so a second horizontal flip restores the
     * first orientation.
     */
    Bitmap bmOriginal;


    boolean isblack = true;
    public Window window;
    /**
     * Holds the system brightness read in onCreate, then the clamped seek-bar value from 20 to
     * 255; it is left at 0 if the system read fails.
     */
    int brightness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTracePaperBinding.inflate(getLayoutInflater());
        HelperResizer.FS(this);
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        String img_path = extras.getString("ImagePath");
        isblack = true;

        //Black Background
        binding.mainLayout.setBackgroundColor(Color.BLACK);

//          Set window to maximum brightness
        window = getWindow();
        WindowManager.LayoutParams layoutpars = window.getAttributes();
        // Full window brightness for this window only, matching the seek bar's starting progress
        // of 255.
        layoutpars.screenBrightness = 1F;
        getWindow().setAttributes(layoutpars);
        cResolver = getContentResolver();

//         Set seekbar Max & progress
        binding.brightnessSeek.setMax(255);
        binding.brightnessSeek.setProgress(255);
        binding.brightnessSeek.setKeyProgressIncrement(1);


//        Back btn
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

//        Get the current system brightness
        try {
            // This value is replaced by the first seek-bar change, since the listener below
            // assigns brightness directly.
            brightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }


//        Brighness Seekbar
        binding.brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 10 gives 20 / 255 ≈ 0.078 and progress 128 gives ≈ 0.502,
                // so the window never goes fully dark.
                if (progress <= 20) {
                    // Keep a minimum window brightness of 20
                    brightness = 20;
                } else {
                    brightness = progress;
                }
                WindowManager.LayoutParams layoutpars = window.getAttributes();
                // Dividing by 255f keeps this float division; an int division would give only 0 or
                // 1.
                layoutpars.screenBrightness = brightness / 255f;
                window.setAttributes(layoutpars);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        if (img_path != null) {
            if (img_path.contains("sketch_drawing")) {
                bmOriginal = AppConstant.getBitmapFromAsset(this, img_path);
            } else
                bmOriginal = AppConstant.getBitmap(img_path);
            // If decoding failed, the view keeps what it had and only a toast is shown.
            if (bmOriginal != null) {
                binding.objImage.setImageBitmap(bmOriginal);
                // The 1.3 enlargement is also applied to gallery picks but not to camera captures.
                binding.objImage.setScaleX(1.3f);
                binding.objImage.setScaleY(1.3f);
                is_edit_sketch = false;
            } else {
                Toast.makeText(this, "Some issue with this image try another one.", Toast.LENGTH_SHORT).show();
            }
        }

        binding.animationView.setVisibility(View.VISIBLE);
        // Posted on the main looper so the animation can be hidden from the UI thread after 7000
        // ms.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.animationView.setVisibility(View.GONE);
            }
        }, 7000);


        binding.relCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture is saved in the app's DCIM folder and returns with
                // CAMERA_IMAGE_REQ_CODE.
                ImagePicker.with(TracePaperActivity.this)
                        .cameraOnly()    //User can only capture image using Camera
                        .saveDir(getExternalFilesDir(Environment.DIRECTORY_DCIM))      //Image saved in this folder
                        .start(CAMERA_IMAGE_REQ_CODE);
            }
        });
        binding.relGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImagePicker.with(TracePaperActivity.this)
                        .galleryOnly()
                        .start(GALLERY_IMAGE_REQ_CODE);


            }
        });
        binding.relFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flip works on the stored bitmap rather than only the view, so later flips start
                // from the last result.
                bmOriginal = flip(bmOriginal, FLIP_HORIZONTAL);
                // flip returns null for a missing picture or an unknown type. The image view is
                // updated only when a bitmap came back.
                if (bmOriginal != null) {
                    binding.objImage.setImageBitmap(bmOriginal);

                }

            }
        });
        binding.imgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorDialog();
            }
        });
        binding.icLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled objImage stops taking input; while it is locked the button shows the
                // unlock drawable, and the lock drawable while it is not.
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
                int max = binding.alphaSeek.getMax();
                // The result lies within 0 to 1 only when the bar's max is 10; for example, max 10
                // with progress 4 gives 0.6, and full progress makes the image invisible.
                float inverse = (max - progress) / 10.0f;
                binding.objImage.setAlpha(inverse);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Runs after setContentView so the bound views exist when they are sized.
        resize();
    }

    /**
     * Measures the screen first and then sets each view's size from a pair of numbers; the top and
     * bottom bars take 1080 as their first value.
     */
    private void resize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.topLayer, 1080, 200, true);
        HelperResizer.setSize(binding.icLock, 93, 105, true);
        HelperResizer.setSize(binding.cameraGalleryHolder, 370, 110, true);
        HelperResizer.setSize(binding.relCamera, 95, 74, true);
        HelperResizer.setSize(binding.divider, 2, 82, true);
        HelperResizer.setSize(binding.relGallery, 95, 74, true);
        HelperResizer.setSize(binding.relFlip, 95, 74, true);
        HelperResizer.setSize(binding.imgBg, 95, 74, true);
        HelperResizer.setSize(binding.bottomLayer, 1080, 150, true);
        HelperResizer.setSize(binding.icOpacity, 64, 64, true);
        HelperResizer.setSize(binding.relOpacityLayout, 508, 150, true);
        HelperResizer.setSize(binding.icBrightness, 64, 64, true);
        HelperResizer.setSize(binding.relBrightnessLayout, 508, 150, true);
        HelperResizer.setSize(binding.backBtn, 59, 59, true);
    }

    /**
     * The chosen color replaces the starting black background; the change is applied through
     * runOnUiThread so mainLayout is always touched on the UI thread.
     */
    private void showColorDialog() {
        new MaterialColorPickerDialog
                .Builder(this)

                .setTitle("Pick Theme")
                .setColorShape(ColorShape.SQAURE)
                .setColorSwatch(ColorSwatch._300)
                .setDefaultColor(R.color.white)
                .setColorListener(new ColorListener() {
                    @Override
                    public void onColorSelected(int color, String colorHex) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.mainLayout.setBackgroundColor(color);
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Opens the system screen for this package's write-settings permission; below API 23 it does
     * nothing.
     */
    private void openAndroidPermissionsMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }


    /**
     * Returns a new mirrored bitmap and leaves src untouched. A null src, or any type other than
     * FLIP_VERTICAL or FLIP_HORIZONTAL, returns null.
     */
    public static Bitmap flip(Bitmap src, int type) {
        // Returns src, which is null here.
        if (src == null)
            return src;
        Matrix matrix = new Matrix();
        if (type == FLIP_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }
        // Builds a new bitmap of the same size with filtering on, leaving src as it was.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Makes a mutable ARGB_8888 copy and sets every pixel exactly equal to pixelcolor to
     * transparent, with no tolerance for near colors; a 100 × 100 bitmap means 10,000 getPixel
     * calls.
     */
    public static Bitmap getBitmapWithTransparentBG(Bitmap bitmap, int pixelcolor) {
        Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int bWidth = bmp.getWidth();
        int bHeight = bmp.getHeight();
        for (int i = 0; i < bHeight; i++) {
            for (int k = 0; k < bWidth; k++) {
                if (bmp.getPixel(k, i) == pixelcolor) {
                    bmp.setPixel(k, i, Color.TRANSPARENT);
                }
            }
        }
        return bmp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri uri;
        // Only successful results are handled; a cancelled pick leaves the current image in place.
        if (resultCode == Activity.RESULT_OK) {
            uri = data.getData();

            if (requestCode == GALLERY_IMAGE_REQ_CODE) {
                String img_path = null;
                // Resolves the content URI to a file path with the helper that fits the running
                // SDK level, since getBitmap reads from a path.
                if (Build.VERSION.SDK_INT < 11) {
                    img_path = AppConstant.getRealPathFromURI_BelowAPI11(TracePaperActivity.this, uri);
                } else if (Build.VERSION.SDK_INT < 19) {
                    img_path = AppConstant.getRealPathFromURI_API11to18(TracePaperActivity.this, uri);
                } else {
                    // SDK >= 19 (Android 4.4)
                    img_path = AppConstant.getRealPathFromURI_API19(TracePaperActivity.this, uri);
                }
                bmOriginal = AppConstant.getBitmap(img_path);
                // Unlike onCreate, there is no null check here, so the decoded bitmap is passed to
                // the view as it is.
                binding.objImage.setImageBitmap(bmOriginal);
                binding.objImage.setScaleX(1.3f);
                binding.objImage.setScaleY(1.3f);
                is_edit_sketch = false;
            } else if (requestCode == CAMERA_IMAGE_REQ_CODE) {
                // Camera results are resolved through FileUtils.getPath instead of the
                // SDK-specific helpers.
                String filePath = FileUtils.getPath(this, uri);
                bmOriginal = AppConstant.getBitmap(filePath);
                binding.objImage.setImageBitmap(bmOriginal);
                is_edit_sketch = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the shared static flag in MainActivity before the usual back handling finishes
        // this screen.
        MainActivity.main_click_AdFlag = 0;
        super.onBackPressed();
    }
}
