/*
 * Declares a public final class with no fields, constructors or methods.
 */
package com.solrilia.kitchenstories.feature.debugmode.ui;

public final class PreviewFeedPickerDialog_MembersInjector {
}
