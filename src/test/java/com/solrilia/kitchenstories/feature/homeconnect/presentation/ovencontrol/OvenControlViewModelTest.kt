package com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol

import com.solrilia.kitchenstories.common.model.Result
import com.solrilia.kitchenstories.datasource.homeconnect.HomeConnectModule
import com.solrilia.kitchenstories.feature.SocialTestGraph
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType
import com.solrilia.kitchenstories.homeconnect.model.auth.AccessTokenResponse
import com.solrilia.kitchenstories.homeconnect.model.auth.AccessTokenResponseKt
import com.solrilia.kitchenstories.homeconnect.model.jsonadapters.HomeConnectMoshiBuilder
import com.solrilia.kitchenstories.repo.homeconnect.HomeConnectRepository
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The oven control's view model through the app's Home Connect repository and client, against the Home Connect stand-in. */
@RunWith(RobolectricTestRunner::class)
class OvenControlViewModelTest {
    private val graph = SocialTestGraph()
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    private val root = graph.server.homeConnectBaseUrl()

    @After
    fun tearDown() = graph.shutdown()

    /** The sign-in the authorization screen runs: the stand-in's code for this app, traded for a token the app keeps. */
    private fun connect() {
        val authorize = http.newCall(Request.Builder().url(root + "security/oauth/authorize?client_id=CLIENT_ID_PLACEHOLDER"
                + "&redirect_uri=kitchenstories%3A%2F%2Fhomeconnect&response_type=code").build()).execute()
        val code = authorize.header("Location")!!.substringAfter("code=")
        val token = http.newCall(Request.Builder().url(root + "security/oauth/token").post(FormBody.Builder()
                .add("code", code).add("client_id", "CLIENT_ID_PLACEHOLDER").add("client_secret", "CLIENT_SECRET_PLACEHOLDER")
                .add("grant_type", "authorization_code").build()).build()).execute().body!!.string()
        val response = HomeConnectMoshiBuilder.INSTANCE.buildMoshi().adapter(AccessTokenResponse::class.java).fromJson(token)!!
        graph.preferences.homeConnectAuthToken = AccessTokenResponseKt.toHomeConnectAccessToken(response, System.currentTimeMillis())
    }

    @Test
    fun theOvenControlSendsTheChosenProgramToTheOven() {
        connect()
        val repository = HomeConnectRepository(HomeConnectModule().createClient(graph.preferences, root), graph.preferences)
        val ovens = runBlocking { repository.getOvens() } as Result.Success
        val viewModel = OvenControlViewModel(repository, graph.resources, graph.tracking, graph.navigator, HomeConnectErrorFormatter(graph.resources))
        viewModel.initOvens(ovens.value)
        SocialTestGraph.await { viewModel.uiStateFlow.value.isSendCommandButtonEnabled }

        viewModel.onPickerValueSelected(BottomSheetPickerType.TEMPERATURE, viewModel.temperatureColumn.values.indexOf("200 °C"), 0)
        viewModel.onPickerValueSelected(BottomSheetPickerType.TIMER, 1, 15)
        viewModel.onSendCommandButtonClicked()
        val running = {
            http.newCall(Request.Builder().url(root + "api/homeappliances/${ovens.value[0].id}/programs/active")
                    .header("Authorization", "Bearer " + graph.preferences.homeConnectAuthToken!!.token()).build()).execute()
        }
        SocialTestGraph.await { !viewModel.loadingFlow.value && running().code == 200 }

        val program = JSONObject(running().body!!.string()).getJSONObject("data")
        assertEquals("Cooking.Oven.Program.HeatingMode.HotAir", program.getString("key"))
        val options = program.getJSONArray("options")
        val values = (0 until options.length()).associate { options.getJSONObject(it).let { o -> o.getString("key") to o.getInt("value") } }
        assertEquals(mapOf("Cooking.Oven.Option.SetpointTemperature" to 200, "BSH.Common.Option.Duration" to 75 * 60), values)
    }
}
