/*
 * Final class with no members, so it holds no code.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

public final class BaseDetailContractKt {}
