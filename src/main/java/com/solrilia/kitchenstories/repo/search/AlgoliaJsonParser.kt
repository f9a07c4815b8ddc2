/*
 * Turns search response JSON into the app's search result models. The public methods read the
 * page-level fields and pass each entry of "hits" to a per-item parser. Those per-item parsers
 * catch JSONException and IllegalArgumentException, log the whole hit through Timber and return
 * null, so one malformed hit is dropped instead of failing the page. Missing page-level fields
 * still throw to the caller. Content hits are routed by their "type" to the recipe or article
 * parser, and both share the video, partner, user and image helpers. No state is kept between
 * calls.
 */
package com.solrilia.kitchenstories.repo.search

import com.solrilia.kitchenstories.repo.search.model.SearchResultItem
import com.solrilia.kitchenstories.repo.search.model.SearchResultItemArticle
import com.solrilia.kitchenstories.repo.search.model.SearchResultItemCategory
import com.solrilia.kitchenstories.repo.search.model.SearchResultItemRecipe
import com.solrilia.kitchenstories.repo.search.model.SearchResultPage
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag
import com.solrilia.kitchenstories.ultron.model.user.User
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.solrilia.kitchenstories.ultron.model.video.VideoService
import com.solrilia.kitchenstories.ultron.model.video.VideoTag
import com.solrilia.kitchenstories.ultron.model.video.VideoType

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class AlgoliaJsonParser : AlgoliaJsonParserApi {

    @Throws(JSONException::class)
    override fun parseSearchResultContentPageJson(pageJson: JSONObject): SearchResultPage {
        // These page-level reads sit outside any catch, so a missing or non-integer "hits",
        // "nbHits", "page" or "nbPages" throws JSONException out of this method.
        val hits = getHits(pageJson)
        val numberOfHits = getNumberOfHits(pageJson)
        val pageNumber = getPageNumber(pageJson)
        val numberOfPages = getNumberOfPages(pageJson)

        // A failed hit is stored as null and then removed by filterNotNull, so searchResults can
        // be shorter than the hits array while numberOfHits still reports the server's count.
        // Example: 20 hits with 2 malformed give 18 results and an unchanged numberOfHits.
        val results = mutableListOf<SearchResultItem?>()

        for (i in 0 until hits.length()) {
            val json = hits.get(i) as JSONObject
            results.add(parseSearchResultContentJson(json))
        }

        return SearchResultPage(
            searchResults = results.filterNotNull(),
            numberOfHits = numberOfHits,
            pageNumber = pageNumber,
            pageCount = numberOfPages
        )
    }

    @Throws(JSONException::class)
    override fun parseSearchResultCategoryPageJson(pageJson: JSONObject) : List<SearchResultItemCategory> {
        val categories = mutableListOf<SearchResultItemCategory?>()
        // Only "hits" is read here; no counts or page information are taken from a category
        // response.
        val hits = pageJson.getJSONArray("hits")
        for (i in 0 until hits.length()) {
            val json = hits.get(i) as JSONObject
            categories.add(parseSearchResultCategoryJson(json))
        }
        return categories.filterNotNull()
    }

    @Throws(JSONException::class)
    override fun parseSearchResultCount(pageJson: JSONObject) = getNumberOfHits(pageJson)

    /**
     * json.get throws JSONException when "hits" is absent.
     */
    @Throws(JSONException::class)
    private fun getHits(json: JSONObject) = json.get("hits") as JSONArray
    @Throws(JSONException::class)
    private fun getNumberOfHits(json: JSONObject) = json.getInt("nbHits")
    @Throws(JSONException::class)
    private fun getNumberOfPages(json: JSONObject) = json.getInt("nbPages")
    @Throws(JSONException::class)
    private fun getPageNumber(json: JSONObject) = json.getInt("page")

    @Throws(JSONException::class)
    private fun parseSearchResultCategoryJson(json: JSONObject): SearchResultItemCategory? {
        return try {
            // A missing key in the hit or in its nested "search" or "icon" object throws, and the
            // catch below turns the whole category into null.
            val jsonSearch = json.getJSONObject("search")

            val id = json.getString("id")
            val title = json.getString("title")
            val slug = json.getString("slug")
            val jsonIcon = json.getJSONObject("icon")
            val icon = parseImage(jsonIcon)
            val filters = jsonSearch.getString("filters")
            val query = jsonSearch.getString("query")
            val index = jsonSearch.getString("index")

            SearchResultItemCategory(
                id = id,
                title = title,
                slug = slug,
                image = icon,
                filters = filters,
                query = query,
                index = index
            )
        } catch (e: JSONException) {
            // toString(4) pretty-prints the offending hit with a four-space indent, so the full
            // object appears in the log.
            Timber.w(e, "could not parse search category from algolia - wrongful content: ${json.toString(4)}")
            null
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "could not parse search category from algolia - wrongful content: ${json.toString(4)}")
            null
        }
    }

    @Throws(JSONException::class)
    private fun parseSearchResultContentJson(json: JSONObject): SearchResultItem? {
        return try {
            // Only "recipe" and "article" are accepted. Any other value throws
            // IllegalArgumentException, which the catch below turns into null, as it does a
            // missing "type" key.
            when (json.getString("type")) {
                "recipe" -> parseRecipeSearchResultJson(json)
                "article" -> parseArticleSearchResultJson(json)
                else -> throw IllegalArgumentException("Invalid search result type while trying to parse algolia response")
            }
        } catch (e: JSONException) {
            Timber.w(e, "could not parse search result from algolia - wrongful content: ${json.toString(4)}")
            null
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "could not parse search result from algolia - wrongful content: ${json.toString(4)}")
            null
        }
    }

    @Throws(JSONException::class, IllegalArgumentException::class)
    private fun parseRecipeSearchResultJson(json: JSONObject): SearchResultItemRecipe {
        // Required fields use getString and getInt, which throw when the key is missing or the
        // value cannot be coerced; the caller then drops the hit.
        val id = json.getString("id")
        val title = json.getString("title")

        val jsonCellImage = json.getJSONObject("cell_image")
        val image = parseImage(jsonCellImage)

        val slug = json.getString("slug")

        val type = json.getString("recipe_type")
        // isNull is true both for an absent key and for JSON null, so either case yields a null
        // contentId instead of an exception.
        val contentId = if (!json.isNull("content_id")) json.getString("content_id") else null

        val likeCount = json.getInt("like_count")

        // Absent or null "partners" stays null here. The mapping layer later turns it into an
        // empty list with orEmpty.
        val partnerTags = if (!json.isNull("partners")) {
            val jsonPartners = json.getJSONArray("partners")
            parsePartnerTags(jsonPartners)
        } else {
            null
        }

        val video = if (!json.isNull("video")) {
            val jsonVideo = json.getJSONObject("video")
            parseVideo(jsonVideo)
        } else null

        // A missing or null rating becomes 0f instead of failing. Otherwise the double is narrowed
        // to Float, so 4.25 becomes 4.25f.
        val rating = if (!json.isNull("rating")) json.getDouble("rating").toFloat() else 0f

        // "rating_count" is still required even when "rating" is missing.
        val ratingCount = json.getInt("rating_count")

        // All three times are required integers and are passed through without any unit
        // conversion.
        val prepTime = json.getInt("preparation_time")
        val bakingTime = json.getInt("baking_time")
        val restingTime = json.getInt("resting_time")

        return SearchResultItemRecipe(
            id = id,
            title = title,
            image = image,
            slug = slug,
            recipeType = type,
            contentId = contentId,
            likeCount = likeCount,
            partners = partnerTags,
            video = video,
            rating = rating,
            ratingCount = ratingCount,
            preparationTime = prepTime,
            bakingTime = bakingTime,
            restingTime = restingTime
        )
    }

    @Throws(JSONException::class, IllegalArgumentException::class)
    private fun parseArticleSearchResultJson(json: JSONObject): SearchResultItemArticle {
        val id = json.getString("id")
        val title = json.getString("title")

        val jsonCellImage = json.getJSONObject("cell_image")
        val cellImage = parseImage(jsonCellImage)

        val slug = json.getString("slug")

        // Same optional-field pattern as for recipes: an absent or null key gives null.
        val contentId = if (!json.isNull("content_id")) json.getString("content_id") else null

        val video = if (!json.isNull("video")) {
            val jsonVideo = json.getJSONObject("video")
            parseVideo(jsonVideo)
        } else null

        val likeCount = json.getInt("like_count")

        val partnerTags = if (!json.isNull("partners")) {
            val jsonPartners = json.getJSONArray("partners")
            parsePartnerTags(jsonPartners)
        } else null

        // "subtitle" and "author" are required for articles. A missing author object or any of its
        // required fields fails the whole article.
        val subtitle = json.getString("subtitle")

        val jsonAuthor = json.getJSONObject("author")
        val author = parseUser(jsonAuthor)

        return SearchResultItemArticle(
            id = id,
            title = title,
            image = cellImage,
            slug = slug,
            contentId = contentId,
            likeCount = likeCount,
            partners = partnerTags,
            subtitle = subtitle,
            author = author,
            video = video
        )
    }

    /**
     * Every field is required. The enum fields must match a constant name exactly, because valueOf
     * throws IllegalArgumentException for any other string, including a different letter case.
     */
    @Throws(JSONException::class, IllegalArgumentException::class)
    private fun parseVideo(json: JSONObject): Video {
        val id = json.getString("id")
        val slug = json.getString("slug")
        val videoUrl = json.getString("video_url")
        val remoteId = json.getString("remote_id")

        val jsonPreviewImage = json.getJSONObject("preview_image")
        val previewImageUrl = parseImage(jsonPreviewImage)

        val videoTitle = json.getString("video_title")

        val duration = json.getInt("duration")
        val views = json.getInt("view_count")

        val serviceString = json.getString("service")
        // The enum lookup happens after the plain fields are read, so a bad service string fails
        // the video even when the rest is valid.
        val videoService = VideoService.valueOf(serviceString)

        val typeString = json.getString("type")
        val videoType = VideoType.valueOf(typeString)

        val width = json.getInt("width")
        val height = json.getInt("height")

        val tags = mutableListOf<VideoTag>()
        // "tags" must be present. An empty array gives an empty list, but a single unknown tag
        // string fails the whole video and therefore the hit.
        val jsonTags = json.getJSONArray("tags")
        for (i in 0 until jsonTags.length()) {
            val tagString = jsonTags.getString(i)
            tags.add(VideoTag.valueOf(tagString))
        }

        return Video(
            id = id,
            videoUrl = videoUrl,
            remoteId = remoteId,
            previewImage = previewImageUrl,
            videoTitle = videoTitle,
            slug = slug,
            duration = duration,
            viewCount = views,
            service = videoService,
            width = width,
            height = height,
            type = videoType,
            tags = tags
        )
    }

    @Throws(JSONException::class, IllegalArgumentException::class)
    private fun parsePartnerTags(array: JSONArray): List<PartnerTag> {
        val partnerTags = mutableListOf<PartnerTag>()

        // getJSONObject throws JSONException if an element is not an object, which fails the
        // surrounding hit.
        val jsonPartnerTags = (0 until array.length()).map { array.getJSONObject(it) }
        // Entries without a "slug" key are skipped instead of failing. Example:
        // [{"slug":"a"},{"name":"b"}] gives a single PartnerTag("a").
        val jsonPartnerTagsWithSlug = jsonPartnerTags.filter { it.has("slug") }

        jsonPartnerTagsWithSlug.forEach { jsonObject ->
            val slug = jsonObject.getString("slug")
            partnerTags.add(PartnerTag(slug))
        }

        return partnerTags
    }

    @Throws(JSONException::class, IllegalArgumentException::class)
    private fun parseUser(json: JSONObject): User {

        // "id", "username", "occupation" and "user_image" are all required, and "occupation" is
        // stored in the model's occupation field.
        val id = json.getString("id")
        val name = json.getString("username")
        val role = json.getString("occupation")

        val jsonUserImage = json.getJSONObject("user_image")
        val userImageUrl = parseImage(jsonUserImage)

        return User(id = id, username = name, userImage = userImageUrl, occupation = role)
    }

    @Throws(JSONException::class, IllegalArgumentException::class)
    private fun parseImage(json: JSONObject): Image {
        // Only "url" is read; any other keys in the image object are ignored.
        val url = json.getString("url")

        return Image(url)
    }
}
