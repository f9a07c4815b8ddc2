/*
 * Builds the entries of the how-to filter list: a show-all entry keyed "none", then one entry per
 * video tag keyed by the tag's name. These keys are the values that HowToPresenter's
 * changeFilterValue and isFilterItemActive receive and compare.
 */
package com.solrilia.kitchenstories.mvp.howto.filter;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.VideoTag;
import com.solrilia.kitchenstories.mvp.base.filter.BaseFilterListAdapter;
import com.solrilia.kitchenstories.mvp.base.filter.FilterListItem;
import com.solrilia.kitchenstories.mvp.howto.HowToContract;

import java.util.ArrayList;

public class HowToFilterListAdapter extends BaseFilterListAdapter<HowToContract.Presenter> {

    public HowToFilterListAdapter(HowToContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    protected ArrayList<FilterListItem.BaseAdapterItem> createItems() {
        ArrayList<FilterListItem.BaseAdapterItem> items = new ArrayList<>();
        // The key "none" must equal the string HowToPresenter tests for show-all, or that item
        // would be treated as a tag.
        add(items, false, -1, R.string.filter_show_all, android.R.color.transparent, "none");
        // Tag keys come from VideoTag names, so they match the comparisons in the presenter's
        // tracking code.
        add(items, R.string.category_title, R.string.howto_cutting, R.drawable.ic_fl_cutting, VideoTag.cutting.name());
        add(items, R.string.category_title, R.string.howto_basics, R.drawable.ic_fl_basics, VideoTag.basics.name());
        add(items, R.string.category_title, R.string.howto_baking, R.drawable.ic_fl_baking, VideoTag.baking.name());
        add(items, false, R.string.category_title, R.string.howto_homemade, R.drawable.ic_fl_homemade, VideoTag.homemade.name());
        return items;
    }
}
