/*
 * Binds an author block: a ProfilePictureView avatar and three emoji-capable text views for name,
 * date and subtitle. bind finds them by id in that order and throws on the first one missing.
 * inflate attaches the layout to a required parent and binds against the parent, which becomes
 * rootView.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.user.ProfilePictureView;

import androidx.viewbinding.ViewBindings;

public final class ViewDetailAuthorBinding {
    private final View rootView;

    /**
     * Holds the found view itself, typed as ProfilePictureView; no nested binding is built for it.
     */
    public final ProfilePictureView avatarView;

    public final EmojiAppCompatTextView dateText;

    public final EmojiAppCompatTextView nameText;

    public final EmojiAppCompatTextView subtitleText;

    private ViewDetailAuthorBinding(View rootView, ProfilePictureView avatarView,
            EmojiAppCompatTextView nameText, EmojiAppCompatTextView dateText,
            EmojiAppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each lookup is followed by a cast, so a view with the right id but the wrong type throws
     * ClassCastException instead of the missing-view NullPointerException. Only the latter names
     * the id.
     */
    public static ViewDetailAuthorBinding bind(View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.i0;
            ProfilePictureView avatarView = (ProfilePictureView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.j0;
            EmojiAppCompatTextView nameText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.k0;
            EmojiAppCompatTextView dateText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.l0;
            EmojiAppCompatTextView subtitleText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ViewDetailAuthorBinding(rootView, avatarView, nameText, dateText, subtitleText);
        }
        // Reached only by break, with id holding the last id assigned, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null parent is rejected first; the layout is then inflated into parent and bound through
     * it.
     */
    public static ViewDetailAuthorBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.j0, parent);
        return bind(parent);
    }
}
