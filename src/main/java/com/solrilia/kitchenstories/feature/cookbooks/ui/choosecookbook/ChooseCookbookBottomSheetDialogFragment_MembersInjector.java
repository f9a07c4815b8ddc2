/*
 * Final class with no members: no fields, methods or constructors.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook;

public final class ChooseCookbookBottomSheetDialogFragment_MembersInjector {
}
