/*
 * Abstract RecyclerView adapter that keeps a list of items and receives its services by field
 * injection. Subclasses create and bind view holders, reading items through getItem.
 */
package com.solrilia.kitchenstories.ui.social;

import android.support.v7.widget.RecyclerView;

import com.solrilia.kitchenstories.event.ShowLoginEvent;
import com.solrilia.kitchenstories.module.ForMainActivity;
import com.solrilia.kitchenstories.module.ForThumbnailsOptions;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.FavoriteManager;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseItemAdapter<I, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<I> mItems;

    @Inject @ForThumbnailsOptions
    protected DisplayImageOptions mOptionsForThumbnails;
    @Inject @ForMainActivity
    protected FragmentDispatcher mFragmentDispatcher;
    @Inject
    protected ProfileManager mProfileManager;
    @Inject
    protected FavoriteManager mFavoriteManager;
    @Inject
    EventBus bus;
    @Inject
    protected UserService mUserService;

    protected BaseItemAdapter(List<I> items) {
        super();

        mItems = items;

        // Ids are stable, so RecyclerView can match rows by getItemId across refreshes.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long, so items with equal hash codes get equal
        // ids.
        return getItem(position).hashCode();
    }

    public void setItems(List<I> items) {
        // The list is kept by reference, and a later insertAt changes the caller's list.
        mItems = items;
        notifyDataSetChanged();
    }

    protected void insertAt(int position, I item) {
        // Needs a non-null, mutable list and a position from 0 to size. The whole view refreshes,
        // not just one row.
        mItems.add(position, item);
        notifyDataSetChanged();
    }

    protected I getItem(int position) {
        return mItems.get(position);
    }

    protected boolean isNotAuthorized() {
        // When logged out, this posts ShowLoginEvent and returns true, so callers can stop the
        // action.
        if (!mUserService.isLoggedIn()){
            bus.post(new ShowLoginEvent());
            return true;
        }
        return false;
    }

}
