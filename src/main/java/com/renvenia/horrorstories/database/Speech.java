package com.renvenia.horrorstories.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A story saved as a favourite. An id of 0 lets Room generate one.
 */
@Entity
public class Speech implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String speechTitle;
    public String speechDescription;
    public int colorCode;

    public Speech(int id, String speechTitle, String speechDescription, int colorCode) {
        this.id = id;
        this.speechTitle = speechTitle;
        this.speechDescription = speechDescription;
        this.colorCode = colorCode;
    }
}
