/*
 * Holds a player feed module's video title, video and recipe on top of BaseFeedModuleItem's
 * fields, and parcels them after the base data in that order.
 */
package com.solrilia.kitchenstories.model.ultron.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;

public class FeedModulePlayer extends BaseFeedModuleItem implements Parcelable {
    public final String video_title;
    public final Video video;
    public final Recipe recipe;

    /**
     * This is the only declared constructor. After super(in) reads the base part, the title, video
     * and recipe are read in the order writeToParcel writes them; a null video or recipe is read
     * back as null.
     */
    protected FeedModulePlayer(Parcel in) {
        super(in);
        video_title = in.readString();
        video = in.readParcelable(Video.class.getClassLoader());
        recipe = in.readParcelable(Recipe.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(video_title);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(recipe, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedModulePlayer> CREATOR = new Creator<FeedModulePlayer>() {
        @Override
        public FeedModulePlayer createFromParcel(Parcel in) {
            return new FeedModulePlayer(in);
        }

        @Override
        public FeedModulePlayer[] newArray(int size) {
            return new FeedModulePlayer[size];
        }
    };
}
