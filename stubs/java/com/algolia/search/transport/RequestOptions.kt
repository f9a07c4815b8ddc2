/*
 * Stand-in for the Algolia Kotlin client's per-request options; the app passes none.
 */
package com.algolia.search.transport

class RequestOptions
