package com.solrilia.kitchenstories.feature.detail.ui.recipe;

public final class ServingsDialogFragment_MembersInjector {
}
