/*
 * Shows a three-page intro in a ViewPager with a tab strip and an indicator image, and shows a
 * native ad with a shimmer placeholder until the ad loads. It also preloads the native ads for the
 * main screen. Next advances the pager. Tab selection, which follows both swipes and Next, swaps
 * the indicator image. On the last page, loaddLastScreen replaces Next with Get Started. Get
 * Started and the back key both start MainActivity and finish this activity.
 */
package com.obvador.drawsketch.intro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvador.drawsketch.Ads.AdsNativeSmallUtils;
import com.obvador.drawsketch.Ads.AdsPreloadUtils;
import com.obvador.drawsketch.Ads.AdsVariable;
import com.obvador.drawsketch.MainActivity;
import com.obvador.drawsketch.R;
import com.obvador.drawsketch.databinding.ActivityIntroBinding;
import com.obvador.drawsketch.lag.BaseActivity;
import com.obvador.drawsketch.myutils.HelperResizer;

import java.util.ArrayList;
import java.util.List;

public class Intro_Activity extends BaseActivity {

    ActivityIntroBinding binding;
    ImageView indicator_img;
    IntroViewPagerAdapter introViewPagerAdapter;
    TabLayout tab_indicator;
    TextView next_text;
    TextView btn_get_started;
    private ViewPager screenPager;
    Animation btnAnim;
    /**
     * Overwritten from the pager's current item on every Next tap, so it only holds a value during
     * that handler.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // List order is page order. The indicator images picked in onTabSelected assume exactly
        // these three pages, at indexes 0 to 2.
        final List<ScreenItem> mList = new ArrayList<>();
        mList.add(new ScreenItem(getString(R.string.text1), getString(R.string.textB1), R.drawable.logo_1));
        mList.add(new ScreenItem(getString(R.string.text2), getString(R.string.textB2), R.drawable.logo_2));
        mList.add(new ScreenItem(getString(R.string.text3), getString(R.string.textB3), R.drawable.logo_3));

        screenPager = findViewById(R.id.screen_viewpager);
        tab_indicator = findViewById(R.id.tab_indicator);

        indicator_img = findViewById(R.id.indicator_img);
        next_text = findViewById(R.id.next_text);
        btn_get_started = findViewById(R.id.btn_get_started);

        introViewPagerAdapter = new IntroViewPagerAdapter(this, mList);


        screenPager.setAdapter(introViewPagerAdapter);

        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.indicatorImg, 151, 35, true);
        // Replaces the shared static preloader for the main screen's natives. This screen's own ad
        // reads adsPreloadUtilsintro, which MainActivityNew creates before opening this activity.
        AdsVariable.adsPreloadUtilsMain = new AdsPreloadUtils(this);
        AdsVariable.adsPreloadUtilsMain.callPreloadSmallNativeDouble(AdsVariable.native_main_high, AdsVariable.native_main_medium, AdsVariable.native_main_normal);

        AdsNativeSmallUtils adsNativeSmallUtils = new AdsNativeSmallUtils(this);
        binding.mainNative.constraintAds.setBackground(adsNativeSmallUtils.getRoundRectForBg());

        // The shimmer runs inside the visible ad container until one of the callbacks below
        // decides what stays on screen.
        binding.mainNative.shimmerEffect.startShimmer();
        binding.mainNative.getRoot().setVisibility(View.VISIBLE);

        // On success the loaded ad replaces the shimmer. On failure the whole ad block is hidden,
        // so no empty placeholder is left behind.
        adsNativeSmallUtils.callAdMobNativeDouble(AdsVariable.adsPreloadUtilsintro, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_tutorial_high, AdsVariable.native_tutorial_medium,
                AdsVariable.native_tutorial_normal, this, new AdsNativeSmallUtils.AdsInterface() {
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


        // Creates one tab per adapter page, so tab positions equal page indexes 0, 1 and 2.
        tab_indicator.setupWithViewPager(screenPager);

        findViewById(R.id.next_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Example: on page 1, position becomes 2 and the pager moves to page 2. Since 2
                // equals mList.size() - 1, loaddLastScreen runs at once.
                position = screenPager.getCurrentItem();
                if (position < mList.size()) {
                    position++;
                    screenPager.setCurrentItem(position);
                }

                // The tab listener below also calls loaddLastScreen when page 2 is selected. Both
                // calls only set visibilities, so running it twice does no harm.
                if (position == mList.size() - 1) {
                    loaddLastScreen();
                }
            }
        });


        // Fires for swipes and Next taps as well as tab taps, because setupWithViewPager keeps the
        // selected tab in step with the pager.
        tab_indicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("TAG1212", "onTabSelected: " + tab.getPosition());
                if (tab.getPosition() == 0) {
                    indicator_img.setImageResource(R.drawable.intro_page_1);
                } else if (tab.getPosition() == 1) {
                    indicator_img.setImageResource(R.drawable.intro_page_2);
                } else if (tab.getPosition() == 2) {
                    indicator_img.setImageResource(R.drawable.intro_page_3);
                }

                if (tab.getPosition() == mList.size() - 1) {
                    loaddLastScreen();
                }

                // With three pages, this is index 1. Coming back here from the last page restores
                // Next and hides Get Started. The tab strip is set invisible here too, just as it
                // is on the last page.
                if (tab.getPosition() == mList.size() - 2) {
                    next_text.setVisibility(View.VISIBLE);
                    btn_get_started.setVisibility(View.INVISIBLE);
                    tab_indicator.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Starts MainActivity and finishes this activity.
        btn_get_started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainActivity = new Intent(Intro_Activity.this, MainActivity.class);
                startActivity(mainActivity);
                finish();
            }
        });


    }

    /**
     * Only changes visibilities and attaches btnAnim, so calling it repeatedly leaves the same
     * state.
     */
    private void loaddLastScreen() {
        next_text.setVisibility(View.INVISIBLE);
        btn_get_started.setVisibility(View.VISIBLE);
        tab_indicator.setVisibility(View.INVISIBLE);
        btn_get_started.setAnimation(btnAnim);
    }

    /**
     * super is not called, so back opens MainActivity and then closes the intro.
     */
    @Override
    public void onBackPressed() {

        Intent mainActivity = new Intent(Intro_Activity.this, MainActivity.class);
        startActivity(mainActivity);
        finish();
    }

}
