// Stand-in for the ImagePicker library's own camera Activity, which is not served here: creates a
// new image file in the save folder, has the camera app write its capture there (through
// androidx.core's FileProvider) and hands the file's Uri back as the result's data.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class ImagePickerActivity extends Activity {

    static final String EXTRA_SAVE_DIR = "saveDir";
    private static final String STATE_FILE = "file";
    private static final int CAPTURE_REQ_CODE = 1;

    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            file = new File(savedInstanceState.getString(STATE_FILE));
            return;
        }
        try {
            file = File.createTempFile("IMG_", ".jpg",
                    new File(getIntent().getStringExtra(EXTRA_SAVE_DIR)));
        } catch (IOException e) {
            finish();
            return;
        }
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAPTURE_REQ_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_FILE, file.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Kept in this app's package: a file Uri may not leave it (API 24+).
            setResult(RESULT_OK, new Intent().setPackage(getPackageName()).setData(Uri.fromFile(file)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
