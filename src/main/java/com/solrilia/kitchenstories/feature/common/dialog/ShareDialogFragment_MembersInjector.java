/*
 * Declares an empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

public final class ShareDialogFragment_MembersInjector {
}
