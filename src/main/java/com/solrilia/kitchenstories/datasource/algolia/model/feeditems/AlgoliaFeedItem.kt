/*
 * Common sealed parent type for the decoded feed entry models.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.feeditems

sealed class AlgoliaFeedItem
