/*
 * Stand-in for the Algolia Kotlin client (com.algolia:algoliasearch-client-kotlin), whose served
 * versions cannot be pointed at a local server: the plain names the app wraps (application id, API
 * key, index name, attribute), each holding its raw text.
 */
package com.algolia.search.model

data class ApplicationID(val raw: String)

data class APIKey(val raw: String)

data class IndexName(val raw: String)

data class Attribute(val raw: String)
