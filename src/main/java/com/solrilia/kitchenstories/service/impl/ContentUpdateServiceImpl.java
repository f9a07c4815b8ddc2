/*
 * Runs content refreshes as commands on a background handler. startUpdate queues a run unless one
 * is active, while updateLanguage interrupts a running one, marks the database empty and queues a
 * new run at the front. Each run opens its own Realm, downloader and updater and reads the
 * server's last-modified timestamp. It downloads and applies content only when the database is
 * empty, maintenance mode is stored, or the timestamp changed. Progress and outcome go out as
 * StatusUpdateEvents on the event bus, and the interrupt holder is the lock that updateLanguage
 * and the end of a run share around the updating flag.
 */
package com.solrilia.kitchenstories.service.impl;

import android.content.Context;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.model.Locale;
import com.solrilia.kitchenstories.model.realm.Globals;
import com.solrilia.kitchenstories.model.realm.gson.KitchenStoriesServerResponse;
import com.solrilia.kitchenstories.service.api.ContentUpdateService;
import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;
import com.solrilia.kitchenstories.service.base.Command;
import com.solrilia.kitchenstories.service.base.ServiceInterruptHolder;
import com.solrilia.kitchenstories.service.network.ContentDownloader;
import com.solrilia.kitchenstories.service.network.ContentDownloaderImpl;
import com.solrilia.kitchenstories.service.persistence.ContentUpdater;
import com.solrilia.kitchenstories.service.persistence.ContentUpdaterImpl;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import timber.log.Timber;

public class ContentUpdateServiceImpl implements ContentUpdateService {

    final Context mContext;
    final KitchenPreferences mPreferences;
    /**
     * True from the start of a command's background work until its final reset, so a command that
     * is only queued does not count as updating.
     */
    boolean isCurrentlyUpdating;
    /**
     * Handed to each run's ContentUpdater and checked by the command after download and update; it
     * also serves as the lock around the updating flag.
     */
    final ServiceInterruptHolder interruptHolder = new ServiceInterruptHolder();
    private final BackgroundHandler mBackgroundHandler;
    private final EventBus mEventBus;
    private final RecipeCache mRecipeCache;

    public ContentUpdateServiceImpl(Context context, KitchenPreferences preferences, BackgroundHandler backgroundHandler, EventBus eventBus, RecipeCache recipeCache) {
        mContext = context;
        mPreferences = preferences;
        mBackgroundHandler = backgroundHandler;
        mEventBus = eventBus;
        mRecipeCache = recipeCache;
    }

    @Override
    public void startUpdate(boolean withDelay) {
        // A request made while a run is active is dropped, not deferred.
        if (!isCurrentlyUpdating) {
            update(withDelay);
        }
    }

    @Override
    public void updateLanguage(Locale newLocale) {
        // Under the lock, an active run is flagged to stop and queued update commands, matched by
        // command id, are removed, so only the run queued below follows.
        synchronized (interruptHolder) {
            if (isCurrentlyUpdating) {
                interruptHolder.interrrupt();
                mBackgroundHandler.removeMessages(R.id.cmd_update_content);
            }
        }
        // Marking the database empty sends the next run down the full-download branch whatever the
        // stored timestamp; only the language part of the new locale is kept.
        mPreferences.setDbEmpty(true);
        mPreferences.setPreferredLanguage(new java.util.Locale(newLocale.getLanguage()));
        update(false);
    }

    private void update(boolean withDelay) {
        if (withDelay) {
            // A delayed request waits 2000 units of the handler's delay, while an immediate one
            // jumps ahead of queued messages.
            mBackgroundHandler.sendMessageDelayed(new UpdateContentCommand(), 2000, this);
        } else {
            mBackgroundHandler.sendMessageAtFrontOfQueue(new UpdateContentCommand(), this);
        }
    }

    /**
     * Holds per-run state, and every request creates a new instance, so mBroadcastedUpdateStart
     * starts false each time.
     */
    private class UpdateContentCommand extends Command {

        private boolean mBroadcastedUpdateStart;
        private String mCurrentServerContentTimestamp;
        private Locale mCurrentUserLocale;
        private ContentDownloader mContentDownloader;
        private ContentUpdater mContentUpdater;
        private KitchenStoriesServerResponse mContent;
        private boolean mServerRespondsMaintenanceMode;

        public UpdateContentCommand() {
            super(R.id.cmd_update_content);
        }

        @Override
        public void doInBackground() {
            final Realm realm = Realm.getInstance(mContext);
            mContentDownloader = new ContentDownloaderImpl();
            mContentUpdater = new ContentUpdaterImpl(realm, mEventBus, interruptHolder, mRecipeCache);
            isCurrentlyUpdating = true;
            boolean hasUpdatedData = false;
            // The content locale comes from the stored preferred language only.
            mCurrentUserLocale = Locale.from(mPreferences.getPreferredLocale().getLanguage());
            if (ConfigurationUtils.isConnectedToInternet(mContext)) {
                mBroadcastedUpdateStart = true;
                mCurrentServerContentTimestamp = fetchTimestampFromHeadRequest();
                // Takes the full fetch when nothing is stored or the last download hit maintenance
                // mode, without comparing timestamps.
                if (mPreferences.isDbEmpty() || mPreferences.getMaintenanceMode()) {
                    mEventBus.post(StatusUpdateEvent.progress(10));
                    // An interrupt, including one raised for a maintenance response, takes this
                    // branch instead of posting fetchError. A run stopped by a language change
                    // counts as no new data, as a maintenance response does.
                    if (fetchContent() || interruptHolder.isInterrupted()) {
                        if (!mServerRespondsMaintenanceMode && !interruptHolder.isInterrupted()) {
                            hasUpdatedData = true;
                            saveTimestamp();
                        }
                    } else {
                        mEventBus.post(StatusUpdateEvent.fetchError());
                    }
                } else if (hasServerUpdates()) {
                    if (fetchContent()) {
                        hasUpdatedData = true;
                        saveTimestamp();
                    }
                }
            } else {
                // Offline with existing data, the run stays silent, and no finished event follows
                // because mBroadcastedUpdateStart stays false.
                if (mPreferences.isDbEmpty()) {
                    mEventBus.post(StatusUpdateEvent.networkError());
                }
            }
            if (mBroadcastedUpdateStart) {
                if (hasUpdatedData) {
                    mEventBus.post(StatusUpdateEvent.finished());
                } else {
                    mEventBus.post(StatusUpdateEvent.finishedNoNewData());
                }
            }
            if (mContentDownloader != null) {
                mContentDownloader.close();
            }
            realm.close();
            // Clearing the interrupt and the flag together under the lock lets updateLanguage see
            // either an active run or a fully finished one, and the next run starts uninterrupted.
            synchronized (interruptHolder) {
                interruptHolder.reset();
                isCurrentlyUpdating = false;
            }
        }

        private String fetchTimestampFromHeadRequest() {
            // Sends only the language code, while the download uses the full locale string.
            String headTimestamp = mContentDownloader.getLastModifiedHeader(mCurrentUserLocale.getLanguage());
            mContentDownloader.close();
            return headTimestamp;
        }

        private boolean fetchContent() {
            mEventBus.post(StatusUpdateEvent.progress(20));
            mContent = mContentDownloader.download(mCurrentUserLocale.toString());
            mEventBus.post(StatusUpdateEvent.progress(40));
          
            // Stops before reading mContent when the run was interrupted during the download or
            // nothing came back.
            if(shouldResetAndReturn(0)) {
              mContentDownloader.close();
              return false;
            }

            Globals globals = mContent.getData().getGlobals();
          
            // A false result from storing the maintenance data counts as maintenance mode, and the
            // interrupt stops the run here.
            if(!mPreferences.setMaintenanceModeData(globals)) {
              mServerRespondsMaintenanceMode = true;
              interruptHolder.interrrupt();
              mContentDownloader.close();
              return false;
            }

            mServerRespondsMaintenanceMode = false;
            mPreferences.setBackendImageData(globals);
            // Bucket and size lists are stored statically for image loading before the content
            // itself is applied.
            ImageLoaderWrapper.setBackendBucketsAvailable(globals.getBackendBucketsAvailable());
            ImageLoaderWrapper.setBackendSizesAvailable(globals.getBackendSizesAvailable());

            boolean isSuccessfulUpdated = mContentUpdater.performUpdate(mContent, mContext);
            // After an interrupt the empty flag is left alone, so a language change's
            // setDbEmpty(true) survives and the next run does a full fetch.
            if (!interruptHolder.isInterrupted()) {
                mPreferences.setDbEmpty(mContentUpdater.isContentEmpty());
            }
            Timber.i("realm successful transaction");

            // Progress 100 is posted whatever performUpdate returned.
            mEventBus.post(StatusUpdateEvent.progress(100));
            mContentDownloader.close();
            return isSuccessfulUpdated;
        }

        private boolean hasServerUpdates() {
            // Returns true when no timestamp is stored yet, or when the HEAD timestamp is present
            // and differs. For example, stored "A" with current "B" gives true, and stored "A"
            // with current null gives false.
            String lastServerHeadTimestamp = mPreferences.getLastServerHeadTimestamp();
            return lastServerHeadTimestamp == null ||
                    mCurrentServerContentTimestamp != null &&
                            !mCurrentServerContentTimestamp.equals(lastServerHeadTimestamp);
        }

        /**
         * The indicator appears only in the log line.
         */
        private boolean shouldResetAndReturn(int transactionBlockIndicator) {
            if (interruptHolder.isInterrupted() || mContent == null) {
                Timber.i("Leaving FetchDataService at transaction: %d", transactionBlockIndicator);
                mContentDownloader.close();
                return true;
            }
            return false;
        }

        private void saveTimestamp() {
            // A null HEAD timestamp leaves the stored one untouched, so later runs compare against
            // the older value.
            if (mCurrentServerContentTimestamp != null) {
                mPreferences.setLastServerHeadTimestamp(mCurrentServerContentTimestamp);
            }
        }
    }

}
