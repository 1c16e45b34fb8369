package com.lorrenex.allshoplite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lorrenex.allshoplite.adapter.AdapterNotification;
import com.lorrenex.allshoplite.model.NotificationModel;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity {
    AdapterNotification adapterNotification;
    List<NotificationModel> list;
    RecyclerView recyclerView;
    /** The live notification listener, removed in onDestroy. */
    ValueEventListener notificationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        this.list = new ArrayList<>();
        this.recyclerView = findViewById(R.id.rv_notify);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets this same list instance, so the in-place clear and add calls are what
        // it displays.
        this.adapterNotification = new AdapterNotification(this, this.list, R.layout.notification_design);
        this.recyclerView.setAdapter(this.adapterNotification);
        dataLoading();
    }

    /**
     * Listens for changes under "Notification" until the activity is destroyed. Each change
     * rebuilds the whole list from the snapshot.
     */
    private void dataLoading() {
        this.notificationListener = FirebaseDatabase.getInstance().getReference().child("Notification").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing before refilling keeps repeated callbacks from duplicating entries. A
                // missing or empty node has no children, so the list stays empty and deleted
                // entries go.
                NotificationActivity.this.list.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    // Entries missing any field are skipped
                    try {
                        String image = dataSnapshot.child("Image").getValue().toString();
                        String title = dataSnapshot.child("Title").getValue().toString();
                        String message = dataSnapshot.child("Message").getValue().toString();
                        String date = dataSnapshot.child("Date").getValue().toString();
                        String web = dataSnapshot.child("Web").getValue().toString();
                        NotificationModel notificationModel = new NotificationModel(image, title, message, date, web);
                        NotificationActivity.this.list.add(notificationModel);
                    } catch (Exception e) {
                    }
                }
                // Runs once after the loop, even when every entry was skipped.
                NotificationActivity.this.adapterNotification.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The database would otherwise keep calling, and holding, this destroyed activity.
        FirebaseDatabase.getInstance().getReference().child("Notification").removeEventListener(this.notificationListener);
    }
}
