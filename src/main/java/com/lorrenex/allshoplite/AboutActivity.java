package com.lorrenex.allshoplite;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView about = findViewById(R.id.tv_about);
        // Two lines of text: the app name, then "Version " followed by the build's version name.
        about.setText(getString(R.string.app_name) + "\nVersion " + BuildConfig.VERSION_NAME);
    }
}
