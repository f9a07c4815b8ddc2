package com.solrilia.kitchenstories

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.solrilia.kitchenstories.feed.TvFeedFragment

/**
 * The TV start (lost; written from the TV screens that it hosts): the feed in the container
 * R.id.search_results, where the feed and TV search also put the player.
 */
class TvMainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_main)
        if (savedInstanceState == null) supportFragmentManager.commit { replace(R.id.search_results, TvFeedFragment()) }
    }
}
