/*
 * Room database holding only the Speech table, reached through the lazily built singleton in
 * getInstance.
 */
package com.renvenia.horrorstories.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The favourites, one instance for the whole app.
 */
@Database(entities = {Speech.class}, version = 1, exportSchema = false)
public abstract class SpeechDatabase extends RoomDatabase {
    private static SpeechDatabase instance;

    public abstract SpeechDao getSpeechDao();

    // synchronized keeps two threads from each building an instance on the first call.
    public static synchronized SpeechDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is passed so the singleton does not keep a reference to an
            // activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), SpeechDatabase.class, "speech_database").build();
        }
        return instance;
    }
}
