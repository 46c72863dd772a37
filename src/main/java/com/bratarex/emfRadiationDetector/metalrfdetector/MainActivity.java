/*
 * Works as a metal-detector screen driven by the magnetometer: each magnetic-field reading turns a
 * needle image, updates a large integer readout and a small decimal one, picks a banner message
 * and controls a beep. onResume registers for magnetic-field events, onPause unregisters, and
 * onDestroy releases any player still held. The needle's angle is carried between readings in
 * currentDegree, so each rotation animates from where the last one ended. The static formatter set
 * in onCreate is used for every decimal readout.
 */
package com.bratarex.emfRadiationDetector.metalrfdetector;

import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private TextView value,valuesmall;
    ImageView iv;
    private TextView bannertxt;
    MediaPlayer media_Player;
    /**
     * Start angle of the next needle animation; after each reading it becomes that reading's
     * magnitude in degrees.
     */
    private float currentDegree = 0f;

    int beep[] = {R.raw.beep};

    //for ad start
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    //for ad end

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        iv = findViewById(R.id.imageView);
        value = findViewById(R.id.value);
        Typeface myCustomFont=Typeface.createFromAsset(getAssets(),"dottext.ttf");
        value.setTypeface(myCustomFont);
        valuesmall = findViewById(R.id.value_small);
        bannertxt = findViewById(R.id.banner_txt);
        // Built in advance; onSensorChanged may release it, set it to null and build a new one
        // later.
        media_Player = MediaPlayer.create(this, beep[0]);

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        otherSymbols.setDecimalSeparator('.');
        // The US symbols keep a dot separator, and "#.00" gives two decimals, e.g. 16.666 becomes
        // "16.67".
        DECIMAL_FORMATTER = new DecimalFormat("#.00",otherSymbols);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause, so readings only arrive while this screen is in
        // the foreground.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (media_Player != null) {
            media_Player.release();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only magnetic-field events are handled; values 0 to 2 are the x, y and z components in
        // microtesla.
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // get the change of the x,y,z values of the sensor
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // compute total magnitude
            double magnitude = Math.sqrt(x * x + y * y + z * z);

            // this is your sensor output of magnetic intensity
            int ambient_Magnetic = (int) magnitude;
            // The half-value text is always replaced by one of the two branches below.
            valuesmall.setText(DECIMAL_FORMATTER.format(magnitude/2));
            // A truncated value of 0 means a magnitude below 1, which is shown as a missing
            // sensor, e.g. 0.4 shows "Sensor Not Found!".
            if (ambient_Magnetic == 0){
                valuesmall.setText("Sensor Not Found!");
                valuesmall.setTextColor(Color.parseColor("#FFFFFF"));
                valuesmall.setTextSize(15);

            }else {
                // Otherwise the small readout shows a third of the magnitude, e.g. 90 shows
                // "30.00".
                valuesmall.setText(DECIMAL_FORMATTER.format(magnitude/3));
                value.setTextColor(Color.BLACK);
                valuesmall.setTextSize(25);

            }


            String magvalue = String.valueOf(ambient_Magnetic);

            if (magvalue != null){
            value.setTextColor(Color.parseColor("#FFFFFF"));
            value.setTextSize(40);
            value.setTextColor(Color.BLACK);
                // Large readout shows the truncated integer followed by the unit text from
                // resources.
                value.setText(magvalue+" "+getResources().getString(R.string._45_0));

            }

            // The magnitude is used directly as degrees, so 50 microtesla turns the needle to 50
            // degrees.
            final float toDegree = (float) magnitude;
            // Both pivot coordinates are 0.5 relative to the image, so it turns about its own
            // centre.
            RotateAnimation ra = new RotateAnimation(
                    currentDegree,
                    toDegree,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);

            ra.setDuration(210);
            // Keeps the image at the end angle after the 210 ms animation instead of snapping back
            // to its start.
            ra.setFillAfter(true);
            iv.startAnimation(ra);
            // Saved so the next reading animates on from this angle.
            currentDegree = toDegree;

            // A reading strictly between 70 and 140 starts the beep, rebuilding the player if it
            // was released.
            if (magnitude > 70 && magnitude<140) {
                if (media_Player == null) {
                    media_Player = MediaPlayer.create(this, beep[0]);
                }
                media_Player.start();
            }

            // Readings above 60 and up to 70 neither start nor release the player; at or below 60,
            // or at or above 140, it is stopped, released and nulled.
            if (magnitude <= 60 || magnitude >= 140) {
                if (media_Player != null) {
                    media_Player.stop();
                    media_Player.release();
                    media_Player = null;
                }
            }

            if (magnitude<45 ){
                // Below 45 the banner text comes from a string resource; the higher bands use
                // literal text.
                bannertxt.setText(getResources().getString(R.string.no_potential_camera_detected));
            }else if (magnitude >=45 && magnitude <=60){
                bannertxt.setText("WEAK METAL DETECTED");
            }else if (magnitude >70 && magnitude <=120){
                bannertxt.setText("POTENTIAL METAL DETECTED");
            }else if (magnitude > 120 && magnitude <=140){
                bannertxt.setText("HIGH POTENTIAL METAL DETECTED");
            }else if (magnitude > 140 ){
                bannertxt.setText("EXTREMELY HIGH METAL DETECTED");
            }

        }

    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private class IntegerFormatSymbols {
    }

    /**
     * Assigned in onCreate, before onResume registers the listener that uses it.
     */
    public static DecimalFormat DECIMAL_FORMATTER;
}
