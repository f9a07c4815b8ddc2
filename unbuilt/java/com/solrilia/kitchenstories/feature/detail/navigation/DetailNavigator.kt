/*
 * Opens detail screens from the current activity. Feed item details go through the base detail
 * activity's launcher along with the tracking origin and list position. A blogger article opens
 * the article activity by its id. Both calls are skipped when no activity is current.
 */
package com.solrilia.kitchenstories.feature.detail.navigation

import android.content.Intent
import com.solrilia.kitchenstories.base.util.android.ActivityData
import com.solrilia.kitchenstories.base.util.android.ActivityDataSubType
import com.solrilia.kitchenstories.base.util.android.ActivityDataType
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.detail.ui.article.ArticleDetailActivity
import com.solrilia.kitchenstories.feature.detail.ui.base.BaseDetailActivity
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem

interface DetailNavigator : NavigatorMethods {
    fun showDetail(feedItem: BaseFeedItem, openFrom: TrackPropertyValue, position: String?) {
        currentActivity?.let {
            BaseDetailActivity.launchDetail(it, feedItem, openFrom, position)
        }
    }

    fun showBloggerDetailPage(bloggerArticleId: String) {
        currentActivity?.let {
            it.startActivity(
                Intent(it, ArticleDetailActivity::class.java).apply {
                    // The article travels as deeplink data of article-detail type looked up by id,
                    // so only the id is passed, not a feed item.
                    putExtra(
                        "deeplink",
                        ActivityData(
                            bloggerArticleId,
                            ActivityDataType.TYPE_ARTICLE_DETAIL,
                            ActivityDataSubType.SUBTYPE_BY_ID
                        )
                    )
                }
            )
        }
    }
}
