/*
 * Drives CameraActivity under Robolectric. Each test registers a fake camera "0" through the
 * shadow CameraManager, launches the activity with an "ImagePath" extra, taps its controls, and
 * checks the overlay bitmap, its alpha and translation, and the icons shown. The helpers write
 * PNGs whose three left columns are black, so one pixel shows whether the picture was mirrored.
 * Outline conversion finishes behind a progress dialog, so those tests poll the dialog while
 * idling the main looper. The gallery-and-camera helper is static so another test class can run it
 * on its own activity.
 */
package com.obvador.drawsketch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.obvador.drawsketch.customtouch.TouchImageView;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The camera permission is granted before any launch, so each activity starts with it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Set to 1 so that backResetsAdFlagAndCloses can see the back button drop it to 0.
        MainActivity.main_click_AdFlag = 1;
    }

    /**
     * The flash flag decides whether camera "0" reports FLASH_INFO_AVAILABLE, which the two flash
     * tests read as the flash icon being visible or gone.
     */
    private CameraActivity start(boolean flash, String imagePath) {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cc).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", cc);
        Intent intent = new Intent(app, CameraActivity.class).putExtra("ImagePath", imagePath);
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        // Runs work posted during setup, so the views are settled before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static Bitmap shown(Activity a) {
        // The casts assume the overlay holds a BitmapDrawable; width checks on the result tell
        // which picture is loaded.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.objImage)).getDrawable()).getBitmap();
    }

    static int icon(Activity a, int id) {
        // Returns the drawable resource the icon's current drawable was created from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** White, with its three left columns black. */
    static Bitmap leftBlack(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        // Only x = 0, 1 and 2 are black, so in a 10-wide picture pixel 1 is black and pixel 8
        // white; after a horizontal mirror x maps to 9 - x, which makes columns 7 to 9 black
        // instead.
        for (int y = 0; y < h; y++) for (int x = 0; x < 3; x++) b.setPixel(x, y, Color.BLACK);
        return b;
    }

    static File png(Context c, String name, int w, int h) throws Exception {
        File f = new File(c.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so pixels read back exactly black or white.
            leftBlack(w, h).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * All three events use y = 100 and start at x = 100, so any movement comes from dx alone; with
     * dx 50 the move and up events land at x = 150.
     */
    static void drag(View v, float dx) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    @Test
    public void pictureLiesOverCameraAndOpacitySeekSetsAlpha() {
        CameraActivity a = start(true, "sketch_drawing/circle.png");
        ImageView obj = a.findViewById(R.id.objImage);
        assertTrue(a.findViewById(R.id.camera_view) instanceof CameraView);
        // The circle asset is expected to be 200 pixels wide, which later width checks tell apart
        // from the 30- and 40-wide test pictures.
        assertEquals(200, shown(a).getWidth());
        // The overlay starts at alpha 0.6, and progress 7 must give 0.3.
        assertEquals(0.6f, obj.getAlpha(), 1e-6);
        ((SeekBar) a.findViewById(R.id.alpha_seek)).setProgress(7);
        assertEquals(0.3f, obj.getAlpha(), 1e-6);
    }

    /**
     * Locking disables the overlay and shows the unlock icon, and a 50-pixel drag then leaves it
     * in place. Unlocking restores both, and the same drag moves it by exactly 50, one to one with
     * the finger.
     */
    @Test
    public void lockStopsDragAndSecondTapUndoesIt() {
        CameraActivity a = start(true, "sketch_drawing/circle.png");
        TouchImageView obj = a.findViewById(R.id.objImage);
        a.findViewById(R.id.ic_lock).performClick();
        assertFalse(obj.isEnabled());
        assertEquals(R.drawable.unlock, icon(a, R.id.ic_lock));
        drag(obj, 50);
        assertEquals(0f, obj.getTranslationX(), 0);

        a.findViewById(R.id.ic_lock).performClick();
        assertTrue(obj.isEnabled());
        assertEquals(R.drawable.lock, icon(a, R.id.ic_lock));
        drag(obj, 50);
        assertEquals(50f, obj.getTranslationX(), 0.01);
    }

    // Legacy graphics ignores a bitmap's matrix.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void flipMirrorsThePicture() throws Exception {
        // A 10 by 10 left-black picture; after the flip, pixel 1 must be white and pixel 8 black
        // (see leftBlack).
        CameraActivity a = start(true, png(app, "l.png", 10, 10).getPath());
        a.findViewById(R.id.rel_flip).performClick();
        assertEquals(Color.WHITE, shown(a).getPixel(1, 5));
        assertEquals(Color.BLACK, shown(a).getPixel(8, 5));
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper so results posted by
     * the conversion are delivered. The final idle flushes anything posted as the dialog closed,
     * and the assertion fails if the dialog still shows once the time is spent.
     */
    private void awaitConversion(Dialog progress) throws InterruptedException {
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
    }

    @Test
    public void outlineShowsEdgesOnTransparentAndSecondTapRestores() throws Exception {
        CameraActivity a = start(true, "sketch_drawing/circle.png");
        Bitmap original = shown(a);
        a.findViewById(R.id.img_outline).performClick();
        awaitConversion(ShadowDialog.getLatestDialog());
        Bitmap lines = shown(a);
        // On the 200-wide circle, (0, 0) is background, (100, 100) is the centre and (30, 100)
        // lies on the edge.
        assertEquals(Color.TRANSPARENT, lines.getPixel(0, 0));     // white background
        assertEquals(Color.TRANSPARENT, lines.getPixel(100, 100)); // inside the shape
        assertEquals(Color.BLACK, lines.getPixel(30, 100));        // its border
        assertEquals(R.drawable.image_w_bg_ic, icon(a, R.id.img_outline));

        a.findViewById(R.id.img_outline).performClick();
        awaitConversion(ShadowDialog.getLatestDialog());
        // assertSame shows the second tap puts back the very same Bitmap object, not a reloaded
        // copy.
        assertSame(original, shown(a));
        assertEquals(R.drawable.image_bg_ic, icon(a, R.id.img_outline));
    }

    /**
     * Each tap switches the camera between TORCH and OFF and swaps the icon to match.
     */
    @Test
    public void flashTogglesTorchWhereCameraHasOne() {
        CameraActivity a = start(true, "sketch_drawing/circle.png");
        View flash = a.findViewById(R.id.ic_flash);
        CameraView cam = a.findViewById(R.id.camera_view);
        assertEquals(View.VISIBLE, flash.getVisibility());
        flash.performClick();
        assertEquals(Flash.TORCH, cam.getFlash());
        assertEquals(R.drawable.ic_flash_on, icon(a, R.id.ic_flash));
        flash.performClick();
        assertEquals(Flash.OFF, cam.getFlash());
        assertEquals(R.drawable.ic_flash_off, icon(a, R.id.ic_flash));
    }

    @Test
    public void flashHiddenWhereCameraHasNone() {
        CameraActivity a = start(false, "sketch_drawing/circle.png");
        assertEquals(View.GONE, a.findViewById(R.id.ic_flash).getVisibility());
    }

    /** Gallery (102) and camera (103) pictures replace the overlay; TracePaperActivityTest uses it too. */
    static void galleryAndCameraPicturesReplace(Activity a) throws Exception {
        a.findViewById(R.id.rel_gallery).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(102, pick.requestCode);
        // Either picking action is accepted.
        assertTrue(Intent.ACTION_PICK.equals(pick.intent.getAction())
                || Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
        // 30 wide, so the width check below tells it from the 200-wide circle.
        Uri g = Uri.fromFile(png(a, "g.png", 30, 20));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(g));
        assertEquals(30, shown(a).getWidth());

        // The picker captures into a file of its own; the camera app answers RESULT_OK, no data.
        // FileProvider keeps its roots in a static cache, which would hold an earlier test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, reached by reflection and emptied before the camera
        // tap.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        a.findViewById(R.id.rel_camera).performClick();
        IntentForResult cap = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(103, cap.requestCode);
        // The picker is built from the intent the activity started, so the capture request it
        // sends out can be read.
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, cap.intent).setup().get();
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The picker's output Uri; a 40-wide picture is written there so the final check can tell
        // it from the 30-wide gallery picture.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = a.getContentResolver().openOutputStream(out)) {
            leftBlack(40, 20).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back to the activity as the answer to
        // request 103.
        shadowOf(a).receiveResult(cap.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        assertEquals(40, shown(a).getWidth());
    }

    @Test
    public void galleryAndCameraPicturesReplaceOverlay() throws Exception {
        CameraActivity a = start(true, "sketch_drawing/circle.png");
        galleryAndCameraPicturesReplace(a);

        // A cancelled pick keeps the picture.
        a.findViewById(R.id.rel_gallery).performClick();
        // Cancelling leaves the 40-wide camera picture from the helper in place.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(40, shown(a).getWidth());
    }

    @Test
    public void unreadablePictureWarnsAndToolsDoNotCrash() throws Exception {
        // The asset does not exist, so loading warns with a toast; flip and outline must then run
        // without throwing, and the outline reports its own toast once the conversion dialog
        // closes.
        CameraActivity a = start(true, "sketch_drawing/none.png");
        assertEquals("Some issue with this image try another one.", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.rel_flip).performClick();
        a.findViewById(R.id.img_outline).performClick();
        awaitConversion(ShadowDialog.getLatestDialog());
        assertEquals("Can't Convert this image try with another", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backResetsAdFlagAndCloses() {
        // Back must reset the flag that setUp raised to 1 and finish the activity.
        CameraActivity a = start(true, "sketch_drawing/circle.png");
        a.findViewById(R.id.back_btn).performClick();
        assertEquals(0, MainActivity.main_click_AdFlag);
        assertTrue(a.isFinishing());
    }
}
