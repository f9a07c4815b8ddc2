/*
 * Feeds a ViewPager2 with one SubFeedResultsFragment page per entry in tabs. Every page gets the
 * same search request and open-from value, so pages differ only in their tab type.
 */
package com.solrilia.kitchenstories.feature.feed.ui.automated;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedResultsFragment;
import com.solrilia.kitchenstories.repository.common.model.feed.SubFeedResultsTabType;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.List;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class SubFeedAutomatedPagerAdapter extends FragmentStateAdapter {
    private final SearchRequest searchRequest;
    /**
     * Not null-checked, unlike the other arguments, so pages may receive a null extra_open_from.
     */
    private final TrackPropertyValue openFrom;
    private final List<SubFeedResultsTabType> tabs;

    public SubFeedAutomatedPagerAdapter(Fragment fragment,
                                        SearchRequest searchRequest,
                                        TrackPropertyValue openFrom,
                                        List<? extends SubFeedResultsTabType> tabs) {
        super(fragment);

        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        Intrinsics.checkNotNullParameter(tabs, "tabs");

        this.searchRequest = searchRequest;
        this.openFrom = openFrom;
        // The list is kept as given, and both the page count and each page's tab type are read
        // from this reference.
        this.tabs = (List<SubFeedResultsTabType>) tabs;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment subFeedFragment = new SubFeedResultsFragment();
        subFeedFragment.setArguments(BundleKt.bundleOf(
                TuplesKt.to("EXTRA_SEARCH_RESULT_TAB_TYPE", tabs.get(position)),
                TuplesKt.to("EXTRA_SEARCH_REQUEST", searchRequest),
                TuplesKt.to("extra_open_from", openFrom)
        ));

        return subFeedFragment;
    }

}
