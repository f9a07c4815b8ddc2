/*
 * Two modes of the chooser, picked in setArguments: saving an item or moving it.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook;

public enum ChooseCookbookType {

    TYPE_SAVE_TO_COOKBOOK,

    TYPE_MOVE_TO_COOKBOOK;

}
