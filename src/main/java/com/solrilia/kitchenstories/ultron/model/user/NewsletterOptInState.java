/*
 * Three newsletter opt-in states, which Moshi maps to JSON by constant name.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum NewsletterOptInState {
    intended,
    allowed,
    disallowed
}
