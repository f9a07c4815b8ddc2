/*
 * Builds the DraftDb Room database, stored under the name draft.db, from the application Context
 * it is given.
 */
package com.solrilia.kitchenstories.room.di;

import android.content.Context;

import androidx.room.Room;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.room.DraftDb;

public final class RoomDbModule {
    public final DraftDb createDraftDb(@ApplicationContext Context context) {
        // With destructive fallback, Room drops and recreates the tables when no migration covers
        // a schema version change, so saved drafts are lost at that point.
        return Room.databaseBuilder(context, DraftDb.class, "draft.db")
                .fallbackToDestructiveMigration()
                .build();
    }
}
