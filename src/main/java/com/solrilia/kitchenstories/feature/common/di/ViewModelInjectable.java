package com.solrilia.kitchenstories.feature.common.di;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelInjectable {
    /**
     * BaseInjectableActivity throws here rather than returning null while unset.
     */
    ViewModelProvider.Factory getViewModelFactory();
}
