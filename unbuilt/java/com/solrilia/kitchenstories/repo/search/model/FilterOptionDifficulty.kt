package com.solrilia.kitchenstories.repo.search.model

enum class FilterOptionDifficulty(
    override val filterString: String,
    override val combineOperand: CombineOperand = CombineOperand.OR
) : FilterOption {

    /**
     * Every option keeps the default OR combine operand.
     */
    EASY("difficulty:easy"),
    MEDIUM("difficulty:medium"),
    HARD("difficulty:hard")
}
