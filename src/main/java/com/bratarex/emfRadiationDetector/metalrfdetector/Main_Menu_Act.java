/*
 * Shows the main menu and routes each of its three buttons to a screen. The activity registers
 * itself as the click listener on all three buttons in onCreate, and onClick picks the screen to
 * start by the clicked view's id.
 */
package com.bratarex.emfRadiationDetector.metalrfdetector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main menu, started by Splash_act. Its three buttons open the metal detector, the EMF meter and
 * the info topics.
 */
public class Main_Menu_Act extends AppCompatActivity implements View.OnClickListener {
    Button btn_metal, btn_emf, btn_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__menu_);

        // The buttons can only be found after setContentView has inflated the layout; called
        // earlier, findViewById would return null and the listener calls below would fail.
        btn_metal = findViewById(R.id.btn_metal);
        btn_emf = findViewById(R.id.btn_emf);
        btn_info = findViewById(R.id.btn_info);
        btn_metal.setOnClickListener(this);
        btn_emf.setOnClickListener(this);
        btn_info.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id matching none of the cases falls through the switch and starts nothing.
        switch (view.getId()){
            case R.id.btn_metal:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.btn_emf:
                startActivity(new Intent(this, Digital_Reading_Act.class));
                break;
            case R.id.btn_info:
                startActivity(new Intent(this, ScrollingActivity.class));
                break;
        }
    }
}
