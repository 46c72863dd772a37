/*
 * Reads the device's magnetic-field sensor and shows the strength of each reading as a large
 * integer, two decimal readouts, two progress bars, a status banner and a beep. onCreate sets up
 * the views, the beep player, the shared decimal formatter and a banner ad. onResume registers
 * this activity for magnetic-field events and onPause unregisters it, so readings arrive only
 * while the screen is in the foreground. onSensorChanged does all the per-reading work and may
 * release and recreate the MediaPlayer; onDestroy releases whichever player is still held.
 */
package com.bratarex.emfRadiationDetector.metalrfdetector;

import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class Digital_Reading_Act extends AppCompatActivity implements SensorEventListener {

    /**
     * Set in onCreate; onResume and onPause depend on it already being assigned.
     */
    private SensorManager sensorManager;
    ProgressBar horizantal_progressbar,circle_progressbar;
    private TextView value,value_small_horizantal,value_small_circls;
    private TextView bannertxt;
    MediaPlayer media_Player;
    /**
     * Updated to the latest magnitude on every reading.
     */
    private float currentDegree = 0f;

    /**
     * Single raw sound resource; index 0 is used every time a player is built.
     */
    int beep[] = {R.raw.beep};

    //for ad start
    private AdView mAdView;
    //for ad end

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital__reading_);

        horizantal_progressbar = findViewById(R.id.progressBar);
        circle_progressbar = findViewById(R.id.circularProgressbar);
        value = findViewById(R.id.value);
        Typeface myCustomFont=Typeface.createFromAsset(getAssets(),"dottext.ttf");
        value.setTypeface(myCustomFont);

        //here the two smaller textviews.
        value_small_horizantal = findViewById(R.id.value_small);
        value_small_circls = findViewById(R.id.value_small_circle);
        bannertxt = findViewById(R.id.banner_txt);
        // Built up front so the first in-range reading can start it at once; onSensorChanged may
        // later release it and set the field to null.
        media_Player = MediaPlayer.create(this, beep[0]);

        // Fixing US symbols with a '.' separator keeps the decimal point a dot whatever the device
        // locale is.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        otherSymbols.setDecimalSeparator('.');
        // "#.00" always prints two decimals and drops a leading zero, e.g. 23.456 becomes "23.46"
        // and 0.5 becomes ".50".
        DECIMAL_FORMATTER = new DecimalFormat("#.00",otherSymbols);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // SENSOR_DELAY_NORMAL asks for the standard, slowest update rate, which is enough for
        // on-screen text.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops events while paused, so onSensorChanged does not run for a screen that is no
        // longer shown.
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
        // Only magnetic-field events are handled; values 0 to 2 are the x, y and z field
        // components in microtesla.
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // get the change of the x,y,z values of the sensor
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // compute total magnitude
            double magnitude = Math.sqrt(x * x + y * y + z * z);

            // show the reading in the small textviews.
            value_small_horizantal.setText(DECIMAL_FORMATTER.format(magnitude/2));
            value_small_circls.setText(DECIMAL_FORMATTER.format(magnitude/2));
            value_small_circls.setTextSize(18);
            value_small_circls.setTextColor(Color.BLACK);

            // this is your sensor output of magnetic intensity
            int ambient_Magnetic = (int) magnitude;
            String magvalue = String.valueOf(ambient_Magnetic);
            value.setTextSize(40);
            value.setTextColor(Color.BLACK);

            value.setText(magvalue+" "+getResources().getString(R.string._45_0));

            currentDegree = (float) magnitude;

            // A reading strictly between 70 and 140 starts the beep, rebuilding the player if an
            // earlier out-of-range reading released it.
            if (magnitude > 70 && magnitude<140) {
                if (media_Player == null) {
                    media_Player = MediaPlayer.create(this, beep[0]);
                }
                media_Player.start();
            }

            // At or below 70, or at or above 140, the player is stopped, released and nulled, so
            // the next in-range reading builds a fresh one.
            if (magnitude <= 70 || magnitude >= 140) {
                if (media_Player != null) {
                    media_Player.stop();
                    media_Player.release();
                    media_Player = null;
                }
            }


            // Thresholds on the unrounded magnitude, e.g. 130 falls in the 120 to 140 band and
            // shows the high-potential message.
            if (magnitude<45 ){
                bannertxt.setText("NO NEED TO WORRY");
            }else if (magnitude >=45 && magnitude <=60){
                bannertxt.setText("WEAK RADIATION DETECTED");
            }else if (magnitude >70 && magnitude <=120){
                bannertxt.setText("POTENTIAL RADIATION DETECTED");
            }else if (magnitude > 120 && magnitude <=140){
                bannertxt.setText("HIGH POTENTIAL RADIATION DETECTED");
            }else if (magnitude > 140 ){
                bannertxt.setText("EXTREMELY HIGH RADIATIONS DETECTED");
            }

            //small circlular and horizantal progressbar code setup here
            horizantal_progressbar.setProgress(ambient_Magnetic/3);
            circle_progressbar.setProgress(ambient_Magnetic/3);
        }


    }

    /**
     * Accuracy changes are ignored; only the values in each event are used.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private class IntegerFormatSymbols {
    }

    /**
     * Assigned in onCreate, which runs before onResume registers the listener, so it is set by the
     * time onSensorChanged first uses it.
     */
    public static DecimalFormat DECIMAL_FORMATTER;
}
