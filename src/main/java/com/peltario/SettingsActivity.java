/*
 * Settings screen that only wires its configure-medication and back buttons to a single listener
 * class, telling them apart with codes 0 and 1.
 */
package com.peltario;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.SettingsClickListener;

public final class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ((Button) findViewById(R.id.btnConfigureMedication)).setOnClickListener(new SettingsClickListener(this, 0));
        ((Button) findViewById(R.id.btnBack)).setOnClickListener(new SettingsClickListener(this, 1));
    }
}
