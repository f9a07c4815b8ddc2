/*
 * Adds authorization, content-type, language and test-group headers to each request passing
 * through this OkHttp interceptor. Path segments decide whether the stored user token is sent.
 * Otherwise the stored access token is used, or a new one is fetched from the authenticate
 * endpoint through the same chain and saved to preferences. A 401 or 403 on an access-token
 * request triggers one renewal and retry. A 401 on a user-token request removes the stored user
 * token.
 */
package com.solrilia.kitchenstories.ultron.interceptor

import com.solrilia.kitchenstories.ultron.settings.UltronPreferencesApi

import java.io.IOException
import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

import timber.log.Timber

class KSInterceptor(val preferences: UltronPreferencesApi,
                    val converterFactory: MoshiConverterFactory,
                    val baseUrl: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val urlScheme = request.url.pathSegments
        var userToken: String = preferences.getJwtUserToken()
        val accessToken = preferences.getJwtAccessToken()

        val requiresUserToken: Boolean = urlScheme.isUserTokenNeeded()
        // Optional paths count as user-token requests only when a user token is stored; with an
        // empty one they fall back to the access token.
        val userTokenOptional: Boolean = urlScheme.isUserTokenOptional() && userToken.isNotEmpty()

        // This also catches a required but empty user token, so such a request goes out with the
        // access token.
        if (!(requiresUserToken || userTokenOptional) || userToken.isEmpty()) {
            userToken = if (accessToken.isNotEmpty()) {
                accessToken
            } else {
                renewJwtAccessToken(chain)
            }
        }

        val url = if (preferences.isCacheBreakerEnabled()) {
            // A fresh random value per request makes every URL distinct.
            request.url.newBuilder().addQueryParameter("cache_breaker", UUID.randomUUID().toString()).build()
        } else {
            request.url
        }

        val authorizedRequest = request.newBuilder()
                .url(url)
                .header("Accept", "application/vnd.ajns.kitchenstories+json; version=3")
                .header("Accept-Language", preferences.getPreferredLocale().language)
                .header("X-Ultron-Test-Group", preferences.getTestGroup().stringValue)
                .header("Authorization", "Bearer $userToken")
                .build()

        val response = chain.proceed(authorizedRequest)
        if (response.code == 403 || response.code == 401) {
            if (!(requiresUserToken || userTokenOptional)) { // only retry if we use access token, don't retry if user token fails
                Timber.w("access token not working, try to renew")
                // The chain takes the next request only once the refused response is closed.
                response.close()
                userToken = renewJwtAccessToken(chain)
                val updatedAccessTokenRequest = authorizedRequest.newBuilder()
                        .header("Authorization", "Bearer $userToken")
                        .build()
                // The retried response is returned unchecked, so each interception renews at most
                // once.
                return chain.proceed(updatedAccessTokenRequest)
            } else if (response.code == 401) {
                preferences.removeJwtUserToken()
            }
        }
        return response
    }

    @Throws(IOException::class)
    fun renewJwtAccessToken(chain: Interceptor.Chain): String {
        // Empty body with no media type; only the Accept header accompanies the post.
        val authenticationBody: RequestBody = RequestBody.create(null, ByteArray(0))
        val authenticationRequest = Request.Builder()
                .url(baseUrl + "authenticate/")
                .header("Accept", "application/vnd.ajns.kitchenstories+json")
                .post(authenticationBody)
                .build()
        val authenticationResult = chain.proceed(authenticationRequest)
        return if (authenticationResult.isSuccessful) {
            val authloader: Converter<ResponseBody, *>? = converterFactory.responseBodyConverter(AuthenticationToken::class.java,
                    emptyArray(),
                    null
            )
            // A missing converter or an unconvertible body ends in the same IOException as an
            // unsuccessful status.
            val accessToken = authloader?.convert(authenticationResult.body) as? AuthenticationToken
                    ?: throw IOException("could not renew JWT Access Token")
            preferences.setJwtAccessToken(accessToken.access_token)
            accessToken.access_token
        } else {
            // Closed before throwing, since nothing reads this response's body.
            authenticationResult.close()
            throw IOException("could not renew JWT Access Token")
        }
    }

    /**
     * Target type for the Moshi converter, which fills access_token from the authenticate
     * response.
     */
    class AuthenticationToken {
        lateinit var access_token: String
    }
}
