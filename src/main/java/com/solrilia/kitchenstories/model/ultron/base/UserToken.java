/*
 * Holds a user token string and an is_new flag, plus the inherited errors list.
 */
package com.solrilia.kitchenstories.model.ultron.base;

public class UserToken extends UltronError {
    public String user_token;
    public boolean is_new;
}
