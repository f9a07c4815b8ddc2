package com.solrilia.kitchenstories.feature.profile.presentation.editprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.base.util.FormInputValidator_Factory;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenter_Factory;
import com.solrilia.kitchenstories.feature.common.provider.PermissionProvider;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.ChangePasswordPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.ChangePasswordPresenter_Factory;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount.DeleteAccountPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount.DeleteAccountPresenter_Factory;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepository_Factory;
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationError;
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationSuccessful;
import com.solrilia.kitchenstories.room.DraftRecipeStore;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged-in cook edits the profile through the edit profile and change password presenters, built from the classes the app's graph gives them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditProfilePresenterTest {
    private final SocialTestGraph graph = new SocialTestGraph().logIn();
    /** The screens' calls, by method name and arguments. */
    private final List<String> calls = new ArrayList<>();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        });
    }

    private Object logIn(String password) {
        List<Object> result = new ArrayList<>();
        graph.users.loginWithEmail("cook@example.com", password).subscribe(result::add, result::add);
        SocialTestGraph.await(() -> !result.isEmpty());
        return result.get(0);
    }

    @Test
    public void anEditedNameIsSavedToTheBackend() {
        EditProfilePresenter presenter = EditProfilePresenter_Factory.newInstance(
                MediaPickerPresenter_Factory.newInstance(
                        LocalMediaRepository_Factory.newInstance(graph.context, FileSystemDataSource_Factory.newInstance(graph.context),
                                new DraftRecipeStore(new RoomDbModule().createDraftDb(graph.context))),
                        new PermissionProvider(graph.context, graph.navigator), graph.preferences, graph.navigator, graph.tracking),
                graph.users, graph.resources, FormInputValidator_Factory.newInstance(), graph.navigator, graph.tracking);
        presenter.attachView(view(ViewMethods.class));

        presenter.onUsernameChanged("  Chef Cook ");
        assertTrue(presenter.hasChanges());
        presenter.onSaveClicked();

        SocialTestGraph.await(() -> !graph.navigator.backMessages.isEmpty());
        assertEquals("Chef Cook", graph.ultron.getCurrentUser().blockingGet().getName());
        assertEquals("Chef Cook", graph.users.getCurrentUser().getName());
    }

    @Test
    public void aChangedPasswordIsSavedAndTheOldOneNoLongerLogsIn() {
        ChangePasswordPresenter presenter = ChangePasswordPresenter_Factory.newInstance(graph.users, graph.tracking);
        presenter.attachView(view(com.solrilia.kitchenstories.feature.profile.presentation.editprofile.changepassword.ViewMethods.class));

        presenter.onNewPasswordChanged("new-cook-password");
        presenter.onConfirmPasswordChanged("new-cook-password");
        presenter.onSaveClicked();

        SocialTestGraph.await(() -> calls.contains("showMessage[" + R.string.change_password_success + "]"));
        assertTrue(logIn("cook-password") instanceof RegistrationError);
        assertTrue(logIn("new-cook-password") instanceof RegistrationSuccessful);
    }

    @Test
    public void aConfirmedAccountDeletionRemovesTheAccountAndLogsOut() {
        DeleteAccountPresenter presenter = DeleteAccountPresenter_Factory.newInstance(graph.users, graph.tracking, graph.navigator, graph.resources);
        presenter.attachView(view(com.solrilia.kitchenstories.feature.profile.presentation.editprofile.deleteaccount.ViewMethods.class));

        presenter.onInputChanged("delete");
        String confirmation = graph.resources.getString(R.string.delete_account_confirmation);
        presenter.onInputChanged(confirmation);
        assertEquals(Arrays.asList("setDeleteButtonEnabled[false]", "setDeleteButtonEnabled[true]"), calls);
        presenter.onDeleteClicked();

        SocialTestGraph.await(() -> !graph.users.isLoggedIn());
        assertTrue(logIn("cook-password") instanceof RegistrationError);
    }
}
