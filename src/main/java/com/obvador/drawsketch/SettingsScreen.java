/*
 * Settings screen with a back button and three actions: opening the privacy policy screen, rating
 * the app and sharing it. Rating and sharing are handed to Android11FolderUtils with this activity
 * as context. The header, back-button holder and back button are sized after the screen size is
 * read.
 */
package com.obvador.drawsketch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvador.drawsketch.databinding.SettingsScreenBinding;
import com.obvador.drawsketch.lag.BaseActivity;
import com.obvador.drawsketch.myutils.Android11FolderUtils;
import com.obvador.drawsketch.myutils.HelperResizer;

public class SettingsScreen extends BaseActivity {
    SettingsScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsScreenBinding.inflate(getLayoutInflater());
        HelperResizer.FS(this);
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the policy on top of this screen; back from there returns here.
                Intent i = new Intent(SettingsScreen.this, PrivacyPolicy.class);
                startActivity(i);
            }
        });

        binding.rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Android11FolderUtils.rate_app(SettingsScreen.this);
            }
        });
        binding.shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Android11FolderUtils.share_app(SettingsScreen.this);
            }
        });

        // getheightandwidth runs before setSize here as on the other screens. The back button is
        // sized 60 by 60 inside its 150 by 150 holder.
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 150, true);
        HelperResizer.setSize(binding.backHolder, 150, 150, true);
        HelperResizer.setSize(binding.btnBack, 60, 60, true);

    }
}
