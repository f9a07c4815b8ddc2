package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall

internal sealed class PaywallListItem
