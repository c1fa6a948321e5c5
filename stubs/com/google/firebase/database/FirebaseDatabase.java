package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client: a small working replacement that reads the
 * JSON tree at the URL that the system property "firebase.database.url" gives (this machine by
 * default), the way the database's REST interface serves it. A folder of JSON files given as a
 * file: URL serves as well as a local server.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        String url = System.getProperty("firebase.database.url", "http://localhost:9000");
        return new DatabaseReference(url.replaceAll("/+$", ""), "");
    }
}
