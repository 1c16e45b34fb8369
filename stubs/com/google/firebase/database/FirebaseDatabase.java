package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client, whose server can't be had here. The
 * database is the JSON file named by the system property "firebase.database.file".
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Needs no initialized FirebaseApp, unlike Firebase, which throws without one.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
