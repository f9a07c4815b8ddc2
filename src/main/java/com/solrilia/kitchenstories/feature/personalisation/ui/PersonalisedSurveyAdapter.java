/*
 * Turns a list of personalisation options into ViewPager2 pages: one page per option, plus a
 * closing recommendations page. Each option page is chosen by the option's runtime type and
 * receives that option in its arguments under EXTRA_PERSONALIZATION_OPTIONS. The closing page gets
 * no arguments. The list is only read here.
 */
package com.solrilia.kitchenstories.feature.personalisation.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solrilia.kitchenstories.feature.personalisation.ui.cuisine.SurveyCuisineFragment;
import com.solrilia.kitchenstories.feature.personalisation.ui.diet.SurveyDietFragment;
import com.solrilia.kitchenstories.feature.personalisation.ui.success.SurveyRecommendationsFragment;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisinePersonalizationOptions;
import com.solrilia.kitchenstories.repository.personalisation.model.DietPersonalizationOptions;
import com.solrilia.kitchenstories.repository.personalisation.model.PersonalizationOptions;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class PersonalisedSurveyAdapter extends FragmentStateAdapter {
    /**
     * Held by reference without copying, so later changes to the caller's list change which option
     * each position finds.
     */
    private final List<PersonalizationOptions> options;

    public PersonalisedSurveyAdapter(Fragment fragment, List<? extends PersonalizationOptions> options) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(options, "options");
        this.options = (List<PersonalizationOptions>) options;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Example: two options give an item count of 3. Positions 0 and 1 become option pages, and
        // position 2, equal to size, becomes the recommendations page.
        if (position < options.size()) {
            PersonalizationOptions option = options.get(position);
            if (option instanceof DietPersonalizationOptions) {
                fragment = new SurveyDietFragment();
                fragment.setArguments(BundleKt.bundleOf(
                        TuplesKt.to("EXTRA_PERSONALIZATION_OPTIONS", options.get(position))
                ));
            } else {
                // Any option type other than diet or cuisine throws NoWhenBranchMatchedException
                // instead of building a page.
                if (!(option instanceof CuisinePersonalizationOptions))
                    throw new NoWhenBranchMatchedException();
                fragment  = new SurveyCuisineFragment();
                fragment.setArguments(BundleKt.bundleOf(
                        TuplesKt.to("EXTRA_PERSONALIZATION_OPTIONS", options.get(position))
                ));
            }
        } else {
            fragment = new SurveyRecommendationsFragment();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the recommendations page, so an empty list still yields one page.
        return options.size() + 1;
    }
}
