package com.solrilia.kitchenstories.homeconnect.sdk

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solrilia.kitchenstories.homeconnect.util.HomeConnectError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The Home Connect sign-in in a web view: the user signs in and grants access on the Home Connect
 * pages, the pages send the browser back to the app's redirect address with a code, and the app's
 * client trades the code for the token it keeps.
 */
class HomeConnectAuthorization {

    /**
     * Suspends until the token is stored. onCodeReceived runs once the pages have answered, before
     * the code is traded. A saved state continues the sign-in where it was.
     */
    suspend fun authorize(webView: WebView, savedInstanceState: Bundle?, onCodeReceived: () -> Unit) {
        val client = DefaultHomeConnectClient.current ?: throw HomeConnectError.Unspecified("Home Connect is not set up")
        val code = suspendCancellableCoroutine<String> { continuation ->
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = handle(request.url)

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    handle(Uri.parse(url))
                }

                private fun handle(url: Uri): Boolean {
                    if (!url.toString().startsWith(REDIRECT_URI) || !continuation.isActive) return false
                    val code = url.getQueryParameter("code")
                    when {
                        code != null -> continuation.resume(code)
                        url.getQueryParameter("error") == "access_denied" ->
                            continuation.resumeWithException(HomeConnectError.UserAbortedAuthorizationWhileGrantingPermission())
                        else -> continuation.resumeWithException(HomeConnectError.Unspecified(url.getQueryParameter("error_description")))
                    }
                    return true
                }
            }
            webView.settings.javaScriptEnabled = true
            if (savedInstanceState?.let { webView.restoreState(it) } == null) webView.loadUrl(client.authorizationUrl(REDIRECT_URI))
            continuation.invokeOnCancellation { webView.stopLoading() }
        }
        onCodeReceived()
        client.requestAccessToken(code)
    }

    fun saveState(webView: WebView, outState: Bundle) {
        webView.saveState(outState)
    }

    companion object {
        /** Where the Home Connect pages send the browser back to; it never leaves the web view. */
        const val REDIRECT_URI = "kitchenstories://homeconnect/authorized"
    }
}
