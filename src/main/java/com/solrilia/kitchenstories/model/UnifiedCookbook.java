/*
 * Cookbook model kept apart from Parse. map builds one from a KSCookbook, copying only the fields
 * the Parse object holds and resolving craft recipe images through the local Realm.
 * getParseInstanceForSave turns it back into a KSCookbook ready for saving. copyFromOriginIfNeeded
 * fills in recipe pictures and count from another instance when this one lacks them.
 */
package com.solrilia.kitchenstories.model;

import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

public class UnifiedCookbook {

    /**
     * An id that FieldHelper.isEmpty rejects means the book is new, and getParseInstanceForSave
     * then creates a fresh Parse object instead of referencing one.
     */
    private String mObjectId;

    private String mTitle;
    private String mDescription;

    private boolean mIsPrivate;
    private KSUser mOwner;

    /**
     * The cover comes either from an uploaded ParseFile or from a craft recipe uid whose image is
     * looked up in Realm; mCoverPictureUrl holds the URL in both cases.
     */
    private String mCoverImageCraftUid;
    private ParseFile mCoverPicture;
    private String mCoverPictureUrl;

    private List<UnifiedRecipe> mRecipePictures;
    private int mRecipeCount;

    public UnifiedCookbook() {

    }

    public UnifiedCookbook(final String cookbookId, final String cookbookTitle) {
        mObjectId = cookbookId;
        mTitle = cookbookTitle;
    }

    public static UnifiedCookbook map(final KSCookbook from) {
        final UnifiedCookbook uc = new UnifiedCookbook();
        uc.mObjectId = from.getObjectId();
        // Each field is copied only when has reports the key, so absent keys leave Java defaults:
        // null strings, false, 0.
        if (from.has("title")) {
            uc.mTitle = from.getTitle();
        }
        if (from.has("description")) {
            uc.mDescription = from.getDescription();
        }
        if (from.has("isPrivate")) {
            uc.mIsPrivate = from.isPrivateCookbook();
        }
        // An uploaded picture takes precedence over a craft recipe cover; the craft uid is stored
        // only when Realm finds a matching Recipe, otherwise no cover URL is set.
        if (from.has("picture")) {
            uc.mCoverPicture = from.getPicture();
            uc.mCoverPictureUrl = from.getPictureUrl();
        } else if (from.has("coverImageCraftUID")) {
            final Recipe r = KitchenStoriesApp.getRealmInstance()
                                              .where(Recipe.class)
                                              .equalTo("uid", from.getCoverImageCraftUID())
                                              .findFirst();
            if (r != null) {
                uc.mCoverImageCraftUid = from.getCoverImageCraftUID();
                uc.mCoverPictureUrl = r.getRecipeImage();
            }
        }

        // The list is created on every map call, so getRecipePictures returns a non-null list even
        // when pictureRecipes is absent.
        uc.mRecipePictures = new ArrayList<>();
        if (from.has("pictureRecipes")) {
            for (final KSRecipe ksRecipe : from.getPictureRecipes()) {
                // Craft recipes are looked up in the local Realm by uid and mapped from the first
                // match.
                if (ksRecipe.hasCraftUid()) {
                    uc.mRecipePictures.add(
                            UnifiedRecipe.map(KitchenStoriesApp.getRealmInstance()
                                                               .where(Recipe.class)
                                                               .equalTo("uid", ksRecipe.getCraftUid())
                                                               .findFirst())
                    );
                } else {
                    // Within this branch hasCraftUid is false, so the negation makes each of these
                    // a social recipe, built from its Parse id, default image and picture URL.
                    final UnifiedRecipe unifiedRecipe = new UnifiedRecipe(ksRecipe.getObjectId(), !ksRecipe
                            .hasCraftUid());
                    unifiedRecipe.setDefaultImage(ksRecipe.getDefaultImage());
                    unifiedRecipe.setRecipeImage(ksRecipe.getPictureUrl());
                    uc.mRecipePictures.add(unifiedRecipe);
                }
            }
        }
        // When absent the count stays 0, which copyFromOriginIfNeeded treats as missing.
        if (from.has("recipeCount")) {
            uc.mRecipeCount = from.getRecipeCount();
        }

        if (from.has("owner")) {
            uc.mOwner = from.getOwner();
        }

        return uc;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(final String description) {
        mDescription = description;
    }

    public boolean isPrivateCookbook() {
        return mIsPrivate;
    }

    public void setIsPrivateCookbook(final boolean isPrivateCookbook) {
        mIsPrivate = isPrivateCookbook;
    }

    public void setOwner(final KSUser user) {
        mOwner = user;
    }

    public KSUser getOwner() {
        return mOwner;
    }

    @Nullable
    public String getCoverPictureUrl() {
        return mCoverPictureUrl;
    }

    public String getCoverImageCraftUid() {
        return mCoverImageCraftUid;
    }

    public List<UnifiedRecipe> getRecipePictures() {
        return mRecipePictures;
    }

    public int getRecipeCount() {
        return mRecipeCount;
    }

    public void setRecipeCount(final int recipeCount) {
        mRecipeCount = recipeCount;
    }

    /**
     * Title, privacy and owner are always written; description, craft cover uid and picture only
     * when present, so an empty description is skipped rather than written as blank.
     */
    public KSCookbook getParseInstanceForSave() {
        final KSCookbook parseCookbook;
        if (FieldHelper.isEmpty(mObjectId)) {
            //New book
            parseCookbook = ParseObject.create(KSCookbook.class);
        } else {
            // A known id yields a Parse object that refers to the existing cookbook by id.
            parseCookbook = ParseObject.createWithoutData(KSCookbook.class, mObjectId);
        }
        parseCookbook.setTitle(mTitle);
        if (!FieldHelper.isEmpty(mDescription)) {
            parseCookbook.setDescription(mDescription);
        }
        parseCookbook.setIsPrivateCookbook(mIsPrivate);
        parseCookbook.setOwner(mOwner);
        if (!FieldHelper.isEmpty(mCoverImageCraftUid)) {
            parseCookbook.setCoverImageCraftUID(mCoverImageCraftUid);
        }
        if (mCoverPicture != null) {
            parseCookbook.setPicture(mCoverPicture);
        }

        return parseCookbook;
    }

    /**
     * Fills gaps from origin: pictures when null or empty, the count when below 1, e.g. a copy
     * with count 0 takes origin's 5. A null origin changes nothing, and the origin's list is
     * assigned, not copied.
     */
    public void copyFromOriginIfNeeded(@Nullable final UnifiedCookbook origin) {
        if (origin != null) {
            if (mRecipePictures == null || mRecipePictures.isEmpty()) {
                mRecipePictures = origin.mRecipePictures;
            }
            if (mRecipeCount < 1) {
                mRecipeCount = origin.mRecipeCount;
            }
        }
    }
}
