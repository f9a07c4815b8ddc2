package com.solrilia.kitchenstories.feature.login.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.base.util.FormInputValidator_Factory;
import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.feature.AccountTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.repository.common.impl.LocalizationHelper_Factory;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in on the login screen's presenter, built from the classes the app's graph gives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private final SocialTestGraph graph = new SocialTestGraph();
    private final LoginView view = new LoginView();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    private LoginPresenter logIn(String password) {
        LoginPresenter presenter = LoginPresenter_Factory.newInstance(graph.users,
                AccountTestGraph.featureToggles(graph),
                LocalizationHelper_Factory.newInstance(), FormInputValidator_Factory.newInstance(), graph.resources,
                graph.navigator, new BuildConfiguration(), graph.tracking);
        presenter.setOpenFrom(PropertyValue.PROFILE);
        presenter.setRootScreen(RegistrationScreen.SCREEN_LOG_IN);
        presenter.attachView(view);
        presenter.onRegistrationSubmitted("cook@example.com", password, "");
        return presenter;
    }

    @Test
    public void theCookLogsInWithEmailAndPasswordAndTheScreenClosesWithTheWelcomeBack() {
        logIn("cook-password");

        SocialTestGraph.await(() -> !graph.navigator.backMessages.isEmpty());
        assertTrue(graph.users.isLoggedIn());
        assertEquals("Home Cook", graph.users.getCurrentUser().getName());
        assertTrue(view.errors.isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheBackendsErrorAndKeepsTheScreen() {
        logIn("wrong-password");

        SocialTestGraph.await(() -> !view.errors.isEmpty());
        assertEquals("loginwithcredentialsform.login_failed", view.emailErrors.get(0));
        assertFalse(graph.users.isLoggedIn());
        assertTrue(graph.navigator.backMessages.isEmpty());
    }

    /** The screen's answers, as the login fragment gets them. */
    private static final class LoginView implements ViewMethods {
        final List<String> emailErrors = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();

        @Override public void showEmailError(String message) { emailErrors.add(message); }
        @Override public void showErrorMessage(int messageResId) { errors.add(messageResId); }
        @Override public void close() { }
        @Override public void hideProgress() { }
        @Override public void showError() { }
        @Override public void showHeader(RegistrationHeader registrationHeader) { }
        @Override public void showLoading() { }
        @Override public void showLoginSuccess() { }
        @Override public void showProgress() { }
        @Override public void showRegistrationForm() { }
        @Override public void showScreen(RegistrationScreen registrationScreen) { }
        @Override public FragmentActivity getHostActivity() { return null; }
        @Override public void hideKeyboard() { }
        @Override public void showSignUpForm() { }
    }
}
