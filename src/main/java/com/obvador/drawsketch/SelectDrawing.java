/*
 * Lets the user pick a drawing to trace, either from the bundled sketch_drawing asset folder shown
 * in a three-column grid or from the gallery through ImagePicker. Whichever source is used, the
 * chosen path ends up in SelectedImagePath. AppConstant.selected_id then decides the destination:
 * the camera screen when it equals TraceDirect, the trace-paper screen otherwise, and the same
 * test picks which help screen opens. A small native ad is loaded at the top, and one shared click
 * timestamp throttles the help button and both launches.
 */
package com.obvador.drawsketch;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.obvador.drawsketch.Ads.AdsNativeSmallUtils;
import com.obvador.drawsketch.Ads.AdsVariable;
import com.obvador.drawsketch.Ads.MyApplication;
import com.obvador.drawsketch.adapters.DrawingListAdapter;
import com.obvador.drawsketch.constants.AppConstant;
import com.obvador.drawsketch.databinding.SelectDrawingBinding;
import com.obvador.drawsketch.lag.BaseActivity;
import com.obvador.drawsketch.myutils.HelperResizer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SelectDrawing extends BaseActivity implements DrawingListAdapter.OnItemClickListener {
    SelectDrawingBinding binding;
    public static int selectdraw_click_AdFlag;

    public static String selectdraw_click_AdFlagOnline = "1";
    String action_name = "back", SelectedImagePath;
    ArrayList<String> drawing_list = new ArrayList<>();
    DrawingListAdapter drawing_adapter;

    String selected_image_name = "";
    int selected_image_position = 0;
    /**
     * Time of the last accepted tap, in elapsed-realtime milliseconds. It is shared by the help
     * button, TracePaperScreen and TraceDrawingScreen, so an accepted tap on any of them blocks
     * the others for one second.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectDrawingBinding.inflate(getLayoutInflater());
        HelperResizer.FS(this);
        setContentView(binding.getRoot());

        drawing_list = addAssetsImages("sketch_drawing");
        // Three drawings per row in the grid.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.rvDrawingList.setHasFixedSize(true);
        binding.rvDrawingList.setLayoutManager(manager);

        binding.relHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                    return;

                mLastClickTime = SystemClock.elapsedRealtime();

                // The same selected_id test used for navigation picks the help screen, so help
                // matches the tracing mode.
                if (AppConstant.selected_id.equals(AppConstant.TraceDirect)) {
                    HelpScreen();
                } else {
                    HelpScreen2();
                }
            }
        });

        AdsNativeSmallUtils smallUtils = new AdsNativeSmallUtils(SelectDrawing.this);
        binding.mainNative.constraintAds.setBackground(smallUtils.getRoundRectForBg());
        binding.mainNative.shimmerEffect.startShimmer();
        binding.mainNative.getRoot().setVisibility(View.VISIBLE);

        // Fills the native slot from the shared preload list using three ad unit tiers. On success
        // the ad view replaces the shimmer placeholder; on failure the whole ad container is
        // hidden.
        smallUtils.callAdMobNativeDouble(AdsVariable.adsPreloadUtilsList, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_select_drawing_high, AdsVariable.native_select_drawing_medium, AdsVariable.native_select_drawing_normal, SelectDrawing.this, new AdsNativeSmallUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                binding.mainNative.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                binding.mainNative.shimmerEffect.setVisibility(View.GONE);
            }

            @Override
            public void loadToFail() {
                binding.mainNative.getRoot().setVisibility(View.GONE);
            }
        });

        drawing_adapter = new DrawingListAdapter(this, drawing_list, this);
        binding.rvDrawingList.setAdapter(drawing_adapter);

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.cfrgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // needToShow is false when Gallery_app_open is "1" in any letter case and true
                // otherwise. It is set here before the picker opens and set again in onResume.
                if (AdsVariable.Gallery_app_open.equalsIgnoreCase("1")) {
                    MyApplication.needToShow = false;
                } else {
                    MyApplication.needToShow = true;
                }
                ImagePicker.with(SelectDrawing.this)
                        .galleryOnly()
                        .start();
            }
        });

        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 200, true);
        HelperResizer.setSize(binding.btnBack, 110, 110, true);
        HelperResizer.setSize(binding.relHelp, 256, 130, true);
        HelperResizer.setSize(binding.cfrgBtn, 1009, 188, true);
    }

    /**
     * Returns each entry of the given asset folder as a path relative to the asset root; for
     * example, folder sketch_drawing with file a.png gives sketch_drawing/a.png. An IOException is
     * printed, and the paths gathered so far are returned, which is an empty list if the listing
     * itself failed.
     */
    public ArrayList<String> addAssetsImages(String imagePathInAsset) {
        ArrayList<String> pathList = new ArrayList<>();
        try {
            String[] fileList = getAssets().list(imagePathInAsset);
            for (String file : fileList) {
                String path = imagePathInAsset + File.separator + file;
                pathList.add(path);
                Log.e("pathList item", path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pathList;
    }

    public void HelpScreen() {
        Intent i = new Intent(SelectDrawing.this, HelpActivity.class);
        startActivity(i);
    }

    public void HelpScreen2() {
        Intent i = new Intent(SelectDrawing.this, HelpActivity2.class);
        startActivity(i);
    }

    @Override
    public void onDrawingListClickItem(int position, String imagePath) {
        selected_image_position = position;
        // For position 4 the name becomes Image_4; the position is stored as the adapter passed
        // it.
        selected_image_name = "Image_" + position;
        SelectedImagePath = imagePath;

        if (AppConstant.selected_id.equals(AppConstant.TraceDirect)) {
            TraceDrawingScreen();
        } else {
            TracePaperScreen();
        }
    }

    /**
     * The position is not used; any gallery tile opens the same gallery-only picker.
     */
    @Override
    public void onGalleryClickItem(int position) {
        ImagePicker.with(this)
                .galleryOnly()
                .start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the needToShow rule each time the screen returns to the foreground, including
        // on return from the picker.
        if (AdsVariable.Gallery_app_open.equalsIgnoreCase("1")) {
            MyApplication.needToShow = false;
        } else {
            MyApplication.needToShow = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves SelectedImagePath and the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            //Image Uri will not be null for RESULT_OK
            SelectedImagePath = AppConstant.getRealPathFromURI_API19(SelectDrawing.this, data.getData());

            if (AppConstant.selected_id.equals(AppConstant.TraceDirect)) {
                action_name = AppConstant.TraceDirect;
            } else {
                action_name = AppConstant.TracePaper;
            }
            if (AppConstant.selected_id.equals(AppConstant.TraceDirect)) {
                TraceDrawingScreen();
            } else {
                TracePaperScreen();
            }
        }
    }

    /**
     * Drops the call if the last accepted tap was under 1000 ms ago. For example, a last tap at
     * 5000 and this call at 5600 gives 600, so nothing opens. Otherwise it records the time and
     * opens the trace-paper screen with the path under the ImagePath extra.
     */
    public void TracePaperScreen() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(SelectDrawing.this, TracePaperActivity.class);
        intent.putExtra("ImagePath", SelectedImagePath);
        startActivity(intent);
    }

    /**
     * Same one-second throttle as TracePaperScreen, but this opens CameraActivity. Because the
     * timestamp is shared, a drawing tapped within a second of the help button is ignored.
     */
    public void TraceDrawingScreen() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(SelectDrawing.this, CameraActivity.class);
        intent.putExtra("ImagePath", SelectedImagePath);
        startActivity(intent);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
