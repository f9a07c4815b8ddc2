/*
 * Declares an empty class with no fields or methods.
 */
package com.solrilia.kitchenstories.model.ultron.user;

public class UserFeedItemPage {
}
