/*
 * Fixed set of three login provider values, with no extra fields.
 */
package com.solrilia.kitchenstories.common.model;

public enum LoginProvider {
    EMAIL,
    FACEBOOK,
    GOOGLE
}
