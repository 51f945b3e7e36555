/*
 * Checks the tracing screen in Robolectric. Each test starts TracePaperActivity with an
 * "ImagePath" extra naming an asset path or a file, taps its controls, then reads three things:
 * the window's screen brightness, the main layout's background colour and the overlay image's
 * state. The helpers shown, icon and png, and the gallery/camera case come from
 * CameraActivityTest, so changes there reach these tests too.
 */
package com.obvador.drawsketch;

import static com.obvador.drawsketch.CameraActivityTest.icon;
import static com.obvador.drawsketch.CameraActivityTest.png;
import static com.obvador.drawsketch.CameraActivityTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TracePaperActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper
     * afterwards runs work the screen posted while starting, so the asserts see the loaded
     * picture.
     */
    private TracePaperActivity start(String imagePath) {
        Intent intent = new Intent(app, TracePaperActivity.class).putExtra("ImagePath", imagePath);
        TracePaperActivity a = Robolectric.buildActivity(TracePaperActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static float brightness(Activity a) {
        return a.getWindow().getAttributes().screenBrightness;
    }

    /**
     * The cast needs the background to be a plain colour; any other drawable makes this helper
     * throw ClassCastException.
     */
    private static int background(Activity a) {
        return ((ColorDrawable) a.findViewById(R.id.main_layout).getBackground()).getColor();
    }

    @Test
    public void pictureOnBlackAtFullBrightnessWithOpacityAndBrightnessSeeks() {
        TracePaperActivity a = start("sketch_drawing/square.png");
        // The asset square.png is expected to show at 200 pixels wide, on black, with the window
        // forced to full brightness (1.0).
        assertEquals(200, shown(a).getWidth());
        assertEquals(Color.BLACK, background(a));
        assertEquals(1f, brightness(a), 1e-6);

        SeekBar seek = a.findViewById(R.id.brightness_seek);
        seek.setProgress(100);
        // Progress maps onto the 0..1 window scale as progress/255, so 100 gives 100/255.
        assertEquals(100 / 255f, brightness(a), 1e-6);
        seek.setProgress(5);
        // Progress 5 reads as 20/255, not 5/255, so a low setting is lifted rather than taken as
        // it stands.
        assertEquals(20 / 255f, brightness(a), 1e-6);

        ((SeekBar) a.findViewById(R.id.alpha_seek)).setProgress(3);
        // Alpha progress 3 is expected to leave the overlay at alpha 0.7.
        assertEquals(0.7f, a.findViewById(R.id.objImage).getAlpha(), 1e-6);
    }

    @Test
    public void lockDisablesOverlayAndSecondTapUndoesIt() {
        TracePaperActivity a = start("sketch_drawing/square.png");
        a.findViewById(R.id.ic_lock).performClick();
        assertFalse(a.findViewById(R.id.objImage).isEnabled());
        assertEquals(R.drawable.unlock, icon(a, R.id.ic_lock));
        a.findViewById(R.id.ic_lock).performClick();
        assertTrue(a.findViewById(R.id.objImage).isEnabled());
        assertEquals(R.drawable.lock, icon(a, R.id.ic_lock));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void flipMirrorsThePictureAndKeepsAMissingOneMissing() throws Exception {
        // NATIVE graphics mode is needed so getPixel returns drawn pixels. png writes a 10x10
        // file, and after one flip column 1 of the middle row must be white and column 8 black.
        TracePaperActivity a = start(png(app, "l.png", 10, 10).getPath());
        a.findViewById(R.id.rel_flip).performClick();
        assertEquals(Color.WHITE, shown(a).getPixel(1, 5));
        assertEquals(Color.BLACK, shown(a).getPixel(8, 5));

        // The path names a file that does not exist, so no drawable is set, and flipping must
        // leave it null rather than fail.
        TracePaperActivity missing = start(new File(app.getFilesDir(), "none.png").getPath());
        missing.findViewById(R.id.rel_flip).performClick();
        assertNull(((ImageView) missing.findViewById(R.id.objImage)).getDrawable());
    }

    @Test
    public void colourDialogSetsBackground() {
        TracePaperActivity a = start("sketch_drawing/square.png");
        a.findViewById(R.id.img_bg).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Item 1 is the second colour of the swatch listed by the dialog, "#F06292".
        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.parseColor("#F06292"), background(a));
        // Tapping a colour also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void galleryAndCameraPicturesReplaceOverlay() throws Exception {
        CameraActivityTest.galleryAndCameraPicturesReplace(start("sketch_drawing/square.png"));
    }
}
