/*
 * Turns Algolia search responses into the app's model objects for ingredients, utensils, feed
 * items (recipes and articles) and categories. Each public method walks the response's "hits"
 * array through mapJsonObjects and passes every hit to a per-type parser. It keeps only the hits
 * that parsed. Per-hit parsers catch JSONException and IllegalArgumentException, log the hit with
 * Timber and return null, so one malformed hit drops out instead of failing the page. The nested
 * helpers throw instead, letting errors rise to that per-hit catch. Page-level fields are read
 * with no catch, so a missing "hits" or counter fails the whole call.
 */
package com.solrilia.kitchenstories.datasource.algolia.parser

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaIdentifiableName
import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaImage
import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaPluralizableName
import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaPublicUser
import com.solrilia.kitchenstories.datasource.algolia.model.categories.AlgoliaCategory
import com.solrilia.kitchenstories.datasource.algolia.model.categories.AlgoliaSearchRequest
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaArticle
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItem
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemPage
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaRecipe
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaRecipeDurations
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaUserReactions
import com.solrilia.kitchenstories.datasource.algolia.model.ingredients.AlgoliaIngredient
import com.solrilia.kitchenstories.datasource.algolia.model.ingredients.AlgoliaIngredientPage
import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensil
import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensilPage
import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensilSize

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class AlgoliaJsonParser : AlgoliaJsonParserApi {

    override fun parseIngredientPage(pageJson: JSONObject): AlgoliaIngredientPage {
        // Hits for which parseIngredient returns null are dropped, so the list can be shorter than
        // the raw array, while nbHits still carries the count read from the response.
        val hits = pageJson.getHitsArray().mapJsonObjects { parseIngredient(it) }.filterNotNull().toList()
        return AlgoliaIngredientPage(
            hits,
            pageJson.readPage(),
            pageJson.readNbHits(),
            pageJson.readNbPages()
        )
    }

    override fun parseFeedItemPage(pageJson: JSONObject): AlgoliaFeedItemPage {
        // Recipes and articles share one list, and a hit with an unknown content_type is dropped
        // like a malformed one. Here the counters are passed in the order nbHits, page, nbPages.
        val hits = pageJson.getHitsArray().mapJsonObjects { parseFeedItem(it) }.filterNotNull().toList()
        return AlgoliaFeedItemPage(
            hits,
            pageJson.readNbHits(),
            pageJson.readPage(),
            pageJson.readNbPages()
        )
    }

    override fun parseUtensilPage(pageJson: JSONObject): AlgoliaUtensilPage {
        val hits = pageJson.getHitsArray().mapJsonObjects { parseUtensil(it) }.filterNotNull().toList()
        return AlgoliaUtensilPage(
            hits,
            pageJson.readPage(),
            pageJson.readNbHits(),
            pageJson.readNbPages()
        )
    }

    /**
     * Only the hit list is returned and the page counters are not read. getJSONArray throws
     * JSONException if "hits" is missing or is not an array.
     */
    override fun parseCategories(pageJson: JSONObject): List<AlgoliaCategory> {
        return pageJson.getJSONArray("hits")
            .mapJsonObjects { parseCategory(it) }
            .filterNotNull().toList()
    }

    /**
     * Dispatches on content_type, and the actual fields are read from the nested "api_content"
     * object. Returns null after logging the whole hit, pretty-printed with a 4-space indent, when
     * content_type or api_content is missing, when a required nested field is absent, or when the
     * type is neither "recipe" nor "article".
     */
    private fun parseFeedItem(json: JSONObject): AlgoliaFeedItem? {
        return try {
            val feedItemType = json.getString("content_type")
            when (feedItemType) {
                "recipe" -> {
                    parseRecipe(json.getJSONObject("api_content"))
                }

                "article" -> {
                    parseArticle(json.getJSONObject("api_content"))
                }

                else -> throw IllegalArgumentException("Invalid search result type while trying to parse algolia response")
            }
        } catch (e: JSONException) {
            Timber.e(
                e,
                "could not parse search result from algolia - wrongful content: ${json.toString(4)}"
            )
            null
        } catch (e: IllegalArgumentException) {
            Timber.e(
                e,
                "could not parse search result from algolia - wrongful content: ${json.toString(4)}"
            )
            null
        }
    }

    /**
     * Any missing required field throws, and the caller's catch turns that into a dropped hit.
     * isNull is true both for an absent key and for an explicit JSON null. Either case gives a
     * null image, and "duration": null yields AlgoliaRecipeDurations(0, 0, 0).
     */
    private fun parseRecipe(json: JSONObject): AlgoliaRecipe {
        return AlgoliaRecipe(
            json.getString("id"),
            json.getString("content_id"),
            json.getString("title"),
            json.getString("type"),
            if (json.isNull("image")) {
                null
            } else {
                json.getJSONObject("image").parseImage()
            },
            parsePublicUser(json.getJSONObject("author")),
            parseUserReactions(json.getJSONObject("user_reactions")),
            if (json.isNull("duration")) {
                AlgoliaRecipeDurations(0, 0, 0)
            } else {
                parseRecipeDurations(json.getJSONObject("duration"))
            }
        )
    }

    /**
     * Follows the same pattern as parseRecipe, but a missing content_id becomes an empty string
     * instead of an error. Articles carry a subtitle in place of durations.
     */
    private fun parseArticle(json: JSONObject): AlgoliaArticle {
        return AlgoliaArticle(
            json.getString("id"),
            if (json.isNull("content_id")) {
                ""
            } else {
                json.getString("content_id")
            },
            json.getString("title"),
            if (json.isNull("image")) {
                null
            } else {
                json.getJSONObject("image").parseImage()
            },
            parsePublicUser(json.getJSONObject("author")),
            json.getString("subtitle"),
            parseUserReactions(json.getJSONObject("user_reactions"))
        )
    }

    /**
     * id, name and new_type are required. Optional text fields default to an empty string and
     * optional images to null, so an author with a sparse profile still parses. A missing required
     * field throws JSONException to the enclosing per-hit parser.
     */
    private fun parsePublicUser(json: JSONObject): AlgoliaPublicUser {
        return AlgoliaPublicUser(
            json.getString("id"),
            json.getString("name"),
            json.getString("new_type"),
            if (json.isNull("occupation")) {
                ""
            } else {
                json.getString("occupation")
            },
            if (json.isNull("image")) {
                null
            } else {
                json.getJSONObject("image").parseImage()
            },
            if (json.isNull("description")) {
                ""
            } else {
                json.getString("description")
            },
            if (json.isNull("banner_image")) {
                null
            } else {
                json.getJSONObject("banner_image").parseImage()
            }
        )
    }

    /**
     * getInt throws JSONException if like_count is absent or not numeric, which drops the whole
     * hit.
     */
    private fun parseUserReactions(json: JSONObject): AlgoliaUserReactions {
        return AlgoliaUserReactions(
            json.getInt("like_count")
        )
    }

    /**
     * Once the duration object exists, all three values are required, so a partial object such as
     * {"preparation": 10} makes the hit unparseable.
     */
    private fun parseRecipeDurations(json: JSONObject): AlgoliaRecipeDurations {
        return AlgoliaRecipeDurations(
            json.getInt("preparation"),
            json.getInt("baking"),
            json.getInt("resting")
        )
    }

    /**
     * The icon is required, while search is optional. Any failure is logged and the category
     * becomes null, and parseCategories later removes it.
     */
    private fun parseCategory(json: JSONObject): AlgoliaCategory? =
        try {
            AlgoliaCategory(
                json.getString("id"),
                json.getString("title"),
                json.getJSONObject("icon").parseImage(),
                if (json.isNull("search")) {
                    null
                } else {
                    json.getJSONObject("search").parseSearchRequest()
                }
            )
        } catch (e: JSONException) {
            Timber.e(e, "could not parse search category from algolia - wrongful content: ${json.toString(4)}")
            null
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "could not parse search category from algolia - wrongful content: ${json.toString(4)}")
            null
        }

    /**
     * Absent or null fields become empty strings, so an empty search object still yields a request
     * of three empty strings.
     */
    private fun JSONObject.parseSearchRequest(): AlgoliaSearchRequest =
        AlgoliaSearchRequest(
            if (isNull("filters")) {
                ""
            } else {
                getString("filters")
            },
            if (isNull("query")) {
                ""
            } else {
                getString("query")
            },
            if (isNull("index")) {
                ""
            } else {
                getString("index")
            }
        )

    /**
     * name must be an object that holds at least "one". characteristics stays null when absent,
     * which differs from the empty list produced for an empty array.
     */
    private fun parseIngredient(json: JSONObject): AlgoliaIngredient? =
        try {
            AlgoliaIngredient(
                json.getString("id"),
                json.getJSONObject("name").parsePluralizableName(),
                if (json.isNull("characteristics")) {
                    null
                } else {
                    // mapJsonObjects casts each element, so a non-object entry throws
                    // ClassCastException. Neither catch clause below handles that exception, so it
                    // escapes the page parse.
                    json.getJSONArray("characteristics").mapJsonObjects { it.parseIdentifiableName() }
                }
            )
        } catch (e: JSONException) {
            Timber.e(e, "could not parse search result from algolia - wrongful content: ${json.toString(4)}")
            null
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "could not parse search result from algolia - wrongful content: ${json.toString(4)}")
            null
        }

    /**
     * Works like parseIngredient, with an added optional sizes array. That array becomes null when
     * missing and a list, possibly empty, otherwise.
     */
    private fun parseUtensil(json: JSONObject): AlgoliaUtensil? = try {
        AlgoliaUtensil(
            json.getString("id"),
            json.getJSONObject("name").parsePluralizableName(),
            if (json.isNull("sizes")) {
                null
            } else {
                json.getJSONArray("sizes").mapJsonObjects { it.parseUtensilSize() }
            },
            if (json.isNull("characteristics")) {
                null
            } else {
                json.getJSONArray("characteristics").mapJsonObjects { it.parseIdentifiableName() }
            }
        )
    } catch (e: JSONException) {
        Timber.e(e, "could not parse search result from algolia - wrongful content: ${json.toString(4)}")
        null
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "could not parse search result from algolia - wrongful content: ${json.toString(4)}")
        null
    }

    /**
     * Only the url field is read, and a missing url throws JSONException.
     */
    private fun JSONObject.parseImage(): AlgoliaImage {
        return AlgoliaImage(getString("url"))
    }

    private fun JSONObject.parseIdentifiableName(): AlgoliaIdentifiableName {
        return AlgoliaIdentifiableName(
            getString("id"),
            getString("name")
        )
    }

    /**
     * "one" is required, while "many" becomes null when absent or null.
     */
    private fun JSONObject.parsePluralizableName(): AlgoliaPluralizableName {
        return AlgoliaPluralizableName(
            getString("one"),
            if (isNull("many")) {
                null
            } else {
                getString("many")
            }
        )
    }

    /**
     * Only id is required, and metric, imperial and name each become null when absent.
     */
    private fun JSONObject.parseUtensilSize(): AlgoliaUtensilSize {
        return AlgoliaUtensilSize(
            getString("id"),
            if (isNull("metric")) {
                null
            } else {
                getString("metric")
            },
            if (isNull("imperial")) {
                null
            } else {
                getString("imperial")
            },
            if (isNull("name")) {
                null
            } else {
                getString("name")
            }
        )
    }

    /**
     * A missing key throws JSONException and a non-array value throws ClassCastException, and this
     * class catches neither.
     */
    private fun JSONObject.getHitsArray(): JSONArray = get("hits") as JSONArray

    private fun JSONObject.readNbHits(): Int = getInt("nbHits")

    private fun JSONObject.readPage(): Int = getInt("page")

    private fun JSONObject.readNbPages(): Int = getInt("nbPages")

    /**
     * Keeps the array order and returns a new ArrayList, so an empty array gives an empty list.
     * Every element must be a JSONObject, otherwise the cast throws ClassCastException before
     * transform runs.
     */
    private fun <T> JSONArray.mapJsonObjects(transform: (JSONObject) -> T): List<T> {
        val retVal = ArrayList<T>()
        for (index in 0 until length()) {
            val jsonObject = get(index) as JSONObject
            retVal.add(transform(jsonObject))
        }
        return retVal
    }
}
