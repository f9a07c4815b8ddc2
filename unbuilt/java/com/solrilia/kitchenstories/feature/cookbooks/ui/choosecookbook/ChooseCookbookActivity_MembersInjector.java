/*
 * Declares the Dagger members injector type for ChooseCookbookActivity, with an empty body.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook;

import dagger.MembersInjector;

public final class ChooseCookbookActivity_MembersInjector implements MembersInjector<ChooseCookbookActivity> {
}
