/*
 * Provides the Moshi instance that converts Ultron requests and responses. Moshi asks adapters and
 * factories in the order they are added. The app's own adapters and the UltronError redirect are
 * therefore found before KotlinJsonAdapterFactory, which comes last and handles the remaining
 * Kotlin classes by reflection.
 */
package com.solrilia.kitchenstories.ultron.adapter

import com.solrilia.kitchenstories.ultron.model.base.UltronError
import com.solrilia.kitchenstories.ultron.model.base.UltronErrorLegacyImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

/**
 * The Moshi that reads and writes Ultron's JSON, with the app's adapters for enums, feed modules,
 * data-or-error bodies, error lists and RFC 3339 dates.
 */
object KSMoshiBuilder {
    /**
     * Each call builds a new Moshi. A request for UltronError is served by the
     * UltronErrorLegacyImpl adapter.
     */
    fun buildMoshi(): Moshi = Moshi.Builder()
        .add(UltronDataOrErrorAdapter.newFactory())
        .add(FilterNullValuesFromListAdapter.newFactory())
        .add(JsonAdapter.Factory { type, _, moshi ->
            if (Types.getRawType(type) == UltronError::class.java) moshi.adapter(UltronErrorLegacyImpl::class.java) else null
        })
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(DifficultyAdapter())
        .add(TileTypeAdapter())
        .add(ContentTypeAdapter())
        .add(IngredientTagAdapter())
        .add(VideoServiceAdapter())
        .add(VideoTagsAdapter())
        .add(VideoTypeAdapter())
        .add(FeedModuleJsonAdapter())
        .add(FeedModuleContentItemJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
}
