/*
 * Lists the actions that can lead to a sign-up prompt.
 */
package com.solrilia.kitchenstories.feature.common

enum class SignUpCase {
    SIGN_UP_CASE_LIKE,
    SIGN_UP_CASE_SAVE_TO_COOKBOOK,
    SIGN_UP_CASE_COMMENT,
    SIGN_UP_CASE_RATE,
    SIGN_UP_CASE_GENERAL
}
