/*
 * Stores recipe and how-to filter toggles as booleans in two private SharedPreferences files, and
 * turns the active recipe toggles into an Algolia filter expression and an index suffix for paged
 * content searches. The constructor builds the map of known keys, makes sure a sort key is on, and
 * writes the defaults the first time it runs. changeRecipeFilterValue keeps the preparation-time
 * tags mutually exclusive, and it keeps exactly one sort key selected. loadFirstFilteredPage and
 * loadNextFilteredPage build the filter string, start an asynchronous search and return a request
 * id at once. The search result or failure then arrives as an EventBus event tagged with that id.
 */
package com.solrilia.kitchenstories.service.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.solrilia.kitchenstories.base.event.AlgoliaResultEvent;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.model.search.SearchResultItem;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.FilterHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.SearchService;
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery;
import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FilterServiceImpl implements FilterService {

  /**
   * Recipe toggles live in the "filter" file: filter and sort keys, the expandable-section flags
   * and the "is_created_v2" marker.
   */
  private final SharedPreferences mRecipePrefs;
  private final SharedPreferences mHowToPrefs;
  final KitchenPreferences mPreferences;

  private final EventBus mEventBus;
  private final SearchService mSearchService;

  /**
   * Maps every known recipe filter and sort key to false. Its key set also decides which keys
   * isRecipeFilterActive(boolean) inspects.
   */
  private Map<String, Boolean> mDefaultValues;

  public FilterServiceImpl(final Context context, final EventBus eventBus, final SearchService searchService,
          final KitchenPreferences preferences) {
    mRecipePrefs = context.getSharedPreferences("filter", Context.MODE_PRIVATE);
    mHowToPrefs = context.getSharedPreferences("howto_filter", Context.MODE_PRIVATE);
    mPreferences = preferences;
    mEventBus = eventBus;
    mSearchService = searchService;
    createDefaultValues();

    // This runs before the first-run check, and it runs again afterwards. createFilterDefault
    // writes false for every SORTABLE_DB key, which erases the sort choice made here, so the
    // second checkSorting call restores one.
    checkSorting();

    if (!isFilterCreated()) {
      createFirstTimeFilterDefault();
      checkSorting();
    }
  }

  /**
   * A tag that appears in several groups collapses to a single map entry. A null list is ignored.
   */
  private void addToDefaultValues(final List<String> items) {
    if (mDefaultValues != null) {
      if (items != null) {
        for (int i = 0; i < items.size(); i++) {
          mDefaultValues.put(items.get(i), false);
        }
      }
    }
  }

  private void createDefaultValues() {
    mDefaultValues = new HashMap<>();

    addToDefaultValues(Arrays.asList(FilterHelper.MEAL_TAGS));
    addToDefaultValues(Arrays.asList(FilterHelper.DIFFICULTY_TAGS));
    addToDefaultValues(Arrays.asList(FilterHelper.DIET_TAGS));
    addToDefaultValues(Arrays.asList(FilterHelper.PREPERATION_TIME_TAGS));
    addToDefaultValues(Arrays.asList(FilterHelper.MAIN_INGEDIENTS_TAGS));
    addToDefaultValues(Arrays.asList(FilterHelper.CUISINE_TAGS));
    addToDefaultValues(Arrays.asList(FilterHelper.SORTABLE_DB));
  }

  /**
   * If no SORTABLE_DB key is true, "_sortby_published_at" is written as true.
   */
  private void checkSorting() {
    boolean oneActive = false;
    for (final String aSORTABLE_DB : FilterHelper.SORTABLE_DB) {
      if (isRecipeFilterActive(aSORTABLE_DB)) {
        oneActive = true;
        break;
      }
    }
    if (!oneActive) {
      final SharedPreferences.Editor editor = mRecipePrefs.edit();
      editor.putBoolean("_sortby_published_at", true);
      editor.apply();
    }
  }

  /**
   * The four section flags are set only when the filter is first created. resetRecipeFilter goes
   * through createFilterDefault alone, so a reset leaves the sections as they are.
   */
  private void createFirstTimeFilterDefault() {
    createFilterDefault();

    final SharedPreferences.Editor editor = mRecipePrefs.edit();
    editor.putBoolean("main_expandable_category", true);
    editor.putBoolean("main_expandable_difficulty", true);
    editor.putBoolean("main_expandable_diet", true);
    editor.putBoolean("main_expandable_preparation", true);
    editor.apply();
  }

  /**
   * Writes false for every key in mDefaultValues and sets the created marker. Keys outside the
   * map, such as the expandable flags, keep their stored values.
   */
  private void createFilterDefault() {
    final SharedPreferences.Editor editor = mRecipePrefs.edit();
    final Set<String> keys = mDefaultValues.keySet();
    for (final String key : keys) {
      editor.putBoolean(key, mDefaultValues.get(key));
    }

    editor.putBoolean("is_created_v2", true);
    editor.apply();
  }

  @Override
  public void resetRecipeFilter() {
    createFilterDefault();
  }

  private boolean isFilterCreated() {
    return mRecipePrefs.getBoolean("is_created_v2", false);
  }

  @Override
  public boolean isRecipeFilterActive(final String key) {
    return mRecipePrefs.getBoolean(key, false);
  }

  @SuppressLint("CommitPrefEdits")
  @Override
  public void changeRecipeFilterValue(final String key, final boolean value) {
    // The value is saved first, and the exclusivity helpers below then overwrite the sibling keys
    // in edits of their own.
    mRecipePrefs.edit().putBoolean(key, value).apply();

    // Only selecting a preparation time clears the other preparation times. Deselecting one leaves
    // the rest untouched.
    if (value) {
      checkExclusiveFilters(key, FilterHelper.PREPERATION_TIME_TAGS);
    }
    // Selecting "_sortby_rating" sets every other sort key to false. Deselecting it writes true
    // straight back, so one sort key stays on.
    checkForcedExclusiveFilters(key, FilterHelper.SORTABLE_DB, value);
  }

  @SuppressLint("CommitPrefEdits")
  private void checkExclusiveFilters(final String key, final String[] items) {
    if (containsKey(key, items)) {
      final SharedPreferences.Editor editor = mRecipePrefs.edit();
      for (final String item : items) {
        if (!key.equals(item)) {
          editor.putBoolean(item, false);
        }
      }
      editor.apply();
    }
  }

  private boolean containsKey(final String key, final String[] items) {
    boolean found = false;
    for (final String item : items) {
      if (key.equals(item)) {
        found = true;
        break;
      }
    }
    return found;
  }

  @SuppressLint("CommitPrefEdits")
  private void checkForcedExclusiveFilters(final String key, final String[] items, final boolean value) {
    if (value) {
      checkExclusiveFilters(key, items);
    } else {
      // An item of a forced exclusive group can't be deselected, so it stays active
      if (containsKey(key, items)) {
        final SharedPreferences.Editor editor = mRecipePrefs.edit();
        editor.putBoolean(key, true);
        editor.apply();
      }
    }
  }

  @Override
  public boolean isRecipeFilterActive(final boolean isSortable) {
    boolean active = false;
    // Works on a copy, so removeAll does not shrink mDefaultValues.
    final Set<String> keys = new HashSet<>(mDefaultValues.keySet());
    if (!isSortable) {
      keys.removeAll(Arrays.asList(FilterHelper.SORTABLE_DB));
    }
    for (final String key : keys) {
      if (mRecipePrefs.getBoolean(key, false)) {
        active = true;
        break;
      }
    }
    return active;
  }

  @Override
  public void changeHowToFilterValue(final String videoTag, final boolean value) {
    mHowToPrefs.edit().putBoolean(videoTag, value).apply();
  }

  @Override
  public boolean isHowToFilterActive(final String videoTag) {
    return mHowToPrefs.getBoolean(videoTag, false);
  }

  @Override
  public boolean isHowToFilterActive() {
    // True if any stored how-to tag is true. There is no default key list, so a tag with no stored
    // value counts as off.
    return mHowToPrefs.getAll().containsValue(true);
  }

  @Override
  public void resetHowToFilter() {
    // Clears the whole how-to file, which turns every tag off.
    mHowToPrefs.edit().clear().apply();
  }

  /**
   * Returns the request id straight away, and the outcome comes later as an event carrying that
   * id. If getAlgoliaContentIndex returns null, no search runs and no event is posted.
   */
  private String filterInAlgoliaContent(final String sortedDB, final String queryString, final String filterString,
          final int page) {
    final String requestId = UUID.randomUUID().toString();

    final Index index = mSearchService.getAlgoliaContentIndex(sortedDB);

    if (index != null) {
      final Query query = new Query().setPage(page);
      if (!FieldHelper.isEmpty(queryString)) {
        query.setQuery(queryString);
      }

      // The language clause is always appended. For example, a filterString of "(difficulty:a)"
      // with locale language "en" gives "(difficulty:a) AND language:en", and an empty
      // filterString gives just "language:en".
      query.setFilters(filterString + (FieldHelper.isEmpty(filterString) ? "" : " AND ") + "language:" + mPreferences
              .getPreferredLocale().getLanguage());

      // Algolia pages start at 0, so page 0 selects the first-page argument of the error event.
      final boolean isFirstPage = page == 0;

      index.searchAsync(query, new CompletionHandler() {
        @Override
        public void requestCompleted(final JSONObject data, final AlgoliaException algoliaError) {

          if (algoliaError != null) {
            mEventBus.post(new AlgoliaResultEvent.FailedAlgoliaResultEvent("ks_content", requestId, query.toString(),
                    ErrorEvent.error(2, isFirstPage ? 4 : 8)));
          } else {
            final JSONArray hits;
            int mNumFilteredHits = -1;
            int mNumFilteredPages = -1;
            final List<SearchResultItem> items;
            try {
              hits = (JSONArray) data.get("hits");
              mNumFilteredHits = data.getInt("nbHits");
              mNumFilteredPages = data.getInt("nbPages");
              final int hitsLength = hits.length();

              items = new ArrayList<>(hits.length());
              for (int i = 0; i < hitsLength; i++) {
                // A hit that fails to parse, or that parses to null, is dropped, so items can be
                // shorter than hits.
                try {
                  final SearchResultItem searchResultItem = SearchResultItem
                          .createContentItemFromAlgoliaResponse((JSONObject) hits.get(i));
                  if (searchResultItem != null) {
                    items.add(searchResultItem);
                  }
                } catch (final JSONException ex) {
                  Timber.w("Filter result could not be handled %s", ex.getMessage());
                }
              }
            } catch (final Throwable t) {
              Timber.w("Filtered Data could not be read %s", t.getMessage());
              mEventBus.post(new AlgoliaResultEvent.FailedAlgoliaResultEvent("ks_content", requestId, query.toString(),
                      ErrorEvent.error(2, isFirstPage ? 4 : 8)));
              return;
            }
            mEventBus.post(AlgoliaResultEvent.contentSearchResultEvent(requestId, "", items, mNumFilteredHits,
                    mNumFilteredPages));
          }
        }
      });
    }
    return requestId;
  }

  @Override
  public String loadFirstFilteredPage(final SearchFilterQuery searchFilterQuery) {
    // The sort suffix chooses the index. The filter string combines the query's own filters with
    // the stored toggles.
    final String sortDataBasePostfix = generateCurrentSortDataBase(searchFilterQuery);
    final String filterString = generateCurrentFilterString(searchFilterQuery);
    return filterInAlgoliaContent(sortDataBasePostfix, searchFilterQuery.getQuery(), filterString, 0);
  }

  @Override
  public String loadNextFilteredPage(final SearchFilterQuery searchFilterQuery, final int pageNum) {
    final String sortDataBasePostfix = generateCurrentSortDataBase(searchFilterQuery);
    final String filterString = generateCurrentFilterString(searchFilterQuery);
    return filterInAlgoliaContent(sortDataBasePostfix, searchFilterQuery.getQuery(), filterString, pageNum);
  }

  /**
   * Example: with base "difficulty:" and active items "a" and "b", the result is "(difficulty:a OR
   * difficulty:b)". With nothing active, the result is "".
   */
  private String createOrFilterString(final String base, final String[] items) {
    String toReturn = "";
    for (final String item : items) {
      if (isRecipeFilterActive(item)) {
        if (toReturn.length() > 0) {
          toReturn += " OR ";
        }
        toReturn += base + item.trim();
      }
    }
    if (toReturn.length() > 0) {
      toReturn = "(" + toReturn + ")";
    }
    return toReturn;

  }

  /**
   * Each active item may hold comma-separated slugs. An item "a, b" becomes "(tags.cuisine.slugs:a
   * OR tags.cuisine.slugs:b)", with each slug trimmed.
   */
  private String createOrFilterStringFromComplexSource(final String base, final String[] items) {
    String toReturn = "";
    for (final String item : items) {
      if (isRecipeFilterActive(item)) {
        final String[] subItems = item.split(",");
        for (final String subItem : subItems) {
          if (toReturn.length() > 0) {
            toReturn += " OR ";
          }
          toReturn += base + subItem.trim();
        }
      }
    }
    if (toReturn.length() > 0) {
      toReturn = "(" + toReturn + ")";
    }
    return toReturn;
  }

  /**
   * The terms are joined with AND and there is no outer wrap, so a result must match every
   * selected diet. Example: "(tags.diet.slugs:x) AND (tags.diet.slugs:y)".
   */
  private String createAndFilterString(final String base, final String[] items) {
    String toReturn = "";
    for (final String item : items) {
      if (isRecipeFilterActive(item)) {
        if (toReturn.length() > 0) {
          toReturn += " AND ";
        }
        toReturn += "(" + base + item.trim() + ")";
      }
    }
    return toReturn;
  }

  private String createMainIngredientFilterString() {
    String toReturn = "";

    for (final String item : FilterHelper.MAIN_INGEDIENTS_TAGS) {
      if (isRecipeFilterActive(item)) {
        if (toReturn.length() > 0) {
          toReturn += " OR ";
        }
        // "pasta" is matched against meal slugs, and every other ingredient is matched against
        // ingredient slugs.
        if (!item.equals("pasta")) {
          toReturn += "tags.ingredient.slugs:" + item.trim();
        } else {
          toReturn += "tags.meal.slugs:" + item.trim();
        }
      }
    }
    if (toReturn.length() > 0) {
      toReturn = "(" + toReturn + ")";
    }
    return toReturn;
  }

  /**
   * The groups are ANDed together in this order: query filters, difficulty, meal, diet, main
   * ingredient, cuisine, preparation time. A null query, or one with null filters, starts from "".
   */
  private String generateCurrentFilterString(final SearchFilterQuery searchFilterQuery) {
    String toReturn;
    if (searchFilterQuery != null && searchFilterQuery.getFilters() != null) {
      toReturn = searchFilterQuery.getFilters();
    } else {
      toReturn = "";
    }
    String tempString = createOrFilterString("difficulty:", FilterHelper.DIFFICULTY_TAGS);
    if (tempString.length() > 0) {
      toReturn += (toReturn.length() > 0 ? " AND " : "") + tempString;
    }

    tempString = createOrFilterString("tags.meal.slugs:", FilterHelper.MEAL_TAGS);
    if (tempString.length() > 0) {
      toReturn += (toReturn.length() > 0 ? " AND " : "") + tempString;
    }

    tempString = createAndFilterString("tags.diet.slugs:", FilterHelper.DIET_TAGS);
    if (tempString.length() > 0) {
      toReturn += (toReturn.length() > 0 ? " AND " : "") + tempString;
    }

    tempString = createMainIngredientFilterString();
    if (tempString.length() > 0) {
      toReturn += (toReturn.length() > 0 ? " AND " : "") + tempString;
    }

    tempString = createOrFilterStringFromComplexSource("tags.cuisine.slugs:", FilterHelper.CUISINE_TAGS);
    if (tempString.length() > 0) {
      toReturn += (toReturn.length() > 0 ? " AND " : "") + tempString;
    }

    tempString = generateCurrentNumericFilterString();
    if (tempString.length() > 0) {
      toReturn += (toReturn.length() > 0 ? " AND " : "") + tempString;
    }

    return toReturn;
  }

  private String generateCurrentNumericFilterString() {
    String baseNumFilter = "";

    // The limits are checked from the smallest up, so the first active one wins. For example, with
    // both "under_20" and "under_60" on, the result is "preparation_time <= 1200".
    if (isRecipeFilterActive("under_20")) {
      baseNumFilter += "preparation_time <= 1200";
    } else if (isRecipeFilterActive("under_30")) {
      baseNumFilter += "preparation_time <= 1800";
    } else if (isRecipeFilterActive("under_60")) {
      baseNumFilter += "preparation_time <= 3600";
    }

    return baseNumFilter;
  }

  /**
   * Sort keys are checked in a fixed priority order. When none is on, the first SORTABLE_DB tag
   * contained in the query's index name is used, or "" if none matches. searchFilterQuery is
   * dereferenced only on that fallback path.
   */
  private String generateCurrentSortDataBase(final SearchFilterQuery searchFilterQuery) {
    String sortDataBase;
    if (isRecipeFilterActive("_sortby_rating")) {
      sortDataBase = "_sortby_rating";
    } else if (isRecipeFilterActive("_sortby_cal")) {
      sortDataBase = "_sortby_cal";
    } else if (isRecipeFilterActive("_sortby_preptime")) {
      sortDataBase = "_sortby_preptime";
    } else if (isRecipeFilterActive("_sortby_published_at")) {
      sortDataBase = "_sortby_published_at";
    } else if (isRecipeFilterActive("_sortby_like_count")) {
      sortDataBase = "_sortby_like_count";
    } else if (isRecipeFilterActive("_sortby_comment_count")) {
      sortDataBase = "_sortby_comment_count";
    } else {
      sortDataBase = "";
      if (!FieldHelper.isEmpty(searchFilterQuery.getIndex())) {
        for (final String tag : FilterHelper.SORTABLE_DB) {
          if (searchFilterQuery.getIndex().contains(tag)) {
            sortDataBase = tag;
            break;
          }
        }
      }
    }
    return sortDataBase;
  }

}
