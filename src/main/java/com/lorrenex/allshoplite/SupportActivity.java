package com.lorrenex.allshoplite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Only shows its layout; it reads no extras and no data.
 */
public class SupportActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
    }
}
