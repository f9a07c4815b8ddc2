/*
 * Holds one page of feed modules and its page links in its own final fields rather than extending
 * Page. It parcels the links followed by the module list.
 */
package com.solrilia.kitchenstories.model.ultron.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.PageLinks;

import java.util.List;

public class FeedPage implements Parcelable{
    public final PageLinks links;
    public final List<FeedModule> data;

    /**
     * This is the only declared constructor. It reads the links, then the modules via
     * FeedModule.CREATOR, in the order writeToParcel writes them.
     */
    protected FeedPage(Parcel in) {
        this.links = in.readParcelable(PageLinks.class.getClassLoader());
        this.data = in.createTypedArrayList(FeedModule.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(links, flags);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeedPage> CREATOR =
            new Parcelable.Creator<FeedPage>() {
                @Override
                public FeedPage createFromParcel(Parcel source) {
                    return new FeedPage(source);
                }

                @Override
                public FeedPage[] newArray(int size) {
                    return new FeedPage[size];
                }
            };
}
