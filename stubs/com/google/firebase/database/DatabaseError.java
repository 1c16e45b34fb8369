package com.google.firebase.database;

/** Stand-in for the Firebase error handed to onCancelled. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
