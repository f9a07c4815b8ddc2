/*
 * Holds one page of videos together with its page links, and can be written to and rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.solrilia.kitchenstories.model.ultron.videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.PageLinks;
import com.solrilia.kitchenstories.model.ultron.base.Video;

import java.util.List;

public class VideoPage implements Parcelable {
    public final PageLinks links;
    public final List<Video> data;

    public VideoPage(PageLinks links, List<Video> data) {
        this.links = links;
        this.data = data;
    }

    protected VideoPage(Parcel in) {
        // links is read first because writeToParcel writes it first.
        links = in.readParcelable(PageLinks.class.getClassLoader());
        // Pairs with writeTypedList below; Video.CREATOR rebuilds each element, so the list holds
        // Video objects only.
        data = in.createTypedArrayList(Video.CREATOR);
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

    public static final Creator<VideoPage> CREATOR = new Creator<VideoPage>() {
        @Override
        public VideoPage createFromParcel(Parcel in) {
            return new VideoPage(in);
        }

        @Override
        public VideoPage[] newArray(int size) {
            return new VideoPage[size];
        }
    };
}
