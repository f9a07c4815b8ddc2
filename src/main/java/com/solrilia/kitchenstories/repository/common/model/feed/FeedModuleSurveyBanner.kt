/*
 * Feed module that holds only a title, empty unless given.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

data class FeedModuleSurveyBanner(
    override val title: String = ""
) : FeedModule(title)
