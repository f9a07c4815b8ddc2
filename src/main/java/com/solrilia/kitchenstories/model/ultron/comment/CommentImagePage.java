/*
 * Wraps one page of comment images with its page links, using the links and data fields inherited
 * from Page. It is parcelled by writing the links first and the image list second.
 */
package com.solrilia.kitchenstories.model.ultron.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.PageLinks;
import com.solrilia.kitchenstories.model.ultron.base.Page;

public class CommentImagePage extends Page<CommentImage>
        implements Parcelable {

    /**
     * A no-argument constructor has to be written out explicitly, because declaring the Parcel
     * constructor removes the implicit default one.
     */
    public CommentImagePage() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.links, flags);
        dest.writeTypedList(this.data);
    }

    protected CommentImagePage(Parcel in) {
        // The read order must match writeToParcel: links first, then the list built with
        // CommentImage.CREATOR.
        this.links = in.readParcelable(PageLinks.class.getClassLoader());
        this.data = in.createTypedArrayList(CommentImage.CREATOR);
    }

    public static final Parcelable.Creator<CommentImagePage> CREATOR =
            new Parcelable.Creator<CommentImagePage>() {
                @Override
                public CommentImagePage createFromParcel(Parcel source) {
                    return new CommentImagePage(source);
                }

                @Override
                public CommentImagePage[] newArray(int size) {
                    return new CommentImagePage[size];
                }
            };
}
