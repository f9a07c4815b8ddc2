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
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel;
import com.solrilia.kitchenstories.feature.profile.presentation.main.ProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.main.ProfilePresenter_Factory;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher_Factory;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.user.UserCookbookCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserCookbookRepository_Factory;
import com.solrilia.kitchenstories.repository.common.impl.LocalizationHelper_Factory;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in on the login screen's presenter, then the profile screen's presenter showing the user, built from the classes the app's graph gives them, against the backend stand-in. */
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
    public void theCookLogsInWithEmailAndPasswordAndTheProfileShowsThem() {
        logIn("cook-password");

        SocialTestGraph.await(() -> !graph.navigator.backMessages.isEmpty());
        assertTrue(view.errors.isEmpty());

        List<UserInformationViewModel> shown = new ArrayList<>();
        ProfilePresenter profile = ProfilePresenter_Factory.newInstance(graph.users,
                UserCookbookRepository_Factory.newInstance(graph.ultron, UserCookbookCacheManager_Factory.newInstance(),
                        CacheInvalidationDispatcher_Factory.newInstance(graph.preferences), graph.preferences),
                graph.resources, graph.navigator, graph.tracking);
        profile.attachView(new com.solrilia.kitchenstories.feature.profile.presentation.main.ViewMethods() {
            @Override public void showUserInformation(UserInformationViewModel user, Image image) { shown.add(user); }
            @Override public void showCookbookCount(int cookbookCount) { }
            @Override public void setCookbookButtonVisible(boolean visible) { }
        });
        profile.onLifecycleResume();
        assertEquals("Home Cook", shown.get(0).getDisplayName());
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
