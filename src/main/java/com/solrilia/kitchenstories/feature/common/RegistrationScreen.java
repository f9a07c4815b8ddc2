/*
 * Enumerates four registration screen constants, with no fields or behavior.
 */
package com.solrilia.kitchenstories.feature.common;

public enum RegistrationScreen {
    SCREEN_ROOT,
    SCREEN_MAIL_SIGN_UP,
    SCREEN_LOG_IN,
    SCREEN_PASSWORD_RESET
}
