/*
 * Runs a two-stage progress animation on a splash screen, then opens Main_Menu_Act and closes
 * itself. A background thread steps the bar from 1 to 39 at 10 ms per step, then runs an
 * AsyncTask. The task's onPostExecute starts a second thread that steps from 30 to 99 at 30 ms per
 * step before launching the menu.
 */
package com.bratarex.emfRadiationDetector.metalrfdetector;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

public class Splash_act extends AppCompatActivity {

     ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_act);
        progressBar = findViewById(R.id.progressBar);

        Resources  res = getResources();
        // Replaces the bar's default look with a drawable resource.
        progressBar.setProgressDrawable(res.getDrawable(R.drawable.my_progress));

        Thread splashScreen = new Thread(){

            @Override
            public void run() {
                try{
                    int progressValue = 1;
                    // 39 steps of 10 ms each, so this first stage takes about 0.4 s.
                    while (progressValue < 40){
                        sleep(10);
                        progressBar.setProgress(progressValue);
                        progressValue++;
                    }
                        // The task does nothing in the background and returns at once, so its
                        // onPostExecute starts the second stage almost immediately.
                        new progres_dailog().execute();

                }catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        splashScreen.start();
    }
    private class progres_dailog extends AsyncTask<String,String,String> {

        @Override
        protected String doInBackground(String... strings) {
            // Returning null straight away leaves all the work to onPostExecute.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            Thread splashScreen = new Thread(){
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    try{
                        // The second stage starts at 30, below the 39 the first stage reached, so
                        // the bar drops back slightly before climbing; 70 steps of 30 ms take
                        // about 2.1 s.
                        int progressValue = 30;
                        while (progressValue < 100){
                            sleep(30);
                            progressBar.setProgress(progressValue);
                            progressValue++;
                        }
                        Intent mainIntent = new Intent(Splash_act.this, Main_Menu_Act.class);
                        startActivity(mainIntent);
                        // finish() takes the splash screen off the back stack, so pressing Back in
                        // the menu does not return here.
                        finish();

                    }catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            splashScreen.start();

            super.onPostExecute(s);
        }
    }

}
