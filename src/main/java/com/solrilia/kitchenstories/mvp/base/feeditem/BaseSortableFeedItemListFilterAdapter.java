/*
 * Builds the flat row list shown in the filter drawer. Each section has an expandable header
 * followed either by its selectable options, when the header's own key is active, or by a single
 * spacer when collapsed. The expanded state and the option selections are both read through the
 * presenter's isFilterItemActive. The sort section appears only when the presenter reports a
 * sortable list. Item ids come from option values, so an option keeps its id when the rows are
 * rebuilt.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.FilterHelper;
import com.solrilia.kitchenstories.mvp.base.filter.BaseFilterListAdapter;
import com.solrilia.kitchenstories.mvp.base.filter.FilterContract;
import com.solrilia.kitchenstories.mvp.base.filter.FilterItemExpandable;
import com.solrilia.kitchenstories.mvp.base.filter.FilterItemSelectable;
import com.solrilia.kitchenstories.mvp.base.filter.FilterItemSpace;
import com.solrilia.kitchenstories.mvp.base.filter.FilterListItem;

import java.util.ArrayList;

public class BaseSortableFeedItemListFilterAdapter extends BaseFilterListAdapter<FilterContract.FilterPresenter> {
    public BaseSortableFeedItemListFilterAdapter(FilterContract.FilterPresenter presenter) {
        super(presenter);
    }

    @Override
    protected ArrayList<FilterListItem.BaseAdapterItem> createItems() {
        ArrayList<FilterListItem.BaseAdapterItem> items = new ArrayList<>();
        // SORTIERUNG
        if (mPresenter.isSortableList()) {
            // The header gets its title, its open state, its own key for toggling, and a
            // FilterHelper group constant.
            items.add(new FilterItemExpandable(R.string.filer_sort_headline, mPresenter.isFilterItemActive("main_expandable_sort"), "main_expandable_sort", FilterHelper.SORTABLE_DB));
            // The options are added only while the section's key is active; that key is the same
            // one passed to the header above.
            if (mPresenter.isFilterItemActive("main_expandable_sort")) {
                // These are text-only options, identified by their value strings; all sort values
                // use the "_sortby_" prefix.
                items.add(FilterItemSelectable.getSelectableTextFilterItem("_sortby_published_at"));
                items.add(FilterItemSelectable.getSelectableTextFilterItem("_sortby_preptime"));
                items.add(FilterItemSelectable.getSelectableTextFilterItem("_sortby_cal"));
                items.add(FilterItemSelectable.getSelectableTextFilterItem("_sortby_like_count"));
                items.add(FilterItemSelectable.getSelectableTextFilterItem("_sortby_rating"));
                items.add(FilterItemSelectable.getSelectableTextFilterItem("_sortby_comment_count"));
            } else {
                // A collapsed section still adds one row, a spacer, after its header.
                items.add(new FilterItemSpace());
            }
        }

        // TYP DES REZEPTS
        items.add(new FilterItemExpandable(R.string.category_title, mPresenter.isFilterItemActive("main_expandable_category"), "main_expandable_category", FilterHelper.MEAL_TAGS));
        // The category options carry both a selected and an unselected icon, plus the value the
        // filter stores.
        if (mPresenter.isFilterItemActive("main_expandable_category")) {
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_starter_selected, R.drawable.vec_icon_starter, "starter"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_main_selected, R.drawable.vec_icon_main, "main"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_dessert_selected, R.drawable.vec_icon_dessert, "dessert"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_snack_pretzl_selected, R.drawable.vec_icon_snack_pretzl, "snack"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_breakfast_selected, R.drawable.vec_icon_breakfast, "breakfast"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_drink_selected, R.drawable.vec_icon_drink, "beverages-and-smoothies"));
        } else {
            items.add(new FilterItemSpace());
        }
        // DIFFICULTY
        items.add(new FilterItemExpandable(R.string.recipe_preview_difficulty, mPresenter.isFilterItemActive("main_expandable_difficulty"), "main_expandable_difficulty", FilterHelper.DIFFICULTY_TAGS));
        // Difficulty has three text options; a collapsed section again adds only a spacer.
        if (mPresenter.isFilterItemActive("main_expandable_difficulty")) {
            items.add(FilterItemSelectable.getSelectableTextFilterItem("easy"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("medium"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("hard"));
        } else {
            items.add(new FilterItemSpace());
        }

        // DIET
        items.add(new FilterItemExpandable(R.string.filter_header_diet, mPresenter.isFilterItemActive("main_expandable_diet"), "main_expandable_diet", FilterHelper.DIET_TAGS));
        // The diet options are icon rows, built the same way as the category ones.
        if (mPresenter.isFilterItemActive("main_expandable_diet")) {
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_vegetarian_carrot_selected, R.drawable.vec_icon_vegetarian_carrot, "vegetarian"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_vegan_selected, R.drawable.vec_icon_vegan, "vegan"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_sugar_free_selected, R.drawable.vec_icon_sugar_free, "refined-sugar-free"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_lactose_free_selected, R.drawable.vec_icon_lactose_free, "lactose-free"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_gluten_free_selected, R.drawable.vec_icon_gluten_free, "gluten-free"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_alcohol_free_selected, R.drawable.vec_icon_alcohol_free, "alcohol-free"));
        } else {
            items.add(new FilterItemSpace());
        }
        // PREPERATION TIME
        items.add(new FilterItemExpandable(R.string.filter_header_preperation_time, mPresenter.isFilterItemActive("main_expandable_preparation"), "main_expandable_preparation", FilterHelper.PREPERATION_TIME_TAGS));
        // Preparation time offers three text options.
        if (mPresenter.isFilterItemActive("main_expandable_preparation")) {
            items.add(FilterItemSelectable.getSelectableTextFilterItem("under_20"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("under_30"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("under_60"));
        } else {
            items.add(new FilterItemSpace());
        }

        // MAIN INGEDIENTS
        items.add(new FilterItemExpandable(R.string.main_ingredients, mPresenter.isFilterItemActive("main_expandable_ingredients"), "main_expandable_ingredients", FilterHelper.MAIN_INGEDIENTS_TAGS));
        // The main ingredient options are icon rows; each value is the string the filter stores,
        // not the icon name.
        if (mPresenter.isFilterItemActive("main_expandable_ingredients")) {
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_beef_selected, R.drawable.vec_icon_beef, "beef"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_tomato_selected, R.drawable.vec_icon_tomato, "vegetables"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_pasta_selected, R.drawable.vec_icon_pasta, "pasta"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_poultry_selected, R.drawable.vec_icon_poultry, "poultry"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_pork_pig_selected, R.drawable.vec_icon_pork_pig, "pork"));
            items.add(FilterItemSelectable.getSelectableFilterItem(R.drawable.vec_icon_seafood_fish_selected, R.drawable.vec_icon_seafood_fish, "seafood"));
        } else {
            items.add(new FilterItemSpace());
        }
        // CUISINE
        items.add(new FilterItemExpandable(R.string.filter_header_cuisine, mPresenter.isFilterItemActive("main_expandable_cuisines"), "main_expandable_cuisines", FilterHelper.CUISINE_TAGS));
        // Cuisine has the most options: nine text rows.
        if (mPresenter.isFilterItemActive("main_expandable_cuisines")) {
            items.add(FilterItemSelectable.getSelectableTextFilterItem("chinese"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("italian"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("indian"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("spanish-and-portuguese"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("american"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("middle-eastern"));
            // This single option's value lists several cuisine values separated by commas, and it
            // stands beside single-cuisine options.
            items.add(FilterItemSelectable.getSelectableTextFilterItem("chinese,thai,vietnamese,japanese,korean"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("italian,spanish-and-portuguese,french,german,greek,nordic,british"));
            items.add(FilterItemSelectable.getSelectableTextFilterItem("french"));
        } else {
            items.add(new FilterItemSpace());
        }
        // The order of sections here is the order they appear in the drawer.
        return items;
    }

    @Override
    public long getItemId(int position) {
        long id;
        // Out-of-range positions fall through to the position, so no list access is made for them.
        if (position >= 0 && position < getItemCount()) {
            FilterListItem.BaseAdapterItem item = getItems().get(position);
            // For example, the row holding "_sortby_preptime" gets "_sortby_preptime".hashCode()
            // whatever its position.
            if (item != null && item instanceof FilterListItem.FilterItem) {
                id = ((FilterListItem.FilterItem) item).mValue.hashCode();
            } else {
                // Rows that are not FilterItem instances, and null entries, are keyed by position.
                id = position;
            }
        } else {
            id = position;
        }
        return id;
    }
}
