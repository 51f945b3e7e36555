package com.obvador.drawsketch.constants;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * The tracing modes, the one chosen on the home screen, and picture loading helpers.
 */
public class AppConstant {
    /** Trace over the camera preview (CameraActivity). */
    public static final String TraceDirect = "TraceDirect";
    /** Trace on paper under the lit screen (TracePaperActivity). */
    public static final String TracePaper = "TracePaper";
    public static String selected_id = TraceDirect;

    /** Decodes a picture file; null when it can't be read. */
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Decodes a picture from assets, e.g. "sketch_drawing/a.png"; null when it can't be read. */
    public static Bitmap getBitmapFromAsset(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static String getRealPathFromURI_BelowAPI11(Context context, Uri uri) {
        return getRealPathFromURI_API19(context, uri);
    }

    public static String getRealPathFromURI_API11to18(Context context, Uri uri) {
        return getRealPathFromURI_API19(context, uri);
    }

    /**
     * The file path behind a file Uri (its path) or a content Uri (its MediaStore data column);
     * null when the content Uri has no row.
     */
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
