/*
 * Feed article model that Android can pass between components as a Parcel. It extends
 * BaseFeedItem, so writeToParcel lets the superclass write its fields first, and the Parcel
 * constructor lets the superclass read them first. After that, the reads must mirror the writes
 * one for one. A Parcel keeps no field names, so a change on one side shifts every later value
 * into the wrong field.
 */
package com.solrilia.kitchenstories.model.ultron.article;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import java.util.Date;

import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.base.Image;
import com.solrilia.kitchenstories.model.ultron.base.User;
import com.solrilia.kitchenstories.model.ultron.base.Video;

/**
 * The parcel holds the superclass fields, then detail_image, published_at, author, subtitle, content, url, short_url, videoFromAlgolia in this order.
 */
public class Article extends BaseFeedItem implements Parcelable {
    public Image detail_image;
    public Date published_at;
    public User author;
    public String subtitle;
    public List<Content> content;
    public String url;
    public String short_url;
    public Video videoFromAlgolia;

    public Article() {
    }

    /** An article as a search result gives it: its video comes from the search index. */
    public Article(Video videoFromAlgolia) {
        this.videoFromAlgolia = videoFromAlgolia;
    }

    protected Article(Parcel in) {
        // This must come first, because the superclass wrote its fields at the start of the
        // parcel.
        super(in);
        detail_image = in.readParcelable(Image.class.getClassLoader());
        // The Date goes through Java serialization, and a null written by writeSerializable reads
        // back as null.
        published_at = (Date) in.readSerializable();
        author = in.readParcelable(User.class.getClassLoader());
        subtitle = in.readString();
        // Content.CREATOR rebuilds each element written by writeTypedList in writeToParcel, and a
        // null list reads back as null.
        content = in.createTypedArrayList(Content.CREATOR);
        url = in.readString();
        short_url = in.readString();
        videoFromAlgolia = in.readParcelable(Video.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(detail_image, flags);
        dest.writeSerializable(published_at);
        dest.writeParcelable(author, flags);
        dest.writeString(subtitle);
        dest.writeTypedList(content);
        dest.writeString(url);
        dest.writeString(short_url);
        dest.writeParcelable(videoFromAlgolia, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
