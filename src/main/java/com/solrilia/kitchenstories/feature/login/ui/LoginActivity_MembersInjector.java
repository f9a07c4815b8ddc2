/*
 * An empty final class that declares no fields or methods.
 */
package com.solrilia.kitchenstories.feature.login.ui;

public final class LoginActivity_MembersInjector {}
