/*
 * Offers three information buttons, each opening Scrolling_next with a header and a body text
 * passed as the "header" and "texts" intent extras. onClick picks the texts by the id of the
 * button pressed. The activity also shows a banner ad and keeps a full-screen interstitial loaded:
 * it is loaded in onCreate and loaded again whenever one is closed, so it can be ready for the
 * next press. The first and third buttons show the interstitial after starting the detail screen
 * if one is loaded; the second never does.
 */
package com.bratarex.emfRadiationDetector.metalrfdetector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ScrollingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * All three buttons share this activity as their click listener; onClick tells them apart by
     * view id.
     */
    Button ins_btn1, ins_btn2,ins_btn3;

    //for ad start
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    //for ad end

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        ins_btn1 = findViewById(R.id.ins_btn1);
        ins_btn2 = findViewById(R.id.ins_btn2);
        ins_btn3 = findViewById(R.id.ins_btn3);
        ins_btn1.setOnClickListener(this);
        ins_btn2.setOnClickListener(this);
        ins_btn3.setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar as the action bar, so it is present
        // here when the up arrow is turned on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //for ad banner start
        mAdView = findViewById(R.id.adView_scrolling);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //for ad banner end

        //ad full screen
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so it can be changed without touching this
        // code.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // An interstitial is shown once per load, so reloading after it closes keeps a fresh one
        // for the next button press.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three buttons match no case and do nothing.
        switch (view.getId()){
            case R.id.ins_btn1:
                // The extra keys "header" and "texts" must match the ones Scrolling_next reads.
                Intent intent = new Intent(this, Scrolling_next.class);
                intent.putExtra("header","Instructions: ");
                intent.putExtra("texts", "A metal detector is an electronic instrument which detects the presence of metal nearby. " +
                        "Metal detectors are useful for finding metal inclusions hidden within objects, or metal objects buried underground.\nThis App can easily Detect Metal " +
                        "its measures magnetic field with an embedded magnetic sensor. If the sensor comes near a piece of metal this is indicated by a changing tone in earphones, or a needle moving on an indicator." +
                        "\n\n");
                // The detail screen is started before the interstitial is shown, so closing the ad
                // leaves the user on the detail text.
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // With no ad loaded yet, only a debug log line is written and the user still
                    // reaches the detail screen.
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                break;
            case R.id.ins_btn2:
                Intent intent2 = new Intent(this, Scrolling_next.class);
                intent2.putExtra("header","Metal Detector: ");
                intent2.putExtra("texts","Detected Metals. Metal detectors iron, nickel, copper, and brass, aluminum  lead, gold, silver and bronze." +
                        " General-purpose metal detectors can find buried metal objects such as jewelry, coins and other metal objects. \"Discrimination\" is a process that distinguishes between different metal targets or alloys." +
                        "\n\n");
                startActivity(intent2);
                // This button opens its text without trying to show an interstitial.
                break;
            case R.id.ins_btn3:
                Intent intent3 = new Intent(this, Scrolling_next.class);
                intent3.putExtra("header","Precautions: ");
                intent3.putExtra("texts", "Not all phones are equipped in such a sensor. " +
                        "Please check it in your phone specification. If your device does not have one, the application will not work." +
                        "\nThe accuracy depends entirely on your smart phone magnetic sensor (magnetometer).\n" +
                        "Radio waves like computer, laptop, and TV and Radio signals can effect magnetic sensor." +
                        " So avoid such places and keep away when you run this app." +
                        "\nThis app will not work non-ferrous metal like gold, silver and aluminum etc. as they has no magnetic field. This app cannot be used as gold detector." +
                        "\n\n");
                startActivity(intent3);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                break;
        }

    }
}
