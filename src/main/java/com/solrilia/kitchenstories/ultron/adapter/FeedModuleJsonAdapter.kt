/*
 * Converts between FeedModule subtypes and the tagged FeedModuleJson envelope so that Moshi can
 * round-trip polymorphic feed modules. Writing places the module in the slot named by its tag.
 * Reading returns the slot that the tag selects.
 */
package com.solrilia.kitchenstories.ultron.adapter

import com.solrilia.kitchenstories.ultron.model.feed.FeedModule
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleAutomated
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.ultron.model.feed.FeedModulePlayer
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleType
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleVoting
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class FeedModuleJsonAdapter {
    /**
     * The when lists four subtypes plus null and has no else, which compiles only if these cases
     * cover every FeedModule.
     */
    @ToJson fun toJson(module: FeedModule?): FeedModuleJson? = when (module) {
        is FeedModuleCollection -> FeedModuleJson(FeedModuleType.collection, collection = module)
        is FeedModuleAutomated -> FeedModuleJson(FeedModuleType.automated, automated = module)
        is FeedModulePlayer -> FeedModuleJson(FeedModuleType.player, player = module)
        is FeedModuleVoting -> FeedModuleJson(FeedModuleType.voting, voting = module)
        null -> null
    }

    @FromJson fun fromJson(json: FeedModuleJson?): FeedModule? = when {
        json == null -> null
        else -> when (json.type) {
            FeedModuleType.collection -> json.collection
            FeedModuleType.automated -> json.automated
            FeedModuleType.player -> json.player
            FeedModuleType.voting -> json.voting
            else -> null
        }
    }
}
