/*
 * Carries a result list, an error, or neither for UI code. Equality and hashing cover both fields,
 * so two models with null data and null error are equal.
 */
package com.solrilia.kitchenstories.repository.common.model.base

class ResultListUiModel<T> @JvmOverloads constructor(
    val data: List<T>? = null,
    val error: Throwable? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultListUiModel<*>) return false

        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        // Uses the usual 31-multiplier combination, with a null field adding 0.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResultListUiModel(data=$data, error=$error)"
    }
}
