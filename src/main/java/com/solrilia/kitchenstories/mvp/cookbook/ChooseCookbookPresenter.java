/*
 * Runs the bottom sheet where the user picks a cookbook to save a feed item into, or to move it
 * into. onResume stores the view, registers on the EventBus and reads the cached cookbook list. A
 * null list starts a load and shows a spinner. An empty list shows one default cookbook. Choosing
 * a cookbook calls the UserContentService and shows a progress dialog. The outcome arrives as
 * EventBus events on the main thread, which close the dialog and, on success, close the sheet.
 * onPause unregisters and clears mView, so any event that arrives later changes no UI.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.text.TextUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemDeletedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemMovedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemSavedEvent;
import com.solrilia.kitchenstories.base.event.CookbookListChangedEvent;
import com.solrilia.kitchenstories.base.event.CookbookSavedEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;
import com.solrilia.kitchenstories.ultron.model.upload.CookbookUploadData;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCookbookPresenter implements ChooseCookbookContract.Presenter {
    @Inject
    UserService mUserService;
    @Inject
    UserContentService mUserContentService;
    @Inject
    EventBus mEventBus;

    private BaseFeedItem mFeedItem;
    /**
     * 1 selects the save path and 2 the move path. trackPage and trackAbort throw
     * IllegalArgumentException for any other value.
     */
    private int mSaveToCookbookType;
    protected ChooseCookbookContract.ChooseCookbookView mView;
    private List<Cookbook> mCookbooks;
    /**
     * Cleared by onSuccessfulEvents, so a trackAbort call after a completed save or move posts
     * nothing.
     */
    private boolean mShouldTrackDismiss = true;
    /**
     * Source cookbook for the move path. Choosing this same cookbook closes the sheet without a
     * service call or tracking.
     */
    private String mMoveFromCookbookId;
    private String mOpenFrom;
    /**
     * Remembered at selection because every success handler shows this title rather than reading
     * one from its event.
     */
    private String mChosenCookbookTitle;

    /**
     * The injected fields are not set here but by ChooseCookbookPresenter_MembersInjector, which
     * must run before onResume uses the bus and the services.
     */
    public ChooseCookbookPresenter(final int saveToCookbookType, final BaseFeedItem feedItem, final String openFrom,
                                   final String moveFromCookbookId) {
        mSaveToCookbookType = saveToCookbookType;
        mFeedItem = feedItem;
        mOpenFrom = openFrom;
        mMoveFromCookbookId = moveFromCookbookId;
    }

    @Override
    public void onResume(final ChooseCookbookContract.ChooseCookbookView view) {
        mView = view;
        mEventBus.register(this);
        // Null and empty lists differ: null triggers a fetch whose result comes back as
        // CookbookListChangedEvent, while empty goes straight to the default cookbook.
        mCookbooks = mUserContentService.getCookbookList();
        if (mCookbooks == null) {
            mUserContentService.loadCookbooksOfUser();
            mView.showLoadingIndicator();
        } else if (mCookbooks.isEmpty()) {
            showDefaultCookbook();
        } else {
            mView.showCookbooks();
        }
    }

    @Override
    public void onPause() {
        mEventBus.unregister(this);
        mView = null;
    }


    @Override
    public void loadCookbooks() {
        mUserContentService.loadCookbooksOfUser();
        mView.showLoadingIndicator();
    }

    /**
     * Saves or moves the feed item to the given cookbook and tracks the action.
     *
     * @param cookbook the cookbook chosen by the user
     */
    public void saveFeedItemToCookbook(final Cookbook cookbook) {
        // If either value is null, nothing is saved and nothing is tracked.
        if (mFeedItem != null && cookbook != null) {
            mChosenCookbookTitle = cookbook.title;
            String eventName = null;
            if (mSaveToCookbookType == 1) {
                // A cookbook without an id is uploaded as a new cookbook whose item list already
                // holds this feed item, so success arrives as CookbookSavedEvent. A cookbook with
                // an id receives the item directly.
                if (FieldHelper.isEmpty(cookbook.id)) {
                    List<UltronId> cookbookFeedItems = new ArrayList<>(1);
                    cookbookFeedItems.add(new UltronId(mFeedItem.getId()));
                    CookbookUploadData cookbookToUpload = new CookbookUploadData(mChosenCookbookTitle, cookbookFeedItems);
                    mUserContentService.saveCookbook(cookbookToUpload);
                } else {
                    mUserContentService.saveFeedItemToCookbook(mFeedItem, cookbook);
                }
                eventName = "BUTTON_SAVE_RECIPE_TO_COOKBOOK";
                if(mView != null) {
                    mView.showProgressDialog(R.string.action_add_recipe);
                }
            } else if (mSaveToCookbookType == 2) {
                // The return skips the tracking below, so choosing the source cookbook is neither
                // tracked as a move nor marks the sheet as successful.
                if (FieldHelper.equals(mMoveFromCookbookId, cookbook.id)) {
                    //close because nothing has to be moved
                    mView.dismissBottomSheet();
                    return;
                } else {
                    mUserContentService.moveFeedItemToCookbook(mFeedItem, mMoveFromCookbookId, cookbook);
                    eventName = "BUTTON_MOVE_RECIPE_TO_COOKBOOK";
                    if(mView != null) {
                        mView.showProgressDialog(R.string.action_move_to_cookbook);
                    }
                }
            }
            // Tracking is posted as soon as the request is issued, before the service reports
            // success or failure.
            TrackEventBuilder trackEvent = TrackEvent.event(eventName).addFeedItem(mFeedItem).addCookbook(cookbook);
            if (!TextUtils.isEmpty(mOpenFrom)) {
                trackEvent.add("OPEN_FROM", mOpenFrom);
            }
            trackEvent.post();
        }
    }

    @Override
    public void trackPage() {
        String eventName;
        switch (mSaveToCookbookType) {
            case 1:
                eventName = "PAGE_SAVE_RECIPE_TO_COOKBOOK";
                break;
            case 2:
                eventName = "PAGE_MOVE_RECIPE_TO_COOKBOOK";
                break;
            default:
                throw new IllegalArgumentException("Invalid SaveToCookbookType");
        }

        // Carries only the feed item, since no cookbook is chosen yet. OPEN_FROM is added only
        // when non-empty.
        TrackEventBuilder trackEvent = TrackEvent.event(eventName).addFeedItem(mFeedItem);
        if (!TextUtils.isEmpty(mOpenFrom)) {
            trackEvent.add("OPEN_FROM", mOpenFrom);
        }
        trackEvent.post();
    }

    @Override
    public void trackAbort() {
        if (mShouldTrackDismiss) {
            String eventName;
            switch (mSaveToCookbookType) {
                case 1:
                    eventName = "BUTTON_ABORT_SAVING_RECIPE_TO_COOKBOOK";
                    break;
                case 2:
                    eventName = "BUTTON_ABORT_MOVING_RECIPE_TO_COOKBOOK";
                    break;
                default:
                    throw new IllegalArgumentException("Invalid SaveToCookbookType");
            }
            TrackEvent.event(eventName).addFeedItem(mFeedItem).post();
        }

    }

    @Override
    public BaseFeedItem getFeedItem() {
        return mFeedItem;
    }

    @Override
    public List<Cookbook> getCookbooks() {
        return mCookbooks;
    }

    @Override
    public int getType() {
        return mSaveToCookbookType;
    }

    @Override
    public void onCookbookSelected(final Cookbook cookbook) {
        saveFeedItemToCookbook(cookbook);
    }

    @Override
    public void onAddCookbookClicked() {
        if (mView != null) {
            mView.openAddCookbookWithFeedItem(mFeedItem);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCookbooksLoaded(final CookbookListChangedEvent cookbookListEvent) {
        // The list is read again from the service rather than from the event. A null or empty
        // result is treated the same and shows the default cookbook.
        if (mView != null) {
            mCookbooks = mUserContentService.getCookbookList();
            if (mCookbooks == null || mCookbooks.isEmpty()) {
                showDefaultCookbook();
            } else {
                mView.showCookbooks();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCookbooksLoadedError(final CookbookListChangedEvent.CookbookListChangedErrorEvent cookbookListErrorEvent){
        if (mView != null) {
            mView.showError(cookbookListErrorEvent);
        }
    }

    /**
     * Each success event, including a delete, leads to the same success handling with the
     * remembered title. Each failure event only hides the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedItemSaved(final CookbookFeedItemSavedEvent feedItemSavedEvent) {
        onSuccessfulEvents(mChosenCookbookTitle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedItemSavedFailed(final CookbookFeedItemSavedEvent.FailedCookbookRecipeSavedEvent feedItemFailedEvent) {
        onFailedEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedItemMoved(final CookbookFeedItemMovedEvent feedItemMovedEvent) {
        onSuccessfulEvents(mChosenCookbookTitle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedItemMovedFailed(final CookbookFeedItemMovedEvent.FailedCookbookRecipeMovedEvent feedItemFailedEvent) {
        onFailedEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultCookbookSaved(final CookbookSavedEvent cookbookSavedEvent) {
        onSuccessfulEvents(mChosenCookbookTitle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultCookbookSavedFailed(final CookbookSavedEvent.FailedCookbookSaveEvent feedItemFailedEvent) {
        onFailedEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedItemDeleted(final CookbookFeedItemDeletedEvent feedItemDeletedEvent) {
        onSuccessfulEvents(mChosenCookbookTitle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedItemDeletedFailed(final CookbookFeedItemDeletedEvent.FailedRecipeDeleteEvent feedItemFailedEvent) {
        onFailedEvents();
    }

    /**
     * The order is: hide the progress dialog, report success with the type and both titles, then
     * close the sheet. Nothing happens while no view is attached.
     */
    private void onSuccessfulEvents(final String cookbookTitle){
        if (mView != null) {
            mShouldTrackDismiss = false;
            mView.dismissProgressDialog();
            mView.showSuccess(mSaveToCookbookType, mFeedItem.getTitle(),cookbookTitle);
            mView.dismissBottomSheet();
        }

    }

    /**
     * The sheet stays open after a failure, so the user can pick a cookbook again.
     */
    private void onFailedEvents(){
        if (mView != null) {
            mView.dismissProgressDialog();
        }


    }

    /**
     * Replaces any list with a single new Cookbook built from the default-name string resource. It
     * needs mView, which both callers have at that point.
     */
    private void showDefaultCookbook() {
        mCookbooks = new ArrayList<>(1);
        Cookbook defaultCookbook = new Cookbook(mView.getStringResource(R.string.default_cookbook_name));
        mCookbooks.add(defaultCookbook);
        mView.showCookbooks();

    }
}
