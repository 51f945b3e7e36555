package com.obvador.drawsketch.drawutils;

import android.content.Context;
import android.net.Uri;

import com.obvador.drawsketch.constants.AppConstant;

public class FileUtils {

    /** The file path behind a file or content Uri; see AppConstant.getRealPathFromURI_API19. */
    public static String getPath(Context context, Uri uri) {
        return AppConstant.getRealPathFromURI_API19(context, uri);
    }
}
