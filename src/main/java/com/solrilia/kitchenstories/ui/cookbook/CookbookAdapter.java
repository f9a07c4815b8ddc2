package com.solrilia.kitchenstories.ui.cookbook;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.module.ForMainActivity;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.FavoriteManager;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.social.BaseItemAdapter;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This adapter populates the Grid View which holds the cookbook items
 * The adapter has 2 main functions. First - populate the layout which contains the favorite
 * cookbooks item ("My Favorite Recipes") and all other created cookbooks.
 * Second function is to determine in which section did the user clicked ("My Favorite Recipes" or
 * some other created cookbook)
 */
public class CookbookAdapter extends BaseItemAdapter<CookbookItem, CookbookHolder> {

    /**
     * The same list instance is also handed to the superclass. swapItems changes it in place and
     * does not replace it.
     */
    private final List<CookbookItem> mItems;

    /**
     * These fields are set by the members injector and stay null until it has run. Clicks and
     * cover pictures depend on them.
     */
    @Inject
    UserService mUserService;
    @Inject
    FavoriteManager mFavoriteManager;
    @Inject
    ProfileManager mProfileManager;
    @Inject
    @ForMainActivity
    FragmentDispatcher mDispatcher;

    private final BaseFragment mParentFragment;

    protected CookbookAdapter(BaseFragment context, List<CookbookItem> items) {
        super(items);
        mItems = items;
        mParentFragment = context;
    }

    /**
     * There are 3 possible types right now:
     * - favorite cookbook (1)
     * - fake cookbook (2)
     * - real cookbook (3)
     */
    @Override
    public CookbookHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        final View cookbookItemView = LayoutInflater.from(context)
                .inflate(R.layout.social_cookbook_grid_item, parent, false);

        final CookbookHolder holder;
        // View types are the values of CookbookItem.getType(). Any other value throws, so a new
        // item type needs a holder here.
        switch (viewType) {
            case 1:
                holder = new MyFavoritesCookbookHolder(cookbookItemView, this);
                break;
            case 2:
                holder = new FakeCookbookHolder(cookbookItemView, this);
                break;
            case 3:
                holder = new RealCookbookHolder(cookbookItemView, this);
                break;
            default:
                throw new UnsupportedOperationException("unsupported view type");
        }

        return holder;
    }

    /**
     * Function to set data in the view holders
     *
     * @param holder   the holder to bind
     * @param position the position of the item to bind
     */

    @Override
    public void onBindViewHolder(CookbookHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * Rebuilds the list. The favorites tile always comes first, then one placeholder cookbook if
     * the user has none, otherwise one entry per cookbook in the given order. Example: 2 cookbooks
     * give 3 items, an empty list gives 2.
     */
    public void swapItems(List<KSCookbook> items) {
        mItems.clear();

        mItems.add(CookbookItem.createFavoriteCookbooks());
        if (items.isEmpty()) {
            mItems.add(CookbookItem.createFakeCookbook());
        } else {
            for (KSCookbook c : items) {
                mItems.add(CookbookItem.createReal(c));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Anonymous users get the favorites tile plus the placeholder used to create a cookbook.
     */
    public static CookbookAdapter createForAnonUser(BaseFragment context) {
        List<CookbookItem> items = new ArrayList<>();
        items.add(CookbookItem.createFavoriteCookbooks());
        items.add(CookbookItem.createFakeCookbook());

        return new CookbookAdapter(context, items);
    }


    /**
     * Logged-in users start with favorites only; their cookbooks are added later through
     * swapItems.
     */
    public static CookbookAdapter createForLoggedInUser(BaseFragment context) {
        List<CookbookItem> items = new ArrayList<>();
        items.add(CookbookItem.createFavoriteCookbooks());
        return new CookbookAdapter(context, items);
    }

    /**
     * Acts on the type of the item at the clicked position; any other type does nothing.
     */
    void onCookbookClick(Context context, int adapterPosition) {
        switch (getItem(adapterPosition).getType()) {
            case 1:
                mDispatcher.displayFavorites();
                break;
            // Creating or opening a cookbook only happens when isNotAuthorized() returns false.
            case 2:
                //the user wants to create a cookbook
                if (!isNotAuthorized()) {
                    //show cookbook edit dialog
                    if (ConfigurationUtils.isTablet(context)) {
                        // Both arguments null, since no existing cookbook is being edited.
                        mDispatcher.showEditCookbookFragmentDialog(null, null);
                    } else {
                        //on phones the CookbookEditFragment is launched from the parent fragment
                        //instead of a dialog
                        CookbookEditFragment.launchEditCookbook(mParentFragment, null);
                    }

                }
                break;

            case 3:
                if (!isNotAuthorized()) {
                    //show the recipes of the cookbook
                    KSCookbook wrappedObject = getItem(adapterPosition).getWrappedObject();
                    // A real item must wrap a cookbook; a missing one throws instead of opening an
                    // empty recipe list.
                    if (wrappedObject == null) {
                        throw new IllegalStateException("Can't be null");
                    }
                    String objectId = wrappedObject.getObjectId();
                    String title = wrappedObject.getTitle();
                    mDispatcher.displayRecipesWithinCookbook(objectId, title);
                }
                break;
        }

    }

    @Nullable
    String getPictureForSomeCookbook() {
        return mProfileManager.getPictureForMyCookbook();
    }

    @Nullable
    String getPictureForSomeFavorite() {
        return mFavoriteManager.getThumbnailForFavoriteCookbook();
    }

    public static CookbookAdapter createForGrid(BaseFragment context, List<CookbookItem> cookbooks) {
        return new CookbookAdapter(context, cookbooks);
    }

    void loadImageForCookbookCover(ImageView cookbookImage) {
        final String url = getPictureForSomeCookbook();
        // The URL may be null and is passed on as is.
        ImageLoaderWrapper.loadCookbookPictureIfUrlChanged(url, cookbookImage);
    }

    void loadImageForFavoriteCover(ImageView favoriteCover) {
        String url = getPictureForSomeFavorite();
        ImageLoaderWrapper.loadCookbookPictureIfUrlChanged(url, favoriteCover);
    }
}
