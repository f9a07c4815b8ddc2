/*
 * Base for view-model presenters that hold a view only from attachView until onStop. bindLifecycle
 * registers the presenter as a lifecycle observer. attachView stores the view, opens a fresh
 * coroutine scope, registers with the optional event bus, then calls onViewRegistered. onStop
 * undoes each of these steps and disposes the Rx subscriptions. On every resume, presenters that
 * are TrackablePage send their page event.
 */
package com.solrilia.kitchenstories.feature.common.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

abstract class BasePresenter<V> : ViewModel(), LifecycleObserver, BasePresenterMethods {

    /**
     * Set only by attachView and cleared by onStop, so it is null before the first attach and
     * after any stop.
     */
    protected var view: V? = null
        private set
    private var currentDisposables: CompositeDisposable? = null

    protected open val eventBus: EventBus? = null

    private var currentLifecycleScope: LifecycleScope? = null

    /**
     * checkNotNull throws IllegalStateException when no scope exists, which is before attachView
     * or after onStop.
     */
    protected val lifecycleScope: LifecycleScope
        get() = checkNotNull(currentLifecycleScope) { "accessed LifecycleScope outside the STARTED state" }

    /**
     * Presenters name their tracking either `tracking` or `trackingApi`; each overrides one of the
     * two and the other reads it, so a presenter must override at least one.
     */
    protected open val tracking: TrackingApi
        get() = trackingApi

    protected open val trackingApi: TrackingApi
        get() = tracking

    override fun onStop() {
        // A stop without a prior attachView, or a second stop, finds no scope to cancel.
        currentLifecycleScope?.cancel(CancellationException("Lifecycle transitioning to STOPPED state"))
        currentLifecycleScope = null
        view = null
        eventBus?.unregister(this)
        disposables.dispose()
        // A disposed CompositeDisposable disposes anything added to it later, so dropping it lets
        // the disposables getter build a fresh one for the next attach.
        currentDisposables = null
    }

    override fun attachView(view: BaseViewMethods) {
        @Suppress("UNCHECKED_CAST")
        this.view = view as? V
            ?: throw IllegalArgumentException("Type of view passed to attachView must be the same as the type of BasePresenter.view")
        // Each attach gets its own scope, so coroutines cancelled by a previous onStop cannot
        // affect the new view.
        currentLifecycleScope = LifecycleScope()
        try {
            eventBus?.register(this)
        } catch (e: EventBusException) {
            // failed registrations are ignored
        }
        // Runs last, so subclasses can already use view, lifecycleScope and the event bus here.
        onViewRegistered()
    }

    protected open fun onViewRegistered() {
        // may be used from subclass implementations
    }

    override fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    protected val disposables: CompositeDisposable
        get() = currentDisposables ?: CompositeDisposable().also { currentDisposables = it }

    class LifecycleScope : CoroutineScope {
        /**
         * With SupervisorJob, one failing child does not cancel its siblings; Main.immediate skips
         * re-dispatch when the caller is already on the main thread.
         */
        override val coroutineContext: CoroutineContext =
            SupervisorJob() + Dispatchers.Main.immediate
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResumeBase() {
        trackPage()
    }

    private fun trackPage() {
        if (this is TrackablePage) {
            // This uses viewModelScope rather than lifecycleScope, so onStop does not cancel the
            // tracking call, and it runs on Dispatchers.Default instead of the main thread.
            viewModelScope.launch(Dispatchers.Default) {
                trackingApi.trackEvent(getTrackEvent())
            }
        }
    }
}
