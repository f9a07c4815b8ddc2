package com.solrilia.kitchenstories.repository.common.model.feed

import com.solrilia.kitchenstories.repository.common.model.user.PublicUser

/** One author of an author carousel. */
data class FeedModuleAuthorItem(val author: PublicUser)
