/*
 * Lists the screens that a sign-up flow can be showing.
 */
package com.solrilia.kitchenstories.feature.common

enum class SignUpScreenState {
    ROOT_SCREEN,
    SIGN_UP_EMAIL,
    LOG_IN,
    RESET_PASSWORD,
    CONTINUE_FACEBOOK,
    CONTINUE_GOOGLE
}
