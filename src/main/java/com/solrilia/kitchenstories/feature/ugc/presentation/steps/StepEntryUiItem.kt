package com.solrilia.kitchenstories.feature.ugc.presentation.steps

abstract class StepEntryUiItem(open val id: String) {

    /**
     * A null item never matches, because the non-null id is compared against null.
     */
    infix fun hasSameId(item: StepEntryUiItem?) = id == item?.id
}

data class StepUndoPlaceHolder(override val id: String) : StepEntryUiItem(id)
