/*
 * Models one search hit as a flat set of public fields, built from JSON by the static factories
 * and passed between components as a Parcelable. createItemFromAlgoliaResponse picks the factory
 * by index name, giving a content, video or third-party item, each tagged by the type string
 * passed to the constructor. A content hit may hold its video as a nested item in mVideo. String
 * fields default to "" so unset values read as empty, while mRating and mRatingCount stay null
 * until a value is parsed.
 */
package com.solrilia.kitchenstories.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.base.PartnerTag;
import com.solrilia.kitchenstories.model.ultron.base.VideoService;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This class represents the Java representation of Algolia results.
 *
 * @see com.solrilia.kitchenstories.model.AlgoliaUltronParser
 */
public class SearchResultItem implements Parcelable {

    /**
     * Rebuilds each item, including any nested mVideo, through the Parcel constructor.
     */
    public static final Parcelable.Creator<SearchResultItem> CREATOR = new Parcelable.Creator<SearchResultItem>() {
        @Override
        public SearchResultItem createFromParcel(Parcel in) {

            return new SearchResultItem(in);
        }

        @Override
        public SearchResultItem[] newArray(int size) {
            return new SearchResultItem[size];
        }
    };

    public String mTitle = "";
    public String mOwner = "";
    public String mId = "";
    public String mContentId = "";
    public String mSlug = "";
    public String mAuthorName = "";
    public String mAuthorImage = "";
    public String mAuthorOccupation = "";
    public String mRecipeType = "";
    public String mVideoLink = "";
    public String mCategory = "";
    public int mViewCount = 0;
    public String mImage = "";
    public String mDifficulty = "";
    public long mDurationTime = 0;
    public SearchResultItem mVideo = null;
    public String mSubType = "";
    public String mUrl = "";
    public String mService = "";
    public String mRemoteId = "";
    public String mTag = "";
    public List<PartnerTag> mPartners = null;
    public int mLikeCount = 0;
    public int mCookbookCount = 0;
    public String mVendor = "";
    public String mVendorImageUrl = "";
    public String mSubtitle = "";
    public String mThirdPartyUrl = "";
    public Double mRating;
    public Integer mRatingCount;
    public int mPrepTime;
    public int mBakingTime;
    public int mRestingTime;
    /**
     * Set once at construction, it tells which factory or createEmptyItem built the item, and it
     * is the first value in the Parcel.
     */
    public final String mResultItemType;

    /** The oldest search's: the community object's or stored recipe's id, a community recipe, a user's name, a cookbook's or user's recipe count, the pictures. */
    public String mObjectId = "";
    public boolean mIsSocial;
    public String mName = "";
    public int mRecipeCount = 0;
    public SearchResultImage mSearchResultImage = new SearchResultImage();
    public List<SearchResultImage> mSearchResultImages = new ArrayList<>();

    public boolean hasLikes() {
        return mLikeCount > 0;
    }

    public boolean hasRecipes() {
        return mRecipeCount > 0;
    }

    /** The row that says nothing was found. */
    public static SearchResultItem createEmptyItem() {
        return new SearchResultItem("searchItemTypeEmpty");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must match writeToParcel in order and type.
     */
    protected SearchResultItem(Parcel in) {
        // readString returns null when null was written, so a field that was null before the round
        // trip stays null rather than "".
        mResultItemType = in.readString();
        mTitle = in.readString();
        mOwner = in.readString();
        mId = in.readString();
        mContentId = in.readString();
        mSlug = in.readString();
        mAuthorName = in.readString();
        mAuthorImage = in.readString();
        mAuthorOccupation = in.readString();
        mRecipeType = in.readString();
        mVideoLink = in.readString();
        mCategory = in.readString();
        mViewCount = in.readInt();
        mImage = in.readString();
        mDifficulty = in.readString();
        mDurationTime = in.readLong();
        // The nested video is read with this class's loader, which runs this same constructor
        // again for it.
        mVideo = in.readParcelable(SearchResultItem.class.getClassLoader());
        mSubType = in.readString();
        mUrl = in.readString();
        mService = in.readString();
        mRemoteId = in.readString();
        mTag = in.readString();
        // createTypedArrayList gives null when a null list was written, so mPartners comes back as
        // either null or a list, as it was written.
        mPartners = in.createTypedArrayList(PartnerTag.CREATOR);
        mLikeCount = in.readInt();
        mCookbookCount = in.readInt();
        mVendor = in.readString();
        mVendorImageUrl = in.readString();
        mSubtitle = in.readString();
        // readValue paired with writeValue keeps a missing rating or rating count as null instead
        // of turning it into 0.
        mRating = (Double) in.readValue(Double.class.getClassLoader());
        mRatingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        mThirdPartyUrl = in.readString();
        mPrepTime = in.readInt();
        mBakingTime = in.readInt();
        mRestingTime = in.readInt();
    }

    public SearchResultItem(@SearchResultItemType String resultItemType) {
        mResultItemType = resultItemType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in the Parcel constructor. Adding,
        // removing or reordering a field in only one of the two shifts every later value.
        dest.writeString(mResultItemType);
        dest.writeString(mTitle);
        dest.writeString(mOwner);
        dest.writeString(mId);
        dest.writeString(mContentId);
        dest.writeString(mSlug);
        dest.writeString(mAuthorName);
        dest.writeString(mAuthorImage);
        dest.writeString(mAuthorOccupation);
        dest.writeString(mRecipeType);
        dest.writeString(mVideoLink);
        dest.writeString(mCategory);
        dest.writeInt(mViewCount);
        dest.writeString(mImage);
        dest.writeString(mDifficulty);
        dest.writeLong(mDurationTime);
        dest.writeParcelable(mVideo, flags);
        dest.writeString(mSubType);
        dest.writeString(mUrl);
        dest.writeString(mService);
        dest.writeString(mRemoteId);
        dest.writeString(mTag);
        dest.writeTypedList(mPartners);
        dest.writeInt(mLikeCount);
        dest.writeInt(mCookbookCount);
        dest.writeString(mVendor);
        dest.writeString(mVendorImageUrl);
        dest.writeString(mSubtitle);
        dest.writeValue(mRating);
        dest.writeValue(mRatingCount);
        dest.writeString(mThirdPartyUrl);
        dest.writeInt(mPrepTime);
        dest.writeInt(mBakingTime);
        dest.writeInt(mRestingTime);
    }

    public static SearchResultItem createItemFromAlgoliaResponse(String indexName, JSONObject obj) throws JSONException {
        SearchResultItem item = null;
        // Unknown index names fall through and return null, while an unknown content type in
        // "ks_content" throws. A null index name throws NullPointerException from the switch.
        switch (indexName) {
            case "ks_content":
                item = createContentItemFromAlgoliaResponse(obj);
                break;

            case "ks_video":
                item = createVideoItemFromAlgoliaResponse(obj);
                break;
            case "ks_content_3rdparty":
                item = createThirdPartyItemFromAlgoliaResponse(obj);
                break;
        }
        return item;
    }

    /**
     * Reads obj[withName][fromName] as a string and returns "" whenever obj is null, either key is
     * missing, or a lookup throws. For example, {"cell_image":{"url":"u"}} with "cell_image" and
     * "url" gives "u", while {"cell_image":"u"} gives "".
     */
    public static String saveGetStringFromObject(JSONObject obj, String withName, String fromName) {
        String toReturn = "";
        if (obj != null && obj.has(withName)) {
            JSONObject namedObject;
            try {
                namedObject = obj.getJSONObject(withName);
            } catch (Throwable t) {
                return toReturn;
            }
            if (namedObject.has(fromName)) {
                try {
                    toReturn = namedObject.getString(fromName);
                } catch (Throwable t) {
                }
            }
        }

        return toReturn;
    }

    public static SearchResultItem createContentItemFromAlgoliaResponse(JSONObject obj) throws JSONException {
        SearchResultItem toReturn = new SearchResultItem("searchItemTypeContent");
        // The type, title, id and slug keys are required: a missing key throws JSONException and
        // no item is made.
        toReturn.mSubType = obj.getString("type");
        toReturn.mTitle = obj.getString("title");
        toReturn.mImage = saveGetStringFromObject(obj, "cell_image", "url");

        toReturn.mId = obj.getString("id");
        toReturn.mSlug = obj.getString("slug");
        if (obj.has("content_id")) {
            toReturn.mContentId = obj.getString("content_id");
        }
        // A broken nested video or partner list is logged and skipped, leaving mVideo or mPartners
        // null, so the rest of the hit still parses.
        if (obj.has("video")) {
            try {
                toReturn.mVideo = createVideoItemFromAlgoliaResponse(obj.getJSONObject("video"));
            } catch (JSONException e) {
                Timber.w("Could not parse video from Algolia Response %s", e.getMessage());
            }
        }
        if (obj.has("partners")) {
            try {
                toReturn.mPartners = readPartnerTagsFromJSON(obj.getJSONArray("partners"));
            } catch (JSONException e) {
                Timber.w("Could not parse partner from Algolia Response %s", e.getMessage());
            }
        }
        if (obj.has("like_count")) {
            toReturn.mLikeCount = obj.getInt("like_count");
        }
        if (obj.has("cookbook_count")) {
            toReturn.mCookbookCount = obj.getInt("cookbook_count");
        }
        if (FieldHelper.equals(toReturn.mSubType, "recipe")) {
            // Recipes require difficulty and preparation_time. The preparation time is kept both
            // as the long mDurationTime and, below, as the int mPrepTime.
            toReturn.mDifficulty = obj.getString("difficulty");
            toReturn.mDurationTime = obj.getLong("preparation_time");
            if (obj.has("recipe_type")) {
                toReturn.mRecipeType = obj.getString("recipe_type");
            }

            // The optional recipe fields keep their defaults when absent: null for rating and
            // rating count, and 0 for the three times.
            if (obj.has("rating")) {
                toReturn.mRating = obj.getDouble("rating");
            }

            if (obj.has("rating_count")) {
                toReturn.mRatingCount = obj.getInt("rating_count");
            }

            if (obj.has("preparation_time")) {
                toReturn.mPrepTime = obj.getInt("preparation_time");
            }
            if (obj.has("baking_time")) {
                toReturn.mBakingTime = obj.getInt("baking_time");
            }
            if (obj.has("resting_time")) {
                toReturn.mRestingTime = obj.getInt("resting_time");
            }

        } else if (FieldHelper.equals(toReturn.mSubType, "article")) {
            // Articles require a subtitle. When an author object is present it must carry a
            // username and an occupation, while a missing author image falls back to "" through
            // saveGetStringFromObject.
            toReturn.mSubtitle = obj.getString("subtitle");
            if (obj.has("author")) {
                toReturn.mAuthorName = obj.getJSONObject("author").getString("username");
            }
            if (obj.has("author")) {
                toReturn.mAuthorImage = saveGetStringFromObject(obj.getJSONObject("author"), "user_image", "url");
            }
            if (obj.has("author")) {
                toReturn.mAuthorOccupation = obj.getJSONObject("author").getString("occupation");
            }

        } else {
            // Any type other than "recipe" or "article" stops parsing of this hit.
            throw new JSONException("unknown search result content type");
        }

        return toReturn;
    }

    /**
     * Source retention drops this annotation from class files, so it marks the constructor
     * argument for tooling only and checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SearchResultItemType {
    }

    private static SearchResultItem createThirdPartyItemFromAlgoliaResponse(JSONObject obj) throws JSONException {
        // Third-party hits require title, url, vendor and id. The root cookbook's title is stored
        // as the subtitle, and missing image objects give "".
        SearchResultItem toReturn = new SearchResultItem("searchItemTypeThirdParty");
        toReturn.mTitle = obj.getString("title");
        toReturn.mThirdPartyUrl = obj.getString("url");
        toReturn.mImage = saveGetStringFromObject(obj, "cell_image", "url");
        toReturn.mSubtitle = saveGetStringFromObject(obj, "root_cookbook", "title");
        toReturn.mVendorImageUrl = saveGetStringFromObject(obj, "vendor_image", "url");
        toReturn.mVendor = obj.getString("vendor");
        if (obj.has("content_id")) {
            toReturn.mContentId = obj.getString("content_id");
        }
        toReturn.mId = obj.getString("id");
        return toReturn;
    }

    public static List<PartnerTag> readPartnerTagsFromJSON(JSONArray partneries) throws JSONException {
        // Entries without a slug are skipped, so [{"slug":"a"},{"name":"b"}] gives one tag, "a".
        // An entry that is not an object throws JSONException.
        List<PartnerTag> toReturn = new ArrayList<>(partneries.length());
        for (int i = 0; i < partneries.length(); i++) {
            JSONObject currentJSONObj = partneries.getJSONObject(i);
            if (currentJSONObj.has("slug")) {
                toReturn.add(new PartnerTag(currentJSONObj.getString("slug")));
            }

        }
        return toReturn;
    }

    public static SearchResultItem createVideoItemFromAlgoliaResponse(JSONObject obj) throws JSONException {
        // Every key read with a get call is required. A hit missing any of them throws, and inside
        // a content hit that is logged and leaves mVideo null.
        SearchResultItem toReturn = new SearchResultItem("searchItemTypeVideo");
        toReturn.mService = obj.getString("service");
        toReturn.mRemoteId = obj.getString("remote_id");

        toReturn.mSubType = obj.getString("type");
        toReturn.mTitle = obj.getString("video_title");
        toReturn.mImage = saveGetStringFromObject(obj, "preview_image", "url");

        toReturn.mId = obj.getString("id");
        toReturn.mTag = obj.getString("tags");
        toReturn.mDurationTime = obj.getLong("duration");
        if (obj.has("content_id")) {
            toReturn.mContentId = obj.getString("content_id");
        }
        // The URL key depends on the service: the enum name "youtube" reads source_url, and any
        // other service reads video_url.
        if (toReturn.mService.equals(VideoService.youtube.name())) {
            toReturn.mUrl = obj.getString("source_url");
        } else {
            toReturn.mUrl = obj.getString("video_url");
        }
        toReturn.mViewCount = obj.getInt("view_count");

        return toReturn;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType {

    }

    /** One picture of a result: its file's address, or the number of the built-in image it shows instead. */
    public static class SearchResultImage {
        public String mImageFile;
        public int mDefaultImage;
        /** The stored recipe whose picture a cookbook shows. */
        public String mCraftName;
    }
}
