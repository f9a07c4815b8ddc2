/*
 * Resolves the repository's current user as a PublicUser and never returns null.
 */
package com.solrilia.kitchenstories.feature.common.extension;

import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.model.user.UserMapper;
import com.solrilia.kitchenstories.ultron.model.user.UserType;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingExtensionsKt {
    public static final PublicUser getPublicUserOrDefault(UserRepositoryApi userRepository) {
        Intrinsics.checkParameterIsNotNull(userRepository, "<this>");
        PrivateUser privateUser = userRepository.getCurrentUser();
        PublicUser publicUser = null;
        if (privateUser != null) {
            publicUser = UserMapper.toPublicUserFromPrivate(privateUser);
        }
        // Reached both when getCurrentUser returns null and when the mapper yields null. The
        // fallback is a community-type user built from fixed literal values, so callers always get
        // an object.
        if (publicUser == null) {
            return new PublicUser("id", "name", UserType.community, null, null, "", "", "");
        }
        return publicUser;
    }
}
