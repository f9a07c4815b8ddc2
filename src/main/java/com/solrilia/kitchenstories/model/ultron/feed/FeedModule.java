/*
 * Describes one feed module as a type plus three slots, collection, automated and player, and
 * parcels all four as nested Parcelables. Nothing in this class ties the type to the slot that is
 * filled; the constructor stores whatever it is given.
 */
package com.solrilia.kitchenstories.model.ultron.feed;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedModule implements Parcelable {
    public final FeedModuleType type;
    public final FeedModuleCollection collection;
    public final FeedModuleAutomated automated;
    public final FeedModulePlayer player;

    public FeedModule(FeedModuleType type, FeedModuleCollection collection, FeedModuleAutomated automated,
                      FeedModulePlayer player) {
        this.type = type;
        this.collection = collection;
        this.automated = automated;
        this.player = player;
    }

    protected FeedModule(Parcel in) {
        // Reads the four parts in the order writeToParcel writes them. readParcelable returns null
        // for a slot that was null when written, so empty slots survive the round trip.
        type = in.readParcelable(FeedModuleType.class.getClassLoader());
        collection = in.readParcelable(FeedModuleCollection.class.getClassLoader());
        automated = in.readParcelable(FeedModuleAutomated.class.getClassLoader());
        player = in.readParcelable(FeedModulePlayer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeParcelable(collection, flags);
        dest.writeParcelable(automated, flags);
        dest.writeParcelable(player, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedModule> CREATOR = new Creator<FeedModule>() {
        @Override
        public FeedModule createFromParcel(Parcel in) {
            return new FeedModule(in);
        }

        @Override
        public FeedModule[] newArray(int size) {
            return new FeedModule[size];
        }
    };
}
