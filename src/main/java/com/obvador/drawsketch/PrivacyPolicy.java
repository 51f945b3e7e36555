/*
 * Shows the privacy policy page in a full-screen WebView. onCreate inflates the layout, wires the
 * back button, sizes the header and configures the WebView, then calls init. init loads the URL
 * from the privacy_link string resource and keeps a progress bar visible until the page reports it
 * has finished.
 */
package com.obvador.drawsketch;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obvador.drawsketch.databinding.ActivityPrivacyPolicyBinding;
import com.obvador.drawsketch.lag.BaseActivity;
import com.obvador.drawsketch.myutils.HelperResizer;

public class PrivacyPolicy  extends BaseActivity {

    ActivityPrivacyPolicyBinding binding;



    WebView wv;
    ProgressBar pbar;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());

    // Must come before setContentView; Android rejects window features requested after
    // content is set.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = PrivacyPolicy.this;

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Called before the setSize calls below, the same order every screen here follows.
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.btnBack,110,110,true);
        HelperResizer.setSize(binding.header,1080,150,true);

        pbar=findViewById(R.id.progress_bar);

        wv=findViewById(R.id.wv_privacy_policy);
        WebSettings webSettings=wv.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        // Single-column layout with overview mode fits the page to the view width; with
        // LOAD_NO_CACHE, each open fetches the page from the network instead of a stored copy.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);

        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.setScrollbarFadingEnabled(true);


        // KITKAT and later render the WebView on a hardware layer; older releases use a software
        // layer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init();

    }

    public void init(){
        wv.loadUrl(getString(R.string.privacy_link));
        wv.requestFocus();
        pbar.setVisibility(View.VISIBLE);
        // onPageFinished hides the progress bar shown just above; an exception there is printed
        // and otherwise ignored.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try{
                    pbar.setVisibility(View.GONE);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Back, from the system or from the header button, runs the default handling and then finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
