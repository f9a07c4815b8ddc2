/*
 * Declares an empty final class with no members or behaviour.
 */
package com.solrilia.kitchenstories.feature.common.presentation;

public final class ViewModelInjectionDelegateKt {}
