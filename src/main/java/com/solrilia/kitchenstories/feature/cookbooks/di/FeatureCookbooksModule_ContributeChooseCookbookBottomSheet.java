/*
 * Declares a Dagger Android injector subcomponent for ChooseCookbookBottomSheetDialogFragment and
 * the factory interface that creates it. The outer class has only a private constructor, so it is
 * never instantiated.
 */
package com.solrilia.kitchenstories.feature.cookbooks.di;

import com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook.ChooseCookbookBottomSheetDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureCookbooksModule_ContributeChooseCookbookBottomSheet {

    private FeatureCookbooksModule_ContributeChooseCookbookBottomSheet() {
    }

    public interface ChooseCookbookBottomSheetDialogFragmentSubcomponent extends AndroidInjector<ChooseCookbookBottomSheetDialogFragment> {

        interface Factory extends AndroidInjector.Factory<ChooseCookbookBottomSheetDialogFragment> {
        }
    }
}
