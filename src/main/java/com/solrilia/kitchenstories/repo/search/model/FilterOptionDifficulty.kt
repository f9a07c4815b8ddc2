/*
 * Lists difficulty filters, each with its fixed query string, combined with OR by default.
 */
package com.solrilia.kitchenstories.repo.search.model

enum class FilterOptionDifficulty(
    private val filterString: String,
    override val operand: CombineOperand = CombineOperand.OR
) : FilterOption {

    EASY("difficulty:easy"),
    MEDIUM("difficulty:medium"),
    HARD("difficulty:hard");

    override fun toQueryString() = filterString
}
