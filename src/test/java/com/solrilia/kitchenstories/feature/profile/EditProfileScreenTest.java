/*
 * Adds two users to the backend once for the class, then runs two tests of the edit-profile
 * screen, each as its own user. The first logs in as the pastry chef and checks the form's
 * refusals. It then saves a new name, website, bio and birthday, opens the picture options,
 * changes the password and deletes the account, checking the backend record after each save. The
 * second logs in as the baker and checks the confirmation that Back shows while an edit is
 * unsaved. Because the users are separate, the deletion in one test leaves the other test's
 * account in place.
 */
package com.solrilia.kitchenstories.feature.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A cook of our own edits the profile from the profile tab: name, about, website, birthday, picture choice, password, and deletes the account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditProfileScreenTest extends WithBackend {
    @BeforeClass
    public static void addData() {
        Map<String, Object> pastryChef = new HashMap<>();
        pastryChef.put("id", "u-pastry");
        pastryChef.put("slug", "pastry-chef");
        pastryChef.put("new_type", "community");
        pastryChef.put("name", "Pastry Chef");
        pastryChef.put("email", "pastry@example.com");
        pastryChef.put("password", "pastry-password");
        pastryChef.put("newsletter_opt_in", "intended");
        pastryChef.put("occupation", "");
        pastryChef.put("description", "");
        pastryChef.put("website", "");
        pastryChef.put("likes", new java.util.ArrayList<>());
        backend.add("users", pastryChef);
        // The HashMap copy constructor copies entries shallowly. The baker starts with every
        // pastry chef value, sharing the very same likes list object, and differs only in the five
        // fields put below.
        Map<String, Object> baker = new HashMap<>(pastryChef);
        baker.put("id", "u-baker");
        baker.put("slug", "baker");
        baker.put("name", "Baker");
        baker.put("email", "baker@example.com");
        baker.put("password", "baker-password");
        backend.add("users", baker);
    }

    static void look(Activity screen, String name) {
        AppScreens.layOut(screen);
        AppScreens.screenshot(screen, name);
    }

    /**
     * Logs in through the profile tab's form, then starts the app again and reopens the profile
     * tab, so the returned activity is the one started after the log-in.
     */
    private static KitchenStoriesActivity logIn() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        AccountScreens.openProfileTab(main);
        AppScreens.tapText(main, "Log in");
        ((TextView) main.findViewById(com.solrilia.kitchenstories.feature.login.R.id.c)).setText("pastry@example.com");
        ((TextView) main.findViewById(com.solrilia.kitchenstories.feature.login.R.id.h)).setText("pastry-password");
        main.findViewById(com.solrilia.kitchenstories.feature.login.R.id.j).performClick();
        AppScreens.idle();
        main = (KitchenStoriesActivity) AccountScreens.startAgain().get();
        AccountScreens.openProfileTab(main);
        return main;
    }

    /**
     * Idles after setting the text so the screen's reaction to the change, such as the Save
     * button's state, is settled before the next check.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        AppScreens.idle();
    }

    private static TextView field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void theCookEditsTheProfileChangesThePasswordAndDeletesTheAccount() throws Exception {
        KitchenStoriesActivity main = logIn();
        look(main, "edit-1-profile");
        AppScreens.tapText(main, "Edit profile");
        Activity edit = AppScreens.followStarted();
        look(edit, "edit-2-edit-profile");
        assertEquals("Pastry Chef", field(edit, R.id.edit_profile_username).getText().toString());

        // an empty name and a website that is none are refused: Save is off, each field tells why
        type(edit, R.id.edit_profile_username, " ");
        assertFalse(edit.findViewById(R.id.menu_edit_profile_save).isEnabled());
        type(edit, R.id.edit_profile_website, "not a website");
        look(edit, "edit-3-refused");
        // The name's error is read from its TextInputLayout, but the website's error is read from
        // the text field itself.
        assertEquals("Please enter a name", ((com.google.android.material.textfield.TextInputLayout) edit.findViewById(R.id.edit_profile_username_layout)).getError().toString());
        assertEquals("Please enter a valid website", field(edit, R.id.edit_profile_website).getError().toString());

        type(edit, R.id.edit_profile_username, "Pastry Queen");
        type(edit, R.id.edit_profile_website, "https://pastry.example.com");
        type(edit, R.id.edit_profile_bio, "Croissants every Sunday.");
        // With all three fields valid, Save is enabled again.
        assertTrue(edit.findViewById(R.id.menu_edit_profile_save).isEnabled());
        edit.findViewById(R.id.edit_profile_birthday).performClick();
        AppScreens.idle();
        DialogFragment birthday = AccountScreens.dialog((FragmentActivity) edit, "BirthdayPickerDialog");
        AccountScreens.screenshot(birthday, "edit-4-birthday");
        // DatePicker months count from zero, so month 4 is the fifth month. The field shows it as
        // May, and the backend later stores it as month 5 with no zero padding.
        AccountScreens.find(birthday.requireDialog().getWindow().getDecorView(), DatePicker.class).updateDate(1990, 4, 17);
        AccountScreens.tapText(birthday, "Save");
        look(edit, "edit-5-filled");
        assertEquals("May 17, 1990", field(edit, R.id.edit_profile_birthday).getText().toString());

        // the picture: the cook has allowed access to the photos; choosing from files asks the system's picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        edit.findViewById(R.id.edit_profile_avatar).performClick();
        AppScreens.idle();
        DialogFragment picture = AccountScreens.dialog((FragmentActivity) edit, "AddMediaOptionsDialog");
        AccountScreens.screenshot(picture, "edit-6-picture-options");
        AccountScreens.tapText(picture, "Choose from files");
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // The name is awaited first as the sign that the save arrived, then the other fields are
        // read from the same record.
        edit.findViewById(R.id.menu_edit_profile_save).performClick();
        assertTrue(AppScreens.await(() -> "Pastry Queen".equals(backend.user("pastry@example.com").get("name"))));
        Map<String, Object> saved = backend.user("pastry@example.com");
        assertEquals("https://pastry.example.com", saved.get("website"));
        assertEquals("Croissants every Sunday.", saved.get("description"));
        assertEquals("1990-5-17", saved.get("birthday"));

        AppScreens.tapText(edit, "Change password");
        DialogFragment password = AccountScreens.dialog((FragmentActivity) edit, "ChangePasswordDialog");
        View passwordView = password.requireDialog().getWindow().getDecorView();
        ((TextView) passwordView.findViewById(R.id.dialog_new_password_edit_text)).setText("new-pastry-password");
        ((TextView) passwordView.findViewById(R.id.dialog_confirm_password_edit_text)).setText("new-pastry-password");
        AccountScreens.screenshot(password, "edit-7-password");
        AccountScreens.tapText(password, "Save");
        // The new password, typed into both fields, must end up in the backend record.
        assertTrue(AppScreens.await(() -> "new-pastry-password".equals(backend.user("pastry@example.com").get("password"))));

        // the account is deleted once the cook types what the dialog asks for
        AppScreens.tapText(edit, "Delete account");
        DialogFragment delete = AccountScreens.dialog((FragmentActivity) edit, "DeleteAccountDialog");
        View deleteView = delete.requireDialog().getWindow().getDecorView();
        View deleteButton = deleteView.findViewById(R.id.delete_account_dialog_delete_button);
        // The delete button stays disabled until the input holds DELETE.
        assertFalse(deleteButton.isEnabled());
        AccountScreens.screenshot(delete, "edit-8-delete-empty");
        ((TextView) deleteView.findViewById(R.id.delete_account_dialog_type_delete_input)).setText("DELETE");
        AppScreens.idle();
        AccountScreens.screenshot(delete, "edit-8-delete");
        assertTrue(deleteButton.isEnabled());
        deleteButton.performClick();
        // Both the removed record and the toast are awaited. A fresh main activity then follows,
        // and its profile tab must offer Log in again.
        assertTrue(AppScreens.await(() -> backend.user("pastry@example.com") == null));
        assertTrue(AppScreens.await(() -> "Your account has been deleted".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        KitchenStoriesActivity after = (KitchenStoriesActivity) AppScreens.followStarted();
        AccountScreens.openProfileTab(after);
        look(after, "edit-9-deleted");
        assertTrue(AppScreens.shows(after, "Log in"));
    }

    @Test
    public void backWithAnUnsavedEditAsksFirstAndKeepsOrDiscardsIt() throws Exception {
        // Logs in as the baker, so this test does not depend on the account the other test
        // deletes.
        KitchenStoriesActivity main = AccountScreens.logIn("baker@example.com", "baker-password");
        AppScreens.tapText(main, "Edit profile");
        FragmentActivity edit = (FragmentActivity) AppScreens.followStarted();
        type(edit, R.id.edit_profile_bio, "Rye bread on Fridays.");

        // Back asks first; keeping on editing stays on the screen with the edit
        edit.onBackPressed();
        DialogFragment discard = AccountScreens.dialog(edit, "ExitConfirmationDialog");
        // The message is searched in the result of the same screenshot call that saves the dialog.
        assertNotNull(AppScreens.findText(AccountScreens.screenshot(discard, "edit-10-discard-changes"), "Discard your unsaved changes?"));
        AccountScreens.tapText(discard, "Keep editing");
        // Keep editing must close the dialog, keep the activity open and leave the typed bio in
        // place.
        assertFalse(edit.isFinishing());
        assertNull(AccountScreens.shownDialog(edit, "ExitConfirmationDialog"));
        assertEquals("Rye bread on Fridays.", field(edit, R.id.edit_profile_bio).getText().toString());

        // Back again, and discarding leaves the screen
        edit.onBackPressed();
        AccountScreens.tapText(AccountScreens.dialog(edit, "ExitConfirmationDialog"), "Discard");
        // Finishing can happen after the click returns, so it is awaited.
        assertTrue(AppScreens.await(edit::isFinishing));
    }
}
