/*
 * A language picker that lists ten languages and remembers the last tapped row through
 * onClickItem. On Done it saves the choice with BOOKER_SpManager, applies the locale, and opens
 * MainActivity or Intro_Activity depending on SplashScreen.checkback. It also preloads the native
 * ads that Intro_Activity shows, and shows its own large native ad. The back key goes to the same
 * next screen as Done but saves nothing. The adapter and this activity share languageList: the
 * adapter writes the select flags, and this activity triggers the redraw.
 */
package com.obvador.drawsketch.lag;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obvador.drawsketch.Ads.AdsNativeBigUtils;
import com.obvador.drawsketch.Ads.AdsPreloadUtils;
import com.obvador.drawsketch.Ads.AdsVariable;
import com.obvador.drawsketch.MainActivity;
import com.obvador.drawsketch.R;
import com.obvador.drawsketch.SplashScreen;
import com.obvador.drawsketch.databinding.ActivityMainNewBinding;
import com.obvador.drawsketch.intro.Intro_Activity;
import com.obvador.drawsketch.myutils.HelperResizer;

import java.util.ArrayList;
import java.util.List;

public class MainActivityNew extends BaseActivity implements LanguageAdapter_new.OnClickItemListener {
    ActivityMainNewBinding binding;
    List<LanguageModel_new> languageList = new ArrayList<>();
    LanguageAdapter_new adapter;
    String selectedCode = "en";
    /**
     * Starts at 0, so the first Done tap is not throttled.
     */
    private long mLastClickTime = 0;
    /**
     * Stays null until a row is tapped. A row preselected from preferences does not set it, so in
     * that case Done takes the else branch.
     */
    private LanguageModel_new globalLanguage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // init only attaches the Done listener, so it can run before the list and adapter exist.
        reSize();
        init();

        // The same checkback value later picks MainActivity rather than Intro_Activity as the next
        // screen.
        if (SplashScreen.checkback == 1) {
            binding.btnBack.setVisibility(View.VISIBLE);
        }


        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // A span count of 1 gives a single-column list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list is filled before the adapter is created, so the first layout already has all
        // ten rows and no notify call is needed.
        addList();
        setAdapter();

        HelperResizer.getheightandwidth(MainActivityNew.this);
        HelperResizer.setSize(binding.constraintLayout3, 1080, 200, true);

        HelperResizer.setSize(binding.backBtnAll, 74, 74, true);
        HelperResizer.setSize(binding.done, 50, 50, true);
        HelperResizer.setSize(binding.btnBack, 110, 110, true);






        // Intro_Activity passes this preloader to its own native ad call, so it must be set before
        // that screen opens.
        AdsVariable.adsPreloadUtilsintro = new AdsPreloadUtils(this);
        AdsVariable.adsPreloadUtilsintro.callPreloadSmallNativeDouble(AdsVariable.native_tutorial_high, AdsVariable.native_tutorial_medium, AdsVariable.native_tutorial_normal);


        AdsNativeBigUtils adsNativeBigUtils = new AdsNativeBigUtils(this);
        binding.mainNative.constraintAds.setBackground(adsNativeBigUtils.getRoundRectForBg());


        binding.mainNative.getRoot().setVisibility(View.VISIBLE);
        binding.mainNative.shimmerEffect.startShimmer();


        // Callbacks as on the intro screen: on success the loaded ad replaces the shimmer, and on
        // failure the whole ad block is hidden.
        adsNativeBigUtils.callAdMobNativeDouble(AdsVariable.adsPreloadUtilsLanguage, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_language_high, AdsVariable.native_language_medium, AdsVariable.native_language_normal, MainActivityNew.this, new AdsNativeBigUtils.AdsInterface() {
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
    }


    public void init() {
        binding.done.setOnClickListener(v -> {
            // Ignore repeated taps within one second
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
                return;
            }
            // Stamped only after the throttle check passes, so blocked taps do not extend the
            // one-second window.
            mLastClickTime = SystemClock.elapsedRealtime();

            // Preferences are initialised before the locale is applied and the values are written.
            if (globalLanguage != null) {
                BOOKER_SpManager.initializingSharedPreference(this);
                setLocale(MainActivityNew.this, globalLanguage.lan_code);
                // The display name goes to setLanguageCode, while the code goes to
                // setLanguageCodeSnip. The adapter compares against the code stored through
                // setLanguageCodeSnip.
                BOOKER_SpManager.setLanguageCode(globalLanguage.lan_name);
                BOOKER_SpManager.setLanguageCodeSnip(globalLanguage.lan_code);
                BOOKER_SpManager.setLanguageSelected(true);

                if (SplashScreen.checkback == 1) {
                    Intent intent = new Intent(MainActivityNew.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivityNew.this, Intro_Activity.class);
                    startActivity(intent);
                }
                finish();
            } else {
                // No row was tapped. The previously saved code is written back unchanged and the
                // locale is not applied, but the language is still marked as selected.
                BOOKER_SpManager.initializingSharedPreference(this);
                BOOKER_SpManager.setLanguageSelected(true);
                BOOKER_SpManager.setLanguageCodeSnip(BOOKER_SpManager.getLanguageCodeSnip());

                if (SplashScreen.checkback == 1) {
                    Intent intent = new Intent(MainActivityNew.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivityNew.this, Intro_Activity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
    }


    /**
     * Row order on screen follows this order. Each code is what the adapter compares with the
     * saved code for preselection.
     */
    private void addList() {
        languageList.add(new LanguageModel_new("en", "English", false, R.drawable.lan_icon_english));
        languageList.add(new LanguageModel_new("hi", "Hindi", false, R.drawable.lan_icon_hindi));
        languageList.add(new LanguageModel_new("fr", "French", false, R.drawable.french));
        languageList.add(new LanguageModel_new("de", "German", false, R.drawable.german));
        languageList.add(new LanguageModel_new("in", "Indonesian", false, R.drawable.indonesian));
        languageList.add(new LanguageModel_new("ja", "Japanese", false, R.drawable.japanese));
        languageList.add(new LanguageModel_new("pt", "Portuguese", false, R.drawable.portuguese));
        languageList.add(new LanguageModel_new("pa", "Punjabi", false, R.drawable.punjabi));
        languageList.add(new LanguageModel_new("ru", "Russian", false, R.drawable.russian));
        languageList.add(new LanguageModel_new("es", "Spanish", false, R.drawable.spanish));

    }


    /**
     * Only makes Done visible.
     */
    private void reSize() {
        binding.done.setVisibility(View.VISIBLE);
    }


    /**
     * super is not called. Back opens the same screen as Done and closes the picker, but saves
     * nothing.
     */
    @Override
    public void onBackPressed() {

        if (SplashScreen.checkback == 1) {
            Intent mainActivity = new Intent(MainActivityNew.this, MainActivity.class);
            startActivity(mainActivity);
        } else {

            Intent mainActivity = new Intent(MainActivityNew.this, Intro_Activity.class);
            startActivity(mainActivity);
        }
        finish();
    }


    private void setAdapter() {
        // The activity passes itself as the tap listener, so onClickItem receives every tap.
        adapter = new LanguageAdapter_new(languageList, MainActivityNew.this, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClickItem(LanguageModel_new globalLanguage) {
        // The adapter has already changed the select flags, on both the old and the new row. A
        // full rebind redraws every marker to match.
        this.globalLanguage = globalLanguage;
        adapter.notifyDataSetChanged();
    }
}
