/*
 * Holds one piece of feed module content (a title, a subtitle, a type tag and up to three payload
 * objects) and carries it through Android Parcels. getCellImage uses type to choose which
 * payload's image to return, so type must match the payload field that is filled. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. CREATOR sends unparcelling
 * through that constructor.
 */
package com.solrilia.kitchenstories.model.ultron.feed.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.base.Image;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.search.FeaturedSearchItem;

public class FeedModuleContentItem implements Parcelable {
    public final String title;
    public final String subtitle;
    public final FeedModuleContentType type;
    public final Recipe recipe;
    public final Article article;
    public final FeaturedSearchItem featured_search;

    /**
     * Returns null when the payload that matches type is null, or when type is a value with no
     * case here. A null type throws NullPointerException, because switching on a null enum does.
     */
    public Image getCellImage() {
        Image image = null;
        switch (type) {
            case featured_search:
                if (featured_search != null)
                    image = featured_search.image;
                break;
            case recipe:
                if (recipe != null)
                    image = recipe.cell_image;
                break;
            case article:
                if (article != null)
                    image = article.cell_image;
                break;
        }
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(subtitle);
        // type goes through writeParcelable, so FeedModuleContentType must be Parcelable. It is
        // read back with its own class loader.
        parcel.writeParcelable(type, i);
        parcel.writeParcelable(recipe, i);
        parcel.writeParcelable(article, i);
        parcel.writeParcelable(featured_search, i);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side gives
     * fields the wrong values.
     */
    protected FeedModuleContentItem(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        type = in.readParcelable(FeedModuleContentType.class.getClassLoader());
        recipe = in.readParcelable(Recipe.class.getClassLoader());
        article = in.readParcelable(Article.class.getClassLoader());
        featured_search = in.readParcelable(FeaturedSearchItem.class.getClassLoader());
    }

    public static final Creator<FeedModuleContentItem> CREATOR = new Creator<FeedModuleContentItem>() {
        @Override
        public FeedModuleContentItem createFromParcel(Parcel in) {
            return new FeedModuleContentItem(in);
        }

        @Override
        public FeedModuleContentItem[] newArray(int size) {
            return new FeedModuleContentItem[size];
        }
    };
}
