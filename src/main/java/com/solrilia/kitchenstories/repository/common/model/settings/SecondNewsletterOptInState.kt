/*
 * Tracks the second newsletter opt-in as one of three states.
 */
package com.solrilia.kitchenstories.repository.common.model.settings

import com.solrilia.kitchenstories.common.util.EnumReverseLookup

enum class SecondNewsletterOptInState {
    NEEDS_APP_UPDATE,
    SHOULD_SEE,
    HAS_SEEN;

    /**
     * The lookup is keyed by ordinal, so reordering the constants changes what a stored number
     * means.
     */
    companion object : EnumReverseLookup<Int, SecondNewsletterOptInState>(values().associateBy { it.ordinal })
}
