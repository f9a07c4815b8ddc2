/*
 * Loads the recommended ("finest") cookbooks for the language of the user's preferred locale
 * through a Parse query and caches the result. A later call with the same language reuses the
 * cached recommendation, while a language change triggers a new query. loadFinestRecipes wraps the
 * callback form and posts the list as an event on the EventBus.
 */
package com.solrilia.kitchenstories.service.social;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.event.FinestStoriesLoadedEvent;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSRecommendation;
import com.solrilia.kitchenstories.model.parse.callbacks.OnLoadListCallback;
import java.util.Locale;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RecommendationManager {
    private final EventBus mBus;
    private final KitchenPreferences mPreferences;
    /**
     * Valid only for mLastLoadedLanguage; both are assigned together on success.
     */
    private KSRecommendation mLoadedRecommendation;
    private String mLastLoadedLanguage;

    public RecommendationManager(KitchenPreferences preferences, EventBus bus) {
        mPreferences = preferences;
        mBus = bus;
    }

    public void loadFinestRecipesFor(@NonNull final OnLoadListCallback<KSCookbook> callback) {
        Locale locale = mPreferences.getPreferredLocale();
        final String language = locale.getLanguage();
        // The cache counts only when the preferred language has not changed since the last
        // successful load.
        if (mLoadedRecommendation != null && language.equals(mLastLoadedLanguage)) {
            callback.onLoadList(mLoadedRecommendation.getCookbooks());
            return;
        }

        // whereContains does a substring match on the language field, and includes fetch each
        // cookbook and its owner in one request.
        ParseQuery<KSRecommendation> query = ParseQuery.getQuery(KSRecommendation.class).include("cookbooks")
                .include("cookbooks.owner").
                        whereContains("language", language);
        // Only the first matching recommendation is used; on error the previous cache is kept.
        query.getFirstInBackground(new GetCallback<KSRecommendation>() {
            @Override
            public void done(KSRecommendation recommendation, ParseException e) {
                if (e != null) {
                    callback.onFailure(e);
                } else {
                    mLoadedRecommendation = recommendation;
                    mLastLoadedLanguage = language;
                    List<KSCookbook> list = recommendation.getCookbooks();
                    callback.onLoadList(list);
                }
            }
        });
    }

    /**
     * Failures are swallowed, so no event is posted when loading fails.
     */
    public void loadFinestRecipes() {
        loadFinestRecipesFor(new OnLoadListCallback<KSCookbook>() {
            @Override
            public void onLoadList(@NonNull List<KSCookbook> list) {
                mBus.post(FinestStoriesLoadedEvent.ofStories(list));
            }

            @Override
            public void onFailure(@Nullable Exception e) {
                // ignore
            }
        });
    }

}
