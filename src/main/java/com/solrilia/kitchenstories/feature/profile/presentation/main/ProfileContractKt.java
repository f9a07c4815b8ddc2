/*
 * Declares an empty final class with no members in this package.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.main;

public final class ProfileContractKt {}
