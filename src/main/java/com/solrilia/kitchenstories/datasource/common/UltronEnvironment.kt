/*
 * Maps an environment name string to one of three environments.
 */
package com.solrilia.kitchenstories.datasource.common

enum class UltronEnvironment(val suffix: String) {
    LIVE(""),
    DEV(".dev"),
    LOCAL(".local");

    companion object {
        /**
         * Only an exact DEV or LOCAL suffix matches; any other string, including unknown names,
         * falls back to LIVE.
         */
        fun fromSuffix(environmentName: String) = when (environmentName) {
            DEV.suffix -> DEV
            LOCAL.suffix -> LOCAL
            else -> LIVE
        }
    }
}
