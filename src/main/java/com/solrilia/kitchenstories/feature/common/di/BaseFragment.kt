/*
 * Base fragment that ties a presenter to the fragment lifecycle. When the fragment is recreated,
 * onCreate turns on the options menu and hands the Parcelable saved under "EXTRA_PRESENTER_STATE"
 * back to a state-persisting presenter. onSaveInstanceState writes under that same key, so the two
 * strings must stay identical or the saved state is lost. The layout comes from the subclass's
 * layoutResource. onResume posts a page view only for trackable subclasses, and only when the
 * resume is not caused by a rotation.
 */
package com.solrilia.kitchenstories.feature.common.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.solrilia.kitchenstories.base.util.ConfigurationUtils
import com.solrilia.kitchenstories.base.model.Screen
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderApi
import com.solrilia.kitchenstories.tracking.TrackEventLegacy

/**
 * Base class for fragments backed by a presenter. Inflates the layout, sets up the options menu
 * and saves and restores the state of presenters implementing [StatePersistingPresenterMethods].
 *
 * @param <P> the presenter of the fragment
 */
abstract class BaseFragment<P : BasePresenterMethods> : BaseInjectableFragment(0) {

    abstract val presenter: P

    abstract val layoutResource: Int
    protected abstract val hasOptionsMenu: Boolean

    lateinit var resourceProvider: ResourceProviderApi

    private var hasBeenDestroyed = false

    open fun isLandscape(): Boolean {
        return ConfigurationUtils.isLandscapeOrientation(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hasOptionsMenu is read here in onCreate, before any view exists, so subclasses must not
        // compute it from their views.
        setHasOptionsMenu(hasOptionsMenu)
        savedInstanceState?.let {
            // The explicit cast is needed because presenter is an abstract val, which Kotlin
            // cannot smart-cast after the is check.
            if (presenter is StatePersistingPresenterMethods) {
                (presenter as StatePersistingPresenterMethods).restoreState(savedInstanceState.getParcelable("EXTRA_PRESENTER_STATE"))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResource, parent, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items already added by the host or other fragments, so this
        // fragment's menu starts empty.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // Skipping tracking during orientation changes keeps a rotation from counting as a new
        // page view.
        if (!Screen.isOrientationChanged() && this is TrackEventLegacy.TrackablePageLegacy) {
            TrackEventLegacy.pageviewPost(this as TrackEventLegacy.TrackablePageLegacy)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (presenter is StatePersistingPresenterMethods) {
            outState.putParcelable("EXTRA_PRESENTER_STATE", (presenter as StatePersistingPresenterMethods).saveState())
        }
    }

    override fun onDestroyView() {
        hasBeenDestroyed = true
        super.onDestroyView()
    }
}
