/*
 * Runs the oven control view model against the test server through the app's Home Connect client
 * and repository. The client is signed in the way the authorization web view would do it, and the
 * repository lists its ovens. The view model then picks a temperature and a timer and sends the
 * program, and the server's active-program endpoint is read back to check what arrived.
 */
package com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol

import com.solrilia.kitchenstories.common.model.Result
import com.solrilia.kitchenstories.datasource.homeconnect.HomeConnectModule
import com.solrilia.kitchenstories.feature.SocialTestGraph
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType
import com.solrilia.kitchenstories.homeconnect.sdk.DefaultHomeConnectClient
import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectAuthorization
import com.solrilia.kitchenstories.repo.homeconnect.HomeConnectRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in to Home Connect and the oven control's view model, through the app's Home Connect client and repository, against the Home Connect stand-in. */
@RunWith(RobolectricTestRunner::class)
class OvenControlViewModelTest {
    private val graph = SocialTestGraph()
    /**
     * Redirects are not followed, so the sign-in answer's Location header, which carries the code,
     * can be read.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    private val root = graph.server.homeConnectBaseUrl()

    @After
    fun tearDown() = graph.shutdown()

    /** The sign-in as the authorization screen's web view runs it: the stand-in's sign-in page answers with a code, which the client trades for its token. */
    private fun connect(client: DefaultHomeConnectClient) {
        val signIn = http.newCall(Request.Builder().url(client.authorizationUrl(HomeConnectAuthorization.REDIRECT_URI)).build()).execute()
        // substringAfter takes everything after the first "code=". requestAccessToken suspends, so
        // runBlocking waits for the token before the repository is built.
        runBlocking { client.requestAccessToken(signIn.header("Location")!!.substringAfter("code=")) }
    }

    @Test
    fun theOvenControlSendsTheChosenProgramToTheOven() {
        val client = HomeConnectModule().createClient(graph.preferences, root) as DefaultHomeConnectClient
        connect(client)
        val repository = HomeConnectRepository(client, graph.preferences)
        // The cast to Result.Success makes a failed oven lookup end the test with a
        // ClassCastException.
        val ovens = runBlocking { repository.getOvens() } as Result.Success
        val viewModel = OvenControlViewModel(repository, graph.resources, graph.tracking, graph.navigator, HomeConnectErrorFormatter(graph.resources))
        viewModel.initOvens(ovens.value)
        // The send button being enabled is the sign that initOvens has finished, so the picker
        // changes below act on a ready state.
        SocialTestGraph.await { viewModel.uiStateFlow.value.isSendCommandButtonEnabled }

        viewModel.onPickerValueSelected(BottomSheetPickerType.TEMPERATURE, viewModel.temperatureColumn.values.indexOf("200 °C"), 0)
        // Timer values 1 and 15 make 75 minutes, which is the 75 * 60 = 4500 seconds the duration
        // option is expected to hold.
        viewModel.onPickerValueSelected(BottomSheetPickerType.TIMER, 1, 15)
        viewModel.onSendCommandButtonClicked()
        // Each call sends a new request with the token the client stored in preferences, so the
        // await below reads the server afresh every time.
        val running = {
            http.newCall(Request.Builder().url(root + "api/homeappliances/${ovens.value[0].id}/programs/active")
                    .header("Authorization", "Bearer " + graph.preferences.homeConnectAuthToken!!.token()).build()).execute()
        }
        SocialTestGraph.await { !viewModel.loadingFlow.value && running().code == 200 }

        val program = JSONObject(running().body!!.string()).getJSONObject("data")
        assertEquals("Cooking.Oven.Program.HeatingMode.HotAir", program.getString("key"))
        val options = program.getJSONArray("options")
        val values = (0 until options.length()).associate { options.getJSONObject(it).let { o -> o.getString("key") to o.getInt("value") } }
        // The active program must hold exactly these two options, with 200 for the temperature and
        // 4500 for the duration.
        assertEquals(mapOf("Cooking.Oven.Option.SetpointTemperature" to 200, "BSH.Common.Option.Duration" to 75 * 60), values)
    }
}
