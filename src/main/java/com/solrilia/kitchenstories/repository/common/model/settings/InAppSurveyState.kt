/*
 * Survey progress states that can be restored from a stored Int.
 */
package com.solrilia.kitchenstories.repository.common.model.settings

import com.solrilia.kitchenstories.common.util.EnumReverseLookup

enum class InAppSurveyState {
    // Do not change order!
    NEEDS_LIKE,
    NEEDS_APP_RESTART,
    SHOULD_SEE,
    HAS_SEEN;

    /**
     * Builds the lookup from each constant's ordinal to the constant, so the stored Int depends on
     * declaration order.
     */
    companion object : EnumReverseLookup<Int, InAppSurveyState>(values().associateBy(InAppSurveyState::ordinal))
}
