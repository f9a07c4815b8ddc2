/*
 * Extends the phone Application for TV: it captures the dependency graph when the base class
 * builds its injector, then builds the TV feed and search repositories and tracking from that
 * graph on first use.
 */
package com.solrilia.kitchenstories

import com.solrilia.kitchenstories.common.ResourceProvider
import com.solrilia.kitchenstories.common.time.SystemTimeProvider
import com.solrilia.kitchenstories.di.AppComponent
import com.solrilia.kitchenstories.repo.tv.TvFeedRepository
import com.solrilia.kitchenstories.repo.tv.TvSearchRepository
import com.solrilia.kitchenstories.repo.tv.TvSearchRepositoryApi
import com.solrilia.kitchenstories.tracking.TvAppTracking
import com.solrilia.kitchenstories.tracking.TvAppTrackingApi
import dagger.android.AndroidInjector

/**
 * The TV build's Application: it starts the same app (graph, older graphs) and holds the TV screens'
 * repositories and tracking, built from that graph.
 */
open class KitchenStoriesTvApp : KitchenStoriesApp() {
    /**
     * Set only in applicationInjector; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: AppComponent

    /**
     * First access builds the repository once from the graph and this Application, and later reads
     * return the same instance.
     */
    internal val tvFeedRepository: TvFeedRepository by lazy {
        TvFeedRepository(component.ultron, component.algoliaDataSource, SystemTimeProvider(), ResourceProvider(this))
    }
    val tvSearchRepository: TvSearchRepositoryApi by lazy { TvSearchRepository(component.algoliaDataSource) }
    val tracking: TvAppTrackingApi by lazy { TvAppTracking(component.amplitudeClient) }

    override fun applicationInjector(): AndroidInjector<KitchenStoriesApp> =
        super.applicationInjector().also { component = it as AppComponent }
}
