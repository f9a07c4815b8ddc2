/*
 * Declares the actions the step list screen sends to its presenter: adding, editing, deleting,
 * flagging and restoring steps, and moving them to new positions.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void addStep();

    void deleteStep(StepListEntryItem stepListEntryItem);

    void editStep(StepListEntryItem stepListEntryItem);

    void flagStepForDeletion(StepListEntryItem stepListEntryItem);

    void moveStep(StepListEntryItem stepListEntryItem, int newPosition);

    void onPositionChanged(int newPosition);

    void startReordering();

    void undo();
}
