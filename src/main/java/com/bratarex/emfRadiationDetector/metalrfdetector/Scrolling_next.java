/*
 * Shows a header and a body text taken from the "header" and "texts" extras of the starting
 * intent, beneath a banner ad.
 */
package com.bratarex.emfRadiationDetector.metalrfdetector;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Scrolling_next extends AppCompatActivity {

    TextView txt_header,txt_detail;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_next);
        mAdView = findViewById(R.id.adView_scrolling);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        txt_header = findViewById(R.id.txt_header);
        txt_detail = findViewById(R.id.txt_detail);
        // With no extras at all, both text views keep whatever text the layout gives them.
        if (getIntent().getExtras()!=null){
            txt_header.setText(getIntent().getStringExtra("header"));
            txt_detail.setText(getIntent().getStringExtra("texts"));
        }

    }

}
