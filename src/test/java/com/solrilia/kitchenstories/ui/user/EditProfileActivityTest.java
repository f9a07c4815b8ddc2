/*
 * Drives EditProfileActivity opened by a plain intent. The password test signs the cook in with a
 * token from userToken and opens ChangePasswordFragment through its button. It types into the
 * dialog's fields, then polls userToken with the new password until the backend accepts it. The
 * camera test follows the upload button to the chooser and writes a JPEG to the camera intent's
 * output URI through the content resolver. It then returns RESULT_OK and checks the scaled
 * picture. userToken calls the backend's HTTP endpoints directly, bypassing the app's own code.
 */
package com.solrilia.kitchenstories.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.OutputStream;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The oldest profile editor, opened by intent for the signed-in cook: its change password dialog keeps a
 * mismatched confirmation with an error and changes the account's password on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileActivityTest extends WithBackend {
    @Test
    public void theChangePasswordDialogRefusesAMismatchAndChangesTheAccountsPassword() throws Exception {
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup().get();
        // The token comes from the backend's credential check, so the dialog's later request acts
        // for the cook.
        screen.mKitchenPreferences.setToken(userToken("cook-password")); // the cook is signed in

        screen.findViewById(R.id.fragment_profile_edit_change_password).performClick();
        // Running the main looper commits the dialog fragment's transaction, so findFragmentByTag
        // can return it.
        shadowOf(Looper.getMainLooper()).idle();
        ChangePasswordFragment dialog = (ChangePasswordFragment) screen.getSupportFragmentManager().findFragmentByTag(ChangePasswordFragment.TAG);
        dialog.mNewPassword.setText("short");
        // "short" has five characters, one fewer than the minimum, so the submit button stays
        // disabled.
        assertFalse(dialog.mSubmitBtn.isEnabled()); // six characters at least
        dialog.mNewPassword.setText("new-secret");
        // The confirmation differs from the new password only in the case of its last letter, so
        // the exact comparison fails and the error is set on the confirmation field.
        dialog.mConfirmPassword.setText("new-secreT");
        dialog.mSubmitBtn.performClick();
        assertEquals(screen.getString(R.string.edit_profile_save_password_error), String.valueOf(dialog.mConfirmPasswordInput.getError()));

        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer lets the next click through
        dialog.mConfirmPassword.setText("new-secret");
        dialog.mSubmitBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After matching passwords are submitted, the dialog dismisses itself; isAdded being false
        // shows that it is gone.
        assertFalse(dialog.isAdded());
        String token = null;
        // Up to 100 tries 25 ms apart, about 2.5 seconds in all, stopping at the first non-null
        // token.
        for (int i = 0; i < 100 && token == null; i++) { // the change reaches the stand-in, which then takes the new password
            Thread.sleep(25);
            token = userToken("new-secret");
        }
        assertNotNull(token);
    }

    @Test
    public void theCameraWritesTheNewPictureThroughTheOlderFileProvider() throws Exception {
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup().get();
        screen.findViewById(R.id.fragment_profile_edit_upload_photo).performClick();
        // The upload button starts a chooser for a result; its first initial intent is the camera
        // intent, which carries the URI the camera is to write to.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.solrilia.kitchenstories.fileprovider", output.getAuthority());
        // the camera writes a 600 x 600 picture there; the screen shows it scaled to the profile picture's 400 px
        Bitmap picture = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(230, 140, 40));
        // try-with-resources closes the stream, so the JPEG is complete before the result is
        // delivered.
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result comes back with null data, so the screen has to load the picture from the URI
        // it handed the camera, not from the result intent.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null);
        ImageView profilePicture = screen.findViewById(R.id.fragment_profile_edit_user_picture);
        assertEquals(400, ((BitmapDrawable) profilePicture.getDrawable()).getBitmap().getWidth());
        AppScreens.screenshot(screen, "old-profile-edit-camera-picture");
    }

    /** The cook's user token from the backend stand-in for the password, null if it refuses it. */
    private static String userToken(String password) throws Exception {
        // Two calls: a POST to authenticate/ with an empty JSON body returns an access_token,
        // which is sent as a Bearer header with the email and password to
        // authenticate/credentials/.
        OkHttpClient client = new OkHttpClient();
        MediaType json = MediaType.get("application/json");
        JSONObject access = new JSONObject(client.newCall(new Request.Builder().url(backend.ultronBaseUrl() + "authenticate/")
                .post(RequestBody.create("", json)).build()).execute().body().string());
        JSONObject login = new JSONObject(client.newCall(new Request.Builder().url(backend.ultronBaseUrl() + "authenticate/credentials/")
                .header("Authorization", "Bearer " + access.getString("access_token"))
                .post(RequestBody.create("{\"email\": \"cook@example.com\", \"password\": \"" + password + "\"}", json)).build()).execute().body().string());
        // optString with a null fallback turns an answer without user_token, meaning a refused
        // password, into null.
        return login.optString("user_token", null);
    }
}
