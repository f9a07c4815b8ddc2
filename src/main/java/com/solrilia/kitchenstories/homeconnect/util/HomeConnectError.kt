package com.solrilia.kitchenstories.homeconnect.util

/**
 * The failures the Home Connect client reports: a sign-in the user left, a token the API no longer
 * takes, an oven refusing a program (with the API's error key), and anything else.
 */
sealed class HomeConnectError(message: String? = null) : Exception(message) {
    class UserAbortedAuthorizationOnLogin : HomeConnectError()

    class UserAbortedAuthorizationWhileGrantingPermission : HomeConnectError()

    class StaleAuthorization : HomeConnectError()

    class StartProgramIssue(val code: String, message: String?) : HomeConnectError(message)

    class Unspecified(message: String?) : HomeConnectError(message)
}
