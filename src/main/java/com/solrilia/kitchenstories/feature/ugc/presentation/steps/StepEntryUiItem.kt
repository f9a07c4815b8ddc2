package com.solrilia.kitchenstories.feature.ugc.presentation.steps

internal sealed class StepEntryUiItem(open val text: String) {

    /**
     * A null item never matches, because the non-null text is compared against null.
     */
    infix fun hasSameText(item: StepEntryUiItem?) = text == item?.text
}
