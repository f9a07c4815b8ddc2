/*
 * Shows a paged grid of either a user's followers (type 1) or the users they follow (type 2),
 * chosen by intent extras. An empty user id closes the activity at once. Pages are requested from
 * UserService, and results come back as main-thread EventBus events that create, replace or extend
 * the adapter. A scroll listener asks for the next page near the end of the list and is dropped
 * once a load reports the list complete. Follow taps update counts in place, while unfollow taps
 * first go through a confirmation dialog.
 */
package com.solrilia.kitchenstories.ui.follow;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.TryAgainClickEvent;
import com.solrilia.kitchenstories.event.UnfollowUserRequestedEvent;
import com.solrilia.kitchenstories.event.UserFollowerLoadedEvent;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.model.realm.Globals;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialDataHolder;
import com.solrilia.kitchenstories.ui.user.ProfileActivity;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FollowerListActivity extends NavDrawerActivity
{

    /**
     * Keys for the intent extras. When the type extra is absent it reads as -1, and loadFollowUser
     * rejects that value.
     */
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    private static final String EXTRA_FOLLOWER_TYPE = "EXTRA_FOLLOWER_TYPE";

    @Bind(R.id.recycler_view)
    RecyclerView mList;

    @Inject
    UserService mUserService;

    private String mUserId;
    private int mFollowerType;
    private FollowerListAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Users per request, read from an integer resource in onCreate.
     */
    public int pageSize;
    /**
     * Last page number requested. onResume sets it from the cached page count, each
     * scroll-triggered load increments it, and onTryAgainClick requests it again.
     */
    private int mLastPageNumber;
    private FollowerListScrollListener mScrollListener;

    public static void showFollower(Context context, @NonNull String userId)
    {
        Intent intent = new Intent(context, FollowerListActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_FOLLOWER_TYPE, 1);
        context.startActivity(intent);
    }

    public static void showFollowing(Context context, @NonNull String userId)
    {
        Intent intent = new Intent(context, FollowerListActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_FOLLOWER_TYPE, 2);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection has to happen before initAdapter below, which calls mUserService.
        mObjectGraph.inject(this);
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        setContentView(R.layout.activity_user_follower);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        mUserId = intent.getStringExtra(EXTRA_USER_ID);

        // Finishing here skips all list setup. onResume then sees isFinishing and sends no
        // request.
        if(TextUtils.isEmpty(mUserId))
        {
            finish();
        } else
        {
            mFollowerType = intent.getIntExtra(EXTRA_FOLLOWER_TYPE, -1);
            // Any type other than 1, including the -1 default, gets the following title.
            final int title = 1 == mFollowerType ? R.string.profile_header_follower : R.string.profile_header_following;
            initPage(1, title);

            Resources res = getResources();

            mLayoutManager = new StaggeredGridLayoutManager(res.getInteger(R.integer.follower_list_columns), StaggeredGridLayoutManager.VERTICAL);
            pageSize = res.getInteger(R.integer.follower_list_page_size);
            mList.setLayoutManager(mLayoutManager);
            // Starts with no items (null holders). The loading icon is shown below until the first
            // load event sets the items.
            if(null == mAdapter)
                initAdapter(null, true);

            // The paging listener is added only while the service reports this user's list of this
            // type as incomplete. Otherwise scrolling never requests more pages.
            if (mFollowerType == 1 ? !mUserService.isFollowerPageLoadedCompletely(mUserId)
                    : !mUserService.isFollowingPageLoadedCompletely(mUserId))
            {
                mScrollListener = new FollowerListScrollListener();
                mList.addOnScrollListener(mScrollListener);
            }

            mAdapter.showLoadingIcon();
        }
    }


    private void initAdapter(List<KSUser> items, boolean isLoadedCompletely)
    {
        boolean isFollower = 1 == mFollowerType;
        String emptyText = null;
        boolean shouldShowUserFollowButton;

        // The profile owner gets own-list empty texts and sees the follow button only on their
        // follower list. For another user's lists the button always shows. Example: the owner
        // viewing their following list gets empty_following_list_text and no button.
        boolean isProfileOwner = mUserService.isCurrentUser(mUserId);

        if(isProfileOwner)
        {
            emptyText = isFollower ? getString(R.string.empty_follower_list_text) : getString(R.string.empty_following_list_text);
            shouldShowUserFollowButton = isFollower;

        } else
        {
            emptyText = isFollower ? getString(R.string.user_follower_list_no_result) : getString(R.string.user_following_list_no_result);
            shouldShowUserFollowButton = true;
        }

        mAdapter = new FollowerListAdapter(createHolder(items), this, emptyText, isLoadedCompletely, shouldShowUserFollowButton);
        mList.setAdapter(mAdapter);
    }

    private List<SocialDataHolder> createHolder(List<KSUser> items)
    {
        // A null list yields null rather than an empty list. Otherwise each user is wrapped in
        // input order.
        List<SocialDataHolder> holders = null;
        if(items != null)
        {
            holders = new ArrayList<>();
            for(KSUser item : items)
            {
                holders.add(new SocialDataHolder(item));
            }
        }
        return holders;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if(!isFinishing())
        {
            // Resumes from the number of pages the service has cached. For example, with 3 cached
            // pages, page 3 is requested and the next scroll asks for page 4.
            mLastPageNumber = 1 == mFollowerType ? mUserService.getFollowerPagesCachedCount(mUserId) : mUserService.getFollowingPagesCachedCount(mUserId);
            loadFollowUser(mLastPageNumber);

            // No page-view event is posted when Globals reports an orientation change.
            if (!Globals.isOrientationChanged())
                TrackEvent.event(1 == mFollowerType ? "PAGE_SOCIAL_FOLLOWERS" : "PAGE_SOCIAL_FOLLOWING")
                    .addIsSelf(mUserService.isCurrentUser(mUserId))
                    .post();
        }
    }

    /**
     * Requests follower or following data according to the mFollowerType variable
     *
     * @param pageNumber int
     */
    private void loadFollowUser(int pageNumber)
    {
        // Any type other than 1 or 2 throws, so a missing type extra fails at the first load.
        switch(mFollowerType)
        {
            case 1:
                mUserService.loadFollower(mUserId, pageSize, pageNumber);
                break;
            case 2:
                mUserService.loadFollowing(mUserId, pageSize, pageNumber);
                break;
            default:
                throw new IllegalArgumentException("FollowType needs to be set");
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFollowerLoaded(UserFollowerLoadedEvent event)
    {
        // Every event of this class reaches this subscriber, so events for another user or list
        // type are dropped.
        if(event.isFor(mFollowerType, mUserId))
        {
            List<KSUser> follower = event.mFollower;
            if(null == mAdapter)
            {
                initAdapter(follower, event.mIsLoadedCompletely);
            } else
            {
                // Appending is used for later pages and replacement otherwise. Both pass along the
                // completeness flag.
                if(event.mShouldAppend)
                    mAdapter.appendItems(createHolder(follower), event.mIsLoadedCompletely);
                else
                    mAdapter.setItems(createHolder(follower), event.mIsLoadedCompletely);

                // Re-attaches the adapter if the list has none.
                if(mList.getAdapter() == null)
                {
                    mList.setAdapter(mAdapter);
                }
            }

            updateScrollListener(event.mIsLoadedCompletely);

        }
    }

    private void updateScrollListener(boolean isLoadedCompletely)
    {
        if(null != mScrollListener)
        {
            // Once the list is complete the listener is detached, so no more pages are requested.
            // Otherwise the loading flag is cleared so that the next scroll near the end can fetch
            // again.
            if(isLoadedCompletely)
            {
                mList.removeOnScrollListener(mScrollListener);
            } else
            {
                mScrollListener.mIsLoading = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFollowerLoadedError(UserFollowerLoadedEvent.FailedUserFollowerLoadedEvent event)
    {
        if(event.isFor(mFollowerType, mUserId))
        {
            mAdapter.showErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTryAgainClick(TryAgainClickEvent event)
    {
        // Only try-again clicks tagged with this activity's response id act here. They re-request
        // the last page number.
        if(event.mResponseId == TRY_AGAIN_RESPONSE_ID)
        {
            mAdapter.showLoadingIcon();
            loadFollowUser(mLastPageNumber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnfollowUserRequested(final UnfollowUserRequestedEvent event)
    {
        final StandardDialog dialog = new StandardDialog();
        dialog.setDialogData(5, R.string.dialog_unfollow_title, R.string.dialog_unfollow_detail, R.string.dialog_yes, R.string.dialog_no);
        dialog.setCallback(new StandardDialog.StandardDialogCallbacks()
        {
            @Override
            public void onPositiveButtonPressed(int type)
            {
                mUserService.followOrUnfollowUser(event.mUser.getObjectId(), "USER_LIST");

                // When the logged-in user views their own following list, the unfollowed user's
                // row is removed. Everywhere else the row stays and only its follower count drops
                // by one locally.
                if(mUserService.getUser() != null && mUserService.isCurrentUser(mUserId) && mFollowerType == 2)
                {
                    mAdapter.removeFollower(event.mAdapterPosition);
                    mAdapter.notifyItemRemoved(event.mAdapterPosition);
                } else
                {
                    event.mUser.setFollowerCount(event.mUser.getFollowerCount() - 1);
                    mAdapter.notifyItemChanged(event.mAdapterPosition);
                }
            }

            @Override
            public void onNegativeButtonPressed(int type)
            {
            }
        });

        // Executing pending transactions makes the dialog attach immediately instead of on a later
        // frame.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager, StandardDialog.TAG);
        fragmentManager.executePendingTransactions();
    }

    public void toggleFollowState(int adapterPosition)
    {
        KSUser clickedUser = mAdapter.getUserAtPosition(adapterPosition);
        // An already-followed user goes through confirmation, posted as an event and handled by
        // onUnfollowUserRequested. Otherwise the user is followed at once, with the count
        // incremented before the request is sent.
        if (mUserService.isFollowingUser(clickedUser.getObjectId()))
        {
            de.greenrobot.event.EventBus.getDefault().post(new UnfollowUserRequestedEvent(clickedUser, adapterPosition));
        } else
        {
            clickedUser.setFollowerCount(clickedUser.getFollowerCount() + 1);
            mUserService.followOrUnfollowUser(clickedUser.getObjectId(), "USER_LIST");
            mAdapter.notifyItemChanged(adapterPosition);
        }
    }

    public void showUser(int adapterPosition)
    {
        KSUser user = mAdapter.getUserAtPosition(adapterPosition);
        ProfileActivity.startFromSocialPage(this, user.getObjectId(), user.getNickname(), user.getProfilePictureUrl(), "USER_LIST");
    }

    private class FollowerListScrollListener extends RecyclerView.OnScrollListener
    {
        /**
         * While true, further scroll events send no request. updateScrollListener clears it when
         * the page arrives.
         */
        boolean mIsLoading = false;
        int lastVisibleItemIndex;
        int mTotalItemCount;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            mTotalItemCount = mLayoutManager.getItemCount();

            // Only the first span's last fully visible position is checked. Example: with 20 items
            // and an offset of 5, the next page loads once that position is at least 15. No
            // loading happens at 5 items or fewer.
            final int[] lastCompletelyVisibleItemPositions = mLayoutManager.findLastCompletelyVisibleItemPositions(null);
            lastVisibleItemIndex = lastCompletelyVisibleItemPositions[0];
            if(!mIsLoading && mTotalItemCount > LOADING_NEXT_ELEMENTS_OFFSET && lastVisibleItemIndex >= mTotalItemCount - LOADING_NEXT_ELEMENTS_OFFSET)
            {
                mIsLoading = true;
                mLastPageNumber += 1;
                loadFollowUser(mLastPageNumber);
            }
        }
    }

    /**
     * How many items before the end the next-page load starts.
     */
    public static final int LOADING_NEXT_ELEMENTS_OFFSET = 5;
    public static final int TRY_AGAIN_RESPONSE_ID = 13;
}
