/*
 * Empty public final class in the basicinfo package; it declares no members.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.basicinfo;

public final class DifficultyButtonsKt {}
