/*
 * Exit screen that asks for a star rating before closing the app. onCreate wires everything: an
 * animated rating image gives way to five star buttons, either on tap or after a delay. Each star
 * stores its count in rateStar through setStarSelected. The yes button routes by that count to
 * Android11FolderUtils.rate_app or to the email feedback composer, and then resets the stars and
 * the count.
 */
package com.obvador.drawsketch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.obvador.drawsketch.databinding.ExitScreenBinding;
import com.obvador.drawsketch.myutils.Android11FolderUtils;
import com.obvador.drawsketch.myutils.HelperResizer;

import es.dmoral.toasty.Toasty;

public class ExitScreen extends AppCompatActivity {

    /**
     * View binding set in onCreate; every listener and resize read views through it, so it must be
     * inflated before any of them run.
     */
    ExitScreenBinding binding;

    /**
     * Number of stars chosen, 0 when none; setStarSelected sets it to 1..5, and both the yes
     * handler and email() put it back to 0.
     */
    int rateStar = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExitScreenBinding.inflate(getLayoutInflater());
        HelperResizer.FS(this);
        setContentView(binding.getRoot());

        {// Rate us Box Manager
            // Starting state: the star row is hidden while rateBar shows the rating image in its
            // place.
            binding.rateHolder.setVisibility(View.GONE);
            binding.rateBar.setVisibility(View.VISIBLE);
            Glide.with(ExitScreen.this).load(R.drawable.rating).into(binding.rateBar);
            // A tap swaps to the star row early; the delayed task below does the same swap, so
            // whichever comes second changes nothing.
            binding.rateBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.rateHolder.setVisibility(View.VISIBLE);
                    binding.rateBar.setVisibility(View.GONE);
                }
            });
            // The Handler is created on the main thread, so the swap after 2300 ms runs on the UI
            // thread, where views may be changed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.rateHolder.setVisibility(View.VISIBLE);
                    binding.rateBar.setVisibility(View.GONE);
                }
            }, 2300);

            // Each star passes its own position, so tapping the third star fills stars one to
            // three and sets rateStar to 3.
            binding.star1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStarSelected(1);
                }
            });

            binding.star2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStarSelected(2);
                }
            });

            binding.star3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStarSelected(3);
                }
            });

            binding.star4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStarSelected(4);
                }
            });

            binding.star5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStarSelected(5);
                }
            });

            binding.no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity, not just this screen.
                    finishAffinity();
                }
            });

            binding.yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routing by count: 4 or 5 stars go to rate_app, 1 to 3 open the feedback
                    // email, and 0 only shows a hint; rateStar 2 fails > 3 but passes 0 < 2 <= 3,
                    // so email() runs.
                    if (rateStar > 3) {
                        Android11FolderUtils.rate_app(ExitScreen.this);
                    } else if (rateStar > 0 && rateStar <= 3) {
                        email();//Send feedback by email
                    } else {
                        Toasty.info(ExitScreen.this, "Please Select Star First", Toast.LENGTH_SHORT).show();
                    }
                    // Runs on every branch, the hint case included, so each later tap of yes needs
                    // a fresh star choice.
                    unselectAll();
                    rateStar = 0;
                }
            });

        }

        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });

        resize();

    }

    /**
     * Builds a mailto feedback message with a fixed recipient, subject and body, limits it to the
     * Gmail package and opens it through a chooser; if that throws ActivityNotFoundException a
     * toast says no email client is installed. It clears the stars and the count too.
     */
    private void email() {

        String subjectNo = "Response For Draw Sketch : Trace to Sketch Application";
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("text/plain");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectNo);
        String text = "Thank you For your Response. If you have Any Suggestion then You may type Here. \n";
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        emailIntent.setPackage("com.google.android.gm");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

        rateStar = 0;
        unselectAll();

    }

    private void resize() {
        HelperResizer.getheightandwidth(this);

        HelperResizer.setSize(binding.btnExit, 650, 160, true);

        HelperResizer.setSize(binding.rateUsDialog, 857, 804, true);
        HelperResizer.setSize(binding.rateHolder, 480, 120, true);
        HelperResizer.setSize(binding.star1, 96, 96, true);
        HelperResizer.setSize(binding.star2, 96, 96, true);
        HelperResizer.setSize(binding.star3, 96, 96, true);
        HelperResizer.setSize(binding.star4, 96, 96, true);
        HelperResizer.setSize(binding.star5, 96, 96, true);
        HelperResizer.setSize(binding.rateBar, 480, 120, true);
        HelperResizer.setSize(binding.yes, 436, 117, true);
        HelperResizer.setSize(binding.no, 281, 55, true);
        HelperResizer.setSize(binding.exitLogo, 973, 553, true);
    }

    /**
     * Clears all stars first so that a lower choice after a higher one leaves no stale filled
     * stars, then fills star1 through star i; choosing 4 and then 2 leaves stars one and two
     * filled. A value outside 1..5 would fill nothing but would still be stored.
     */
    private void setStarSelected(int i) {
        unselectAll();
        rateStar = i;
        switch (i) {
            case 1:
                binding.star1.setImageResource(R.drawable.star_fill);
                break;
            case 2:
                binding.star1.setImageResource(R.drawable.star_fill);
                binding.star2.setImageResource(R.drawable.star_fill);
                break;
            case 3:
                binding.star1.setImageResource(R.drawable.star_fill);
                binding.star2.setImageResource(R.drawable.star_fill);
                binding.star3.setImageResource(R.drawable.star_fill);
                break;
            case 4:
                binding.star1.setImageResource(R.drawable.star_fill);
                binding.star2.setImageResource(R.drawable.star_fill);
                binding.star3.setImageResource(R.drawable.star_fill);
                binding.star4.setImageResource(R.drawable.star_fill);
                break;
            case 5:
                binding.star1.setImageResource(R.drawable.star_fill);
                binding.star2.setImageResource(R.drawable.star_fill);
                binding.star3.setImageResource(R.drawable.star_fill);
                binding.star4.setImageResource(R.drawable.star_fill);
                binding.star5.setImageResource(R.drawable.star_fill);
                break;
        }
    }

    /**
     * Sets every star to the empty image; it leaves rateStar alone, so callers reset that
     * themselves.
     */
    private void unselectAll() {
        binding.star1.setImageResource(R.drawable.star_unfill);
        binding.star2.setImageResource(R.drawable.star_unfill);
        binding.star3.setImageResource(R.drawable.star_unfill);
        binding.star4.setImageResource(R.drawable.star_unfill);
        binding.star5.setImageResource(R.drawable.star_unfill);
    }


}
