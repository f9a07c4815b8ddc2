/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks;

public final class PublicUserCookbooksFragment_MembersInjector {
}
