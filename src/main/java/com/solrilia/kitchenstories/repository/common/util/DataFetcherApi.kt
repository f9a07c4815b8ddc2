/*
 * Declares a covariant marker interface with no members, parameterized by T.
 */
package com.solrilia.kitchenstories.repository.common.util

interface DataFetcherApi<out T>
