/*
 * Successful navigation result with an optional payload. equals and hashCode depend only on data,
 * and a null payload hashes to 0, so two empty results are equal.
 */
package com.solrilia.kitchenstories.feature.common.navigation

class NavigationResultOk(val data: Any? = null) : NavigationResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigationResultOk) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = data?.hashCode() ?: 0

    override fun toString(): String = "NavigationResultOk(data=$data)"
}
