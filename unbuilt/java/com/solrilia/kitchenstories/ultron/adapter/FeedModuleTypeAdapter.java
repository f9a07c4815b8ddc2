/*
 * Converts FeedModuleType to and from JSON strings for Moshi: known types use their enum name, and
 * unknown is written as null.
 */
package com.solrilia.kitchenstories.ultron.adapter;

import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import timber.log.Timber;

public final class FeedModuleTypeAdapter {

	@ToJson
	public String toJson(FeedModuleType feedModuleType) {
		if (feedModuleType == FeedModuleType.unknown) {
			return null;
		} else {
			return feedModuleType.name();
		}
	}

	@FromJson
	public FeedModuleType fromJson(String feedModuleType) {
		// Strings other than the three known names are logged as a warning and mapped to unknown;
		// a null input throws, since switching on a null String does.
		switch (feedModuleType) {
			case "player":
				return FeedModuleType.player;
			case "collection":
				return FeedModuleType.collection;
			case "automated":
				return FeedModuleType.automated;
			default:
				Timber.w("Error unknown ContentType: %s ", feedModuleType);
				return FeedModuleType.unknown;
		}
	}

}
