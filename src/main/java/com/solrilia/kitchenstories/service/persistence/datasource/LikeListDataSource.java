/*
 * Stores the set of liked recipe uids in the "likes" table of the database that MySQLiteHelper
 * provides, one row per uid under the recipeUid column. open() must run before any insert, delete
 * or read, because they all use the database handle it obtains.
 */
package com.solrilia.kitchenstories.service.persistence.datasource;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrilia.kitchenstories.service.persistence.MySQLiteHelper;

import java.util.HashSet;
import java.util.Set;

public class LikeListDataSource {

    private SQLiteDatabase database;
    private MySQLiteHelper helper;

    public LikeListDataSource(MySQLiteHelper helper) {
        this.helper = helper;
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * Inserts each uid with its own insert call, so an empty set writes nothing.
     */
    public void insertAll(Set<String> likes) {
        for (String like : likes) {
            insert(like);
        }
    }

    public void insert(String like) {
        ContentValues values = new ContentValues();
        values.put("recipeUid", like);
        database.insert("likes", null, values);
    }

    public void deleteAll() {
        database.delete("likes", null, null);
    }

    public void delete(String like) {
        String whereClause = "recipeUid = ?";
        String[] whereArgs = {like};
        database.delete("likes", whereClause, whereArgs);
    }

    @SuppressLint("Range")
    public Set<String> getAll() {
        Set<String> set = new HashSet<String>();
        Cursor cursor = database.rawQuery("SELECT * FROM likes", null);
        // On an empty table moveToFirst finds no row and isAfterLast is already true, so the loop
        // is skipped and an empty set is returned; the HashSet also folds repeated uids into one
        // entry.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            set.add(cursor.getString(cursor.getColumnIndex("recipeUid")));
            cursor.moveToNext();
        }
        cursor.close();
        return set;
    }
}
