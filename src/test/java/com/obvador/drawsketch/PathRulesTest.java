/*
 * Checks two helpers. HelperResizer scales sizes from a 1080-pixel-wide design to the screen. Four
 * Uri-to-path helpers must agree on file Uris and on content Uris answered by a small
 * MediaStore-like provider.
 */
package com.obvador.drawsketch;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.obvador.drawsketch.constants.AppConstant;
import com.obvador.drawsketch.drawutils.FileUtils;
import com.obvador.drawsketch.myutils.HelperResizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** View sizes on the 1080-wide design; the path behind a picked image's Uri. */
@RunWith(RobolectricTestRunner.class)
public class PathRulesTest {

    /** Answers the MediaStore data column: row "1" has a path, any other id no row. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", MediaStore.Images.Media.DATA});
            // Only id "1" gets a row; any other id gets an empty cursor, which the null case below
            // relies on.
            if ("1".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{1, "/storage/emulated/0/Pictures/cat.png"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    @Config(qualifiers = "w540dp-h800dp-mdpi")
    public void setSizeScalesTheDesignToTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the screen size before setSize uses it.
        HelperResizer.getheightandwidth(context);
        View view = new View(context);
        // Layout params are set first, and the assertions read the width and height back from
        // them.
        view.setLayoutParams(new ViewGroup.LayoutParams(1, 1));

        // Scale 540 / 1080 = 0.5: 1080 × 200 becomes 540 × 100, and 96 × 96 becomes 48 × 48, so
        // here the height is halved just like the width.
        HelperResizer.setSize(view, 1080, 200, true);
        assertEquals(540, view.getLayoutParams().width);
        assertEquals(100, view.getLayoutParams().height);
        HelperResizer.setSize(view, 96, 96, true);
        assertEquals(48, view.getLayoutParams().width);
        assertEquals(48, view.getLayoutParams().height);
    }

    @Test
    public void pathOfFileAndContentUris() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers the provider under the "test.media" authority used by the content Uris below.
        Robolectric.setupContentProvider(MediaProvider.class, "test.media");
        // A file Uri maps to its decoded path (%20 becomes a space), id 1 maps to the provider's
        // DATA column, and id 2, with no row, maps to null.
        String[][] cases = {
                {"file:///data/user/0/com.obvador.drawsketch/files/a%20b.png", "/data/user/0/com.obvador.drawsketch/files/a b.png"},
                {"content://test.media/images/1", "/storage/emulated/0/Pictures/cat.png"},
                {"content://test.media/images/2", null}};
        // All four helpers must return the same answer for each case.
        for (String[] c : cases) {
            Uri uri = Uri.parse(c[0]);
            assertEquals(c[0], c[1], AppConstant.getRealPathFromURI_API19(context, uri));
            assertEquals(c[0], c[1], AppConstant.getRealPathFromURI_API11to18(context, uri));
            assertEquals(c[0], c[1], AppConstant.getRealPathFromURI_BelowAPI11(context, uri));
            assertEquals(c[0], c[1], FileUtils.getPath(context, uri));
        }
    }
}
