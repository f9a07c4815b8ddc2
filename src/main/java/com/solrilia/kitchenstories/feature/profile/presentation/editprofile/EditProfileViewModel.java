/*
 * Turns a PrivateUser into the values the edit-profile view displays. Image, name, website,
 * description and email are copied from the user once, at construction. Gender and birthday become
 * text through the resource provider only when first read and are then cached. Equality and hash
 * code rest on the user alone, so two view models for equal users compare equal whatever their
 * resource provider.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.repository.common.model.base.SimpleDate;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;
import com.solrilia.kitchenstories.ultron.model.user.GenderOption;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EditProfileViewModel {
    private final Image image;
    private final String name;
    private final String website;
    private final String description;
    /**
     * Lazy holders: the lambdas assigned below run on the first getGender or getBirthday call
     * rather than in the constructor, and later calls reuse the first result.
     */
    private final Lazy gender;
    private final Lazy birthday;
    private final String email;
    private final ResourceProviderApi resourceProvider;
    private final PrivateUser user;

    public EditProfileViewModel(ResourceProviderApi resourceProvider, PrivateUser user) {
        this.resourceProvider = resourceProvider;
        this.user = user;
        this.image = user.getUserImage();
        this.name = user.getName();
        this.website = user.getWebsite();
        this.description = user.getDescription();
        // Maps each of the three gender options to its own string resource. A user without a
        // gender gives null, and any other enum value throws NoWhenBranchMatchedException on first
        // read.
        this.gender = LazyKt.lazy(() -> {
            GenderOption option = this.user.getGender();
            if (option == null) {
                return null;
            }
            switch (option) {
                case female:
                    return this.resourceProvider.getString(R.string.n);
                case male:
                    return this.resourceProvider.getString(R.string.o);
                case other:
                    return this.resourceProvider.getString(R.string.p);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        });
        // A missing birthday gives null; otherwise the date is converted with toDate and formatted
        // by the resource provider using style 1.
        this.birthday = LazyKt.lazy(() -> {
            SimpleDate date = this.user.getBirthday();
            // format style 1; the last formatting argument keeps its default value
            return date == null ? null
                    : ResourceProviderApi.DefaultImpls.formatDate$default(this.resourceProvider, date.toDate(), 1, null, 4, null);
        });
        this.email = user.getEmail();
    }

    public final String getBirthday() {
        return (String) this.birthday.getValue();
    }

    /**
     * Compares only the wrapped user; the resource provider and the cached lazy texts play no
     * part, matching hashCode below.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof EditProfileViewModel) && Intrinsics.areEqual(this.user, ((EditProfileViewModel) obj).user);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getFirstName() {
        return this.name;
    }

    public final String getLastName() {
        return this.website;
    }

    public final String getEmail() {
        return this.email;
    }

    @Override
    public int hashCode() {
        return this.user.hashCode();
    }

    public final Image getImage() {
        return this.image;
    }

    public final String getGender() {
        return (String) this.gender.getValue();
    }
}
