/*
 * Builds a real FragmentActivity whose presenter comes from PresenterInjectionDelegate, and
 * follows it through Robolectric lifecycle steps. The delegate gets its ViewModel factory from the
 * screen and its view from the supplier. While the screen is started, the presenter holds the
 * screen as its view. After stop, it holds none and refuses its lifecycle scope. Because the
 * presenter is obtained through a ViewModel factory, the instance the screen gets after restart is
 * the same one.
 */
package com.solrilia.kitchenstories.feature.common.presentation;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.feature.common.di.ViewModelInjectable;
import com.solrilia.kitchenstories.feature.common.presentation.framed.FramedContainerPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.framed.ViewMethods;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A screen's presenter, as the injection delegate creates it and ties it to the screen's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class PresenterInjectionDelegateTest {

    /** A screen as the app's screens are: injectable, its own view, its presenter through the delegate. */
    public static class Screen extends FragmentActivity implements ViewModelInjectable, ViewMethods {
        /**
         * Built during field initialization, before onCreate. The screen passes itself both as the
         * lifecycle owner and, through the supplier, as the presenter's view.
         */
        final PresenterInjectionDelegate<FramedContainerPresenter> presenter =
                new PresenterInjectionDelegate<>(this, () -> this, FramedContainerPresenter.class, null);

        @NonNull
        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            // Gives the delegate a factory that ignores the requested class and always builds a
            // FramedContainerPresenter, hence the unchecked cast.
            return new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    // A tracking API that reports tracking disabled and discards every event, so
                    // the presenter can be built without the app's tracking.
                    return (T) new FramedContainerPresenter(new TrackingApi() {
                        public String getInstallationId() { return "installation"; }
                        public boolean isTrackingEnabled() { return false; }
                        public void setLanguage(Locale locale) { }
                        public void setTrackingEnabled(boolean enabled) { }
                        public void setUserId(String userId) { }
                        public void trackEvent(TrackEvent trackEvent) { }
                    });
                }
            };
        }

        FramedContainerPresenter presenter() {
            // Reads the presenter through the delegate's getValue, passing the screen as the
            // receiver and null as the second argument.
            return presenter.getValue(this, null);
        }
    }

    @Test
    public void presenterHoldsItsViewWhileTheScreenIsStarted() {
        // setup() drives the activity through create, start and resume, so the presenter is
        // already attached when it is first read.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        FramedContainerPresenter presenter = screen.presenter();
        assertSame(screen, presenter.getView());

        // Pause then stop. After stop the presenter must have dropped its view.
        controller.pause().stop();
        assertNull(presenter.getView());
        // without a view there is no scope to start work in
        assertThrows(IllegalStateException.class, presenter::getLifecycleScope);

        // Restarting and resuming the same controller reattaches the view. The presenter is read
        // again to confirm the delegate hands out the instance it already had.
        controller.restart().resume();
        assertSame("the screen's presenter survives the stop", presenter, screen.presenter());
        assertSame(screen, presenter.getView());
    }
}
