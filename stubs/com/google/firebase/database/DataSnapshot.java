package com.google.firebase.database;

import org.json.JSONObject;

/**
 * Stand-in for the Firebase Realtime Database client: the value read at a location, parsed JSON.
 */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    /** A leaf's value (a string leaf as a String), or null where nothing is stored. */
    public Object getValue() {
        return value;
    }
}
