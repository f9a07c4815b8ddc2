/*
 * Feeds one search tab's RecyclerView with SearchResultItem rows. The row layout is chosen by the
 * tab type passed in at construction, while the binding branch is chosen per item by its
 * mResultItemType string. When a set of results is empty, a single placeholder row built from
 * mEmptyItem is shown instead of nothing. Clicks go through the holder stored as the row view's
 * tag and are posted on the event bus as a SearchItemSelectedEvent. Cookbook rows also look up
 * cover images in the Realm instance taken at construction.
 */
package com.solrilia.kitchenstories.ui.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.Constants;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.SearchItemSelectedEvent;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.search.SearchResultItem;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.widget.TripleImageView;

import org.greenrobot.eventbus.EventBus;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SearchResultItemAdapter extends RecyclerView.Adapter<SearchResultItemAdapter.SearchResultItemHolder> implements View.OnClickListener {

    /**
     * Set true only when setItems receives zero items, and reset by clearItems, so a cleared list
     * shows no rows while an empty result shows one placeholder row.
     */
    boolean mNeedsEmptyMessage = false;

    public static class SearchResultItemHolder extends RecyclerView.ViewHolder {
        public SearchResultItemHolder(View itemView) {
            super(itemView);
            // Tagging the row view with its holder lets onClick get from the clicked view back to
            // the bound position.
            itemView.setTag(this);
        }

        String uid;
        String videoLink;
        boolean isSocial;
        /**
         * Written on every bind; onClick reads it to pick the selected item.
         */
        int position;
        String type;
    }

    public static class SearchResultItemContentHolder extends SearchResultItemHolder {
        @Bind(R.id.list_item_icon) View image;
        @Bind(R.id.list_item_title) TextView title;
        @Bind(R.id.list_item_sub_title) TextView subTitle;

        public SearchResultItemContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final List<SearchResultItem> mSearchResultItems = new ArrayList<>();
    final String mSeparatorText;
    /**
     * Negative, so it never equals a tab type, which runs from 0 to 4.
     */
    static int EMPTY_ITEM_ID = -1;
    final int mType;
    final SearchResultItem mEmptyItem;
    final Activity mActivity;
    EventBus mEventBus;
    final Realm realm;

    public SearchResultItemAdapter(Activity activity, EventBus eventBus, int type) {
        mActivity = activity;
        mEventBus = eventBus;
        mSeparatorText = " - ";
        mType = type;
        realm = KitchenStoriesApp.getRealmInstance();
        mEmptyItem = SearchResultItem.createEmptyItem();
        setHasStableIds(true);
    }

    private void updateItems(List<SearchResultItem> searchResultItems) {
        // Clearing first also resets the empty flag and notifies, so the flag set below reflects
        // only the new list.
        clearItems();
        int pos = 0;
        int itemCount = searchResultItems.size();
        mNeedsEmptyMessage = itemCount == 0;
        for(; pos < itemCount; pos++) {
            mSearchResultItems.add(searchResultItems.get(pos));
        }
    }

    @Override
    public void onClick(View v) {
        SearchResultItemHolder h = (SearchResultItemHolder)v.getTag();
        // Only content rows get this listener, so the empty placeholder is never clicked; the
        // position is the one from the holder's last bind.
        mEventBus.post(new SearchItemSelectedEvent(getItem(h.position)));
    }

    public void clearItems() {
        mNeedsEmptyMessage = false;
        mSearchResultItems.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<SearchResultItem> searchResultItems) {
        updateItems(searchResultItems);
        notifyDataSetChanged();
    }

    /**
     * With items present, a position past the end throws from the list; with no items, every
     * position returns the placeholder.
     */
    public SearchResultItem getItem(int position) {
        // falls back to the empty item when there are no results
        return mSearchResultItems.size() > 0 ? mSearchResultItems.get(position) : mEmptyItem;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of one adapter gets the same type: the tab type, or EMPTY_ITEM_ID while the
        // placeholder is shown. For example, in the user tab (4) all rows use the user layout.
        return !mNeedsEmptyMessage ? mType : EMPTY_ITEM_ID;
    }

    @Override
    public SearchResultItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v;
        SearchResultItemHolder holder;
        // Placeholder rows get a plain holder and no click listener; the user and cookbook tabs
        // have their own layouts, and every other type, including both local tabs, uses the recipe
        // layout.
        if(viewType == EMPTY_ITEM_ID) {
            v = LayoutInflater.from(context).inflate(R.layout.list_item_search_result_empty, parent, false);
            holder = new SearchResultItemHolder(v);
        } else if(viewType == SearchAdapter.SEARCH_ITEM_ALGOLIA_USER) {
            v = LayoutInflater.from(context).inflate(R.layout.list_item_search_result_user, parent, false);
            v.setOnClickListener(this);
            holder = new SearchResultItemContentHolder(v);
        } else if(viewType == SearchAdapter.SEARCH_ITEM_ALGOLIA_COOKBOOK) {
            v = LayoutInflater.from(context).inflate(R.layout.list_item_search_result_cookbook, parent, false);
            v.setOnClickListener(this);
            holder = new SearchResultItemContentHolder(v);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.list_item_search_result_recipe, parent, false);
            v.setOnClickListener(this);
            holder = new SearchResultItemContentHolder(v);
        }
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(SearchResultItemHolder bind, int position) {
        // falls back to the empty item when there are no results
        SearchResultItem currentItem = mSearchResultItems.size() > 0 ? mSearchResultItems.get(position) : mEmptyItem;

        // Stored before the switch so that click handling on a recycled holder sees the current
        // position and type.
        bind.position = position;
        bind.type = currentItem.mResultItemType;
        // An item type outside these cases leaves the recycled row showing its previous content.
        switch(currentItem.mResultItemType) {
            case "searchItemTypeEmpty":
                break;
            case "searchItemTypeRecipe":
                SearchResultItemContentHolder content = (SearchResultItemContentHolder)bind;
                content.title.setText(currentItem.mTitle);
                // The subtitle is the owner followed, when the item has likes, by the separator
                // and a plural like count; with 3 likes it is the owner, " - ", then the
                // like_plurals string for 3. Without likes, only the owner is shown.
                content.subTitle.setText(currentItem.mOwner + getQuantifiedString(currentItem.hasLikes(),
                        mSeparatorText,
                        R.plurals.like_plurals,
                        currentItem.mLikeCount));
                content.uid = currentItem.mObjectId;
                content.isSocial = currentItem.mIsSocial;
                // The default image number is clamped into the array as index = min(max(1, n),
                // length) - 1, so 0 or below picks index 0, 3 picks index 2, and anything over the
                // length picks the last entry.
                setImage((ImageView) content.image, currentItem.mSearchResultImage.mDefaultImage,
                        Constants.DEFAULT_RECIPE_GRID_IMAGES[Math.min(Math.max(1, currentItem.mSearchResultImage.mDefaultImage),
                                Constants.DEFAULT_RECIPE_GRID_IMAGES.length) - 1],
                        currentItem.mSearchResultImage.mImageFile);
                break;
            case "searchItemTypeRealmRecipe":
                content = (SearchResultItemContentHolder)bind;
                content.title.setText(currentItem.mTitle);
                // Local recipes show only the like count, with no owner and no separator.
                content.subTitle.setText(getQuantifiedString(currentItem.hasLikes(),
                        "",
                        R.plurals.like_plurals,
                        currentItem.mLikeCount));
                content.uid = currentItem.mObjectId;
                content.isSocial = currentItem.mIsSocial;
                setImage((ImageView) content.image, currentItem.mSearchResultImage.mDefaultImage,
                        Constants.DEFAULT_RECIPE_GRID_IMAGES[Math.min(Math.max(1, currentItem.mSearchResultImage.mDefaultImage),
                                Constants.DEFAULT_RECIPE_GRID_IMAGES.length) - 1],
                        currentItem.mSearchResultImage.mImageFile);
                break;
            case "searchItemTypeCookbook":
                content = (SearchResultItemContentHolder)bind;
                content.title.setText(currentItem.mTitle);
                content.subTitle.setText(currentItem.mOwner +
                        getQuantifiedString(currentItem.hasRecipes(),
                                mSeparatorText,
                                R.plurals.recipe_plurals,
                                currentItem.mRecipeCount));
                bind.uid = currentItem.mObjectId;
                // For each cover image that names a recipe uid in mCraftName, the matching local
                // recipe's image replaces mImageFile. The item itself is changed, so later binds
                // reuse the looked-up file; a null mapping keeps the old one.
                for(SearchResultItem.SearchResultImage sri : currentItem.mSearchResultImages) {
                    if(!TextUtils.isEmpty(sri.mCraftName)) {
                        Recipe recipe = realm.where(Recipe.class).equalTo("uid", sri.mCraftName).findFirst();
                        UnifiedRecipe unifiedRecipe = UnifiedRecipe.map(recipe);
                        if(unifiedRecipe != null) {
                            sri.mImageFile = unifiedRecipe.getRecipeImage();
                        }
                    }
                }
                // The cookbook layout's icon view must be a TripleImageView for this cast.
                ImageLoaderWrapper.loadCookbookPicturesIfUrlChanged(currentItem.mSearchResultImages, (TripleImageView)content.image);
                break;
            case "searchItemTypeUser":
                content = (SearchResultItemContentHolder)bind;
                // Users are titled by mName rather than mTitle, and their subtitle is only the
                // recipe count.
                content.title.setText(currentItem.mName);
                content.subTitle.setText(getQuantifiedString(currentItem.hasRecipes(),
                        "",
                        R.plurals.recipe_plurals,
                        currentItem.mRecipeCount));
                content.uid = currentItem.mObjectId;
                setUserImage((ImageView) content.image, currentItem.mSearchResultImage.mImageFile);
                break;
            case "searchItemTypeRealmHowTo":
                content = (SearchResultItemContentHolder)bind;
                content.title.setText(currentItem.mTitle);
                // setText receives a string resource id here, not text.
                content.subTitle.setText(getHowToCategoryString(currentItem.mCategory));
                content.videoLink = currentItem.mVideoLink;
                ImageLoaderWrapper.loadIfUrlChanged(currentItem.mSearchResultImage.mImageFile, (ImageView)content.image);
                break;
        }
    }

    @StringRes
    private int getHowToCategoryString(String category) {
        // category must not be null, because a switch on a null String throws; any unmatched value
        // falls back to the basics string.
        switch(category) {
            case "cutting":
                return R.string.howto_cutting;
            case "homemade":
                return R.string.howto_homemade;
            case "baking":
                return R.string.howto_baking;
        }
        return R.string.howto_basics;
    }

    private String getQuantifiedString(boolean hasNumber, String separator, int pluralResource, int number) {
        // The number is used both to choose the plural form and as the format argument. When
        // hasNumber is false the result is empty, so the separator is dropped too.
        return hasNumber ? separator + mActivity.getResources().getQuantityString(pluralResource, number, number) : "";
    }

    private void setUserImage(ImageView imageView, String imageUrl) {
        // Empty URLs show the default profile drawable. URLs containing one of the three listed
        // host fragments go through smartLoadIfUrlChanged with the icon and quad arguments; all
        // others are loaded as given.
        if(!TextUtils.isEmpty(imageUrl)) {
            if(imageUrl.contains("files.parse") || imageUrl.contains("images.kitchenstories") || imageUrl.contains("graph.facebook")) {
                ImageLoaderWrapper.smartLoadIfUrlChanged(imageUrl,
                        null,
                        imageView,
                        "icon",
                        "quad");
            } else {
                ImageLoaderWrapper.loadIfUrlChanged(imageUrl, imageView);
            }
        } else {
            ImageLoaderWrapper.loadIfUrlChanged(R.drawable.ic_profile_image_default, imageView);
        }
    }

    private void setImage(ImageView imageView, int defaultIdentifier, int defaultDrawableId, String imageUrl) {
        // When the default identifier and the chosen drawable id are both non-negative, the
        // default drawable is shown and the URL is ignored. Otherwise an empty URL hides the image
        // but keeps its space in the row (INVISIBLE, not GONE).
        if(defaultIdentifier >= 0 && defaultDrawableId >= 0) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderWrapper.loadIfUrlChanged(defaultDrawableId, imageView);
        } else if(TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderWrapper.smartLoadIfUrlChanged(imageUrl,
                    null,
                    imageView,
                    "icon",
                    "quad");
        }
    }

    @Override
    public int getItemCount() {
        // Returns the number of real items when there are any; otherwise one placeholder row if an
        // empty result was set, else zero, as after clearItems.
        return mSearchResultItems.size() > 0 ? mSearchResultItems.size() : (mNeedsEmptyMessage ? 1 : 0);
    }

    /**
     * Counts only real results, never the placeholder; used when saving state.
     */
    public int getRealItemCount() { return mSearchResultItems.size();}
}
