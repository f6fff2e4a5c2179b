// Stands in for Firebase Realtime Database's client, which can't be had here: a query that failed.
package com.google.firebase.database;

public class DatabaseError {
    DatabaseError() {
    }
}
