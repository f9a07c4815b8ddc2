/*
 * Builds the display name for a comment author from a PublicUser, adding the occupation and a
 * resource string only for editors.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.base;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.ultron.model.user.UserType;

import kotlin.jvm.internal.Intrinsics;

public final class CommentAuthorExtensionsKt {
    public static final String formatAuthorName(PublicUser publicUser, ResourceProviderApi resourceProvider) {
        Intrinsics.checkNotNullParameter(publicUser, "<this>");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        // Any type other than editor returns the bare name, with no resource lookup.
        if (publicUser.getType() != UserType.editor) {
            return publicUser.getName();
        }
        // An empty occupation selects string n instead of m. For example, name A with occupation B
        // gives "A, B " followed by m, while name A with an empty occupation gives "A " followed
        // by n.
        if (publicUser.getOccupation().length() > 0) {
            String authorName = publicUser.getName() + ", " + publicUser.getOccupation() + " " + resourceProvider.getString(R.string.m);
            return authorName;
        } else {
            String authorName = publicUser.getName() + " " + resourceProvider.getString(R.string.n);
            return authorName;
        }
    }
}
