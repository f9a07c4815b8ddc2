/*
 * Empty class that declares no fields, so instances hold nothing.
 */
package com.solrilia.kitchenstories.ultron.model.user;

public class UserFeedItemPage {
}
