/*
 * Tests SelectDrawing in both modes. A grid cell starts CameraActivity (TraceDirect) or
 * TracePaperActivity (TracePaper) with the asset path. A gallery pick starts the same screens with
 * the picked file's path. Help opens the help screen of the mode. open sets the mode, then lets
 * time pass so the debounced taps register.
 */
package com.obvador.drawsketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvador.drawsketch.constants.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Pick a drawing from the grid or the gallery; help. */
@RunWith(RobolectricTestRunner.class)
public class SelectDrawingTest {

    @Before
    public void setUp() {
        // Starts each test from a known mode, since selected_id is static and outlives earlier
        // tests.
        AppConstant.selected_id = AppConstant.TraceDirect;
    }

    private SelectDrawing open(String mode) {
        // The mode is set before the activity is built, so the new screen is created in that mode.
        AppConstant.selected_id = mode;
        SelectDrawing activity = Robolectric.buildActivity(SelectDrawing.class).setup().get();
        // The taps are debounced against elapsedRealtime: let over a second pass, as on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static View cell(SelectDrawing activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rv_drawing_list);
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out;
        // the calls here rely on the whole grid being laid out.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pictureCellOpensTraceScreenOfTheModeWithItsPath() throws Exception {
        // The grid holds one cell per asset in sketch_drawing plus one more at the end, the only
        // cell whose title is visible.
        String[] assets = RuntimeEnvironment.getApplication().getAssets().list("sketch_drawing");
        assertTrue(assets.length > 0);
        SelectDrawing direct = open(AppConstant.TraceDirect);
        RecyclerView grid = direct.findViewById(R.id.rv_drawing_list);
        assertEquals(assets.length + 1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, cell(direct, 0).findViewById(R.id.title).getVisibility());
        assertEquals(View.VISIBLE, cell(direct, assets.length).findViewById(R.id.title).getVisibility());

        View last = cell(direct, assets.length - 1);
        last.performClick();
        last.performClick(); // a double tap opens one screen
        Intent intent = shadowOf(direct).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is the asset path, "sketch_drawing/" plus the file name.
        assertEquals("sketch_drawing/" + assets[assets.length - 1], intent.getStringExtra("ImagePath"));
        // The second tap of the double tap must not start a second screen.
        assertNull(shadowOf(direct).getNextStartedActivity());

        SelectDrawing paper = open(AppConstant.TracePaper);
        cell(paper, 0).performClick();
        intent = shadowOf(paper).getNextStartedActivity();
        assertEquals(TracePaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("sketch_drawing/" + assets[0], intent.getStringExtra("ImagePath"));
    }

    /** Starts the picker with the tap, answers it with the result; returns the picker's intent. */
    private static Intent pick(SelectDrawing activity, View tap, int resultCode, Uri picked) {
        tap.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The request is also recorded as a plain start; popping it here leaves only what the
        // result opens for the return value.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
        shadowOf(activity).receiveResult(request.intent, resultCode, new Intent().setData(picked));
        // Runs whatever the result handling posted before the next start is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void galleryPickOpensTraceScreenWithThePickedFile() throws Exception {
        SelectDrawing direct = open(AppConstant.TraceDirect);
        // An 8 by 8 PNG in the app's files dir, so its file Uri maps to a real path.
        File file = new File(direct.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(file);

        Intent next = pick(direct, direct.findViewById(R.id.cfrgBtn), Activity.RESULT_OK, uri);
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), next.getStringExtra("ImagePath"));

        SelectDrawing paper = open(AppConstant.TracePaper);
        RecyclerView grid = paper.findViewById(R.id.rv_drawing_list);
        // The last cell of the grid is the gallery cell.
        View galleryCell = cell(paper, grid.getAdapter().getItemCount() - 1);
        // A cancelled pick starts nothing.
        assertNull(pick(paper, galleryCell, Activity.RESULT_CANCELED, null)); // cancelled: stays
        next = pick(paper, galleryCell, Activity.RESULT_OK, uri);
        assertEquals(TracePaperActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), next.getStringExtra("ImagePath"));
    }

    @Test
    public void helpOpensTheHelpOfTheMode() {
        SelectDrawing direct = open(AppConstant.TraceDirect);
        direct.findViewById(R.id.relHelp).performClick();
        assertEquals(HelpActivity.class.getName(), started(direct));

        SelectDrawing paper = open(AppConstant.TracePaper);
        paper.findViewById(R.id.relHelp).performClick();
        assertEquals(HelpActivity2.class.getName(), started(paper));
    }
}
