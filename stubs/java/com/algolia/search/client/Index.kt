/*
 * Stand-in for the Algolia Kotlin client's index: a search is POST <host>/1/indexes/<name>/query
 * with the query's parameters as JSON and the credentials in the X-Algolia headers; the answer's
 * hits and counts make the response. A failed call throws the HTTP client's exception.
 */
package com.algolia.search.client

import com.algolia.search.endpoint.EndpointSearch
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import com.algolia.search.transport.RequestOptions
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.content.TextContent
import io.ktor.http.ContentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Index(private val client: ClientSearch, val indexName: IndexName) : EndpointSearch {

    /**
     * requestOptions is ignored in this stub, whereas the Algolia client adds its headers and
     * parameters to the call.
     */
    override suspend fun search(query: Query, requestOptions: RequestOptions?): ResponseSearch {
        val body = buildJsonObject {
            query.query?.let { put("query", JsonPrimitive(it)) }
            query.filters?.let { put("filters", JsonPrimitive(it)) }
            query.page?.let { put("page", JsonPrimitive(it)) }
            query.hitsPerPage?.let { put("hitsPerPage", JsonPrimitive(it)) }
            query.attributesToRetrieve?.let { put("attributesToRetrieve", JsonArray(it.map { a -> JsonPrimitive(a.raw) })) }
        }
        val configuration = client.configuration
        // One POST to one host with no retry, unlike the Algolia client, which retries a failed
        // call on its fallback hosts.
        val text = client.httpClient.post<String>("${configuration.host.trimEnd('/')}/1/indexes/${indexName.raw}/query") {
            header("X-Algolia-Application-Id", configuration.applicationID.raw)
            header("X-Algolia-API-Key", configuration.apiKey.raw)
            this.body = TextContent(body.toString(), ContentType.Application.Json)
        }
        val answer = Json.parseToJsonElement(text).jsonObject
        return ResponseSearch(
            hits = answer.getValue("hits").jsonArray.map { ResponseSearch.Hit(it.jsonObject) },
            nbHits = answer.getValue("nbHits").jsonPrimitive.int,
            page = answer.getValue("page").jsonPrimitive.int,
            nbPages = answer.getValue("nbPages").jsonPrimitive.int,
        )
    }
}
