/*
 * Table name and column keys for user records; objectId comes from BaseContract.
 */
package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Container for constants holding the User table structure.
 */
public interface UserContract extends BaseContract {

    /**
     * This table name has a leading underscore, unlike the names in the other contracts, so take
     * it from this constant rather than writing it out.
     */
    String CLASS_NAME = "_User";

    String NICKNAME = "nickname";
    String FIRST_NAME = "firstName";
    String LAST_NAME = "lastName";
    String GENDER = "gender";
    String OCCUPATION = "occupation";
    String WEBSITE = "website";
    String LOCATION = "location";
    String LANGUAGE = "language";
    String TESTIMONIAL = "testimonial";
    String BIRTHDAY = "birthday";
    String TIME_ZONE = "timezone";
    /**
     * Key casing is not uniform (facebookID versus googleId), so copy keys from these constants
     * rather than retyping them.
     */
    String FACEBOOK_ID = "facebookID";
    String USER_VERIFIED_EMAIL = "userVerifiedEmail";
    String IS_ACTIVATED = "isActivated";
    String GOOGLE_ID = "googleId";
    String PICTURE = "picture";
    String PICTURE_URL = "pictureUrl";

    String RECIPE_COUNT = "recipeCount";
    String FOLLOWER_COUNT = "followerCount";
    String FOLLOWING_COUNT = "followingCount";

    String IS_SIGN_UP_BY_REGISTRATION = "isSignUpByRegistration";

}
