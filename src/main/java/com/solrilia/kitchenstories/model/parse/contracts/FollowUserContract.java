package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Container for constants holding the FollowUser table structure.
 */
public interface FollowUserContract extends BaseContract {

    /**
     * Each row says FOLLOWER follows USER; swapping the two keys reverses the relation.
     */
    String CLASS_NAME = "FollowUser";

    String FOLLOWER = "follower";
    String USER = "user";

}
