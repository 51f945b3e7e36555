/*
 * Home screen that turns each button tap into a screen change. The drawing mode is not put in the
 * Intent. openSelectDrawing writes it to the static AppConstant.selected_id before starting
 * SelectDrawing. The language button likewise sets the static SplashScreen.checkback first. Those
 * writes must stay ahead of startActivity.
 */
package com.obvador.drawsketch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvador.drawsketch.constants.AppConstant;
import com.obvador.drawsketch.databinding.ActivityMainBinding;
import com.obvador.drawsketch.lag.BaseActivity;
import com.obvador.drawsketch.lag.MainActivityNew;
import com.obvador.drawsketch.myutils.HelperResizer;

/**
 * Home screen: Trace and Sketch open SelectDrawing in their mode; language and settings open their
 * screens; back opens ExitScreen.
 */
public class MainActivity extends BaseActivity {
    ActivityMainBinding binding;
    /** Set to 1 by SplashScreen, reset to 0 by the trace screens. */
    public static int main_click_AdFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so that its root view can be handed over;
        // HelperResizer.FS runs between the two.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        HelperResizer.FS(this);
        setContentView(binding.getRoot());

        binding.traceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace chooses TraceDirect, tracing over the camera preview.
                openSelectDrawing(AppConstant.TraceDirect);
            }
        });
        binding.sketchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sketch chooses TracePaper, tracing on paper under the lit screen.
                openSelectDrawing(AppConstant.TracePaper);
            }
        });
        binding.lanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the language screen show its back button and return here.
                SplashScreen.checkback = 1;
                startActivity(new Intent(MainActivity.this, MainActivityNew.class));
            }
        });
        binding.settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingsScreen.class));
            }
        });
    }

    /**
     * The static field keeps the last mode chosen until another button overwrites it.
     */
    private void openSelectDrawing(String mode) {
        AppConstant.selected_id = mode;
        startActivity(new Intent(MainActivity.this, SelectDrawing.class));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this screen; ExitScreen opens on top of it.
        startActivity(new Intent(MainActivity.this, ExitScreen.class));
    }
}
