/*
 * Parse object of class FollowUser recording that follower follows user; both getters cast the
 * stored values to KSUser.
 */
package com.solrilia.kitchenstories.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("FollowUser")
public class KSFollowUser extends ParseObject {
    public KSFollowUser(){
        super();
    }

    public KSUser getFollower(){
        return (KSUser) get("follower");
    }

    public KSUser getUser(){
        return (KSUser) get("user");
    }

}
