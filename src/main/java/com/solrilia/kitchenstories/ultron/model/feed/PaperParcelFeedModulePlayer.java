/*
 * Converts a FeedModulePlayer to and from an Android Parcel as four values: the title, the video
 * title, the video and the recipe. writeToParcel appends them and CREATOR.createFromParcel reads
 * them back in that order before calling the four-argument constructor.
 */
package com.solrilia.kitchenstories.ultron.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelFeedModulePlayer {
  static final TypeAdapter<Video> VIDEO_PARCELABLE_ADAPTER = new ParcelableAdapter<Video>(null);

  static final TypeAdapter<Recipe> RECIPE_PARCELABLE_ADAPTER = new ParcelableAdapter<Recipe>(null);

  private PaperParcelFeedModulePlayer() { }

  static final Parcelable.Creator<FeedModulePlayer> CREATOR = new Parcelable.Creator<FeedModulePlayer>() {
    @Override
    public FeedModulePlayer createFromParcel(Parcel source) {
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Both strings use the same adapter, so only their position tells them apart. The first read
      // is the module title and the second is the video title, matching the two write calls.
      String videoTitle = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Video video = VIDEO_PARCELABLE_ADAPTER.readFromParcel(source);
      Recipe recipe = RECIPE_PARCELABLE_ADAPTER.readFromParcel(source);
      return new FeedModulePlayer(title, videoTitle, video, recipe);
    }

    @Override
    public FeedModulePlayer[] newArray(int size) {
      return new FeedModulePlayer[size];
    }
  };

  /**
   * Every adapter receives flags unchanged and appends to dest in turn, so the call order here
   * fixes the layout createFromParcel expects.
   */
  static void writeToParcel(FeedModulePlayer value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
      StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVideoTitle(), dest, flags);
      VIDEO_PARCELABLE_ADAPTER.writeToParcel(value.getVideo(), dest, flags);
      RECIPE_PARCELABLE_ADAPTER.writeToParcel(value.getRecipe(), dest, flags);
  }
}
