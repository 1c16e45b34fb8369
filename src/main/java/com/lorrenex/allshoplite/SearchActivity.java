package com.lorrenex.allshoplite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrenex.allshoplite.Utils.ConstFunc;
import com.lorrenex.allshoplite.adapter.AdapterHoMul;
import com.lorrenex.allshoplite.model.ModelTopApp;
import com.lorrenex.allshoplite.model.ModelhoMul;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the sites the home screen loaded (MainActivity2.modelTopApps) by name, ignoring case.
 * The "D" extra is "s" for a typed search and "v" to start with the speech recognizer.
 */
public class SearchActivity extends AppCompatActivity {
    /**
     * Lets onActivityResult tell the speech result apart from other results.
     */
    private static final int REQUEST_CODE_SPEECH_INPUT = 1;
    EditText searchText;
    List<ModelhoMul> results;
    AdapterHoMul adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        results = new ArrayList<>();
        adapter = new AdapterHoMul(this, results, R.layout.item_site);
        RecyclerView recyclerView = findViewById(R.id.rv_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        searchText = findViewById(R.id.et_search);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the text set from a speech result.
                search(s.toString());
            }
        });
        // Any other "D" value, or none, starts a typed search.
        if ("v".equals(getIntent().getStringExtra("D"))) {
            startVoiceSearch();
        } else {
            searchText.requestFocus();
        }
    }

    /**
     * Rebuilds the results for query. An empty query, or a home list that is not loaded yet, gives
     * none. For example, "hub" matches "Food Hub".
     */
    private void search(String query) {
        results.clear();
        if (!query.isEmpty() && MainActivity2.modelTopApps != null) {
            // Locale.ROOT keeps case folding the same whatever the device language is, for both
            // the query and the names.
            String lowerQuery = query.toLowerCase(Locale.ROOT);
            for (ModelTopApp item : MainActivity2.modelTopApps) {
                if (item.getName().toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                    // Keys and Name2 are left empty. Link passes through as loaded, so a tap
                    // follows the same Link-or-Web rule as the home rows.
                    results.add(new ModelhoMul("", "", item.getImageLink(), item.getWebLink(), item.getName(), item.getLink(), ""));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            // With no speech app, the screen falls back to typing.
            ConstFunc.showToast(this, "Voice search is not available on this device");
            searchText.requestFocus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (result != null && !result.isEmpty()) {
                // Only the first candidate is used. Setting it fires the text watcher, which runs
                // the search.
                searchText.setText(result.get(0));
            }
        }
    }
}
