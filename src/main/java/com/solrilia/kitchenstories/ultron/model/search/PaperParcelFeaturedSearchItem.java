package com.solrilia.kitchenstories.ultron.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Image;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Parcel support for `FeaturedSearchItem`. `writeToParcel` writes id, title, search query and
 * image in that order, and `CREATOR` reads them back in the same order into the item's
 * constructor. Both sides share the two `Parcelable` adapters declared here.
 */
final class PaperParcelFeaturedSearchItem {
    static final TypeAdapter<SearchFilterQuery> SEARCH_FILTER_QUERY_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
    static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
    static final Parcelable.Creator<FeaturedSearchItem> CREATOR = new Parcelable.Creator<FeaturedSearchItem>() {
        @Override public FeaturedSearchItem createFromParcel(Parcel source) {
            // Read order must mirror `writeToParcel` exactly: id, title, search, image. Swapping
            // either side would shift each value into the wrong constructor argument.
            FeaturedSearchItem data = new FeaturedSearchItem(
                StaticAdapters.STRING_ADAPTER.readFromParcel(source), 
                    StaticAdapters.STRING_ADAPTER.readFromParcel(source), 
                    SEARCH_FILTER_QUERY_PARCELABLE_ADAPTER.readFromParcel(source), 
                    IMAGE_PARCELABLE_ADAPTER.readFromParcel(source));
            return data;
        }

        // Required by `Parcelable.Creator` for unparcelling arrays. It returns `size` null slots.
        @Override public FeaturedSearchItem[] newArray(int size) {
            return new FeaturedSearchItem[size];
        }
    };

    /**
     * Private so the class serves only as a holder of static members.
     */
    private PaperParcelFeaturedSearchItem() {
    }

    /**
     * `flags` is passed unchanged to every adapter.
     */
    static void writeToParcel(FeaturedSearchItem data, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getTitle(), dest, flags);
        SEARCH_FILTER_QUERY_PARCELABLE_ADAPTER.writeToParcel(data.getSearch(), dest, flags);
        IMAGE_PARCELABLE_ADAPTER.writeToParcel(data.getImage(), dest, flags);
    }
}
