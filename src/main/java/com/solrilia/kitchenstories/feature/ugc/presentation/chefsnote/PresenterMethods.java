/*
 * Presenter contract for the chef's note screen: save the note, or mark it edited.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void saveChefsNote(String newNote);

    void markNoteChanged();
}
