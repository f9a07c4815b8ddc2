/*
 * Holds one tile of a tile page and flattens it into a Parcel and back. The type decides which of
 * recipe and article getFeedItem returns. writeToParcel and the Parcel constructor must keep the
 * same order: type ordinal, recipe, article.
 */
package com.solrilia.kitchenstories.ultron.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

/**
 * One tile of a tile page: its kind, and the recipe or the article it holds.
 */
public class Tile implements Parcelable {
    public TileType type;
    public Recipe recipe;
    public Article article;

    /** The recipe or article the tile shows, by its type. */
    public BaseFeedItem getFeedItem() {
        // Any type other than article, null included, yields the recipe field, which may itself be
        // null.
        return type == TileType.article ? article : recipe;
    }

    public Tile() {
    }

    protected Tile(Parcel in) {
        int typeIndex = in.readInt();
        // -1 stands for a null type; any other value is an ordinal looked up in values(), so the
        // order of TileType's constants decides what a read index means.
        type = typeIndex < 0 ? null : TileType.values()[typeIndex];
        recipe = in.readParcelable(Recipe.class.getClassLoader());
        article = in.readParcelable(Article.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 for a null type, since a null has no ordinal.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeParcelable(recipe, flags);
        dest.writeParcelable(article, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tile> CREATOR = new Creator<Tile>() {
        @Override
        public Tile createFromParcel(Parcel in) {
            return new Tile(in);
        }

        @Override
        public Tile[] newArray(int size) {
            return new Tile[size];
        }
    };
}
