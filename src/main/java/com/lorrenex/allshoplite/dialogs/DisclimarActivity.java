package com.lorrenex.allshoplite.dialogs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrenex.allshoplite.R;

/** Shown with a dialog theme. */
public class DisclimarActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All content comes from the layout; the activity keeps no state.
        setContentView(R.layout.activity_disclimar);
    }
}
