/*
 * Models one search result row and builds it from a JSON hit, choosing a parser by index name.
 * Content hits (recipes or articles), video hits and third-party hits each fill a different subset
 * of the public fields, and content hits may also carry a nested video item and a list of partner
 * tags. Missing required keys raise JSONException, while optional keys are checked with has()
 * first and nested objects are read through a helper that falls back to an empty string. The item
 * is Parcelable, so writeToParcel and the parcel constructor must keep the same field order and
 * types.
 */
package com.solrilia.kitchenstories.base.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag;
import com.solrilia.kitchenstories.model.ultron.base.VideoService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SearchResultItem implements Parcelable {
    public final static Creator<SearchResultItem> CREATOR = new Creator<SearchResultItem>() {
        @Override
        public SearchResultItem createFromParcel(Parcel in) {
            return new SearchResultItem(in);
        }

        @Override
        public SearchResultItem[] newArray(int size) {
            return new SearchResultItem[size];
        }
    };
    /**
     * Set once by a constructor and never changed; the factory methods pass
     * "searchItemTypeContent", "searchItemTypeVideo" or "searchItemTypeThirdParty".
     */
    public final String mResultItemType;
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
    /**
     * Nested video parsed from a content hit's "video" object; stays null when that key is absent
     * or fails to parse.
     */
    public SearchResultItem mVideo = null;
    public String mSubType = "";
    /* Video search result only */
    public String mUrl = "";
    public String mService = "";
    public String mRemoteId = "";
    /**
     * The three time fields default to 0 and are filled only for recipe content hits that contain
     * the matching keys.
     */
    public int mBakingTime;
    public int mPrepTime;
    public int mRestingTime;

    public String mTag = "";
    /**
     * Null unless a content hit has a "partners" array that parses.
     */
    public List<PartnerTag> mPartners = null;
    public int mLikeCount = 0;
    public int mCookbookCount = 0;

    public String mVendor = "";
    public String mVendorImageUrl = "";
    public String mSubtitle = "";
    public String mThirdPartyUrl = "";
    /**
     * Boxed so that a recipe without "rating" or "rating_count" keeps null instead of 0;
     * writeValue and readValue carry that null through a parcel.
     */
    public Integer mRatingCount;
    public Double mRating;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving, adding or removing a
     * read without the matching write shifts every later value. mVideo and mPartners come back
     * null when they were written as null.
     */
    protected SearchResultItem(Parcel in) {
        this.mResultItemType = in.readString();
        this.mTitle = in.readString();
        this.mOwner = in.readString();
        this.mId = in.readString();
        this.mContentId = in.readString();
        this.mSlug = in.readString();
        this.mAuthorName = in.readString();
        this.mAuthorImage = in.readString();
        this.mAuthorOccupation = in.readString();
        this.mRecipeType = in.readString();
        this.mVideoLink = in.readString();
        this.mCategory = in.readString();
        this.mViewCount = in.readInt();
        this.mImage = in.readString();
        this.mDifficulty = in.readString();
        this.mDurationTime = in.readLong();
        this.mVideo = in.readParcelable(SearchResultItem.class.getClassLoader());
        this.mSubType = in.readString();
        this.mUrl = in.readString();
        this.mService = in.readString();
        this.mRemoteId = in.readString();
        this.mTag = in.readString();
        this.mPartners = in.createTypedArrayList(PartnerTag.CREATOR);
        this.mLikeCount = in.readInt();
        this.mCookbookCount = in.readInt();
        this.mVendor = in.readString();
        this.mVendorImageUrl = in.readString();
        this.mSubtitle = in.readString();
        mRating = (Double) in.readValue(Double.class.getClassLoader());
        mRatingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mThirdPartyUrl = in.readString();
        this.mPrepTime = in.readInt();
        this.mBakingTime = in.readInt();
        this.mRestingTime = in.readInt();
    }

    public SearchResultItem(@SearchResultItemType String searchResultItemType) {
        mResultItemType = searchResultItemType;
    }

    /**
     * Returns null when the index name matches none of the three cases, so callers must handle a
     * null item; parse errors from the chosen builder propagate.
     */
    public static SearchResultItem createItemFromAlgoliaResponse(String index, JSONObject jsonObject) throws JSONException {
        SearchResultItem mDataItem = null;
        switch (index) {
            case "ks_content":
                mDataItem = SearchResultItem.createContentItemFromAlgoliaResponse(jsonObject);
                break;
            case "ks_video":
                mDataItem = SearchResultItem.createVideoItemFromAlgoliaResponse(jsonObject);
                break;
            case "ks_content_3rdparty":
                mDataItem = SearchResultItem.createThirdPartyItemFromAlgoliaResponse(jsonObject);
                break;
        }
        return mDataItem;
    }

    /**
     * Returns "" when the object is null, the key is missing, its value is not a JSON object, the
     * sub-key is missing, or the sub-value cannot be read as a string; otherwise it returns the
     * sub-value. For example, {"cell_image":{"url":"a.jpg"}} with "cell_image" and "url" gives
     * "a.jpg".
     */
    public static String saveGetStringFromObject(final JSONObject jsonObject, final String key, final String subkey) {

        String returnString = "";
        if(jsonObject != null && jsonObject.has(key)) {
            JSONObject subObject;
            try {
                subObject = jsonObject.getJSONObject(key);
            } catch (Throwable t) {
                return returnString;
            }

            if (subObject.has(subkey)) {
                try {
                    returnString = subObject.getString(subkey);
                } catch (Throwable t) {
                }
            }
        }

        return returnString;
    }

    public static SearchResultItem createContentItemFromAlgoliaResponse(JSONObject mAlgoliaResultItem) throws JSONException {
        // "type", "title", "id" and "slug" are required: getString throws JSONException if any of
        // them is missing, and that aborts the whole item.
        SearchResultItem toReturn = new SearchResultItem("searchItemTypeContent");

        toReturn.mSubType = mAlgoliaResultItem.getString("type");
        toReturn.mTitle = mAlgoliaResultItem.getString("title");
        toReturn.mImage = saveGetStringFromObject(mAlgoliaResultItem, "cell_image", "url");
        toReturn.mId = mAlgoliaResultItem.getString("id");
        toReturn.mSlug = mAlgoliaResultItem.getString("slug");
        if (mAlgoliaResultItem.has("content_id")) {
            toReturn.mContentId = mAlgoliaResultItem.getString("content_id");
        }
        // A broken nested video or partner array is logged and skipped, so the content item itself
        // still builds.
        if(mAlgoliaResultItem.has("video")){
            try {
                toReturn.mVideo = createVideoItemFromAlgoliaResponse(mAlgoliaResultItem.getJSONObject("video"));
            } catch (JSONException e) {
                Timber.w("Could not parse video from Algolia Response %s", e.getMessage());
            }
        }
        if (mAlgoliaResultItem.has("partners")) {
            try {
                toReturn.mPartners = readPartnerTagsFromJSON(mAlgoliaResultItem.getJSONArray("partners"));
            } catch (JSONException e) {
                Timber.w("Could not parse partner from Algolia Response %s", e.getMessage());
            }
        }
        if (mAlgoliaResultItem.has("like_count")) {
            toReturn.mLikeCount = mAlgoliaResultItem.getInt("like_count");
        }
        if (mAlgoliaResultItem.has("cookbook_count")) {
            toReturn.mCookbookCount = mAlgoliaResultItem.getInt("cookbook_count");
        }

        // The subtype decides which extra fields are required; any value other than "recipe" or
        // "article" makes the whole item fail with JSONException.
        if (FieldHelper.equals(toReturn.mSubType, "recipe")) {
            toReturn.mDifficulty = mAlgoliaResultItem.getString("difficulty");
            // preparation_time is required for recipes and is read twice: as a long into
            // mDurationTime here, and as an int into mPrepTime below.
            toReturn.mDurationTime = mAlgoliaResultItem.getLong("preparation_time");

            if(mAlgoliaResultItem.has("recipe_type"))
                toReturn.mRecipeType = mAlgoliaResultItem.getString("recipe_type");
            if(mAlgoliaResultItem.has("rating"))
                toReturn.mRating = mAlgoliaResultItem.getDouble("rating");
            if(mAlgoliaResultItem.has("rating_count"))
                toReturn.mRatingCount = mAlgoliaResultItem.getInt("rating_count");
            if(mAlgoliaResultItem.has("preparation_time"))
                toReturn.mPrepTime = mAlgoliaResultItem.getInt("preparation_time");
            if(mAlgoliaResultItem.has("baking_time"))
                toReturn.mBakingTime = mAlgoliaResultItem.getInt("baking_time");
            if(mAlgoliaResultItem.has("resting_time"))
                toReturn.mRestingTime = mAlgoliaResultItem.getInt("resting_time");

        } else if (FieldHelper.equals(toReturn.mSubType,"article")) {
            toReturn.mSubtitle = mAlgoliaResultItem.getString("subtitle");
            // Each of the three author reads checks has("author") separately. Inside an author
            // object, username and occupation are required, while a missing userImage only leaves
            // mAuthorImage empty.
            if (mAlgoliaResultItem.has("author")) {
                toReturn.mAuthorName = mAlgoliaResultItem.getJSONObject("author").getString("username");
            }
            if (mAlgoliaResultItem.has("author")) {
                toReturn.mAuthorImage = saveGetStringFromObject(mAlgoliaResultItem.getJSONObject("author"), "userImage","url");
            }
            if (mAlgoliaResultItem.has("author")) {
                toReturn.mAuthorOccupation = mAlgoliaResultItem.getJSONObject("author").getString("occupation");
            }
        } else {
            throw new JSONException("unknown search result content type");
        }
        return toReturn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static SearchResultItem createThirdPartyItemFromAlgoliaResponse(JSONObject mAlgoliaResultItem) throws JSONException {
        // "title", "url", "vendor" and "id" are required. The image, the root cookbook title
        // (stored as mSubtitle) and the vendor image fall back to "" when absent.
        SearchResultItem toReturn = new SearchResultItem("searchItemTypeThirdParty");
        toReturn.mTitle = mAlgoliaResultItem.getString("title");
        toReturn.mThirdPartyUrl = mAlgoliaResultItem.getString("url");

        toReturn.mImage = saveGetStringFromObject(mAlgoliaResultItem, "cell_image", "url");
        toReturn.mSubtitle = saveGetStringFromObject(mAlgoliaResultItem, "root_cookbook", "title");
        toReturn.mVendorImageUrl = saveGetStringFromObject(mAlgoliaResultItem, "vendor_image", "url");
        toReturn.mVendor = mAlgoliaResultItem.getString("vendor");
        if (mAlgoliaResultItem.has("content_id")) {
            toReturn.mContentId = mAlgoliaResultItem.getString("content_id");
        }
        toReturn.mId = mAlgoliaResultItem.getString("id");

        return toReturn;
    }

    /**
     * Entries without a "slug" are skipped, so the list can be shorter than the array:
     * [{"slug":"a"},{}] yields one tag. An entry that is not a JSON object throws JSONException.
     */
    public static List<PartnerTag> readPartnerTagsFromJSON(JSONArray partnerTags) throws JSONException {
        List<PartnerTag> toReturn = new ArrayList<>(partnerTags.length());
        JSONObject currentItem;
        for (int i = 0; i < partnerTags.length(); i++) {
            currentItem = partnerTags.getJSONObject(i);

            if (currentItem.has("slug")) {
                toReturn.add(new PartnerTag(currentItem.getString("slug")));
            }
        }
        return toReturn;
    }

    public static SearchResultItem createVideoItemFromAlgoliaResponse(JSONObject mAlgoliaResultVideoObject) throws JSONException {

        // Every key except "content_id" is required. "duration" becomes mDurationTime, and "tags"
        // is kept as a single string.
        SearchResultItem toReturn = new SearchResultItem("searchItemTypeVideo");
        toReturn.mService = mAlgoliaResultVideoObject.getString("service");
        toReturn.mRemoteId = mAlgoliaResultVideoObject.getString("remote_id");
        toReturn.mSubType = mAlgoliaResultVideoObject.getString("type");
        toReturn.mTitle = mAlgoliaResultVideoObject.getString("video_title");
        toReturn.mImage = saveGetStringFromObject(mAlgoliaResultVideoObject, "preview_image", "url");
        toReturn.mId = mAlgoliaResultVideoObject.getString("id");
        toReturn.mTag = mAlgoliaResultVideoObject.getString("tags");
        toReturn.mDurationTime = mAlgoliaResultVideoObject.getLong("duration");
        if (mAlgoliaResultVideoObject.has("content_id")) {
            toReturn.mContentId = mAlgoliaResultVideoObject.getString("content_id");
        }
        // The URL source depends on the service. When mService equals the name of
        // VideoService.youtube, "source_url" is used; otherwise "video_url" is used. Each is
        // required in its own branch.
        if (toReturn.mService.equals(VideoService.youtube.name())) {
            toReturn.mUrl = mAlgoliaResultVideoObject.getString("source_url");
        } else {
            toReturn.mUrl = mAlgoliaResultVideoObject.getString("video_url");
        }
        toReturn.mViewCount = mAlgoliaResultVideoObject.getInt("view_count");

        return toReturn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that the parcel constructor reads back, so keep the
        // two sequences in step.
        dest.writeString(this.mResultItemType);
        dest.writeString(this.mTitle);
        dest.writeString(this.mOwner);
        dest.writeString(this.mId);
        dest.writeString(this.mContentId);
        dest.writeString(this.mSlug);
        dest.writeString(this.mAuthorName);
        dest.writeString(this.mAuthorImage);
        dest.writeString(this.mAuthorOccupation);
        dest.writeString(this.mRecipeType);
        dest.writeString(this.mVideoLink);
        dest.writeString(this.mCategory);
        dest.writeInt(this.mViewCount);
        dest.writeString(this.mImage);
        dest.writeString(this.mDifficulty);
        dest.writeLong(this.mDurationTime);
        dest.writeParcelable(this.mVideo, flags);
        dest.writeString(this.mSubType);
        dest.writeString(this.mUrl);
        dest.writeString(this.mService);
        dest.writeString(this.mRemoteId);
        dest.writeString(this.mTag);
        // writeTypedList accepts a null list, and the reader's createTypedArrayList turns it back
        // into null.
        dest.writeTypedList(this.mPartners);
        dest.writeInt(this.mLikeCount);
        dest.writeInt(this.mCookbookCount);
        dest.writeString(this.mVendor);
        dest.writeString(this.mVendorImageUrl);
        dest.writeString(this.mSubtitle);
        // writeValue tags the boxed type, so null ratings survive the round trip.
        dest.writeValue(mRating);
        dest.writeValue(mRatingCount);
        dest.writeString(this.mThirdPartyUrl);
        dest.writeInt(this.mPrepTime);
        dest.writeInt(this.mBakingTime);
        dest.writeInt(this.mRestingTime);
    }

    /**
     * Source-retained marker annotation with no members or value list; it is discarded at compile
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType {
    }

    /**
     * Source-retained marker for the item-type string passed to the public constructor; it
     * declares no allowed values, so it does not limit which strings can be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SearchResultItemType {
    }
}
