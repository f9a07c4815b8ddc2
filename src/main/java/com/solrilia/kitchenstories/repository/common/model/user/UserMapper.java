/*
 * Static conversions between user models from two sources and the repository PrivateUser and
 * PublicUser. The sources are Ultron API users, both private and public, and Algolia search
 * records. A PrivateUser can also be turned into an Ultron update payload. The public mappings
 * replace missing occupation, description and website text with empty strings, while missing
 * images stay null. An unrecognised user type string falls back to community instead of failing.
 */
package com.solrilia.kitchenstories.repository.common.model.user;

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaImage;
import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaPublicUser;
import com.solrilia.kitchenstories.repository.common.model.base.BaseMapperKt;
import com.solrilia.kitchenstories.repository.common.model.base.SimpleDate;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.image.ImageMapperKt;
import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
import com.solrilia.kitchenstories.ultron.model.user.NewsletterOptInState;
import com.solrilia.kitchenstories.ultron.model.user.UltronPrivateUser;
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser;
import com.solrilia.kitchenstories.ultron.model.user.UltronUpdateUser;
import com.solrilia.kitchenstories.ultron.model.user.UserType;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class UserMapper {
    public static final PrivateUser toPrivateUser(UltronPrivateUser user) {
        Intrinsics.checkNotNullParameter(user, "<this>");
        UltronImage bannerImage = user.getBannerImage();
        UltronImage userImage = user.getUserImage();
        Date birthday = user.getBirthday();
        // The boolean argument is true only when the opt-in state is exactly disallowed; every
        // other state gives false. The birthday is converted through toSimpleDate and stays null
        // when absent.
        return new PrivateUser(user.getId(), user.getName(), user.getEmail(), user.getType(), user.getNewsletterOptInState() == NewsletterOptInState.disallowed, user.getSlug(), bannerImage == null ? null : ImageMapperKt.mapUltronImage(bannerImage), userImage == null ? null : ImageMapperKt.mapUltronImage(userImage), user.getOccupation(), user.getDescription(), user.getWebsite(), birthday == null ? null : BaseMapperKt.toSimpleDate(birthday), user.getGender());
    }

    /**
     * The Algolia record supplies no website, so the result's website is always empty.
     */
    public static final PublicUser toPublicUserFromAlgolia(AlgoliaPublicUser user) {
        Intrinsics.checkNotNullParameter(user, "<this>");
        String id = user.getId();
        String name = user.getName();
        // Algolia stores the type as a string, and it is parsed leniently through toUserType.
        UserType type = toUserType(user.getType());
        AlgoliaImage algoliaUserImage = user.getUserImage();
        Image userImage = algoliaUserImage == null ? null : ImageMapperKt.mapAlgoliaImage(algoliaUserImage);
        String occupation = user.getOccupation();
        // A null occupation becomes empty text, so PublicUser never holds null here; the
        // description below follows the same rule.
        if (occupation == null) {
            occupation = "";
        }
        String description = user.getDescription();
        if (description == null) {
            description = "";
        }
        AlgoliaImage algoliaBannerImage = user.getBannerImage();
        // Algolia images go through mapAlgoliaImage instead of the Ultron image mapper.
        Image bannerImage = algoliaBannerImage == null ? null : ImageMapperKt.mapAlgoliaImage(algoliaBannerImage);
        // mask 32 leaves the website at its default
        return new PublicUser(id, name, type, bannerImage, userImage, "", occupation, description);
    }

    public static final PublicUser toPublicUserFromUltron(UltronPublicUser user) {
        Intrinsics.checkNotNullParameter(user, "<this>");
        UltronImage bannerImage = user.getBannerImage();
        UltronImage userImage = user.getUserImage();
        String website = user.getWebsite();
        String occupation = user.getOccupation();
        String description = user.getDescription();
        // Null website, occupation and description each become empty text, as in the Algolia
        // mapping.
        return new PublicUser(user.getId(), user.getName(), user.getType(), bannerImage == null ? null : ImageMapperKt.mapUltronImage(bannerImage), userImage == null ? null : ImageMapperKt.mapUltronImage(userImage), website == null ? "" : website, occupation == null ? "" : occupation, description == null ? "" : description);
    }

    /**
     * The banner image is dropped and always null, even when the private user has one. All other
     * public fields are copied.
     */
    public static final PublicUser toPublicUserFromPrivate(PrivateUser user) {
        Intrinsics.checkNotNullParameter(user, "<this>");
        // mask 8 leaves the banner image at its default
        return new PublicUser(user.getId(), user.getName(), user.getType(), null, user.getUserImage(), user.getWebsite(), user.getOccupation(), user.getDescription());
    }

    /**
     * Builds the profile update with name, website, description, birthday text and gender. The
     * second constructor argument is always null.
     */
    public static final UltronUpdateUser toUltronUpdateUser(PrivateUser user) {
        Intrinsics.checkNotNullParameter(user, "<this>");
        String name = user.getName();
        String website = user.getWebsite();
        String description = user.getDescription();
        // The birthday is written as year-month-day without zero padding, for example year 1990,
        // month 0 and day 5 give 1990-1-5. A missing birthday is sent as null.
        SimpleDate birthday = user.getBirthday();
        // months are zero-based in SimpleDate
        String birthdayText = birthday == null ? null : birthday.getYear() + "-" + (birthday.getMonth() + 1) + "-" + birthday.getDayOfMonth();
        return new UltronUpdateUser(name, null, website, description, birthdayText, user.getGender());
    }

    /**
     * valueOf needs the exact, case-sensitive constant name. Any other string, including a
     * constant's name in different case, maps to community.
     */
    public static final UserType toUserType(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        try {
            return UserType.valueOf(value);
        } catch (Exception e) {
            return UserType.community;
        }
    }
}
