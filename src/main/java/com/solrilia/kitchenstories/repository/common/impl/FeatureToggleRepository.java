/*
 * Answers feature-flag queries by combining stored preferences, device API level, locale support,
 * today's date, liked ids and string resources. Each check is worked out anew on every call and
 * nothing is cached. The key read from resources links fetchToggles and isVideoEnabled: once
 * fetchToggles marks that key shown, isVideoEnabled returns false for as long as preferences keep
 * that mark.
 */
package com.solrilia.kitchenstories.repository.common.impl;

import com.solrilia.kitchenstories.common.ApiLevelExtension;
import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.common.time.SystemTimeProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.R;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureToggleRepository implements FeatureToggleRepositoryApi {
    
    private final UtilityRepositoryApi utilityRepository;
    private final KitchenPreferencesApi preferences;
    private final SystemTimeProviderApi systemTimeProvider;
    private final LocalizationHelperApi localizationHelper;
    private final UserLikeRepositoryApi likeRepository;
    private final ResourceProviderApi resourceProvider;

    public FeatureToggleRepository(UtilityRepositoryApi utilityRepository, KitchenPreferencesApi preferences, 
            SystemTimeProviderApi systemTimeProvider, LocalizationHelperApi localizationHelper, 
            UserLikeRepositoryApi likeRepository, ResourceProviderApi resourceProvider) {
        // A null dependency fails here, at construction, rather than later during a toggle query.
        Intrinsics.checkNotNullParameter(utilityRepository, "utilityRepository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(systemTimeProvider, "systemTimeProvider");
        Intrinsics.checkNotNullParameter(localizationHelper, "localizationHelper");
        Intrinsics.checkNotNullParameter(likeRepository, "likeRepository");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");

        this.utilityRepository = utilityRepository;
        this.preferences = preferences;
        this.systemTimeProvider = systemTimeProvider;
        this.localizationHelper = localizationHelper;
        this.likeRepository = likeRepository;
        this.resourceProvider = resourceProvider;
    }

    // The end date is inclusive, so the returned date is the day after it
    private final LocalDate endDate(ResourceProviderApi resourceProvider) {
        String endDateString = resourceProvider.getString(R.string.feature_toggle_end_date);
        // The resource must be in yyyy-MM-dd form, otherwise LocalDate.parse throws and so does
        // any isVideoEnabled call that reaches the date test. With an end day D this returns D
        // plus one, so today.isBefore holds on D itself but not on the day after.
        return LocalDate.parse(endDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd")).plusDays(1);
    }

    private final String getToggleKey(ResourceProviderApi resourceProvider) {
        return resourceProvider.getString(R.string.feature_toggle_key);
    }

    @Override
    public void fetchToggles() {
        // Marks the toggle key as shown in preferences, which turns isVideoEnabled off from then
        // on.
        preferences.markSurveyShown(getToggleKey(resourceProvider));
    }

    @Override
    public boolean isRecipeRatingEnabled() {
        // Depends only on the device API level being 28 or higher.
        return ApiLevelExtension.isApiLevelAtLeast(28);
    }

    @Override
    public boolean isVideoEnabled() {
        // All six conditions must hold and are tested left to right with short-circuiting, so the
        // date parse and the liked-ids lookup run only when the earlier tests pass. Example: a DE
        // user with a supported language, no survey mark and one day visited gets false at the
        // days test, before the end date is read.
        return (preferences.getLocale() == Locale.DE && localizationHelper.isLanguageSupported()
        && !preferences.isSurveyShown(getToggleKey(resourceProvider)) && preferences.getDaysVisitedApp() >= 2
        && systemTimeProvider.today().isBefore(endDate(resourceProvider)) && !likeRepository.getLikedIds().isEmpty());
    }

    @Override
    public boolean isPollEnabled() {
        // Mirrors the dark-mode setting from the utility repository, with no other condition.
        return utilityRepository.isDarkMode();
    }

    @Override
    public boolean isHomeConnectEnabled() {
        // Mirrors the debug-mode preference, with no other condition.
        return preferences.isDebugModeEnabled();
    }
}
