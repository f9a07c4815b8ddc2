/*
 * Lists the three opt-in states; the companion maps each ordinal back to its entry, so reordering
 * entries changes which integer means which state.
 */
package com.solrilia.kitchenstories.repository.common.model

import com.solrilia.kitchenstories.common.util.EnumReverseLookup

enum class SecondNewsletterOptInState {
    NEEDS_APP_UPDATE,
    SHOULD_SEE,
    HAS_SEEN;

    companion object : EnumReverseLookup<Int, SecondNewsletterOptInState>(values().associateBy({ it.ordinal }, { it }))
}
