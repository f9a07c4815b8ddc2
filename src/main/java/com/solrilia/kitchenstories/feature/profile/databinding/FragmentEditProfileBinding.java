/*
 * Gives typed access to the thirteen required child views of the edit-profile layout, whose root
 * is a ScrollView. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each child by id and calls the private constructor only when every lookup succeeds; otherwise
 * it throws. A built binding therefore never holds a null view reference.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.solrilia.kitchenstories.feature.common.view.user.ProfilePictureView;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.GenderDropDownView;

/**
 * A view binding class for the fragment_edit_profile layout.
 */
public final class FragmentEditProfileBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as the layout's
     * ScrollView root.
     */
    private final ScrollView rootView;

    /**
     * Each public field is final and set once by the constructor from a lookup that bind has
     * already checked, so none is null in a built binding.
     */
    public final ProgressBar editProfileLoadingView;
    public final ProfilePictureView editProfileAvatar;
    public final TextInputLayout editProfileUsernameLayout;
    public final EmojiAppCompatEditText editProfileUsername;
    public final EmojiAppCompatEditText editProfileWebsite;
    public final EmojiAppCompatEditText editProfileBio;
    public final GenderDropDownView editProfileGender;
    public final TextView editProfileBirthday;
    public final LinearLayout editProfileEmailContainer;
    public final TextView editProfileEmail;
    public final Button editProfileChangePassword;
    public final Button editProfileDeleteAccount;
    public final TextView editProfileInfoText;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private FragmentEditProfileBinding(ScrollView rootView, ProgressBar editProfileLoadingView, ProfilePictureView editProfileAvatar, TextInputLayout editProfileUsernameLayout, EmojiAppCompatEditText editProfileUsername, EmojiAppCompatEditText editProfileWebsite, EmojiAppCompatEditText editProfileBio, GenderDropDownView editProfileGender, TextView editProfileBirthday, LinearLayout editProfileEmailContainer, TextView editProfileEmail, Button editProfileChangePassword, Button editProfileDeleteAccount, TextView editProfileInfoText) {
        this.rootView = rootView;
        this.editProfileLoadingView = editProfileLoadingView;
        this.editProfileAvatar = editProfileAvatar;
        this.editProfileUsernameLayout = editProfileUsernameLayout;
        this.editProfileUsername = editProfileUsername;
        this.editProfileWebsite = editProfileWebsite;
        this.editProfileBio = editProfileBio;
        this.editProfileGender = editProfileGender;
        this.editProfileBirthday = editProfileBirthday;
        this.editProfileEmailContainer = editProfileEmailContainer;
        this.editProfileEmail = editProfileEmail;
        this.editProfileChangePassword = editProfileChangePassword;
        this.editProfileDeleteAccount = editProfileDeleteAccount;
        this.editProfileInfoText = editProfileInfoText;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    public static FragmentEditProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can supply layout params, and attaching is done
     * by hand afterwards. When attachToParent is true the parent must be non-null, or addView
     * throws a NullPointerException.
     */
    public static FragmentEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required ids one after another in field order and leaves the labelled block with
     * break at the first view not found. Example: if the username field is found but
     * edit_profile_website is absent, the lookups stop there, the remaining eight ids are never
     * searched, and the exception names edit_profile_website.
     */
    public static FragmentEditProfileBinding bind(View rootView) {
        // Reassigned before each lookup, so after a break it holds the id of the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.edit_profile_loading_view;
            ProgressBar editProfileLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (editProfileLoadingView == null) {
                break missingId;
            }
            id = R.id.edit_profile_avatar;
            ProfilePictureView editProfileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (editProfileAvatar == null) {
                break missingId;
            }
            id = R.id.edit_profile_username_layout;
            TextInputLayout editProfileUsernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (editProfileUsernameLayout == null) {
                break missingId;
            }
            id = R.id.edit_profile_username;
            EmojiAppCompatEditText editProfileUsername = ViewBindings.findChildViewById(rootView, id);
            if (editProfileUsername == null) {
                break missingId;
            }
            id = R.id.edit_profile_website;
            EmojiAppCompatEditText editProfileWebsite = ViewBindings.findChildViewById(rootView, id);
            if (editProfileWebsite == null) {
                break missingId;
            }
            id = R.id.edit_profile_bio;
            EmojiAppCompatEditText editProfileBio = ViewBindings.findChildViewById(rootView, id);
            if (editProfileBio == null) {
                break missingId;
            }
            id = R.id.edit_profile_gender;
            GenderDropDownView editProfileGender = ViewBindings.findChildViewById(rootView, id);
            if (editProfileGender == null) {
                break missingId;
            }
            id = R.id.edit_profile_birthday;
            TextView editProfileBirthday = ViewBindings.findChildViewById(rootView, id);
            if (editProfileBirthday == null) {
                break missingId;
            }
            id = R.id.edit_profile_email_container;
            LinearLayout editProfileEmailContainer = ViewBindings.findChildViewById(rootView, id);
            if (editProfileEmailContainer == null) {
                break missingId;
            }
            id = R.id.edit_profile_email;
            TextView editProfileEmail = ViewBindings.findChildViewById(rootView, id);
            if (editProfileEmail == null) {
                break missingId;
            }
            id = R.id.edit_profile_change_password;
            Button editProfileChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (editProfileChangePassword == null) {
                break missingId;
            }
            id = R.id.edit_profile_delete_account;
            Button editProfileDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (editProfileDeleteAccount == null) {
                break missingId;
            }
            id = R.id.edit_profile_info_text;
            TextView editProfileInfoText = ViewBindings.findChildViewById(rootView, id);
            if (editProfileInfoText == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeed. The cast needs the root passed in to
            // be a ScrollView and throws ClassCastException otherwise.
            return new FragmentEditProfileBinding((ScrollView) rootView, editProfileLoadingView, editProfileAvatar, editProfileUsernameLayout, editProfileUsername, editProfileWebsite, editProfileBio, editProfileGender, editProfileBirthday, editProfileEmailContainer, editProfileEmail, editProfileChangePassword, editProfileDeleteAccount, editProfileInfoText);
        }
        // getResourceName turns the numeric id into its full package:type/name string, so the
        // message points to the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here when bind runs, rather than later when a null field would
        // first be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
