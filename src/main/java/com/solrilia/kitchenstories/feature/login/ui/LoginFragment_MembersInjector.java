package com.solrilia.kitchenstories.feature.login.ui;

/**
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
public final class LoginFragment_MembersInjector {
}
