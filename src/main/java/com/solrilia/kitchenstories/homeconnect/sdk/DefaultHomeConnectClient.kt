/*
 * Talks to the Home Connect REST API through Retrofit and Moshi, and keeps the signed-in state as
 * the token in the secrets store. The OkHttp interceptor reads that token on every request, so
 * requestAccessToken storing it or disconnect clearing it takes effect on the next call without
 * rebuilding anything. API calls run inside call, which turns a Retrofit HttpException into a
 * HomeConnectError through refusal; startProgram also checks its raw response. Construction
 * publishes the instance as current.
 */
package com.solrilia.kitchenstories.homeconnect.sdk

import com.solrilia.kitchenstories.homeconnect.HomeConnectApi
import com.solrilia.kitchenstories.homeconnect.model.appliances.HomeAppliance
import com.solrilia.kitchenstories.homeconnect.model.appliances.HomeApplianceType
import com.solrilia.kitchenstories.homeconnect.model.auth.AccessTokenResponseKt
import com.solrilia.kitchenstories.homeconnect.model.auth.HomeConnectClientCredentials
import com.solrilia.kitchenstories.homeconnect.model.base.HomeConnectApiErrorResponse
import com.solrilia.kitchenstories.homeconnect.model.base.HomeConnectApiRequest
import com.solrilia.kitchenstories.homeconnect.model.jsonadapters.HomeConnectMoshiBuilder
import com.solrilia.kitchenstories.homeconnect.model.programs.AvailableProgram
import com.solrilia.kitchenstories.homeconnect.model.programs.AvailableProgramDetail
import com.solrilia.kitchenstories.homeconnect.model.programs.StartProgramRequest
import com.solrilia.kitchenstories.homeconnect.util.HomeConnectError
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Home Connect REST client: each call carries the stored token, and a refusal of the API
 * becomes a HomeConnectError (401 a stale authorization).
 */
class DefaultHomeConnectClient(
    private val baseUrl: String,
    private val credentials: HomeConnectClientCredentials,
    private val secretsStore: HomeConnectSecretsStore
) : HomeConnectClient {
    /**
     * Shared by the Retrofit converter and by refusal, which parses error bodies with it.
     */
    private val moshi = HomeConnectMoshiBuilder.INSTANCE.buildMoshi()

    private val api: HomeConnectApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = secretsStore.homeConnectAuthToken
            // Without a token the request goes out untouched. With one, header replaces any
            // Authorization value with Bearer followed by the token.
            chain.proceed(
                if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer " + token.token()).build()
            )
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(HomeConnectApi::class.java)

    init {
        // Runs after moshi and api are built, since initializers run in declaration order; the
        // client constructed last is the one kept.
        current = this
    }

    /** The Home Connect page where the user signs in and grants this app access to the ovens. */
    fun authorizationUrl(redirectUri: String): String = baseUrl.toHttpUrl().newBuilder("security/oauth/authorize")!!
        .addQueryParameter("client_id", credentials.clientId())
        .addQueryParameter("redirect_uri", redirectUri)
        .addQueryParameter("response_type", "code")
        .addEncodedQueryParameter("scope", credentials.scope())
        .build().toString()

    /** Trades the code of a finished sign-in for the token, which is kept from then on. */
    suspend fun requestAccessToken(code: String) {
        val response = call { api.postAuthorizationCode(code, credentials.clientId(), credentials.clientSecret(), "authorization_code") }
        // Only reached when the exchange succeeds, so a failed exchange keeps the previous token.
        // The new token is stamped with the current wall-clock time in milliseconds.
        secretsStore.homeConnectAuthToken = AccessTokenResponseKt.toHomeConnectAccessToken(response, System.currentTimeMillis())
    }

    /**
     * True only means a token is stored; a token the API no longer accepts shows up later as a 401
     * and StaleAuthorization.
     */
    override fun isConnected(): Boolean = secretsStore.homeConnectAuthToken != null

    override fun disconnect() {
        secretsStore.homeConnectAuthToken = null
    }

    /**
     * Type filtering happens here, after the full list arrives; no match gives an empty list.
     */
    override suspend fun getHomeAppliances(type: HomeApplianceType): List<HomeAppliance> =
        call { api.getHomeAppliances().data.homeappliances.filter { it.type == type } }

    override suspend fun getAvailablePrograms(haId: String, language: String): List<AvailableProgram> =
        call { api.getAvailablePrograms(haId, language).data.programs }

    override suspend fun getProgramOptions(haId: String, language: String, programKey: String): AvailableProgramDetail =
        call { api.getAvailableProgramDetail(haId, language, programKey).data }

    override suspend fun startProgram(haId: String, request: StartProgramRequest) {
        val response = call { api.startProgram(haId, HomeConnectApiRequest(request)) }
        // This call returns the Response itself, so Retrofit raises no HttpException for a non-2xx
        // status and the status is checked here instead.
        if (!response.isSuccessful) {
            throw refusal(response.code(), response.errorBody()) { key, description -> HomeConnectError.StartProgramIssue(key, description) }
        }
    }

    /**
     * Only HttpException is translated; network and parsing failures pass through unchanged.
     */
    private suspend fun <T> call(block: suspend () -> T): T = try {
        block()
    } catch (e: HttpException) {
        throw refusal(e.code(), e.response()?.errorBody()) { _, description -> HomeConnectError.Unspecified(description) }
    }

    /**
     * A 401 wins over any body. Otherwise the body is read as text and parsed as the API's error,
     * and no body or unparsable JSON leaves error null. A 409 without a readable body from
     * startProgram therefore gives StartProgramIssue with code 409 and no message.
     */
    private fun refusal(code: Int, body: ResponseBody?, issue: (String, String?) -> HomeConnectError): HomeConnectError {
        if (code == 401) return HomeConnectError.StaleAuthorization()
        val error = body?.string()?.let {
            runCatching { moshi.adapter(HomeConnectApiErrorResponse::class.java).fromJson(it)?.error }.getOrNull()
        }
        return issue(error?.key ?: code.toString(), error?.description)
    }

    companion object {
        /** The client the app set up last; the sign-in screen trades its code through it. */
        @Volatile
        internal var current: DefaultHomeConnectClient? = null
    }
}
