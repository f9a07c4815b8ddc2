/*
 * Declares an empty final class with no members and no logic.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.chefsnote;

public final class UgcChefsNoteFragment_MembersInjector {
}
