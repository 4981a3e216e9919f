/*
 * Room access to the favourites table, which the app looks up and deletes by title. Room rejects
 * these calls on the main thread unless the database was built to allow it.
 */
package com.renvenia.horrorstories.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SpeechDao {
    @Query("SELECT * FROM Speech")
    List<Speech> getAllSpeech();

    @Insert
    void insertSpeech(Speech speech);

    /**
     * Removes every row with this title, so any duplicates go together.
     */
    @Query("DELETE FROM Speech WHERE speechTitle = :speechTitle")
    void deleteSpeech(String speechTitle);

    /** Null when no story with this title is saved. */
    @Query("SELECT * FROM Speech WHERE speechTitle = :speechTitle LIMIT 1")
    Speech getSpeech(String speechTitle);
}
