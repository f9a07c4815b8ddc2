/*
 * Empty class with no members, fields or methods.
 */
package com.solrilia.kitchenstories.feature.common.view.cookingtime;

public final class CookingTimeDrawableKt {}
