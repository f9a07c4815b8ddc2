/*
 * Declares an empty final class; it carries no fields or methods.
 */
package com.solrilia.kitchenstories.feature.settings.ui.legalinfo;

public final class LegalInfoFragment_MembersInjector {
}
