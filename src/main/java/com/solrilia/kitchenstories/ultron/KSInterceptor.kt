/*
 * Adds authorization, locale, test-group and accept headers to each request passing through, and
 * retries once with a renewed access token when the server refuses it. Tokens live in the
 * preferences: the user token is used for paths the segment matcher flags, otherwise the stored
 * access token, and when no access token is stored a new one is fetched through the same chain and
 * saved.
 */
package com.solrilia.kitchenstories.ultron

import com.solrilia.kitchenstories.ultron.settings.UltronPreferencesApi
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.io.IOException
import java.util.UUID

class KSInterceptor constructor(private val preferences: UltronPreferencesApi, private val converterFactory: MoshiConverterFactory, private val baseUrl: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestSegments = request.url.pathSegments
        var token = ""
        val jwtUserAuthToken = preferences.getJwtUserToken()
        val jwtAccessToken = preferences.getJwtAccessToken()
        // Optional paths count as requiring the user token only when one is stored; e.g.
        // /v2/users/comments uses it if present, else falls back to the access token.
        val requiredUserToken: Boolean = (requestSegments != null && isUserTokenNeeded(requestSegments)) || (requestSegments != null && isUserTokenOptional(requestSegments) && jwtUserAuthToken.isNotEmpty())
        // A path that needs a user token but has none stored still goes out with the access token.
        if (requiredUserToken && jwtUserAuthToken.isNotEmpty()) {
            token = jwtUserAuthToken
        } else if (jwtAccessToken.isNotEmpty()) {
            token = jwtAccessToken
        } else {
            //no access token found at all, get a new one
            token = renewJwtAccessToken(chain)
        }

        var newUrl: HttpUrl

        // A random UUID per request makes every URL distinct, so no cached response can match it.
        if (preferences.isCacheBreakerEnabled()) {
            newUrl = request.url
                    .newBuilder()
                    .addQueryParameter("cache_breaker", UUID.randomUUID().toString())
                    .build()
        } else {
            newUrl = request.url
        }

        val newRequestBuilder = request.newBuilder()
                .url(newUrl)
                .header("Accept", "application/vnd.ajns.kitchenstories+json; version=2.5")
                .header("Accept-Language", preferences.getPreferredLocale().language)
                .header("X-Ultron-Test-Group", preferences.getTestGroup().stringValue)
                .header("Authorization", "Bearer $token")

        request = newRequestBuilder.build()
        var response = chain.proceed(request)

        // Only requests sent with the access token are retried, and only once; a refused retry is
        // returned as it is.
        if (response.code == 403 || response.code == 401) {
            if (!requiredUserToken) {
                Timber.w("access token not working, try to renew")
                // The chain takes the next request only once the refused response is closed.
                response.close()
                token = renewJwtAccessToken(chain)
                // The retry rebuilds the already prepared request, so the cache breaker and other
                // headers stay and only Authorization changes.
                request = request.newBuilder()
                        .header("Authorization", "Bearer $token")
                        .build()
                response = chain.proceed(request)
            } else {
                // Dropping the expired user token makes the next request on this path fall back to
                // the access token; this response is still returned unchanged.
                if (response.code == 401) {
                    //JWT user token expired. Not needed any more.
                    preferences.removeJwtUserToken()
                }
            }
        }

        return response
    }

    @Throws(IOException::class)
    private fun renewJwtAccessToken(chain: Interceptor.Chain): String {
        // Renewal posts an empty body to the authenticate endpoint through the same chain; only a
        // successful, parseable reply yields a token, everything else throws IOException.
        var request = Request.Builder().url(baseUrl + "authenticate/")
                .header("Accept", "application/vnd.ajns.kitchenstories+json")
                .post(RequestBody.create(null, ByteArray(0)))
                .build()
        val response = chain.proceed(request)
        if (response.isSuccessful) {
            val jwtAuthenticationResult = converterFactory.responseBodyConverter(AuthenticationToken::class.java, arrayOf(), null)?.convert(response.body) as? AuthenticationToken
            if (jwtAuthenticationResult != null) {
                preferences.setJwtAccessToken(jwtAuthenticationResult.access_token)
                return jwtAuthenticationResult.access_token
            } else {
                throw IOException("could not renew JWT Access Token")
            }
        } else {
            response.close()
            throw IOException("could not renew JWT Access Token")

        }
    }

    /**
     * Only access_token is read from the authenticate response.
     */
    private class AuthenticationToken {
        lateinit var access_token: String
    }
}
