package com.google.firebase.database;

/** Stand-in for the Firebase listener that receives a location's value. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
