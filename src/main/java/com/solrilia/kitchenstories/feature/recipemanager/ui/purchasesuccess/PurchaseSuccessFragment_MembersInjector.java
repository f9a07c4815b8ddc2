/*
 * Declares an empty final class; nothing is stored or computed here.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.purchasesuccess;

public final class PurchaseSuccessFragment_MembersInjector {
}
