/*
 * Lists preparation-time filters as upper bounds in seconds, such as UNDER_20 at 1200, combined
 * with OR by default.
 */
package com.solrilia.kitchenstories.repo.search.model

enum class FilterOptionPreparationTime(
    private val filterString: String,
    override val operand: CombineOperand = CombineOperand.OR
) : FilterOption {
    UNDER_20("preparation_time<=1200"),
    UNDER_30("preparation_time<=1800"),
    UNDER_60("preparation_time<=3600");

    override fun toQueryString() = filterString
}
