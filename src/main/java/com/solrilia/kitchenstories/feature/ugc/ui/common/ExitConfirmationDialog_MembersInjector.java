/*
 * Empty final class with no fields or methods for ExitConfirmationDialog.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common;

public final class ExitConfirmationDialog_MembersInjector {
}
