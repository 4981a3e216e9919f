package com.renvenia.horrorstories.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The stories that ship with the app. On first use the table is filled from assets/stories.tsv,
 * one story a line: category id (1 for the first of R.array.stories_categories), title and text,
 * split by tabs.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "stories.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE stories (_id INTEGER PRIMARY KEY AUTOINCREMENT, category INTEGER, title TEXT, description TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("stories.tsv"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                ContentValues values = new ContentValues();
                values.put("category", Integer.parseInt(fields[0]));
                values.put("title", fields[1]);
                values.put("description", fields[2]);
                db.insert("stories", null, values);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stories.tsv can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The titles of one category, in the order of the data file. */
    public ArrayList<String> getNames(int categoryId) {
        return getColumn("title", categoryId);
    }

    /** The texts of one category, in the same order as its titles. */
    public ArrayList<String> getDescription(int categoryId) {
        return getColumn("description", categoryId);
    }

    private ArrayList<String> getColumn(String column, int categoryId) {
        ArrayList<String> values = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("stories", new String[]{column}, "category = ?", new String[]{String.valueOf(categoryId)}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
