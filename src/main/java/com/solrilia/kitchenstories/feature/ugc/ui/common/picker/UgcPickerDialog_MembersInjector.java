/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.picker;

public final class UgcPickerDialog_MembersInjector {
}
