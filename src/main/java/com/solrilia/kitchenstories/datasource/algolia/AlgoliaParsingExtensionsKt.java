/*
 * Decodes Algolia search responses into app models with kotlinx.serialization. Any entry that
 * fails to decode is logged and dropped, and the rest are still returned. deserializeHits turns
 * raw hits into typed objects, while parseFeedItems picks the recipe or article serializer from
 * each feed result's type string.
 */
package com.solrilia.kitchenstories.datasource.algolia;

import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaArticle;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItem;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemResult;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaRecipe;
import com.algolia.search.model.response.ResponseSearch;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import timber.log.Timber;

public final class AlgoliaParsingExtensionsKt {

	/**
	 * Returns null instead of throwing when decoding fails with SerializationException; other
	 * exceptions still propagate to the caller.
	 */
	private static <T> T deserializeSafely(JsonObject content, DeserializationStrategy<T> serializer) {
		Object deserialized = null;
		try {
			// A lenient Json is built from Json.Default on each call, configured to ignore unknown
			// keys and coerce input values.
			deserialized = JsonKt.Json(Json.Default, AlgoliaParsingExtensionsKt$deserializeSafely$1.INSTANCE)
				.decodeFromJsonElement(serializer, content);
		} catch (SerializationException e) {
			Timber.e(e);
		}
		return (T) deserialized;
	}

	public static <T> List<T> deserializeHits(List<ResponseSearch.Hit> hits, DeserializationStrategy<T> deserializer) {
		ArrayList<T> result = new ArrayList<>();
		for (ResponseSearch.Hit hit : hits) {
			Object deserialized = null;
			try {
				deserialized = JsonKt.Json(Json.Default, AlgoliaParsingExtensionsKt$deserializeSafely$2$1.INSTANCE)
					.decodeFromJsonElement(deserializer, hit.getJson());
			} catch (SerializationException e) {
				Timber.e(e);
			}
			// Failed hits are left out, so the result keeps the input order but can be shorter;
			// three hits with one malformed give two items.
			if (deserialized != null) {
				result.add((T) deserialized);
			}
		}
		return result;
	}

	public static List<AlgoliaFeedItem> parseFeedItems(List<AlgoliaFeedItemResult> feedItemResults) {
		ArrayList<AlgoliaFeedItem> feedItems = new ArrayList<>();
		for (AlgoliaFeedItemResult feedItemResult : feedItemResults) {
			String type = feedItemResult.getType();
			AlgoliaFeedItem feedItem;
			// The type match is exact and case-sensitive, so "Recipe" or a null type falls through
			// to the unknown-type branch.
			if ("recipe".equals(type)) {
				feedItem = deserializeSafely(feedItemResult.getContent(), AlgoliaRecipe.Companion.serializer());
			} else if ("article".equals(type)) {
				feedItem = deserializeSafely(feedItemResult.getContent(), AlgoliaArticle.Companion.serializer());
			} else {
				Timber.w("Unknown feed item type encountered: " + feedItemResult.getType());
				feedItem = null;
			}
			// Nulls from failed decodes or unknown types are skipped, so the list keeps the input
			// order but may shrink.
			if (feedItem != null) {
				feedItems.add(feedItem);
			}
		}
		return feedItems;
	}

}
