package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Firebase Realtime Database client: a location in the tree. The value of path p
 * is read from url/p.json, and the listener is called on the main thread, never inside the call.
 */
public class DatabaseReference {

    private final String url;
    private final String path;

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(url, path + "/" + name);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url + path + ".json").openStream()) {
                String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                DataSnapshot snapshot = new DataSnapshot(new JSONTokener(json).nextValue());
                main.post(() -> listener.onDataChange(snapshot));
            } catch (Exception e) {
                DatabaseError error = new DatabaseError(e.toString());
                main.post(() -> listener.onCancelled(error));
            }
        }).start();
    }
}
