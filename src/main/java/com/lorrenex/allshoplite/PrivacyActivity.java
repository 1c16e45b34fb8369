package com.lorrenex.allshoplite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy layout only; there is no other logic.
 */
public class PrivacyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
