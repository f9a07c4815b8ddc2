/*
 * Holds one page of comments with its page links in the fields inherited from Page, and parcels
 * them as the links followed by the comment list.
 */
package com.solrilia.kitchenstories.model.ultron.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.PageLinks;
import com.solrilia.kitchenstories.model.ultron.base.Page;

public class CommentPage extends Page<Comment>
        implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.links, flags);
        dest.writeTypedList(this.data);
    }

    /**
     * This is the class's only declared constructor. It reads the fields in the order
     * writeToParcel writes them and rebuilds each comment through Comment.CREATOR.
     */
    protected CommentPage(Parcel in) {
        this.links = in.readParcelable(PageLinks.class.getClassLoader());
        this.data = in.createTypedArrayList(Comment.CREATOR);
    }

    public static final Parcelable.Creator<CommentPage> CREATOR =
            new Parcelable.Creator<CommentPage>() {
                @Override
                public CommentPage createFromParcel(Parcel source) {
                    return new CommentPage(source);
                }

                @Override
                public CommentPage[] newArray(int size) {
                    return new CommentPage[size];
                }
            };
}
