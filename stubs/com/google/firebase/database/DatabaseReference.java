// Stands in for Firebase Realtime Database's client and server, which can't be had here. The
// database is the file that the system property "database.file" names (stubs/database.json by
// default), in Firebase's JSON export format; each query reads it afresh, as a server answers from
// its current data.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    // A local file has nothing to keep in sync.
    public void keepSynced(boolean keepSynced) {
    }

    // Answers on the main thread after this returns, as the real client does.
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String file = System.getProperty("database.file", "stubs/database.json");
        try (Reader reader = new FileReader(file)) {
            JsonElement node = JsonParser.parseReader(reader);
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
                }
            }
            DataSnapshot snapshot = new DataSnapshot(node);
            main.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JsonParseException e) {
            main.post(() -> listener.onCancelled(new DatabaseError()));
        }
    }
}
