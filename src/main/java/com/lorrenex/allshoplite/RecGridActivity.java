package com.lorrenex.allshoplite;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lorrenex.allshoplite.adapter.AdapterHoMul;
import com.lorrenex.allshoplite.model.ModelhoMul;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sites of one category: the "allTest" group whose key is the "Title" extra, in a grid
 * of the same tiles as the home rows. An empty or unknown title leaves the grid empty.
 */
public class RecGridActivity extends AppCompatActivity {
    List<ModelhoMul> list;
    AdapterHoMul adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_grid);
        String title = getIntent().getStringExtra("Title");
        // A missing extra counts as an empty title: the heading is blank and nothing is loaded.
        if (title == null) {
            title = "";
        }
        TextView titleView = findViewById(R.id.tv_grid_title);
        titleView.setText(title);
        list = new ArrayList<>();
        adapter = new AdapterHoMul(this, list, R.layout.item_site);
        RecyclerView recyclerView = findViewById(R.id.rv_grid);
        // Three tiles per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // An empty title skips the query. An unknown one finds no children. Either way the grid
        // stays empty.
        if (!title.isEmpty()) {
            loadGroup(title);
        }
    }

    /** Reads the group's items as the home rows do: Name, Image and Web required, Name2 and Link optional. */
    private void loadGroup(String title) {
        // Reads once, so later database changes do not reach an open grid.
        FirebaseDatabase.getInstance().getReference().child("allTest").child(title).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Cleared before refilling, so the list holds only this read's items.
                list.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    // An item without Name, Image or Web has a null value there, so toString()
                    // throws and only that item is skipped.
                    try {
                        String name = dataSnapshot.child("Name").getValue().toString();
                        String name2 = dataSnapshot.child("Name2").exists() ? dataSnapshot.child("Name2").getValue().toString() : "";
                        String imageLink = dataSnapshot.child("Image").getValue().toString();
                        String webLink = dataSnapshot.child("Web").getValue().toString();
                        String link = dataSnapshot.child("Link").exists() ? dataSnapshot.child("Link").getValue().toString() : "null";
                        // A missing Link becomes the text "null", which the adapter reads as "open
                        // Web instead".
                        list.add(new ModelhoMul(title, dataSnapshot.getKey(), imageLink, webLink, name, link, name2));
                    } catch (Exception ignored) {
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // A failed read leaves the grid as it was.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }
}
