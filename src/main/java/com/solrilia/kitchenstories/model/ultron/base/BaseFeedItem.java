/*
 * Holds the fields shared by feed entries and moves them to and from an Android Parcel. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two lists must
 * change together. A subclass calls super first in each direction and then appends its own fields,
 * so its data always follows these.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;

import java.util.List;

/**
 * Declares no CREATOR or describeContents, so only concrete subclasses such as MiniRecipe can be
 * rebuilt from a parcel.
 */
public abstract class BaseFeedItem implements Parcelable {
    public String id;
    public String content_id;
    public String slug;
    public String title;
    public Image cell_image;
    public int like_count;
    public int cookbook_count;
    public int comments_count;
    public int images_count;
    public List<CommentImage> images;
    public List<Tag> tags;
    public List<PartnerTag> partners;

    public BaseFeedItem() {}

    protected BaseFeedItem(Parcel in) {
        id = in.readString();
        content_id = in.readString();
        slug = in.readString();
        title = in.readString();
        cell_image = in.readParcelable(Image.class.getClassLoader());
        like_count = in.readInt();
        cookbook_count = in.readInt();
        comments_count = in.readInt();
        images_count = in.readInt();
        // Each list is rebuilt through its element type's CREATOR, which must match the type
        // written by writeTypedList in writeToParcel.
        images = in.createTypedArrayList(CommentImage.CREATOR);
        tags = in.createTypedArrayList(Tag.CREATOR);
        partners = in.createTypedArrayList(PartnerTag.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content_id);
        dest.writeString(slug);
        dest.writeString(title);
        dest.writeParcelable(cell_image, flags);
        dest.writeInt(like_count);
        dest.writeInt(cookbook_count);
        dest.writeInt(comments_count);
        dest.writeInt(images_count);
        dest.writeTypedList(images);
        dest.writeTypedList(tags);
        dest.writeTypedList(partners);
    }
}
