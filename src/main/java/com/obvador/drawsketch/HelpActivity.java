/*
 * Help pager that steps through paired images and text strings with a next button that wraps
 * round, and a back button that finishes the activity.
 */
package com.obvador.drawsketch;

import android.os.Bundle;
import android.view.View;

import com.obvador.drawsketch.databinding.ActivityHelpBinding;
import com.obvador.drawsketch.lag.BaseActivity;
import com.obvador.drawsketch.myutils.HelperResizer;

public class HelpActivity extends BaseActivity {

    ActivityHelpBinding binding;

    /**
     * Index of the page on screen, kept between 0 and images.length-1.
     */
    int selectedpos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.FS(this);

        // Both arrays are read at the same index and must stay the same length, since only
        // images.length bounds it; four pages, with h1 shown on both the first and the last.
        final int[] images = new int[]{R.drawable.h1, R.drawable.h2, R.drawable.h3, R.drawable.h1};
        final int[] texts = new int[]{R.string.info_text_1, R.string.info_text_2, R.string.info_text_3, R.string.info_text_4};

        binding.icHelp.setImageResource(images[0]);
        binding.txtHelp.setText(texts[0]);

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advance or wrap: from index 3, the last of four, the next tap returns to 0, so
                // the pages cycle 0, 1, 2, 3, 0.
                if(selectedpos < images.length-1)
                    selectedpos++;
                else
                    selectedpos = 0;

                binding.icHelp.setImageResource(images[selectedpos]);
                binding.txtHelp.setText(texts[selectedpos]);
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        resize();

    }

    private void resize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 150, true);
        HelperResizer.setSize(binding.btnBack, 110, 110, true);
        HelperResizer.setSize(binding.textBg, 989, 290, true);
        HelperResizer.setSize(binding.btnNext, 461, 148, true);
    }

}
