package com.solrilia.kitchenstories.ultron.model.base

/**
 * One page of a paged Ultron list: its items and the link to the next page.
 */
interface Page<T> : UltronError {
    val links: PageLinks
    val data: List<T>
}
