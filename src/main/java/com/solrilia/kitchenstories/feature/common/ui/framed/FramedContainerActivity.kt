/*
 * Hosts a single fragment, whose class and arguments come from the starting intent, beneath a
 * toolbar and a timer view. FragNavController creates the fragment as its only root when it asks
 * the listener for it. The layout is set in onCreate, after the superclass's onCreate has run.
 */
package com.solrilia.kitchenstories.feature.common.ui.framed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ncapdevi.fragnav.FragNavController
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.ActivityFramedContainerBinding
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.framed.FramedContainerPresenter
import com.solrilia.kitchenstories.feature.common.presentation.framed.PresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.framed.ViewMethods
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView

/**
 * Hosts one fragment in a frame under a toolbar. As in the other containers, the fragment class
 * comes from EXTRA_FRAGMENT_CLASS and its arguments from EXTRA_FRAGMENT_ARGUMENTS.
 */
class FramedContainerActivity : BaseToolbarActivity(), ViewMethods {
    @Suppress("unused")
    private val presenter: PresenterMethods by PresenterInjectionDelegate(FramedContainerPresenter::class.java)
    /**
     * Lazy, so inflation waits until first use, and contentView, timerView and getToolbarView all
     * read this same binding.
     */
    private val binding by lazy { ActivityFramedContainerBinding.inflate(layoutInflater) }

    override val contentView: View get() = binding.coordinatorLayout
    override val timerView: TimerView get() = binding.timerView
    override fun getToolbarView(): View = binding.toolbar

    override val fragNavController by lazy { FragNavController(supportFragmentManager, R.id.l1) }

    override val rootFragmentListener = object : FragNavController.RootFragmentListener {
        override fun getNumberOfRootFragments() = 1

        override fun getRootFragment(index: Int): Fragment {
            // A missing extra, or one that is not a Class, ends in IllegalArgumentException. The
            // class also needs a no-argument constructor and must be a Fragment subclass, or
            // newInstance or the cast throws.
            val fragmentClass = intent.getSerializableExtra("EXTRA_FRAGMENT_CLASS") as? Class<*>
                ?: throw IllegalArgumentException("Can't start FramedContainerActivity without fragment class")
            return (fragmentClass.newInstance() as Fragment).apply {
                // This is null when the intent has no arguments extra, which leaves the fragment
                // without arguments.
                arguments = intent.getBundleExtra("EXTRA_FRAGMENT_ARGUMENTS")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
