/*
 * Shows the sketch_screen layout full screen and does nothing else: the binding is kept, but no
 * listeners or sizing are added.
 */
package com.obvador.drawsketch;

import android.os.Bundle;

import com.obvador.drawsketch.databinding.SketchScreenBinding;
import com.obvador.drawsketch.lag.BaseActivity;
import com.obvador.drawsketch.myutils.HelperResizer;

public class SketchScreen extends BaseActivity {
    SketchScreenBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SketchScreenBinding.inflate(getLayoutInflater());
        HelperResizer.FS(this);
        setContentView(binding.getRoot());
    }
}
