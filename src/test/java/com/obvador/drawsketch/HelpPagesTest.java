/*
 * Checks that both help screens show the expected image and text on each page, return to the first
 * page after the last, and finish on back; steps does the walk for one screen class.
 */
package com.obvador.drawsketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help pages step through their images and texts, wrap round, and close on back. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    private static void steps(Class<? extends Activity> screen, int[] images, int[] texts) {
        Activity help = Robolectric.buildActivity(screen).setup().get();
        ImageView image = help.findViewById(R.id.ic_help);
        TextView text = help.findViewById(R.id.txt_help);
        // The loop runs images.length + 1 times, so the final check is of page 0 again, which
        // proves the wrap. With 4 pages it checks 0, 1, 2, 3, 0.
        for (int click = 0; click <= images.length; click++) {
            int page = click % images.length;
            assertEquals(screen.getSimpleName() + " page " + page, images[page],
                    shadowOf(image.getDrawable()).getCreatedFromResId());
            // The text is compared with the resolved string of that page's resource.
            assertEquals(help.getString(texts[page]), text.getText().toString());
            help.findViewById(R.id.btn_next).performClick();
        }
        help.findViewById(R.id.btnBack).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void nextStepsThroughThePagesAndWrapsBackCloses() {
        steps(HelpActivity.class,
                new int[]{R.drawable.h1, R.drawable.h2, R.drawable.h3, R.drawable.h1},
                new int[]{R.string.info_text_1, R.string.info_text_2, R.string.info_text_3, R.string.info_text_4});
        steps(HelpActivity2.class,
                new int[]{R.drawable.help1, R.drawable.help2, R.drawable.help3},
                new int[]{R.string.info_text_act_1, R.string.info_text_act_2, R.string.info_text_act_3});
    }
}
