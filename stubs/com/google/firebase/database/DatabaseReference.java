package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a location in the Firebase Realtime Database. Adding a listener reads the JSON file
 * named by the system property "firebase.database.file" and answers on the main thread after the
 * call returns, as the real client does; a file that can't be read reaches onCancelled. A listener
 * added with addValueEventListener stays live until removeEventListener, and dataChanged() answers
 * every live listener again, as the server does when its data changes.
 */
public class DatabaseReference {
    private static final Map<String, List<ValueEventListener>> LIVE = new HashMap<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LIVE.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        addListenerForSingleValueEvent(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LIVE.getOrDefault(path, new ArrayList<>()).remove(listener);
    }

    /** The data in the file has changed: each live listener reads its location again. */
    public static void dataChanged() {
        LIVE.forEach((path, listeners) -> listeners.forEach(new DatabaseReference(path)::addListenerForSingleValueEvent));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        try {
            String file = System.getProperty("firebase.database.file");
            Object value = toTree(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            String key = null;
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    key = part;
                    value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
                }
            }
            DataSnapshot snapshot = new DataSnapshot(key, value);
            mainThread.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            DatabaseError error = new DatabaseError(String.valueOf(e.getMessage()));
            mainThread.post(() -> listener.onCancelled(error));
        }
    }

    /** A node becomes a map in key order; a leaf keeps its String, Long, Double or Boolean. */
    private static Object toTree(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> node = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                node.put(key, toTree(object.get(key)));
            }
            return node;
        }
        // A JSON array stays a JSONArray here, whereas Firebase gives a List.
        return json instanceof Integer ? Long.valueOf((Integer) json) : json;
    }
}
